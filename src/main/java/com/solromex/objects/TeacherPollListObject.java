package com.solromex.objects;

import java.io.Serializable;

public class TeacherPollListObject implements Serializable {
    String pollTitle;
    String pollByTeachername;
    String pollDatenum;
    String pollDateMounth;

    public TeacherPollListObject() {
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

}
