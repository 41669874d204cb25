package com.solromex.adapter;

import android.content.Context;

import com.solromex.objects.SchoolListOfClassObject;

import java.util.List;

/**
 * Multi-pick class list of the circular screen (setCheckBox, getAllData).
 */
public class TeacherListOfClassCircularAdapter extends SchoolCircularClasslistAdapter {

    public TeacherListOfClassCircularAdapter(Context context, List<SchoolListOfClassObject> arraylist) {
        super(context, arraylist);
    }
}
