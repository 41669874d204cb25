/*
 * Shows one row for each exam result entry, with the student id, the student name, two mark fields
 * and a present or absent label. getView inflates row_result_view_list only when there is no view
 * to recycle. It keeps the row's text views in a ViewHolderItem stored as the view's tag, then
 * fills them from the entry at that position. The label depends only on the obtained-marks string.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherExamDetailsResultObject;

import java.util.List;

public class TecherResultListDetailsAdapter extends BaseAdapter {
    String sku[];
    private Activity activity;
    /**
     * Row source: the count, the items and each bind read this list by position.
     */
    private List<TeacherExamDetailsResultObject> resultviewItems;

    public TecherResultListDetailsAdapter(Activity activity, List<TeacherExamDetailsResultObject> resultviewItems, String[] sku) {
        this.resultviewItems = resultviewItems;
        this.activity = activity;
        this.sku = sku;

    }

    @Override
    public int getCount() {
        return resultviewItems.size();
    }

    @Override
    public Object getItem(int location) {
        return resultviewItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, as in the other adapters.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolder = null;

        View view = convertView;

        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflating with the parent but attachToRoot false lets the row's layout params come
            // from the parent without adding the row to it.
            view = inflater.inflate(R.layout.row_result_view_list, parent, false);

            viewHolder.txtexmId = (TextView) view.findViewById(R.id.txt_rv_exmid);
            viewHolder.txtstuid = (TextView) view.findViewById(R.id.txt_rv_subject);
            viewHolder.txttotalmark = (TextView) view.findViewById(R.id.txt_rv_totalmark);
            viewHolder.txtexmobtainmark = (TextView) view.findViewById(R.id.txt_rv_obtainmark);
            viewHolder.txtStatus = (TextView) view.findViewById(R.id.txt_rv_satus);
            // Typefaces are set only when a view is created; recycled views keep the ones set
            // here.
            viewHolder.txtStatus.setTypeface(AppController.tazRegular);
            viewHolder.txttotalmark.setTypeface(AppController.tazRegular);
            viewHolder.txtexmId.setTypeface(AppController.tazRegular);
            viewHolder.txtexmobtainmark.setTypeface(AppController.tazRegular);
            viewHolder.txtstuid.setTypeface(AppController.tazRegular);
            view.setTag(viewHolder);

        } else {
            // A recycled view already holds its ViewHolderItem, so only the texts below need to be
            // reset.
            viewHolder = (ViewHolderItem) convertView.getTag();

        }
        TeacherExamDetailsResultObject resultObject = resultviewItems.get(position);
        // String.valueOf turns the id into text before it is shown.
        viewHolder.txtexmId.setText(String.valueOf(resultObject.getExamStudentId()));
        viewHolder.txtstuid.setText(resultObject.getExamStudnetName());
        viewHolder.txtexmobtainmark.setText(resultObject.getExmTotalMark());
        viewHolder.txttotalmark.setText(resultObject.getExaObtainMarks());

        Utils.Log(":::::::::********:::::::::" + resultObject.getExaObtainMarks());
        // The status is chosen by a text comparison: "0" gives the absent string and any other
        // value, such as "45", gives the present string. Case is ignored, which matters only for
        // values that contain letters.
        if (resultObject.getExaObtainMarks().equalsIgnoreCase("0")) {
            viewHolder.txtStatus.setText(activity.getResources().getString(R.string.str_result_absent));
        } else {
            viewHolder.txtStatus.setText(activity.getResources().getString(R.string.str_result_present));
        }
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }
        });

        return view;


    }

    static class ViewHolderItem {
        TextView txtexmId;
        TextView txtstuid;
        TextView txttotalmark;
        TextView txtexmobtainmark;
        TextView txtStatus;
    }
}
