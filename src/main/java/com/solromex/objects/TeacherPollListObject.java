package com.solromex.objects;

import java.io.Serializable;

public class TeacherPollListObject implements Serializable {
    String pollId;
    String pollTitle;
    String pollByTeachername;
    String pollDatenum;
    String pollDateMounth;

    public TeacherPollListObject() {
    }

    public String getPollId() {
        return pollId;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public void setPollTitle(String pollTitle) {
        this.pollTitle = pollTitle;
    }

    public String getPollByTeachername() {
        return pollByTeachername;
    }

    public void setPollByTeachername(String pollByTeachername) {
        this.pollByTeachername = pollByTeachername;
    }

    public String getPollDatenum() {
        return pollDatenum;
    }

    public void setPollDatenum(String pollDatenum) {
        this.pollDatenum = pollDatenum;
    }

    public String getPollDateMounth() {
        return pollDateMounth;
    }

    public void setPollDateMounth(String pollDateMounth) {
        this.pollDateMounth = pollDateMounth;
    }
}
