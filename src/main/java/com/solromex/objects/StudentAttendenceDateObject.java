package com.solromex.objects;

import java.io.Serializable;

public class StudentAttendenceDateObject implements Serializable {
    String totalWorkingday;
    String totalPresentday;
    String totalAbsentday;
    String totalAvreagePersentag;

    public StudentAttendenceDateObject() {
    }

    public String getTotalWorkingday() {
        return totalWorkingday;
    }

    public String getTotalPresentday() {
        return totalPresentday;
    }

    public String getTotalAbsentday() {
        return totalAbsentday;
    }

    public String getTotalAvreagePersentag() {
        return totalAvreagePersentag;
    }

}
