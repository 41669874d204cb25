package com.solromex.objects;

import java.io.Serializable;

public class TeacherPollListResultObject implements Serializable {
    String pollOptId;
    String poolOpt;
    int pollOptTotalVott;

    public TeacherPollListResultObject() {
    }

    public String getPollOptId() {
        return pollOptId;
    }

    public String getPoolOpt() {
        return poolOpt;
    }

    public int getPollOptTotalVott() {
        return pollOptTotalVott;
    }

}
