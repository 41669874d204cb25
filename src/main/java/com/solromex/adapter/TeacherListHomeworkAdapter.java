package com.solromex.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.objects.TeacherListHomeworkObject;

import java.util.List;

/**
 * Teacher's homework list; same rows as the student's. Its ViewHolderItem is the row holder of
 * StudentListHomeworkAdapter and TeacherListResourceAdapter.
 */
public class TeacherListHomeworkAdapter extends StudentListHomeworkAdapter {

    public TeacherListHomeworkAdapter(Context context, List<TeacherListHomeworkObject> homeworklistItems) {
        super(context, homeworklistItems);
    }

    static class ViewHolderItem {
        TextView txtSubject, txtDesc, txxTecherName, txtDate, txtMounth, txtFiletype;
        ImageView imgFile, imgHome;
    }
}
