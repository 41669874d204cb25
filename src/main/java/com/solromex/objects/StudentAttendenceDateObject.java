/*
 * Serializable attendance summary of four String totals: totalWorkingday, totalPresentday,
 * totalAbsentday and totalAvreagePersentag. Each setter stores its text as given, and nothing here
 * computes one total from the others or checks that they agree, so any consistency comes from
 * whoever fills the object.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentAttendenceDateObject implements Serializable {
    String totalWorkingday;
    String totalPresentday;
    String totalAbsentday;
    /**
     * Text like the other totals; its number format is whatever the caller put in, since nothing
     * here rounds or parses it.
     */
    String totalAvreagePersentag;

    public StudentAttendenceDateObject() {
    }

    public String getTotalWorkingday() {
        return totalWorkingday;
    }

    public String getTotalPresentday() {
        return totalPresentday;
    }

    public String getTotalAbsentday() {
        return totalAbsentday;
    }

    public String getTotalAvreagePersentag() {
        return totalAvreagePersentag;
    }

    public void setTotalWorkingday(String totalWorkingday) {
        this.totalWorkingday = totalWorkingday;
    }

    public void setTotalPresentday(String totalPresentday) {
        this.totalPresentday = totalPresentday;
    }

    public void setTotalAbsentday(String totalAbsentday) {
        this.totalAbsentday = totalAbsentday;
    }

    public void setTotalAvreagePersentag(String totalAvreagePersentag) {
        this.totalAvreagePersentag = totalAvreagePersentag;
    }
}
