/*
 * Lists subjects as rows of a name and a check box, and records which subjects are ticked in a
 * list of subject ids that the caller passes in and that this adapter edits in place. Rows come
 * from subjectList by position. getView inflates a row only when there is no view to recycle and
 * caches its views in a ViewHolder. Each bind then sets the name, tags the check box with the row
 * position and sets its state from the id list. The check listener reads that tag back to find the
 * row's subject id, so the tag must be set before the check state.
 */
package com.solromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfSubjectObject;

import java.util.ArrayList;
import java.util.List;

public class TecherExmasubjectListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Drives the rows: getCount, getItem and each bind read this list by position.
     */
    List<SchoolListOfSubjectObject> subjectList;
    private List<SchoolListOfSubjectObject> list = new ArrayList<SchoolListOfSubjectObject>();
    boolean[] itemChecked;
    int max_count = 0, count = 0;
    /**
     * Stored by reference in the constructor, so ids that the listener adds or removes show up in
     * the caller's own list.
     */
    List<Integer> Subjlist = new ArrayList<>();

    public TecherExmasubjectListAdapter(Context context, List<SchoolListOfSubjectObject> schoolListOfSubjectObjectlist, List<SchoolListOfSubjectObject> schoolListOfSubjectObjects, List<Integer> subjectlist) {
        this.subjectList = schoolListOfSubjectObjectlist;
        this.list = schoolListOfSubjectObjects;
        this.Subjlist = subjectlist;
        // Sized from the subject list passed in, one slot per row.
        itemChecked = new boolean[schoolListOfSubjectObjectlist.size()];
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return subjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {

            convertView = layoutInflater.inflate(R.layout.row_school_subject_list, null);
            holder = new ViewHolder();
            holder.txtSubjectname = (TextView) convertView.findViewById(R.id.txt_subject_name);
            holder.txtSubjectname.setTypeface(AppController.tazRegular);
            holder.checkExam = (CheckBox) convertView.findViewById(R.id.check_exam);
            holder.checkExam.setVisibility(View.VISIBLE);
            // Cleared first so that the setChecked call below reaches no handler while the row is
            // still being built.
            holder.checkExam.setOnCheckedChangeListener(null);
            holder.checkExam.setChecked(Subjlist.contains(position));
            // Keep the shared list of selected subject ids in sync with the check box. The row's
            // current position comes from the tag that each bind sets; an id is kept once.
            holder.checkExam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean ischekced) {
                    Integer subjectId = subjectList.get((Integer) buttonView.getTag()).getSubjectId();
                    // subjectId is an Integer, so this calls List.remove(Object) and removes the
                    // id value, not the element at that index. For example, with [4, 7], unticking
                    // 7 leaves [4], and ticking 9 gives [4, 7, 9].
                    Subjlist.remove(subjectId);
                    if (ischekced) {
                        Subjlist.add(subjectId);
                    }
                }
            });
            // The holder goes into the view's own tag, while the check box tag carries the
            // position, so the two tags never clash.
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtSubjectname.setText(subjectList.get(position).getSubjectName());
        holder.txtSubjectname.setTypeface(AppController.tazRegular);
        // This must come before setChecked: if the state changes, the listener reads this tag and
        // so uses the current row, not the position that the recycled view had before.
        holder.checkExam.setTag(position);
        // A rebind shows the subject's own state, so the listener leaves Subjlist as it is.
        holder.checkExam.setChecked(Subjlist.contains(subjectList.get(position).getSubjectId()));

        return convertView;
    }

    /**
     * Caches the row's views so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        CheckBox checkExam;
        TextView txtSubjectname;
    }
}
