/*
 * Built in one step and Serializable: the six-argument constructor sets every field and only
 * getters follow, so outside this package a remark can't change after construction.
 */
package com.solromex.objects;

import java.io.Serializable;

/** One remark: who gave or got it (teacher or student name), its type, title, comment and date. */
public class StudentListReamrksObject implements Serializable {
    int remarksId;
    String remarksName;
    String remarksType;
    String remarksTitle;
    String remarksComment;
    /**
     * Text stored exactly as given, with no date parsing.
     */
    String remarksDate;

    /**
     * Parameters follow field order; the five after the int are all Strings, so passing two of
     * them in swapped order still compiles and stores them in the wrong fields.
     */
    public StudentListReamrksObject(int remarksId, String remarksName, String remarksType, String remarksTitle,
                                    String remarksComment, String remarksDate) {
        this.remarksId = remarksId;
        this.remarksName = remarksName;
        this.remarksType = remarksType;
        this.remarksTitle = remarksTitle;
        this.remarksComment = remarksComment;
        this.remarksDate = remarksDate;
    }

    public String getRemarksName() {
        return remarksName;
    }

    public String getRemarksType() {
        return remarksType;
    }

    public String getRemarksTitle() {
        return remarksTitle;
    }

    public String getRemarksComment() {
        return remarksComment;
    }

    public String getRemarksDate() {
        return remarksDate;
    }
}
