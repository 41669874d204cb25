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

    public void setTotalWorkingday(String totalWorkingday) {
        this.totalWorkingday = totalWorkingday;
    }

    public String getTotalPresentday() {
        return totalPresentday;
    }

    public void setTotalPresentday(String totalPresentday) {
        this.totalPresentday = totalPresentday;
    }

    public String getTotalAbsentday() {
        return totalAbsentday;
    }

    public void setTotalAbsentday(String totalAbsentday) {
        this.totalAbsentday = totalAbsentday;
    }

    public String getTotalAvreagePersentag() {
        return totalAvreagePersentag;
    }

    public void setTotalAvreagePersentag(String totalAvreagePersentag) {
        this.totalAvreagePersentag = totalAvreagePersentag;
    }
}
