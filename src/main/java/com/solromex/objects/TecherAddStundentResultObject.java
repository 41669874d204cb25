/*
 * Serializable holder for one student's exam result row: roll number, name, class, section,
 * subject, teacher, school, status, total marks, exam and obtained marks, all strings. Every field
 * is set once through the thirteen-argument constructor; obtained marks are the only value with a
 * setter, so that is the one field that can change afterwards.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TecherAddStundentResultObject implements Serializable {
    String stuId;
    String stuRollno;
    String stuName;
    String stuClassId;
    String stuSectionId;
    String stuSubjectId;
    String stuTeacherId;
    String stuSchoolId;
    String stuStatus;
    String stuTotalMarks;
    String stuExamId;
    String stuExamName;
    String stuOntainedMarks;

    /**
     * All thirteen parameters are Strings taken in field order, so two swapped arguments still
     * compile and silently land in the wrong fields.
     */
    public TecherAddStundentResultObject(
            String stuId,
            String stuRollno,
            String stuName,
            String stuClassId,
            String stuSectionId,
            String stuSubjectId,
            String stuTeacherId,
            String stuSchoolId,
            String stuStatus,
            String stuTotalMarks,
            String stuExamId,
            String stuExamName,
            String stuOntainedMarks) {
        this.stuId = stuId;
        this.stuRollno = stuRollno;
        this.stuName = stuName;
        this.stuClassId = stuClassId;
        this.stuSectionId = stuSectionId;
        this.stuSubjectId = stuSubjectId;
        this.stuTeacherId = stuTeacherId;
        this.stuSchoolId = stuSchoolId;
        this.stuStatus = stuStatus;
        this.stuTotalMarks = stuTotalMarks;
        this.stuExamId = stuExamId;
        this.stuExamName = stuExamName;
        this.stuOntainedMarks = stuOntainedMarks;
    }

    public String getStuId() {
        return stuId;
    }

    public String getStuRollno() {
        return stuRollno;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuSubjectId() {
        return stuSubjectId;
    }

    public String getStuOntainedMarks() {
        return stuOntainedMarks;
    }

    /**
     * Replaces the stored obtained marks as given text; no check against stuTotalMarks or for a
     * numeric value is made.
     */
    public void setStuOntainedMarks(String stuOntainedMarks) {
        this.stuOntainedMarks = stuOntainedMarks;
    }
}
