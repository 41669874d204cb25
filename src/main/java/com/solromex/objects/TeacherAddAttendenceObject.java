/*
 * Holds one attendance record as plain fields with getters and setters. It is built either empty
 * or from a ten-argument constructor that copies each value as passed.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherAddAttendenceObject implements Serializable {

    int teattendenceId, teacherId, studentRollno, classId,
            sectionId;
    /**
     * Starts as an empty string, so an instance from the no-argument constructor returns "" rather
     * than null. The full constructor and setAbsentList replace it with whatever is passed,
     * including null.
     */
    String absentList = "";
    /**
     * Count, apsentcount and presentcount are independent ints. None is computed from absentList
     * or from the others, so keeping them consistent is up to the caller.
     */
    int Count;
    String date;
    int apsentcount;
    int presentcount;

    public TeacherAddAttendenceObject() {
    }

    /**
     * Parameter order matches the field declarations, with date placed between Count and the two
     * counts.
     */
    public TeacherAddAttendenceObject(
            int teattendenceId,
            int teacherId,
            int studentRollno,
            int classId,
            int sectionId,
            String absentList,
            int Count,
            String date,
            int apsentcount,
            int presentcount) {
        this.teattendenceId = teattendenceId;
        this.teacherId = teacherId;
        this.studentRollno = studentRollno;
        this.classId = classId;
        this.sectionId = sectionId;
        this.absentList = absentList;
        this.Count = Count;
        this.date = date;

        this.apsentcount = apsentcount;
        this.presentcount = presentcount;


    }

    public String getAbsentList() {
        return absentList;
    }

    public int getClassId() {
        return classId;
    }

    public int getCount() {
        return Count;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getStudentRollno() {
        return studentRollno;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getTeattendenceId() {
        return teattendenceId;
    }

    public void setAbsentList(String absentList) {
        this.absentList = absentList;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setStudentRollno(int studentRollno) {
        this.studentRollno = studentRollno;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeattendenceId(int teattendenceId) {
        this.teattendenceId = teattendenceId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * The setters for the two counts do not update Count or absentList.
     */
    public void setApsentcount(int apsentcount) {
        this.apsentcount = apsentcount;
    }

    public void setPresentcount(int presentcount) {
        this.presentcount = presentcount;
    }

    public int getApsentcount() {
        return apsentcount;
    }

    public int getPresentcount() {
        return presentcount;
    }
}
