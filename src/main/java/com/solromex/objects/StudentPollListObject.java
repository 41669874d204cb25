package com.solromex.objects;

import java.io.Serializable;

public class StudentPollListObject implements Serializable {
    String pollTitle;
    String pollByTeachername;
    String pollDatenum;
    String pollDateMounth;

    public StudentPollListObject() {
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
