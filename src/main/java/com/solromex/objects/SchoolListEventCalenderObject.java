/*
 * Serializable holder for one calendar event, built with the empty constructor and then filled
 * field by field through setters. Every field is a String, including evStartdate, evEnddate,
 * evMounth, evYear and eventtime, so all values are stored as text exactly as given, with no
 * parsing or checking here. Any field whose setter is never called stays null.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListEventCalenderObject implements Serializable {
    String evid;
    /**
     * date is a field of its own; nothing ties it to evStartdate or evEnddate, so setting one
     * leaves the others as they were.
     */
    String date;
    String evTitale;
    String evDesc;
    String evLocation;
    String evStartdate;
    String evEnddate;
    String evMounth;
    String evYear;
    String calenderevMounth;
    /**
     * eventStartDateMounth and eventStartDateNum are stored separately from evStartdate; updating
     * evStartdate doesn't update them, so a caller that changes the start must set all three.
     */
    String eventStartDateMounth;
    String eventStartDateNum;
    String eventtime;

    /**
     * Leaves every field null until its setter runs.
     */
    public SchoolListEventCalenderObject() {
    }

    public void setEvid(String evid) {
        this.evid = evid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvTitale() {
        return evTitale;
    }

    public void setEvTitale(String evTitale) {
        this.evTitale = evTitale;
    }

    public String getEvDesc() {
        return evDesc;
    }

    public void setEvDesc(String evDesc) {
        this.evDesc = evDesc;
    }

    public String getEvLocation() {
        return evLocation;
    }

    public void setEvLocation(String evLocation) {
        this.evLocation = evLocation;
    }

    public String getEvStartdate() {
        return evStartdate;
    }

    public void setEvStartdate(String evStartdate) {
        this.evStartdate = evStartdate;
    }

    public String getEvEnddate() {
        return evEnddate;
    }

    public void setEvEnddate(String evEnddate) {
        this.evEnddate = evEnddate;
    }

    public void setEvMounth(String evMounth) {
        this.evMounth = evMounth;
    }

    public void setEvYear(String evYear) {
        this.evYear = evYear;
    }

    public void setCalenderevMounth(String calenderevMounth) {
        this.calenderevMounth = calenderevMounth;
    }

    public String getEventStartDateMounth() {
        return eventStartDateMounth;
    }

    public void setEventStartDateMounth(String eventStartDateMounth) {
        this.eventStartDateMounth = eventStartDateMounth;
    }

    public String getEventStartDateNum() {
        return eventStartDateNum;
    }

    public void setEventStartDateNum(String eventStartDateNum) {
        this.eventStartDateNum = eventStartDateNum;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }
}
