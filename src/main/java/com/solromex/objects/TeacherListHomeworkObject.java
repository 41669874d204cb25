/*
 * Serializable homework entry of three int ids and ten Strings, filled by setters after the empty
 * constructor. Its fields line up with TeacherListClassworkObject: homeId with classworkId,
 * homeworkMounth with classworkmounth, downloadPdf with downloadTrack, and so on. No common
 * supertype joins the two, so shared logic must be written for each.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListHomeworkObject implements Serializable {
    /**
     * An int, so the empty constructor leaves homeId, homeworkclassId and homeworkSectionId at 0
     * until their setters run.
     */
    int homeId;
    int homeworkclassId;
    int homeworkSectionId;
    String homeworkClassname;
    String subject;
    String decription;
    String teachername;
    /**
     * date and homeworkDate are separate fields; setting one doesn't fill the other.
     */
    String date;
    String homeworkDate;
    String homeworkMounth;
    /**
     * imagePath and filetype start null, so a caller testing for an unset value must check for
     * null rather than for "".
     */
    String imagePath;
    String filetype;
    String downloadPdf;

    public TeacherListHomeworkObject() {
    }

    public int getHomeId() {
        return homeId;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getHomeworkclassId() {
        return homeworkclassId;
    }

    public void setHomeworkclassId(int homeworkclassId) {
        this.homeworkclassId = homeworkclassId;
    }

    public int getHomeworkSectionId() {
        return homeworkSectionId;
    }

    public void setHomeworkSectionId(int homeworkSectionId) {
        this.homeworkSectionId = homeworkSectionId;
    }

    public String getHomeworkClassname() {
        return homeworkClassname;
    }

    public void setHomeworkClassname(String homeworkClassname) {
        this.homeworkClassname = homeworkClassname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHomeworkDate() {
        return homeworkDate;
    }

    public void setHomeworkDate(String homeworkDate) {
        this.homeworkDate = homeworkDate;
    }

    public String getHomeworkMounth() {
        return homeworkMounth;
    }

    public void setHomeworkMounth(String homeworkMounth) {
        this.homeworkMounth = homeworkMounth;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setDownloadPdf(String downloadPdf) {
        this.downloadPdf = downloadPdf;
    }
}
