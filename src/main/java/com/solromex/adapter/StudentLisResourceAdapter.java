package com.solromex.adapter;

import android.content.Context;

import com.solromex.objects.TeacherListResourceObject;

import java.util.List;

/**
 * Student's resource list; same rows as the teacher's.
 */
public class StudentLisResourceAdapter extends TeacherListResourceAdapter {

    public StudentLisResourceAdapter(Context context, List<TeacherListResourceObject> reslistItems) {
        super(context, reslistItems);
    }
}
