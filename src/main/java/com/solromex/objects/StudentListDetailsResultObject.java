package com.solromex.objects;

import java.io.Serializable;

public class StudentListDetailsResultObject implements Serializable {
    String exmSubject;
    String exmTotalMark;
    String exaObtainMarks;
    String resultStatus;

    public StudentListDetailsResultObject() {
    }

    public String getExmSubject() {
        return exmSubject;
    }

    public String getExmTotalMark() {
        return exmTotalMark;
    }

    public String getExaObtainMarks() {
        return exaObtainMarks;
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
