/*
 * Serializable circular entry holding an int circularId and Strings for title, content, date,
 * techerName, circalssId, cirsectionId, cirClassname, cirImagePath and cirFiletype, mostly set
 * through setters after the empty constructor.
 */
package com.solromex.objects;

import java.io.Serializable;

public class StudentListCircularObject implements Serializable {
    /**
     * An int, so an unset circularId reads 0.
     */
    int circularId;
    String title;
    String content;
    String date;
    String techerName;
    /**
     * circalssId and cirsectionId have getters but no setters, so outside this package they read
     * null unless same-package code assigns them.
     */
    String circalssId;
    String cirsectionId;
    String cirClassname;
    String cirImagePath;
    /**
     * Starts as "" rather than null, so getCirFiletype returns an empty string when no type was
     * set; cirImagePath, by contrast, is null until set.
     */
    String cirFiletype = "";

    public StudentListCircularObject() {
    }

    public int getCircularId() {
        return circularId;
    }

    public void setCircularId(int circularId) {
        this.circularId = circularId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTecherName() {
        return techerName;
    }

    public void setTecherName(String techerName) {
        this.techerName = techerName;
    }

    public String getCircalssId() {
        return circalssId;
    }

    public String getCirsectionId() {
        return cirsectionId;
    }

    public String getCirClassname() {
        return cirClassname;
    }

    public void setCirClassname(String cirClassname) {
        this.cirClassname = cirClassname;
    }

    public String getCirImagePath() {
        return cirImagePath;
    }

    public void setCirImagePath(String cirImagePath) {
        this.cirImagePath = cirImagePath;
    }

    public String getCirFiletype() {
        return cirFiletype;
    }

    public void setCirFiletype(String cirFiletype) {
        this.cirFiletype = cirFiletype;
    }
}
