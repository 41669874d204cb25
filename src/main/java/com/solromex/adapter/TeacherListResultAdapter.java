/*
 * Fills list rows with an exam's name, notes and creation date, one row per entry in the supplied
 * list. Each row is inflated once, and its three text views are cached in a holder stored as the
 * view's tag. When the list view recycles a row, those references are reused and only the typeface
 * and text are set again. The list is kept by reference and read by position, so callers must
 * notify the adapter after changing it.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherListResultObject;

import java.util.List;

public class TeacherListResultAdapter extends BaseAdapter {

    List<TeacherListResultObject> arrTeresult;
    Activity activity;

    public TeacherListResultAdapter(Activity activity, List<TeacherListResultObject> arrTeresult) {
        this.arrTeresult = arrTeresult;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return arrTeresult.size();
    }

    @Override
    public Object getItem(int position) {
        return arrTeresult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            // Passing the parent with attachToRoot false applies the row's layout params while
            // leaving the view unattached; an AdapterView rejects addView, so attaching here would
            // throw.
            convertView = inflater.inflate(R.layout.row_teacheradded_result_list, parent, false);
            viewHolder.txtexamName = (TextView) convertView.findViewById(R.id.txt_exam_name);
            viewHolder.txtexamNotes = (TextView) convertView.findViewById(R.id.txt_exam_note);
            viewHolder.txtexamDate = (TextView) convertView.findViewById(R.id.txt_exam_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        viewHolder.txtexamName.setTypeface(AppController.tazRegular);
        viewHolder.txtexamNotes.setTypeface(AppController.tazRegular);
        viewHolder.txtexamDate.setTypeface(AppController.tazRegular);

        // The position is used directly as an index, so it must be below getCount, which holds as
        // long as the list is not shrunk without a notify.
        TeacherListResultObject object = arrTeresult.get(position);

        viewHolder.txtexamName.setText(object.getExamName());
        viewHolder.txtexamNotes.setText(object.getExamDesc());
        viewHolder.txtexamDate.setText(object.getExamCreateDate());

        return convertView;
    }


    /**
     * Filled once when a row is inflated, then reused for every later bind of that row.
     */
    static class ViewHolderItem {
        TextView txtexamName, txtexamNotes, txtexamDate;
    }

}
