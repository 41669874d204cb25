/*
 * Shows remarks in rows from row_reamrks_list, caching the four TextViews in a holder stored in
 * the row tag. The title line joins the remark title with its type in brackets, and the comment,
 * name and date are copied as they are. Views are looked up only when a row is inflated, and
 * recycled rows just get new text.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentListReamrksObject;

import java.util.List;

/**
 * Remarks rows: title and type, the comment, who gave or got it, and the date. The list is kept
 * by reference, so callers refill it and notify.
 */
public class StudentListReamrksAdapter extends BaseAdapter {

    private Activity activity;
    private List<StudentListReamrksObject> remarksList;

    public StudentListReamrksAdapter(Activity activity, List<StudentListReamrksObject> remarksList) {
        this.activity = activity;
        this.remarksList = remarksList;
    }

    public int getCount() {
        return remarksList.size();
    }

    public Object getItem(int position) {
        return remarksList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the four row TextViews. It is created only when a row is inflated and read back from
     * the tag when the row is recycled.
     */
    static class ViewHolderItem {
        TextView txtTitle, txtComment, txtName, txtDate;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_reamrks_list, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_remark_title);
            viewHolder.txtComment = (TextView) convertView.findViewById(R.id.txt_remark_comment);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_remark_name);
            viewHolder.txtDate = (TextView) convertView.findViewById(R.id.txt_remark_date);
            // The typeface is set once here, so recycled rows keep it without setting it again.
            viewHolder.txtTitle.setTypeface(AppController.tazRegular);
            viewHolder.txtComment.setTypeface(AppController.tazRegular);
            viewHolder.txtName.setTypeface(AppController.tazRegular);
            viewHolder.txtDate.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        StudentListReamrksObject object = remarksList.get(position);
        // A title "Homework" with type "Positive" shows as "Homework (Positive)". A null type
        // shows as "(null)", because string concatenation prints null as text.
        viewHolder.txtTitle.setText(object.getRemarksTitle() + " (" + object.getRemarksType() + ")");
        viewHolder.txtComment.setText(object.getRemarksComment());
        viewHolder.txtName.setText(object.getRemarksName());
        viewHolder.txtDate.setText(object.getRemarksDate());
        return convertView;
    }
}
