/*
 * Serializable holder for one poll in a list: an id, a title, a teacher name and a date split into
 * two separate strings. It is built empty and filled through setters; the two date parts are
 * independent values and neither is derived from the other.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherPollListObject implements Serializable {
    String pollId;
    String pollTitle;
    String pollByTeachername;
    String pollDatenum;
    /**
     * Kept apart from pollDatenum so the two date parts can be shown separately; the caller
     * supplies both already split.
     */
    String pollDateMounth;

    public TeacherPollListObject() {
    }

    public String getPollId() {
        return pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public String getPollByTeachername() {
        return pollByTeachername;
    }

    public String getPollDatenum() {
        return pollDatenum;
    }

    public String getPollDateMounth() {
        return pollDateMounth;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public void setPollTitle(String pollTitle) {
        this.pollTitle = pollTitle;
    }

    public void setPollByTeachername(String pollByTeachername) {
        this.pollByTeachername = pollByTeachername;
    }

    public void setPollDatenum(String pollDatenum) {
        this.pollDatenum = pollDatenum;
    }

    public void setPollDateMounth(String pollDateMounth) {
        this.pollDateMounth = pollDateMounth;
    }
}
