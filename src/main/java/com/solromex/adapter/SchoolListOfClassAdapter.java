package com.solromex.adapter;

import android.content.Context;

import com.solromex.objects.SchoolListOfClassObject;

import java.util.List;

/**
 * Single-pick class list: the rows of SchoolCircularClasslistAdapter, with getItem giving the class.
 */
public class SchoolListOfClassAdapter extends SchoolCircularClasslistAdapter {

    public SchoolListOfClassAdapter(Context context, List<SchoolListOfClassObject> arraylist) {
        super(context, arraylist);
    }

    @Override
    public Object getItem(int position) {
        return getAllData().get(position);
    }
}
