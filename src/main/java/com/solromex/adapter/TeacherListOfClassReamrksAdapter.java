/*
 * Shows each class's name, from getClassName, as one ListView row, and holds the list it was given
 * by reference. The row's only TextView is stored directly as the view tag, so a recycled row
 * skips both the lookup and the typeface setup. The class has no click handling of its own.
 */
package com.solromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfClassObject;

import java.util.List;

/**
 * Teacher's class list; a tap opens the class's screen (set by the caller).
 */
public class TeacherListOfClassReamrksAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolListOfClassObject> data;

    public TeacherListOfClassReamrksAdapter(Context context, List<SchoolListOfClassObject> arraylist) {
        this.context = context;
        this.data = arraylist;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtName;
        // The tag holds the TextView itself rather than a holder object, which works because the
        // row has just this one view to update.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_teacher_class_list, parent, false);
            txtName = (TextView) convertView.findViewById(R.id.txt_class_name);
            txtName.setTypeface(AppController.tazRegular);
            convertView.setTag(txtName);
        } else {
            txtName = (TextView) convertView.getTag();
        }
        // The text is set on every call, fresh or recycled, so a reused row never shows the
        // previous class's name.
        txtName.setText(data.get(position).getClassName());
        return convertView;
    }
}
