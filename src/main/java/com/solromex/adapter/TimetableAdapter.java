/*
 * Shows timetable entries one per row, with start time, subject name and place. getView inflates
 * row_timtable_list only when there is no view to recycle and caches its views in a ViewHolderItem
 * stored as the view's tag. Each bind then sets the typefaces and the three texts from the entry
 * at that position, so a recycled row never keeps another entry's text.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherListTimtableObject;

import java.util.List;

public class TimetableAdapter extends BaseAdapter {
    String sku[];
    /**
     * Row source: the count, the items and each bind read this list by position.
     */
    List<TeacherListTimtableObject> timetableviewItems;
    private Activity activity;

    public TimetableAdapter(Activity activity, List<TeacherListTimtableObject> timetableviewItems) {
        this.timetableviewItems = timetableviewItems;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return timetableviewItems.size();
    }

    @Override
    public Object getItem(int location) {
        return timetableviewItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolder = null;

        View view = convertView;

        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            // The parent is passed with attachToRoot false, so the row takes its layout params
            // from the list but is not added to it here.
            view = inflater.inflate(R.layout.row_timtable_list, parent, false);
            viewHolder.txtmonStarttime = (TextView) view.findViewById(R.id.txt_start_time);
            viewHolder.txtmonSubject = (TextView) view.findViewById(R.id.txt_subject_time);
            viewHolder.linColor = (LinearLayout) view.findViewById(R.id.lin_row_color);
            viewHolder.txtmonDesc = (TextView) view.findViewById(R.id.txt_desc_time);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();

        }
        // Unlike the other adapters, the typefaces are set on every bind and not only when a view
        // is created.
        viewHolder.txtmonSubject.setTypeface(AppController.tazRegular);
        viewHolder.txtmonStarttime.setTypeface(AppController.tazRegular);
        viewHolder.txtmonDesc.setTypeface(AppController.tazRegular);
        TeacherListTimtableObject timetableObject = timetableviewItems.get(position);

        viewHolder.txtmonStarttime.setText(timetableObject.getStartTime());

        viewHolder.txtmonSubject.setText(timetableObject.getSubjectname());
        // The third text view shows the entry's place.
        viewHolder.txtmonDesc.setText(timetableObject.getPlace());

        timetableObject.getClassId();
        timetableObject.getSectionId();
        timetableObject.getClassname();
        timetableObject.getSubjectname();
        timetableObject.getSectionName();
        timetableObject.getTeacherId();

        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        return view;


    }

    static class ViewHolderItem {
        TextView txtmonStarttime, txtmonSubject;
        TextView txtmonDesc;
        LinearLayout linColor;
    }
}
