/*
 * Serializable subject row with an int subjectId, subjectName, an int classId and an int
 * teacherId, each set through setters after the empty constructor.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListOfSubjectObject implements Serializable {
    int subjectId;
    String subjectName;
    int classId;
    int teacherId;
    /**
     * Defaults to false; it has no setter here, so only code in this package can change it, by
     * assigning the field directly.
     */
    boolean selected;

    public SchoolListOfSubjectObject() {
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public boolean isSelected() {
        return selected;
    }
}
