/*
 * Serializable holder for one shared resource entry: class and section ids, a class name, a
 * description, a teacher name, two date strings and a month string, an image path, a file type and
 * a download link. It is built empty and filled through setters. Every value is stored as given,
 * with no parsing, so dates, paths and file types keep the caller's format.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListResourceObject implements Serializable {
    /**
     * Id fields are ints defaulting to 0; the text fields default to null until set.
     */
    int resourId;
    int resourclassId;
    int resourSectionId;
    String resourClassname;
    String resourSubject;
    String resourDecription;
    String resourTeachername;
    /**
     * The date, resourDate and resourMounth values are separate strings; none is derived from
     * another, so the caller must set each one it needs shown.
     */
    String date;
    String resourDate;
    String resourMounth;
    /**
     * The image path is kept as plain text; nothing here checks that it points at an existing or
     * readable file.
     */
    String resourImagePath;
    /**
     * File type is a free string, so any branching on it happens in the calling code by string
     * comparison.
     */
    String resourFiletype;
    String resourdownloadPdf;

    public TeacherListResourceObject() {
    }

    public int getResourId() {
        return resourId;
    }

    public void setResourId(int resourId) {
        this.resourId = resourId;
    }

    public int getResourclassId() {
        return resourclassId;
    }

    public void setResourclassId(int resourclassId) {
        this.resourclassId = resourclassId;
    }

    public int getResourSectionId() {
        return resourSectionId;
    }

    public void setResourSectionId(int resourSectionId) {
        this.resourSectionId = resourSectionId;
    }

    public String getResourClassname() {
        return resourClassname;
    }

    public void setResourClassname(String resourClassname) {
        this.resourClassname = resourClassname;
    }

    public String getResourSubject() {
        return resourSubject;
    }

    public String getResourDecription() {
        return resourDecription;
    }

    public void setResourDecription(String resourDecription) {
        this.resourDecription = resourDecription;
    }

    public String getResourTeachername() {
        return resourTeachername;
    }

    public void setResourTeachername(String resourTeachername) {
        this.resourTeachername = resourTeachername;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getResourDate() {
        return resourDate;
    }

    public void setResourDate(String resourDate) {
        this.resourDate = resourDate;
    }

    public String getResourMounth() {
        return resourMounth;
    }

    public void setResourMounth(String resourMounth) {
        this.resourMounth = resourMounth;
    }

    public String getResourImagePath() {
        return resourImagePath;
    }

    public void setResourImagePath(String resourImagePath) {
        this.resourImagePath = resourImagePath;
    }

    public String getResourFiletype() {
        return resourFiletype;
    }

    public void setResourFiletype(String resourFiletype) {
        this.resourFiletype = resourFiletype;
    }

    public void setResourdownloadPdf(String resourdownloadPdf) {
        this.resourdownloadPdf = resourdownloadPdf;
    }
}
