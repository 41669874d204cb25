/*
 * Holds one fee entry: dates, title, description, amount, class, section, teacher and school ids,
 * an int feesId, status and comment. The twelve-argument constructor copies each value as given,
 * while the no-argument one leaves Strings null and feesId at 0. Each accessor reads or writes a
 * single field.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherFeesHistoryListObject implements Serializable {
    /**
     * Dates are Strings, so ordering or comparing feesStartdate with feesDuedate needs parsing by
     * the caller. Nothing here checks that the start comes before the due date.
     */
    String feesStartdate;
    String feesDuedate;
    String feesTitle;
    String fesDesc;
    /**
     * The amount is text, so no currency, rounding or sign rule is applied; summing amounts means
     * parsing each one first.
     */
    String feesAmount;
    /**
     * These ids are Strings while feesId is an int, so the two kinds of id are compared in
     * different ways.
     */
    String feesClassid, feesSectionid, feesTeacherid, feesSchoolid;
    int feesId;
    String feesSatus, feesComment;

    /**
     * Arguments follow field declaration order, with feesId, the only int, tenth in the list.
     */
    public TeacherFeesHistoryListObject(
            String feesStartdate,
            String feesDuedate,
            String feesTitle,
            String fesDesc,
            String feesAmount,
            String feesClassid,
            String feesSectionid,
            String feesTeacherid,
            String feesSchoolid,
            int feesId,
            String feesSatus,
            String feesComment) {
        this.feesStartdate = feesStartdate;
        this.feesDuedate = feesDuedate;
        this.feesTitle = feesTitle;
        this.fesDesc = fesDesc;
        this.feesAmount = feesAmount;
        this.feesClassid = feesClassid;
        this.feesSectionid = feesSectionid;
        this.feesTeacherid = feesTeacherid;
        this.feesSchoolid = feesSchoolid;
        this.feesId = feesId;
        this.feesSatus = feesSatus;
        this.feesComment = feesComment;
    }

    public TeacherFeesHistoryListObject() {

    }

    public String getFeesStartdate() {
        return feesStartdate;
    }

    public void setFeesStartdate(String feesStartdate) {
        this.feesStartdate = feesStartdate;
    }

    public String getFeesDuedate() {
        return feesDuedate;
    }

    public void setFeesDuedate(String feesDuedate) {
        this.feesDuedate = feesDuedate;
    }

    public String getFeesTitle() {
        return feesTitle;
    }

    public void setFeesTitle(String feesTitle) {
        this.feesTitle = feesTitle;
    }

    public String getFesDesc() {
        return fesDesc;
    }

    public void setFesDesc(String fesDesc) {
        this.fesDesc = fesDesc;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public void setFeesClassid(String feesClassid) {
        this.feesClassid = feesClassid;
    }

    public String getFeesClassid() {
        return feesClassid;
    }

    public void setFeesSchoolid(String feesSchoolid) {
        this.feesSchoolid = feesSchoolid;
    }

    public String getFeesSchoolid() {
        return feesSchoolid;
    }

    public void setFeesSectionid(String feesSectionid) {
        this.feesSectionid = feesSectionid;
    }

    public String getFeesSectionid() {
        return feesSectionid;
    }

    public void setFeesTeacherid(String feesTeacherid) {
        this.feesTeacherid = feesTeacherid;
    }

    public String getFeesTeacherid() {
        return feesTeacherid;
    }

    public void setFeesId(int feesId) {
        this.feesId = feesId;
    }

    public int getFeesId() {
        return feesId;
    }

    /**
     * feesSatus is stored as any text; no fixed set of statuses is enforced.
     */
    public void setFeesSatus(String feesSatus) {
        this.feesSatus = feesSatus;
    }

    public String getFeesSatus() {
        return feesSatus;
    }

    public void setFeesComment(String feesComment) {
        this.feesComment = feesComment;
    }

    public String getFeesComment() {
        return feesComment;
    }
}
