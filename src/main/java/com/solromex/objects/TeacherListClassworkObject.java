/*
 * Serializable classwork entry of three ints (classworkId, classworkClassId, classworkSectionId)
 * and ten Strings, set through setters after the empty constructor. Its fields match
 * TeacherListHomeworkObject one for one, with classwork names in place of homework ones and
 * downloadTrack for downloadPdf. The two classes share no supertype, so code that handles both
 * must treat each separately. Unset ints read 0 and unset Strings read null.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListClassworkObject implements Serializable {
    int classworkId;
    /**
     * classworkClassId and classworkSectionId sit next to classworkClassname, but nothing keeps
     * the name in step with the ids; each has its own setter.
     */
    int classworkClassId;
    int classworkSectionId;
    String classworkClassname;
    String subject;
    String decription;
    String teachername;
    /**
     * date and classworkDate are separate strings; neither is derived from the other, so both must
     * be set if both are shown.
     */
    String date;
    String classworkDate;
    String classworkmounth;
    String imagePath;
    /**
     * Null until set, unlike cirFiletype in StudentListCircularObject, which starts as "", so
     * checks for an unset value differ between the two.
     */
    String filetype;
    String downloadTrack;

    public TeacherListClassworkObject() {
    }

    public int getClassworkId() {
        return classworkId;
    }

    public void setClassworkId(int classworkId) {
        this.classworkId = classworkId;
    }

    public int getClassworkClassId() {
        return classworkClassId;
    }

    public void setClassworkClassId(int classworkClassId) {
        this.classworkClassId = classworkClassId;
    }

    public int getClassworkSectionId() {
        return classworkSectionId;
    }

    public void setClassworkSectionId(int classworkSectionId) {
        this.classworkSectionId = classworkSectionId;
    }

    public String getClassworkClassname() {
        return classworkClassname;
    }

    public void setClassworkClassname(String classworkClassname) {
        this.classworkClassname = classworkClassname;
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

    public String getClassworkDate() {
        return classworkDate;
    }

    public void setClassworkDate(String classworkDate) {
        this.classworkDate = classworkDate;
    }

    public String getClassworkmounth() {
        return classworkmounth;
    }

    public void setClassworkmounth(String classworkmounth) {
        this.classworkmounth = classworkmounth;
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

    public void setDownloadTrack(String downloadTrack) {
        this.downloadTrack = downloadTrack;
    }
}
