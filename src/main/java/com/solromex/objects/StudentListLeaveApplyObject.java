/*
 * Serializable leave application of eight String fields and an int leaveapplyId. It is built
 * either all at once through the nine-argument constructor or field by field with setters after
 * the empty one. Dates are plain text, so nothing here checks that startDate comes before endDate
 * or that levaeapplyDate precedes either.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentListLeaveApplyObject implements Serializable {
    /**
     * A String here, whereas StudentDetailsListObject keeps its studentId as an int and returns it
     * as text via String.valueOf.
     */
    String studentId;
    String leaveType;
    String startDate;
    String endDate;
    String leaveStatus;
    String leaveSubject;
    String levaeapplyDate;
    String classid;
    /**
     * An int, so the empty constructor leaves it 0 while every String field starts null.
     */
    int leaveapplyId;

    public StudentListLeaveApplyObject() {
    }

    /**
     * Arguments go to the fields in declaration order; because the first eight parameters are all
     * Strings, swapping two of them still compiles and stores the values in the wrong fields.
     */
    public StudentListLeaveApplyObject(
            String studentId,
            String leaveType,
            String startDate,
            String endDate,
            String leaveStatus,
            String leaveSubject,
            String levaeapplyDate,
            String classid,
            int leaveapplyId) {
        this.studentId = studentId;
        this.leaveType = leaveType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.leaveStatus = leaveStatus;
        this.leaveSubject = leaveSubject;
        this.levaeapplyDate = levaeapplyDate;
        this.classid = classid;
        this.leaveapplyId = leaveapplyId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveSubject() {
        return leaveSubject;
    }

    public void setLeaveSubject(String leaveSubject) {
        this.leaveSubject = leaveSubject;
    }

    public String getLevaeapplyDate() {
        return levaeapplyDate;
    }

    public void setLevaeapplyDate(String levaeapplyDate) {
        this.levaeapplyDate = levaeapplyDate;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public int getLeaveapplyId() {
        return leaveapplyId;
    }

    public void setLeaveapplyId(int leaveapplyId) {
        this.leaveapplyId = leaveapplyId;
    }
}
