/*
 * Holds one circular entry: title, content, date, teacher name, ids, file link, file type, image
 * path and class name. It is filled by an eleven-argument constructor or set one field at a time.
 * Every value is stored as passed, and the no-argument constructor leaves Strings null and the
 * three ints at 0.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListCircularObject implements Serializable {
    String Title;
    String Content;
    /**
     * Date is a String field, not a date type, so it holds whatever text the caller supplies and
     * sorts only as text.
     */
    String Date;
    String techerName;
    int circularId;
    /**
     * The download link, file type and image path are separate fields, and nothing here checks
     * that cirFiletype agrees with whichever path is set.
     */
    String cirdownloadPdf;
    String cirFiletype;
    String cirImagePath;
    String cirClassName;
    int cirteClassId;
    int cirteSectionId;

    public TeacherListCircularObject() {
    }

    /**
     * Arguments do not follow field order: cirteClassId and cirteSectionId come sixth and seventh,
     * right after circularId, yet are assigned last. With three adjacent ints, a swapped class and
     * section id still compiles.
     */
    public TeacherListCircularObject(
            String title,
            String content,
            String date,
            String techerName,
            int circularId,
            int cirteClassId,
            int cirteSectionId,
            String cirdownloadPdf,
            String cirFiletype,
            String cirImagePath,
            String cirClassName
    ) {
        // Title, Content and Date differ from their parameters in case, so they are assigned
        // without this.
        Title = title;
        Content = content;
        Date = date;
        this.techerName = techerName;
        this.circularId = circularId;
        this.cirdownloadPdf = cirdownloadPdf;
        this.cirFiletype = cirFiletype;
        this.cirImagePath = cirImagePath;
        this.cirClassName = cirClassName;
        this.cirteClassId=cirteClassId;
        this.cirteSectionId=cirteSectionId;

    }

    public String getContent() {
        return Content;
    }

    public String getDate() {
        return Date;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTecherName() {
        return techerName;
    }

    public void setTecherName(String techerName) {
        this.techerName = techerName;
    }

    public void setCircularId(int circularId) {
        this.circularId = circularId;
    }

    public int getCircularId() {
        return circularId;
    }

    public void setCirdownloadPdf(String cirdownloadPdf) {
        this.cirdownloadPdf = cirdownloadPdf;
    }

    public String getCirdownloadPdf() {
        return cirdownloadPdf;
    }

    public void setCirFiletype(String cirFiletype) {
        this.cirFiletype = cirFiletype;
    }

    public String getCirFiletype() {
        return cirFiletype;
    }

    public void setCirImagePath(String cirImagePath) {
        this.cirImagePath = cirImagePath;
    }

    public String getCirImagePath() {
        return cirImagePath;
    }

    public void setCirClassName(String cirClassName) {
        this.cirClassName = cirClassName;
    }

    public String getCirClassName() {
        return cirClassName;
    }

    public void setCirteClassId(int cirteClassId) {
        this.cirteClassId = cirteClassId;
    }

    public int getCirteClassId() {
        return cirteClassId;
    }

    public void setCirteSectionId(int cirteSectionId) {
        this.cirteSectionId = cirteSectionId;
    }

    public int getCirteSectionId() {
        return cirteSectionId;
    }
}
