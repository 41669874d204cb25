/*
 * Lists the fees a teacher created, using the same row_fees_list layout as the student fee list
 * but with the status view hidden. Each row's four visible TextViews are cached in a holder kept
 * in the row tag. Each bind puts the R.string.Rs prefix before the amount and joins the start and
 * due dates with " - ".
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherFeesHistoryListObject;

import java.util.List;

/**
 * Fees the teacher created: title, description, amount, start and due date.
 */
public class TeacherListFeesHiostoryAdapter extends BaseAdapter {

    private Activity activity;
    private List<TeacherFeesHistoryListObject> feesList;

    public TeacherListFeesHiostoryAdapter(Activity activity, List<TeacherFeesHistoryListObject> feesList) {
        this.activity = activity;
        this.feesList = feesList;
    }

    public int getCount() {
        return feesList.size();
    }

    public Object getItem(int position) {
        return feesList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolderItem {
        TextView txtTitle, txtDesc, txtAmount, txtDate;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_fees_list, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txt_fees_list_title);
            viewHolder.txtDesc = (TextView) convertView.findViewById(R.id.txt_fees_list_desc);
            viewHolder.txtAmount = (TextView) convertView.findViewById(R.id.txt_fees_list_amount);
            viewHolder.txtDate = (TextView) convertView.findViewById(R.id.txt_fees_list_date);
            // The status view is hidden once, at inflation. This adapter never shows it again, so
            // recycled rows keep it hidden.
            convertView.findViewById(R.id.txt_fees_list_satus).setVisibility(View.GONE);
            viewHolder.txtTitle.setTypeface(AppController.tazRegular);
            viewHolder.txtDesc.setTypeface(AppController.tazRegular);
            viewHolder.txtAmount.setTypeface(AppController.tazRegular);
            viewHolder.txtDate.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        TeacherFeesHistoryListObject object = feesList.get(position);
        viewHolder.txtTitle.setText(object.getFeesTitle());
        viewHolder.txtDesc.setText(object.getFesDesc());
        // An amount of 500 reads as the Rs text, a space, then 500. A null amount or a null date
        // prints "null" because of string concatenation.
        viewHolder.txtAmount.setText(activity.getString(R.string.Rs) + " " + object.getFeesAmount());
        viewHolder.txtDate.setText(object.getFeesStartdate() + " - " + object.getFeesDuedate());
        return convertView;
    }
}
