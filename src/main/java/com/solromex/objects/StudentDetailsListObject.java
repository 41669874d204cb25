/*
 * Serializable student record of two int fields and thirteen String fields, built with the empty
 * constructor and filled one setter at a time. Ids for class, section, school and teacher are held
 * as Strings, while studentId is an int that its getter turns into text. Any String left unset
 * reads null and any int reads 0.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentDetailsListObject implements Serializable {
    /**
     * Stored as an int but returned as a String by getStudentId, so a record whose id was never
     * set reports "0" rather than null.
     */
    int studentId;
    /**
     * stuRollno (int) and studentRollno (String) are separate fields; setting one leaves the other
     * untouched, and getStudentRollno reads only the String.
     */
    int stuRollno;
    String studentName;
    String studentRollno;
    String studentGender;
    /**
     * studentClassid and studentSectionid are Strings, while SchoolListOfClassObject and
     * SchoolListOfSectionObject keep their ids as ints, so matching them needs a conversion on one
     * side.
     */
    String studentClassid;
    String studentSectionid;
    String studentProfilepic;
    String studentSchoolid;
    String studentFathername;
    String studentMothername;
    String studentAdsress;
    String studentPwd;
    String studentEmail;
    String studentTeacherid;

    public StudentDetailsListObject() {
    }

    /**
     * String.valueOf on the int, e.g. 42 becomes "42"; the result is never null.
     */
    public String getStudentId() {
        return String.valueOf(studentId);
    }

    /**
     * Takes an int although the getter hands back a String, so setStudentId(7) followed by
     * getStudentId() yields "7".
     */
    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStuRollno(int stuRollno) {
        this.stuRollno = stuRollno;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentRollno() {
        return studentRollno;
    }

    public void setStudentRollno(String studentRollno) {
        this.studentRollno = studentRollno;
    }

    public String getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(String studentGender) {
        this.studentGender = studentGender;
    }

    public String getStudentClassid() {
        return studentClassid;
    }

    public void setStudentClassid(String studentClassid) {
        this.studentClassid = studentClassid;
    }

    public String getStudentSectionid() {
        return studentSectionid;
    }

    public void setStudentSectionid(String studentSectionid) {
        this.studentSectionid = studentSectionid;
    }

    public String getStudentProfilepic() {
        return studentProfilepic;
    }

    public void setStudentProfilepic(String studentProfilepic) {
        this.studentProfilepic = studentProfilepic;
    }

    public void setStudentSchoolid(String studentSchoolid) {
        this.studentSchoolid = studentSchoolid;
    }

    public void setStudentFathername(String studentFathername) {
        this.studentFathername = studentFathername;
    }

    public void setStudentMothername(String studentMothername) {
        this.studentMothername = studentMothername;
    }

    public void setStudentAdsress(String studentAdsress) {
        this.studentAdsress = studentAdsress;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    public String getStudentTeacherid() {
        return studentTeacherid;
    }

    public void setStudentTeacherid(String studentTeacherid) {
        this.studentTeacherid = studentTeacherid;
    }
}
