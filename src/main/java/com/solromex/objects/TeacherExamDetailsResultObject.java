/*
 * Holds one exam result entry for a student: exam, subject, marks, percentage, status, and class
 * and section data. It is filled by a seventeen-argument constructor, or left empty and set field
 * by field. Every value except examStudentId is a String, so marks and percentages are stored as
 * text, and nothing here adds, compares or validates them. toString prints every field on one
 * line.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherExamDetailsResultObject implements Serializable {
    /**
     * Two pairs look alike: exaObtainMarks with ObtainedMarks, and exmTotalMark with toatalMarks.
     * Each is its own field with its own constructor argument, and setting one does not change its
     * partner.
     */
    String
            examId,
            exmSubject,
            exaObtainMarks,
            exmTotalMark,
            examSubjectId,
            Studentresultid,
            Persentage,
            toatalMarks,
            ObtainedMarks,
            resultStatus;
    String examName;
    String examStudnetName;
    /**
     * The only int field, so it is 0 rather than null when the no-argument constructor is used.
     */
    int examStudentId;

    /**
     * Class and section ids are Strings here, so comparing them with the int ids in other objects,
     * such as TeacherAddAttendenceObject, needs a conversion.
     */
    String examClassId;
    String examSectionId;

    String examClassName;
    String examSectionName;

    public TeacherExamDetailsResultObject() {
    }

    /**
     * Arguments follow the field declarations in order, with examStudentId thirteenth and the only
     * int. Passing the ten result Strings in the wrong order still compiles because they share one
     * type.
     */
    public TeacherExamDetailsResultObject(
            String examId,
            String exmSubject,
            String exaObtainMarks,
            String exmTotalMark,
            String examSubjectId,
            String studentresultid,
            String persentage,
            String toatalMarks,
            String obtainedMarks,
            String resultStatus,
            String examName,
            String examStudnetName,
            int examStudentId,
            String examClassId,
            String examSectionId,
            String examClassName,
            String examSectionName) {
        this.examId = examId;
        this.exmSubject = exmSubject;
        this.exaObtainMarks = exaObtainMarks;
        this.exmTotalMark = exmTotalMark;
        this.examSubjectId = examSubjectId;
        // Studentresultid, Persentage and ObtainedMarks are capitalized differently from their
        // parameters, which is why they need no this. prefix.
        Studentresultid = studentresultid;
        Persentage = persentage;
        this.toatalMarks = toatalMarks;
        ObtainedMarks = obtainedMarks;
        this.resultStatus = resultStatus;

        this.examName = examName;
        this.examStudnetName = examStudnetName;
        this.examStudentId = examStudentId;
        this.examClassId = examClassId;
        this.examSectionId = examSectionId;
        this.examClassName = examClassName;
        this.examSectionName = examSectionName;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExmSubject() {
        return exmSubject;
    }

    public void setExmSubject(String exmSubject) {
        this.exmSubject = exmSubject;
    }

    public String getExaObtainMarks() {
        return exaObtainMarks;
    }

    public void setExaObtainMarks(String exaObtainMarks) {
        this.exaObtainMarks = exaObtainMarks;
    }

    public String getExmTotalMark() {
        return exmTotalMark;
    }

    public void setExmTotalMark(String exmTotalMark) {
        this.exmTotalMark = exmTotalMark;
    }

    public String getExamSubjectId() {
        return examSubjectId;
    }

    public void setExamSubjectId(String examSubjectId) {
        this.examSubjectId = examSubjectId;
    }

    public String getStudentresultid() {
        return Studentresultid;
    }

    public void setStudentresultid(String studentresultid) {
        Studentresultid = studentresultid;
    }

    /**
     * Returns the percentage text as stored; no % sign or rounding is added here.
     */
    public String getPersentage() {
        return Persentage;
    }

    public void setPersentage(String persentage) {
        Persentage = persentage;
    }

    public String getToatalMarks() {
        return toatalMarks;
    }

    public void setToatalMarks(String toatalMarks) {
        this.toatalMarks = toatalMarks;
    }

    public String getObtainedMarks() {
        return ObtainedMarks;
    }

    public void setObtainedMarks(String obtainedMarks) {
        ObtainedMarks = obtainedMarks;
    }

    /**
     * resultStatus is free text, and this class defines no fixed set of values for it.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamStudnetName() {
        return examStudnetName;
    }

    public void setExamStudnetName(String examStudnetName) {
        this.examStudnetName = examStudnetName;
    }

    public void setExamStudentId(int examStudentId) {
        this.examStudentId = examStudentId;
    }

    public int getExamStudentId() {
        return examStudentId;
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

    public String getExamClassName() {
        return examClassName;
    }

    public void setExamClassName(String examClassName) {
        this.examClassName = examClassName;
    }

    public String getExamSectionName() {
        return examSectionName;
    }

    public void setExamSectionName(String examSectionName) {
        this.examSectionName = examSectionName;
    }

    /**
     * Builds the text by concatenation, so a null field shows as the word null. String fields are
     * wrapped in single quotes, while examStudentId, printed last and out of declaration order, is
     * not. For example, an object with only examId "7" set starts
     * TeacherExamDetailsResultObject{examId='7', exmSubject='null'.
     */
    @Override
    public String toString() {
        return "TeacherExamDetailsResultObject{" +
                "examId='" + examId + '\'' +
                ", exmSubject='" + exmSubject + '\'' +
                ", exaObtainMarks='" + exaObtainMarks + '\'' +
                ", exmTotalMark='" + exmTotalMark + '\'' +
                ", examSubjectId='" + examSubjectId + '\'' +
                ", Studentresultid='" + Studentresultid + '\'' +
                ", Persentage='" + Persentage + '\'' +
                ", toatalMarks='" + toatalMarks + '\'' +
                ", ObtainedMarks='" + ObtainedMarks + '\'' +
                ", resultStatus='" + resultStatus + '\'' +
                ", examName='" + examName + '\'' +
                ", examStudnetName='" + examStudnetName + '\'' +
                ", examClassId='" + examClassId + '\'' +
                ", examSectionId='" + examSectionId + '\'' +
                ", examClassName='" + examClassName + '\'' +
                ", examSectionName='" + examSectionName + '\'' +
                ", examStudentId=" + examStudentId +
                '}';
    }
}
