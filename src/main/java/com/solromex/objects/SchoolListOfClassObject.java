/*
 * Serializable class row: an int classid, a className and an int classTeacherId, plus a checkbox
 * flag carried alongside, each set through setters after the empty constructor.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListOfClassObject implements Serializable {
    int classid;
    String className;
    int classTeacherId;
    /**
     * Java's boolean default makes a new row unchecked (false) until setCheckbox(true) is called.
     */
    boolean checkbox;

    /**
     * classid and classTeacherId read 0 and className reads null until set.
     */
    public SchoolListOfClassObject() {
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassTeacherId(int classTeacherId) {
        this.classTeacherId = classTeacherId;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
