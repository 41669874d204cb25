/*
 * Serializable result row of four Strings, exmSubject, exmTotalMark, exaObtainMarks and
 * resultStatus, exposed through getters only.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentListDetailsResultObject implements Serializable {
    String exmSubject;
    String exmTotalMark;
    String exaObtainMarks;
    String resultStatus;

    /**
     * Leaves all four fields null; with no setters, only same-package code can fill them
     * afterwards.
     */
    public StudentListDetailsResultObject() {
    }

    /**
     * Stores the arguments in parameter order; marks stay text, so nothing checks that
     * exaObtainMarks is within exmTotalMark.
     */
    public StudentListDetailsResultObject(String exmSubject, String exmTotalMark, String exaObtainMarks, String resultStatus) {
        this.exmSubject = exmSubject;
        this.exmTotalMark = exmTotalMark;
        this.exaObtainMarks = exaObtainMarks;
        this.resultStatus = resultStatus;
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
