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

    public void setExmSubject(String exmSubject) {
        this.exmSubject = exmSubject;
    }

    public String getExmTotalMark() {
        return exmTotalMark;
    }

    public void setExmTotalMark(String exmTotalMark) {
        this.exmTotalMark = exmTotalMark;
    }

    public String getExaObtainMarks() {
        return exaObtainMarks;
    }

    public void setExaObtainMarks(String exaObtainMarks) {
        this.exaObtainMarks = exaObtainMarks;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
