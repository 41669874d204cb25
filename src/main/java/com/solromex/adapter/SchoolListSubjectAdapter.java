/*
 * Lists subjects with a CheckBox each, and both the check and the name colour come from the
 * subject's selected flag. The adapter only reads that flag. To change a selection, set the flag
 * on the object and notify the adapter, and getView redraws the row. Row views and their holder
 * are created once and reused through the view tag.
 */
package com.solromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfSubjectObject;

import java.util.List;

/**
 * Subject picker; the CheckBox mirrors SchoolListOfSubjectObject.isSelected().
 */
public class SchoolListSubjectAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolListOfSubjectObject> data;

    public SchoolListSubjectAdapter(Context context, List<SchoolListOfSubjectObject> arraylist) {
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

    /**
     * Caches the two child views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView txtSubjectname;
        CheckBox checkSubject;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_school_list_subject, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.txtSubjectname = (TextView) convertView.findViewById(R.id.txt_subject_name);
            viewHolder.checkSubject = (CheckBox) convertView.findViewById(R.id.check_subject);
            viewHolder.txtSubjectname.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SchoolListOfSubjectObject object = data.get(position);
        viewHolder.txtSubjectname.setText(object.getSubjectName());
        // The check state and the colour are both set on every bind; otherwise a recycled row
        // would show the previous subject's state. Selected names turn app_green and the rest
        // black.
        viewHolder.checkSubject.setChecked(object.isSelected());
        viewHolder.txtSubjectname.setTextColor(context.getResources().getColor(object.isSelected() ? R.color.app_green : R.color.black));
        return convertView;
    }
}
