package com.solromex.adapter;

import android.content.Context;

import com.solromex.objects.SchoolListOfSectionObject;

import java.util.List;

/**
 * Single-pick section list: the rows of SchoolCircularSectionListAdapter, with getItem giving the
 * section.
 */
public class SchoolListSectionAdapter extends SchoolCircularSectionListAdapter {

    public SchoolListSectionAdapter(Context context, List<SchoolListOfSectionObject> arraylist) {
        super(context, arraylist);
    }

    @Override
    public Object getItem(int position) {
        return getAllData().get(position);
    }
}
