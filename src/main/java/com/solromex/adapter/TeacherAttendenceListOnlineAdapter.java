/*
 * Shows students for taking attendance; each row has a name, a roll number, a round profile
 * picture and a check box whose state is the student's membership in rollList. rollList belongs to
 * the caller and is edited in place, keyed by roll number. Every check change stores a "tesave"
 * flag in the "TeAttendence" shared preferences, then reads "tedate" and "teedit" from the same
 * preferences to decide whether the change is kept or reverted. Rows come from filterList, a copy
 * of the full list that filter rebuilds on a worker thread and applies on the UI thread. getDate
 * is a separate helper that returns today's date with no time of day.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentDetailsListObject;
import com.solromex.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TeacherAttendenceListOnlineAdapter extends RecyclerView.Adapter<TeacherAttendenceListOnlineAdapter.ViewHolder> {

    /**
     * The preferences and editor are fetched again on every check change; these fields only hold
     * the latest ones.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    List<StudentDetailsListObject> arrofStudent;
    List<StudentDetailsListObject> filterList;
    List<String> rollList = new ArrayList<>();
    private Activity activity;
    /**
     * Set to true on the first check change and never reset here, so every write stores true.
     */
    private boolean handledClick;

    public TeacherAttendenceListOnlineAdapter(Activity activity, List<StudentDetailsListObject> arrofStudent, List<String> rollList) {
        this.arrofStudent = arrofStudent;
        this.activity = activity;
        // Kept by reference and updated in place, so the caller sees the checked roll numbers
        // without needing a getter.
        this.rollList = rollList;
        this.filterList = new ArrayList<>();
        // A one-time copy. Students added to arrofStudent later appear only after filter copies
        // them in.
        this.filterList.addAll(arrofStudent);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_addteacher_student_attendencelsit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The position indexes filterList, which may be a filtered subset of arrofStudent.
        final StudentDetailsListObject objectItem = filterList.get(position);

        viewHolder.txtStname.setText(objectItem.getStudentName());
        viewHolder.txtStname.setTypeface(AppController.tazRegular);
        viewHolder.txtStRollno.setText(objectItem.getStudentRollno());
        viewHolder.txtStRollno.setTypeface(AppController.tazRegular);

        // gender selects the placeholder, error and fallback images. Any value other than
        // "female", "male" or "" leaves the image view unchanged.
        final String gender = objectItem.getStudentGender();
        final String user_name = objectItem.getStudentGender();
        final String session_id = objectItem.getStudentRollno();
        final String student_id = objectItem.getStudentId();
        final String section_id = objectItem.getStudentSectionid();
        final String teacher_id = objectItem.getStudentTeacherid();
        final String school_id = objectItem.getStudentClassid();
        final String emp_id = objectItem.getStudentId();
        // With a non-empty URL, Picasso loads the picture through CircleTransform, using the
        // gender icon as placeholder and error image. A null or empty URL sets the gender icon
        // directly, because "".equals(null) is false and null falls to the last branch.
        if (objectItem.getStudentProfilepic() != null && objectItem.getStudentProfilepic().length() > 0) {
            if (gender.equals("female")) {
                Picasso.with(activity).load(objectItem.getStudentProfilepic()).error(R.drawable.ic_st_female).transform(new CircleTransform()).placeholder(R.drawable.ic_st_female).into(viewHolder.imgStProfile);
            } else if (gender.equals("male")) {
                Picasso.with(activity).load(objectItem.getStudentProfilepic()).error(R.drawable.ic_st_male).transform(new CircleTransform()).placeholder(R.drawable.ic_st_male).into(viewHolder.imgStProfile);
            } else if (gender.equals("")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else if ("".equals(objectItem.getStudentProfilepic())) {
            if (gender.equals("female")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (gender.equals("male")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            } else if (gender.equals("")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else {
            if (gender.equals("female")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (gender.equals("male")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            } else if (gender.equals("")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        }


        // Detaching the listener before setChecked keeps binding from running the previous
        // listener, which would write preferences and change rollList.
        viewHolder.checkAtten.setOnCheckedChangeListener(null);
        if (rollList.contains(objectItem.getStudentRollno())) {
            viewHolder.checkAtten.setChecked(true);
        } else {
            viewHolder.checkAtten.setChecked(false);
        }
        viewHolder.checkAtten.setOnCheckedChangeListener(null);
        viewHolder.checkAtten.setTag(position);
        viewHolder.checkAtten.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handledClick = true;
                sharedPreferences = activity.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();

                editor.putBoolean("tesave", handledClick);
                editor.apply();
                // Both flags default to false when absent, so nothing is kept until "teedit" is
                // stored as true. For example, tedate=false with teedit=true keeps the change, and
                // every other pair reverts it.
                Boolean datechek = sharedPreferences.getBoolean("tedate", false);
                Boolean editchek = sharedPreferences.getBoolean("teedit", false);

                // Changes are only allowed in edit mode; otherwise the check is reverted
                if (datechek == false && editchek == true) {
                    if (isChecked) {
                        rollList.add(objectItem.getStudentRollno());

                    } else {
                        // Removes by value, that is the first roll number equal to this student's.
                        rollList.remove(objectItem.getStudentRollno());
                    }
                    Utils.Log("************************ at" + rollList);
                } else {
                    // The revert calls setChecked from inside this listener. CompoundButton does
                    // not notify while already notifying, so the revert neither loops nor changes
                    // rollList.
                    if (isChecked) {
                        viewHolder.checkAtten.setChecked(false);
                    } else {
                        viewHolder.checkAtten.setChecked(true);
                    }
                }
            }
        });
        viewHolder.checkAtten.setTag(position);
        viewHolder.checkAtten.setChecked(rollList.contains(objectItem.getStudentRollno()));
    }

    /**
     * Formats the current moment as day, month name and year in Locale.US and parses it back,
     * which drops the time and gives midnight today in the default time zone. If parsing throws,
     * the current date and time are returned unchanged.
     */
    public static Date getDate() {
        Date dateToReturn = new Date();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String dateStr = dateFormat.format(new Date());
            dateToReturn = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToReturn;
    }

    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (null != filterList ? filterList.size() : 0);
    }


    @Override
    public long getItemId(int position) {
        // The id is the row's place in filterList, so it changes with filtering rather than
        // following the student.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position means a holder is never rebound to a different position.
        return position;
    }

    /**
     * Matches the text, ignoring case, against the student's name or email but not the roll
     * number. For example, "ra" keeps a student named "Ravi" or one whose email contains "ra".
     * Null or empty text restores every student.
     */
    public void filter(final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<StudentDetailsListObject> result = new ArrayList<>();

                if (TextUtils.isEmpty(text)) {
                    result.addAll(arrofStudent);
                } else {

                    for (StudentDetailsListObject studentList : arrofStudent) {

                        if (studentList.getStudentName().toLowerCase().contains(text.toLowerCase())
                                || studentList.getStudentEmail().toLowerCase().contains(text.toLowerCase())) {
                            result.add(studentList);
                        }
                    }
                }

                // filterList changes only here on the UI thread, together with
                // notifyDataSetChanged.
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
        private ImageView imgStProfile;
        private CheckBox checkAtten;

        public ViewHolder(View itemView) {
            super(itemView);
            txtStname = (TextView) itemView.findViewById(R.id.txt_st_name);
            txtStRollno = (TextView) itemView.findViewById(R.id.txt_st_rollno);
            // The view is cast to CircleImageView but stored as an ImageView. Loaded pictures are
            // also rounded by CircleTransform.
            imgStProfile = (CircleImageView) itemView.findViewById(R.id.img_stu_profile);
            checkAtten = (CheckBox) itemView.findViewById(R.id.chek_atten);

            itemView.setTag(itemView);


        }
    }
}
