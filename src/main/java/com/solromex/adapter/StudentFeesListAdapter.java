/*
 * Lists a student's fee entries in rows built from row_fees_list, with one holder per row caching
 * the five TextViews. Each bind writes the title, the reason, the amount after the R.string.Rs
 * prefix, the start and due dates joined by " - ", and the status. The status colour comes from
 * comparing the status text with the str_fees_not_paid string, so it depends on the status
 * matching that string exactly.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentFeeListObject;

import java.util.List;

/**
 * Student's fees: title, reason, amount, start and due date, paid status.
 */
public class StudentFeesListAdapter extends BaseAdapter {

    private Activity activity;
    private List<StudentFeeListObject> feesList;

    public StudentFeesListAdapter(Activity activity, List<StudentFeeListObject> feesList) {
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
        TextView txtTitle, txtDesc, txtAmount, txtDate, txtSatus;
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
            viewHolder.txtSatus = (TextView) convertView.findViewById(R.id.txt_fees_list_satus);
            viewHolder.txtTitle.setTypeface(AppController.tazRegular);
            viewHolder.txtDesc.setTypeface(AppController.tazRegular);
            viewHolder.txtAmount.setTypeface(AppController.tazRegular);
            viewHolder.txtDate.setTypeface(AppController.tazRegular);
            viewHolder.txtSatus.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        StudentFeeListObject object = feesList.get(position);
        viewHolder.txtTitle.setText(object.getFeesTitale());
        viewHolder.txtDesc.setText(object.getFeesReasons());
        // With an amount of 500, the row reads the Rs text, a space, then 500. A null amount
        // prints "null" because of string concatenation.
        viewHolder.txtAmount.setText(activity.getString(R.string.Rs) + " " + object.getFeesAmount());
        // The two dates are joined as they come, so a missing date shows as "null" on its side of
        // the dash.
        viewHolder.txtDate.setText(object.getFeesStartDate() + " - " + object.getFeesDueDate());
        viewHolder.txtSatus.setText(object.getFeesSatus());
        // Only an exact, case-sensitive match with str_fees_not_paid gives bg_apsent_leave. Any
        // other status, including null or a different spelling, gets app_green.
        viewHolder.txtSatus.setTextColor(activity.getResources().getColor(
                activity.getString(R.string.str_fees_not_paid).equals(object.getFeesSatus()) ? R.color.bg_apsent_leave : R.color.app_green));
        return convertView;
    }
}
