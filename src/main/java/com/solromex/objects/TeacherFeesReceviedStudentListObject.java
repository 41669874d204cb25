/*
 * Holds one student entry for a fee list with the same five String fields as
 * TeacherFeesPendingStudentListObject. Two entries count as equal when their feesStudentId values
 * match, and hashCode is kept consistent with that, so lists and hash-based collections treat them
 * as one.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherFeesReceviedStudentListObject implements Serializable {
    String feesStudentId;
    String feesStudentName;
    String feesStudentImg;
    String feesStudentSatus;
    String feesStudentGender;

    public TeacherFeesReceviedStudentListObject(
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

    public TeacherFeesReceviedStudentListObject() {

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

    /** The same student is the same entry, so a list of them can find and remove it. */
    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null id into the text null, so two entries with null ids are
        // equal, and so are a null id and the id "null". Name, status, image and gender are
        // ignored, so entries that differ only in those fields also match.
        return o instanceof TeacherFeesReceviedStudentListObject
                && String.valueOf(feesStudentId).equals(String.valueOf(((TeacherFeesReceviedStudentListObject) o).feesStudentId));
    }

    @Override
    public int hashCode() {
        // Hashes the same String that equals compares, so equal entries always share a hash code,
        // and a null id hashes as the text null instead of throwing.
        return String.valueOf(feesStudentId).hashCode();
    }
}
