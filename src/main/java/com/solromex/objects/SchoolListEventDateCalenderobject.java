/*
 * Serializable wrapper around a single startDate string, set after the empty constructor and null
 * until then.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListEventDateCalenderobject implements Serializable {
    String startDate;

    public SchoolListEventDateCalenderobject() {
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
