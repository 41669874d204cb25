/*
 * Serializable holder for one leave record: a student's name and roll number, a leave type, a
 * subject, start, end and record dates and a status, all kept as strings, plus two int
 * identifiers. An instance is built with the no-argument constructor and filled through the
 * setters. Nothing is parsed, checked or converted, so each date or status keeps exactly the text
 * the caller gave. Implementing Serializable lets a filled instance pass whole through Java
 * serialization.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListLeaveObject implements Serializable {
    /**
     * Both int fields start at 0 until their setters run, so 0 is what an unset id reads as.
     */
    int leaveId;
    int leaveTeacherId;
    /**
     * The String fields start as null; a getter returns null for any field whose setter was not
     * called.
     */
    String adStuName;
    String adStuRollno;
    String leavTypeName;
    String adLSubject;
    /**
     * Start, end and record dates are free-form strings, so ordering or comparing them needs
     * parsing by the caller.
     */
    String adLStrtDate;
    String adLEnddate;
    String adLDate;
    String adLStatus;

    public TeacherListLeaveObject() {
    }

    public int getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(int leaveId) {
        this.leaveId = leaveId;
    }

    public void setLeaveTeacherId(int leaveTeacherId) {
        this.leaveTeacherId = leaveTeacherId;
    }

    public String getAdStuName() {
        return adStuName;
    }

    public void setAdStuName(String adStuName) {
        this.adStuName = adStuName;
    }

    public String getAdStuRollno() {
        return adStuRollno;
    }

    public void setAdStuRollno(String adStuRollno) {
        this.adStuRollno = adStuRollno;
    }

    public String getLeavTypeName() {
        return leavTypeName;
    }

    public void setLeavTypeName(String leavTypeName) {
        this.leavTypeName = leavTypeName;
    }

    public String getAdLSubject() {
        return adLSubject;
    }

    public void setAdLSubject(String adLSubject) {
        this.adLSubject = adLSubject;
    }

    public String getAdLStrtDate() {
        return adLStrtDate;
    }

    public void setAdLStrtDate(String adLStrtDate) {
        this.adLStrtDate = adLStrtDate;
    }

    public String getAdLEnddate() {
        return adLEnddate;
    }

    public void setAdLEnddate(String adLEnddate) {
        this.adLEnddate = adLEnddate;
    }

    public String getAdLDate() {
        return adLDate;
    }

    public void setAdLDate(String adLDate) {
        this.adLDate = adLDate;
    }

    public String getAdLStatus() {
        return adLStatus;
    }

    public void setAdLStatus(String adLStatus) {
        this.adLStatus = adLStatus;
    }
}
