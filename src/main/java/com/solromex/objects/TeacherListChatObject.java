/*
 * Holds one chat entry as public fields: a left flag plus teMessage and stMessage strings, filled
 * by the constructor and then read or written directly, with no accessors.
 */
package com.solromex.objects;

import java.io.Serializable;

public class TeacherListChatObject implements Serializable {
    public boolean left;
    public String teMessage;
    public String stMessage;


    public TeacherListChatObject(boolean left, String teMessage, String stMessage) {
        this.left = left;
        this.teMessage = teMessage;
        this.stMessage = stMessage;

    }
}
