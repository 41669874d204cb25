/*
 * Serializable section row tying sectionId and sectionName to an int classId, with sectionAlies,
 * sectionTeacherId and a checkbox flag, all set through setters after the empty constructor.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListOfSectionObject implements Serializable {
    int sectionId;
    String sectionName;
    /**
     * An int, the same type as classid in SchoolListOfClassObject, so the two can be matched
     * directly; nothing here checks that the class exists.
     */
    int classId;
    String sectionAlies;
    int sectionTeacherId;
    /**
     * false by default, so a new section is unchecked until setCheckbox(true) is called.
     */
    boolean checkbox;

    public SchoolListOfSectionObject() {
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setSectionAlies(String sectionAlies) {
        this.sectionAlies = sectionAlies;
    }

    public void setSectionTeacherId(int sectionTeacherId) {
        this.sectionTeacherId = sectionTeacherId;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
