/*
 * Holds one student entry for a fee list as five Strings: id, name, image, status and gender. They
 * are set through the constructor or the setters and returned unchanged.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherFeesPendingStudentListObject implements Serializable {
    /**
     * The id is a String. Unlike TeacherFeesReceviedStudentListObject, this class does not
     * override equals, so list lookups and removals match only the same instance.
     */
    String feesStudentId;
    String feesStudentName;
    /**
     * Whatever image reference is passed is stored as is; nothing here checks or loads it.
     */
    String feesStudentImg;
    String feesStudentSatus;
    String feesStudentGender;

    /**
     * Argument order matches the fields, and all of them are Strings, so swapped arguments compile
     * without warning.
     */
    public TeacherFeesPendingStudentListObject(
            String feesStudentId,
            String feesStudentName,
            String feesStudentImg,
            String feesStudentSatus,
            String feesStudentGender) {
        this.feesStudentId = feesStudentId;
        this.feesStudentName = feesStudentName;
        this.feesStudentImg = feesStudentImg;
        this.feesStudentSatus = feesStudentSatus;
        this.feesStudentGender = feesStudentGender;
    }

    public TeacherFeesPendingStudentListObject() {

    }

    public String getFeesStudentId() {
        return feesStudentId;
    }

    public void setFeesStudentId(String feesStudentId) {
        this.feesStudentId = feesStudentId;
    }

    public String getFeesStudentName() {
        return feesStudentName;
    }

    public void setFeesStudentName(String feesStudentName) {
        this.feesStudentName = feesStudentName;
    }

    public String getFeesStudentImg() {
        return feesStudentImg;
    }

    public void setFeesStudentImg(String feesStudentImg) {
        this.feesStudentImg = feesStudentImg;
    }

    public String getFeesStudentSatus() {
        return feesStudentSatus;
    }

    public void setFeesStudentSatus(String feesStudentSatus) {
        this.feesStudentSatus = feesStudentSatus;
    }

    public void setFeesStudentGender(String feesStudentGender) {
        this.feesStudentGender = feesStudentGender;
    }

    public String getFeesStudentGender() {
        return feesStudentGender;
    }
}
