/*
 * Lists students for entering exam marks; each row has a name, a roll number, a marks field and a
 * switch that picks the student for submission. The caller passes five parallel lists (roll,
 * subject, student id, status, marks), and this adapter edits them in place. Turning a switch on
 * appends one entry to each list, turning it off removes the entry at the student's index in the
 * student id list, and typing in the marks field updates the matching marks entry. Rows are drawn
 * from filterList, a copy of the full list that filter rebuilds on a worker thread and swaps in on
 * the UI thread.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.objects.TecherAddStundentResultObject;

import java.util.ArrayList;
import java.util.List;

public class TeacherAddResultDetailsListAdapter extends RecyclerView.Adapter<TeacherAddResultDetailsListAdapter.ViewHolder> {

    /**
     * Full student list; filter reads it, and nothing here adds to it or removes from it.
     */
    List<TecherAddStundentResultObject> arrofStudent;
    /**
     * The shown rows. This is a separate list, so clearing it in filter leaves arrofStudent
     * intact. Both lists hold the same objects, so marks set through filterList also show in
     * arrofStudent.
     */
    List<TecherAddStundentResultObject> filterList;
    /**
     * These start empty but the constructor replaces them with the caller's lists; index i in each
     * list belongs to the same selected student.
     */
    List<String> rollList = new ArrayList<>();
    List<String> subjList = new ArrayList<>();
    List<String> stIdList = new ArrayList<>();
    List<String> satusList = new ArrayList<>();
    List<String> obtainedList = new ArrayList<>();
    private boolean isFav = true;
    private Activity activity;

    public TeacherAddResultDetailsListAdapter(Activity activity, List<TecherAddStundentResultObject> arrofStudent, List<String> rollList, List<String> subjList, List<String> stIdList, List<String> satusList, List<String> obtainedList) {
        this.arrofStudent = arrofStudent;
        this.activity = activity;
        this.rollList = rollList;
        this.satusList = satusList;
        this.subjList = subjList;
        this.stIdList = stIdList;
        this.obtainedList = obtainedList;
        this.filterList = new ArrayList<>();
        this.filterList.addAll(arrofStudent);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_techer_result_details_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The position indexes filterList, so after filtering it refers to the shown row, not to
        // arrofStudent.
        final TecherAddStundentResultObject objectItem = filterList.get(position);

        viewHolder.txtStname.setText(objectItem.getStuName());
        viewHolder.txtStname.setTypeface(AppController.tazRegular);
        viewHolder.txtStRollno.setText(objectItem.getStuRollno());
        viewHolder.txtStRollno.setTypeface(AppController.tazRegular);
        // Marks come from the student object, which afterTextChanged keeps current, so a row that
        // is bound again shows the last typed value.
        viewHolder.edtObtianMarks.setText(objectItem.getStuOntainedMarks());
        viewHolder.edtObtianMarks.setTag(position);
        // Clearing the listener first stops setChecked from running the old listener, which would
        // add or remove list entries for a row that is only being redrawn.
        viewHolder.switchCompat.setOnCheckedChangeListener(null);
        // The switch state comes from membership in stIdList, so the selection survives scrolling
        // and filtering.
        viewHolder.switchCompat.setChecked(stIdList.contains(objectItem.getStuId()));

        viewHolder.edtObtianMarks.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = filterList.get(position).getStuOntainedMarks();
                String tempWord = s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Writes the typed marks back into the student at this position in filterList, and
            // into the posted marks while the student's switch is on.
            public void afterTextChanged(Editable s) {
                filterList.get(position).setStuOntainedMarks(s.toString());
                // Only a selected student has an index in stIdList. For example, a student at
                // index 2 there has obtainedList[2] replaced by the new text, while an unselected
                // student's marks are kept only on the object.
                int at = stIdList.indexOf(filterList.get(position).getStuId());
                if (at >= 0) {
                    obtainedList.set(at, s.toString());
                }
            }
        });

        viewHolder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    viewHolder.edtObtianMarks.setEnabled(true);
                    viewHolder.edtObtianMarks.setFocusable(true);

                    // An empty field turns the switch back off with an error. CompoundButton does
                    // not notify again while it is already notifying, so this nested setChecked
                    // adds nothing and leaves the field enabled.
                    if (viewHolder.edtObtianMarks.getText().toString().length() == 0) {
                        viewHolder.edtObtianMarks.setError("Add marks required!");
                        viewHolder.switchCompat.setChecked(false);
                    } else {


                        // Appends to all five lists in the same order to keep their indexes
                        // aligned, with status starting as "0". The marks are copied as they stand
                        // now; later edits reach obtainedList through afterTextChanged.
                        subjList.add(objectItem.getStuSubjectId());
                        satusList.add("0");
                        stIdList.add(objectItem.getStuId());
                        obtainedList.add(viewHolder.edtObtianMarks.getText().toString());
                        rollList.add(objectItem.getStuRollno());

                        Utils.Log("rollList>>>>>>>.." + rollList);
                        Utils.Log("satusList>>>>>>>.." + satusList);
                        Utils.Log("stIdList>>>>>>>.." + stIdList);
                        Utils.Log("obtainedList>>>>>>>.." + obtainedList);


                    }
                } else {
                    // The student's entries sit at the same index in the five lists.
                    int at = stIdList.indexOf(objectItem.getStuId());
                    if (at >= 0) {
                        subjList.remove(at);
                        rollList.remove(at);
                        satusList.remove(at);
                        stIdList.remove(at);
                        obtainedList.remove(at);
                    }

                    // Disabling the field after the removal stops marks being typed for a student
                    // who is no longer selected.
                    viewHolder.edtObtianMarks.setEnabled(false);
                    viewHolder.edtObtianMarks.setFocusable(false);


                    Utils.Log("rollList___________________.." + rollList);
                    Utils.Log("satusList__________________.." + satusList);
                    Utils.Log("stIdList_________________.." + stIdList);
                    Utils.Log("obtainedList______________.." + obtainedList);

                }
            }
        });


    }

    /**
     * Redraws every row from filterList as it stands, without filtering again.
     */
    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (null != filterList ? filterList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView reuses a holder only for the same
        // type, so a holder is not reused at a different position.
        return position;
    }

    /**
     * Collects the matching students on a new thread, then updates filterList and notifies on the
     * UI thread. Empty text restores every
     * student. Otherwise it keeps students whose name or roll number contains the text, ignoring
     * case, so "ab" matches "Abhi".
     */
    public void filter(final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // result belongs to the worker thread and is handed over only when complete, so
                // filterList is never changed off the main thread.
                final List<TecherAddStundentResultObject> result = new ArrayList<>();

                if (TextUtils.isEmpty(text)) {
                    result.addAll(arrofStudent);
                } else {

                    for (TecherAddStundentResultObject studentList : arrofStudent) {

                        if (studentList.getStuName().toLowerCase().contains(text.toLowerCase())
                                || studentList.getStuRollno().toLowerCase().contains(text.toLowerCase())) {
                            result.add(studentList);
                        }
                    }
                }

                // notifyDataSetChanged must run on the UI thread. If filter is called twice
                // quickly, the results are applied in the order their threads finish.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        filterList.clear();
                        filterList.addAll(result);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStname;
        private TextView txtStRollno;
        private ImageView imgAttendence;
        EditText edtObtianMarks;
        SwitchCompat switchCompat;

        public ViewHolder(View itemView) {
            super(itemView);
            txtStname = (TextView) itemView.findViewById(R.id.txt_st_name);
            txtStRollno = (TextView) itemView.findViewById(R.id.txt_st_rollno);
            edtObtianMarks = (EditText) itemView.findViewById(R.id.edt_obtain_marks);
            switchCompat = (SwitchCompat) itemView.findViewById(R.id.switchButton);

            itemView.setTag(itemView);


        }
    }
}
