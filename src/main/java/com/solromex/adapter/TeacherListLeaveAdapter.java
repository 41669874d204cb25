/*
 * Feeds a ListView with one row per leave request from the list it was given, holding that list by
 * reference, so a caller changes the list and then calls notifyDataSetChanged. getView inflates
 * row_teacher_leave_list only when no recycled row is passed in, and caches that row's views in a
 * ViewHolderItem stored as its tag. It then fills the text fields and picks the status circle for
 * the row's position.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherListLeaveObject;

import java.util.List;

/**
 * Students' leave requests: student, roll no, type, reason, dates and status icon.
 */
public class TeacherListLeaveAdapter extends BaseAdapter {

    /**
     * Both are kept as passed; the list is only read here, through size and get, and is never
     * copied or modified.
     */
    private Activity activity;
    private List<TeacherListLeaveObject> leaveList;

    public TeacherListLeaveAdapter(Activity activity, List<TeacherListLeaveObject> leaveList) {
        this.activity = activity;
        this.leaveList = leaveList;
    }

    public int getCount() {
        return leaveList.size();
    }

    public Object getItem(int position) {
        return leaveList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list is reordered
        // or items are removed above it.
        return position;
    }

    /**
     * Caches one row's views so a recycled row skips findViewById; an instance lives as the row's
     * tag for as long as the row does.
     */
    static class ViewHolderItem {
        TextView txtStuName, txtLeaveType, txtSubject, txtDate, txtApplyDate, txtStatus;
        ImageView imgStatus;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        // A fresh row gets its views looked up and its typeface set once; a recycled row takes
        // both from its tag, so the typeface is never set twice.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_teacher_leave_list, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txtStuName = (TextView) convertView.findViewById(R.id.txt_teleave_stuname);
            viewHolder.txtLeaveType = (TextView) convertView.findViewById(R.id.txt_teleave_type);
            viewHolder.txtSubject = (TextView) convertView.findViewById(R.id.txt_teleave_subject);
            viewHolder.txtDate = (TextView) convertView.findViewById(R.id.txt_teleave_date);
            viewHolder.txtApplyDate = (TextView) convertView.findViewById(R.id.txt_teleave_applydate);
            viewHolder.txtStatus = (TextView) convertView.findViewById(R.id.txt_teleave_status);
            viewHolder.imgStatus = (ImageView) convertView.findViewById(R.id.img_teleave_status);
            // Only the six text views get the typeface; the image view has none to set.
            viewHolder.txtStuName.setTypeface(AppController.tazRegular);
            viewHolder.txtLeaveType.setTypeface(AppController.tazRegular);
            viewHolder.txtSubject.setTypeface(AppController.tazRegular);
            viewHolder.txtDate.setTypeface(AppController.tazRegular);
            viewHolder.txtApplyDate.setTypeface(AppController.tazRegular);
            viewHolder.txtStatus.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        TeacherListLeaveObject object = leaveList.get(position);
        // The roll number goes in brackets after the name, so a roll number of 12 shows as "Name
        // (12)".
        viewHolder.txtStuName.setText(object.getAdStuName() + " (" + object.getAdStuRollno() + ")");
        viewHolder.txtLeaveType.setText(object.getLeavTypeName());
        viewHolder.txtSubject.setText(object.getAdLSubject());
        // Start and end dates are joined with " - " exactly as the object holds them; no date
        // parsing happens here.
        viewHolder.txtDate.setText(object.getAdLStrtDate() + " - " + object.getAdLEnddate());
        viewHolder.txtApplyDate.setText(object.getAdLDate());
        viewHolder.txtStatus.setText(object.getAdLStatus());
        // The status text picks the icon: equal to str_leave_satus_approve gives the approve
        // circle, equal to str_reject_leave_tab gives the reject circle, and anything else, null
        // included, gives app_leave_padding_circle. Every branch sets an image, so a recycled row
        // never keeps the previous row's icon.
        String status = object.getAdLStatus();
        if (activity.getString(R.string.str_leave_satus_approve).equals(status)) {
            viewHolder.imgStatus.setImageResource(R.drawable.app_leave_approve_circle);
        } else if (activity.getString(R.string.str_reject_leave_tab).equals(status)) {
            viewHolder.imgStatus.setImageResource(R.drawable.app_leave_reject_circle);
        } else {
            viewHolder.imgStatus.setImageResource(R.drawable.app_leave_padding_circle);
        }
        return convertView;
    }
}
