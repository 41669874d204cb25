/*
 * Serializable holder for one poll option and its vote total. The three-argument constructor is
 * the only way to set values, so an instance is fixed once built; the no-argument form leaves both
 * strings null and the count 0.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherPollListResultObject implements Serializable {
    String pollOptId;
    String poolOpt;
    int pollOptTotalVott;

    public TeacherPollListResultObject() {
    }

    public TeacherPollListResultObject(String pollOptId, String poolOpt, int pollOptTotalVott) {
        this.pollOptId = pollOptId;
        this.poolOpt = poolOpt;
        this.pollOptTotalVott = pollOptTotalVott;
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
