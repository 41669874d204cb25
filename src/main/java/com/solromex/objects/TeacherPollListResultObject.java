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

    public void setPollOptId(String pollOptId) {
        this.pollOptId = pollOptId;
    }

    public String getPoolOpt() {
        return poolOpt;
    }

    public void setPoolOpt(String poolOpt) {
        this.poolOpt = poolOpt;
    }

    public int getPollOptTotalVott() {
        return pollOptTotalVott;
    }

    public void setPollOptTotalVott(int pollOptTotalVott) {
        this.pollOptTotalVott = pollOptTotalVott;
    }
}
