/*
 * Serializable pair of an int leavetypeId and its leaveType text, set by setters after the empty
 * constructor; if never set they read 0 and null.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListOfLeaveTypeObject implements Serializable {
    int leavetypeId;
    String leaveType;

    public SchoolListOfLeaveTypeObject() {
    }

    public int getLeavetypeId() {
        return leavetypeId;
    }

    public void setLeavetypeId(int leavetypeId) {
        this.leavetypeId = leavetypeId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }
}
