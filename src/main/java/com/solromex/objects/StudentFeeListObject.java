/*
 * Serializable fee entry: an int feesid and fourteen Strings holding feesTitale, feesReasons,
 * feesAmount, three dates, feesSatus, and ids and names of the student, class, section and school.
 * Most fields are set through setters after the empty constructor. The amount and dates are plain
 * text, so no arithmetic, format or date order is checked here.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentFeeListObject implements Serializable {
    int feesid;
    String feesTitale;
    String feesReasons;
    /**
     * A String, so totalling amounts means parsing them elsewhere, and a malformed value fails
     * there, not when it is set here.
     */
    String feesAmount;
    /**
     * feesStartDate, feesDueDate and feesEndDate are independent strings; nothing makes the start
     * come before the due or end date.
     */
    String feesStartDate;
    String feesDueDate;
    String feesEndDate;
    String feesSatus;
    String feesStuid;
    String feesClassid;
    String feesSectionid;
    String feesSchoolid;
    /**
     * feesStuName, feesStuClassname and feesSectionName have getters but no setters, so from
     * another package they read null unless code in this package assigns the fields directly.
     */
    String feesStuName;
    String feesStuClassname;
    String feesSectionName;

    public StudentFeeListObject() {
    }

    public void setFeesid(int feesid) {
        this.feesid = feesid;
    }

    public String getFeesTitale() {
        return feesTitale;
    }

    public void setFeesTitale(String feesTitale) {
        this.feesTitale = feesTitale;
    }

    public String getFeesReasons() {
        return feesReasons;
    }

    public void setFeesReasons(String feesReasons) {
        this.feesReasons = feesReasons;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public String getFeesStartDate() {
        return feesStartDate;
    }

    public void setFeesStartDate(String feesStartDate) {
        this.feesStartDate = feesStartDate;
    }

    public String getFeesDueDate() {
        return feesDueDate;
    }

    public void setFeesDueDate(String feesDueDate) {
        this.feesDueDate = feesDueDate;
    }

    public String getFeesEndDate() {
        return feesEndDate;
    }

    public void setFeesEndDate(String feesEndDate) {
        this.feesEndDate = feesEndDate;
    }

    public String getFeesSatus() {
        return feesSatus;
    }

    public void setFeesSatus(String feesSatus) {
        this.feesSatus = feesSatus;
    }

    public String getFeesStuid() {
        return feesStuid;
    }

    public void setFeesStuid(String feesStuid) {
        this.feesStuid = feesStuid;
    }

    public void setFeesClassid(String feesClassid) {
        this.feesClassid = feesClassid;
    }

    public void setFeesSectionid(String feesSectionid) {
        this.feesSectionid = feesSectionid;
    }

    public void setFeesSchoolid(String feesSchoolid) {
        this.feesSchoolid = feesSchoolid;
    }

    public String getFeesStuName() {
        return feesStuName;
    }

    public String getFeesStuClassname() {
        return feesStuClassname;
    }

    public String getFeesSectionName() {
        return feesSectionName;
    }
}
