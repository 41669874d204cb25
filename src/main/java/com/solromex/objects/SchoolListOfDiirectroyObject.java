/*
 * Serializable directory entry of five Strings (teId, tename, teGender, techPost, techimg), filled
 * by setters after the empty constructor.
 */
package com.solromex.objects;

import java.io.Serializable;

public class SchoolListOfDiirectroyObject implements Serializable {
    String teId;
    String tename;
    String teGender;
    String techPost;
    /**
     * Starts as the empty string rather than null, so getTechimg returns "" when no image was set,
     * while the other four getters return null in that case; a caller testing for "no value" must
     * check each field the right way.
     */
    String techimg = "";

    public SchoolListOfDiirectroyObject() {
    }

    public String getTeId() {
        return teId;
    }

    public String getTename() {
        return tename;
    }

    public String getTeGender() {
        return teGender;
    }

    public String getTechPost() {
        return techPost;
    }

    public String getTechimg() {
        return techimg;
    }

    public void setTeId(String teId) {
        this.teId = teId;
    }

    public void setTename(String tename) {
        this.tename = tename;
    }

    public void setTeGender(String teGender) {
        this.teGender = teGender;
    }

    public void setTechPost(String techPost) {
        this.techPost = techPost;
    }

    public void setTechimg(String techimg) {
        this.techimg = techimg;
    }
}
