/*
 * Serializable holder for one exam entry: name, description, total marks, creation date, class,
 * section, creator and school identifiers and display names. It is built empty and filled through
 * setters. Only examId is an int; the other ids and the marks are strings stored exactly as set,
 * so any arithmetic or numeric comparison needs parsing first.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListResultObject implements Serializable {
    /**
     * An int, unlike the string ids below; it reads 0 until setExamId runs.
     */
    int examId;
    String examName;
    String examDesc;
    /**
     * Total marks are text, so adding or comparing marks requires converting this value to a
     * number.
     */
    String examTotalMarks;
    String examCreateDate;
    /**
     * Class, section and creator ids are strings, so matching them against int ids from elsewhere
     * needs a conversion on one side.
     */
    String examClassId;
    String examSectionId;
    String examCreateById;
    /**
     * A second identifier kept apart from examId; the two are set independently and nothing ties
     * their values together.
     */
    String exid;
    String examSchoolId;
    String examCalssName;
    String examSectionName;
    String examCreateByName;

    public TeacherListResultObject() {
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public String getExamTotalMarks() {
        return examTotalMarks;
    }

    public void setExamTotalMarks(String examTotalMarks) {
        this.examTotalMarks = examTotalMarks;
    }

    public String getExamCreateDate() {
        return examCreateDate;
    }

    public void setExamCreateDate(String examCreateDate) {
        this.examCreateDate = examCreateDate;
    }

    public String getExamClassId() {
        return examClassId;
    }

    public void setExamClassId(String examClassId) {
        this.examClassId = examClassId;
    }

    public String getExamSectionId() {
        return examSectionId;
    }

    public void setExamSectionId(String examSectionId) {
        this.examSectionId = examSectionId;
    }

    public String getExamCreateById() {
        return examCreateById;
    }

    public void setExamCreateById(String examCreateById) {
        this.examCreateById = examCreateById;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setExamSchoolId(String examSchoolId) {
        this.examSchoolId = examSchoolId;
    }

    public void setExamCalssName(String examCalssName) {
        this.examCalssName = examCalssName;
    }

    public void setExamSectionName(String examSectionName) {
        this.examSectionName = examSectionName;
    }

    public void setExamCreateByName(String examCreateByName) {
        this.examCreateByName = examCreateByName;
    }
}
