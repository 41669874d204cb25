/*
 * Serializable holder for one timetable slot: a start time, subject, place, class and section ids
 * and names, and a teacher id, all strings. The class has getters only, so the package-private
 * fields can be filled just by code in the same package or by reflection; otherwise each getter
 * returns null.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListTimtableObject implements Serializable {
    String startTime;
    String subjectname;
    String place;
    String classId;
    String classname;
    String sectionId;
    String sectionName;
    String teacherId;

    public TeacherListTimtableObject() {
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getPlace() {
        return place;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassname() {
        return classname;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
