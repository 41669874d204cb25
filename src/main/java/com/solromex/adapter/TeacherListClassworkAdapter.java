/*
 * Gives the teacher's classwork screen the student classwork adapter unchanged, passing the
 * context and the list straight to the superclass.
 */
package com.solromex.adapter;

import android.content.Context;

import com.solromex.objects.TeacherListClassworkObject;

import java.util.List;

/**
 * Teacher's classwork list; same rows as the student's.
 */
public class TeacherListClassworkAdapter extends StudentListClassworkAdapter {

    public TeacherListClassworkAdapter(Context context, List<TeacherListClassworkObject> clssworklistItems) {
        super(context, clssworklistItems);
    }
}
