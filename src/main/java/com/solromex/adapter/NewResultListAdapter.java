/*
 * Lists exam results, each with a checkbox, and allows at most max_count of them to be checked.
 * The checked state lives on each result object, and the list passed in collects the checked
 * results, so the caller sees selections as they are made. getView reuses rows through a
 * ViewHolder, tags the checkbox with its position and then sets its state, and the one listener
 * made per row finds its result through that tag. count tracks checks made through the listener
 * and rolls back any check that goes past the limit.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.objects.AllExamResultListObject;

import java.util.ArrayList;
import java.util.List;

public class NewResultListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Replaced by the caller's list in the constructor, which is then changed in place as boxes
     * are checked and unchecked.
     */
    private List<AllExamResultListObject> list = new ArrayList<>();
    List<AllExamResultListObject> resultItemList;
    String StuudentId, StudentClassId, Strollno;
    int max_count = 0;
    /**
     * Starts at 0 whatever the items' selected flags are.
     */
    int count = 0;

    boolean itemChecked[];

    public NewResultListAdapter(Activity activity, List<AllExamResultListObject> data, String StuudentId, String StudentClassId, String Strollno
            , List<AllExamResultListObject> list, int max_count) {
        this.resultItemList = data;
        this.activity = activity;
        this.StudentClassId = StudentClassId;
        this.StuudentId = StuudentId;
        this.Strollno = Strollno;
        this.list = list;
        this.max_count = max_count;

        // one flag per item, all initially false
        itemChecked = new boolean[data.size()];
    }

    @Override
    public int getCount() {
        return resultItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolderItem {

        TextView txtexmName, txtexmDate, txtexamId;

        CheckBox checkExam;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AllExamResultListObject item = resultItemList.get(position);

        ViewHolderItem viewHolder;

        if (convertView == null) {

            viewHolder = new ViewHolderItem();
            convertView = activity.getLayoutInflater().inflate(R.layout.row_result_list, null);

            viewHolder.txtexmName = (TextView) convertView.findViewById(R.id.txt_reslt_exmname);
            viewHolder.txtexamId = (TextView) convertView.findViewById(R.id.txt_exam_id);
            viewHolder.checkExam = (CheckBox) convertView.findViewById(R.id.check_exam);
            viewHolder.checkExam.setVisibility(View.VISIBLE);

            final ViewHolderItem holder = viewHolder;
            // Created once per inflated row; rows are reused for other positions, so it reads the
            // position from the tag instead of capturing it.
            viewHolder.checkExam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = (Integer) buttonView.getTag();
                    // Setting the box while binding fires this listener; when the state already
                    // matches the item, returning here leaves count and list unchanged.
                    if (resultItemList.get(getPosition).isSelected() == isChecked) {
                        return;
                    }
                    resultItemList.get(getPosition).setSelected(buttonView.isChecked());

                    // holder.checkExam is buttonView itself, already in this state, so this does
                    // not fire the listener again.
                    holder.checkExam.setChecked(isChecked);

                    if (isChecked) {
                        count++;

                        Utils.Log("Add,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,"+String.valueOf(resultItemList.get(getPosition)));

                        list.add(resultItemList.get(getPosition));

                    } else {
                        count--;

                        Utils.Log("Remove,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,"+String.valueOf(resultItemList.get(getPosition)));

                        list.remove(resultItemList.get(getPosition));

                    }

                    Utils.Log("c="+count+" mc="+max_count);

                    // With max_count 2 and two checked, a third check makes count 3 and adds the
                    // item; buttonView.setChecked(false) then re-enters this listener, which
                    // clears the flag, drops count to 2 and removes the item again, and count is
                    // finally set to 2.
                    if (count > max_count) {
                        Utils.Log("????,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,"+String.valueOf(resultItemList.get(getPosition)));

                        list.remove(resultItemList.get(getPosition));

                        buttonView.setChecked(false);

                        holder.checkExam.setChecked(false);
                        count = max_count;
                        Toast.makeText(activity, "You can only select " + max_count, Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // The holder goes under the default tag and each view under its own id as key.
            convertView.setTag(viewHolder);
            convertView.setTag(R.id.txt_reslt_exmname, viewHolder.txtexmName);
            convertView.setTag(R.id.txt_exam_id, viewHolder.txtexamId);
            convertView.setTag(R.id.check_exam, viewHolder.checkExam);

        } else viewHolder = (ViewHolderItem) convertView.getTag();

        viewHolder.txtexmName.setText(resultItemList.get(position).getExamName());
        viewHolder.txtexamId.setText(resultItemList.get(position).getExamId());

        viewHolder.txtexmName.setTypeface(AppController.tazRegular);
        viewHolder.txtexamId.setTypeface(AppController.tazRegular);

        // Must come before setChecked: the listener that setChecked may fire reads this tag to
        // find the item.
        viewHolder.checkExam.setTag(position);

        viewHolder.checkExam.setChecked(resultItemList.get(position).isSelected());

        return convertView;
    }

}
