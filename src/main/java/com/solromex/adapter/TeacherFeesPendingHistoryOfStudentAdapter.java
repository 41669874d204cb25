/*
 * Shows the students who still owe a fee in a RecyclerView, one row each with name, student ID, a
 * profile picture and a check icon. Tapping the check icon adds the student's ID to rollList or
 * takes it out, and makes the same change to the static
 * TeacherFeesReceivedOnlyFragment.stuDetailsList. Tapping anywhere else on the row opens
 * TeacherAddFeesPendingCommentActivity. That screen gets the fee details given to the constructor
 * plus the row's student ID. The adapter holds the caller's lists, not copies, so callers should
 * call refreshrecyclerview after changing them outside a click.
 */
package com.solromex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.activity.TeacherAddFeesPendingCommentActivity;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.fragment.TeacherFeesReceivedOnlyFragment;
import com.solromex.objects.TeacherFeesPendingStudentListObject;
import com.solromex.objects.TeacherFeesReceviedStudentListObject;
import com.solromex.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFeesPendingHistoryOfStudentAdapter extends RecyclerView.Adapter<TeacherFeesPendingHistoryOfStudentAdapter.ViewHolder> {
    List<TeacherFeesPendingStudentListObject> arrofStudent;

    /**
     * IDs of the students whose check icon is on. The constructor replaces this empty list with
     * the caller's list object, so the toggles below change the caller's list.
     */
    List<String> rollList = new ArrayList<String>();
    /**
     * Fee details for the whole list, the same for every row. They are only copied into the extras
     * of the comment-screen intent.
     */
    int feesid;
    String feesTitle,feesReason,feesAmount,feesComment,feesStartdate,feesDuedate,feesClassid,feesSectionId,feesSchoolid;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private boolean handledClick;
    private Context mContext;

    /**
     * Keeps references to arrofStudent and rollList rather than copies, so later changes to either
     * show up on the next bind.
     */
    public TeacherFeesPendingHistoryOfStudentAdapter(Context mContext, List<TeacherFeesPendingStudentListObject> arrofStudent, List<String> rollList, int feesid, String feesTitle, String feesReason, String feesAmount, String feesComment, String feesStartdate, String feesDuedate, String feesClassid, String feesSectionId, String feesSchoolid) {
        this.arrofStudent = arrofStudent;
        this.rollList = rollList;
        this.feesid = feesid;
        this.feesTitle = feesTitle;
        this.feesReason = feesReason;
        this.feesAmount = feesAmount;
        this.feesComment = feesComment;
        this.feesClassid = feesClassid;
        this.feesSectionId = feesSectionId;
        this.feesSchoolid = feesSchoolid;
        this.feesStartdate = feesStartdate;
        this.feesDuedate = feesDuedate;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.row_teacher_fees_pending_student_list, null);

        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Final so that both click listeners made in this bind act on this student. When the
        // holder is bound again, it gets new listeners for its new student.
        final TeacherFeesPendingStudentListObject object = arrofStudent.get(position);

        viewHolder.txtStname.setText(object.getFeesStudentName());
        viewHolder.txtStname.setTypeface(AppController.tazRegular);

        viewHolder.txtStRollno.setText(object.getFeesStudentId());
        viewHolder.txtStRollno.setTypeface(AppController.tazRegular);

        final String gender = object.getFeesStudentGender();
        // A non-empty URL is loaded through Picasso, with the gender icon shown while loading and
        // on error. For example, a female student with a URL gets ic_st_female until the cropped
        // circle arrives. A gender other than "female" or "male" skips loading and shows
        // ic_user_defult.
        if(object.getFeesStudentImg() != null && object.getFeesStudentImg().length() > 0){
            if (gender.equals("female")){
                Picasso.with(mContext)
                        .load(object.getFeesStudentImg())
                        .error(R.drawable.ic_st_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_female)
                        .into(viewHolder.imgStProfile);
            }else  if (gender.equals("male")){
                Picasso.with(mContext)
                        .load(object.getFeesStudentImg())
                        .error(R.drawable.ic_st_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_male)
                        .into(viewHolder.imgStProfile);
            }else {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        }else if ("".equals(object.getFeesStudentImg())){
            if (gender.equals("female")){
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            }else if (gender.equals("male")){
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            }else{
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        }else {
            if (gender.equals("female")){
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            }
            else if (gender.equals("male")){
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            }else {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        }

        // Replaces the listener the recycled holder had from its previous row. It also overwrites
        // the static clickListener.
        viewHolder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                Intent in = new Intent(v.getContext(), TeacherAddFeesPendingCommentActivity.class);
                in.putExtra("feesId",feesid);
                in.putExtra("feesClassid",feesClassid);
                in.putExtra("feesSectionId",feesSectionId);
                in.putExtra("feesSchoolid",feesSchoolid);

                in.putExtra("feesTitle",feesTitle);
                in.putExtra("feesReason",feesReason);
                in.putExtra("feesStartdate",feesStartdate);
                in.putExtra("feesDuedate",feesDuedate);
                in.putExtra("feesAmount",feesAmount);

                in.putExtra("feesComment",feesComment);
                // The student ID is the only extra that differs from row to row.
                in.putExtra("feesStudentId",object.getFeesStudentId());
                v.getContext().startActivity(in);
            }
        });

        // Sets the icon from rollList on every bind because holders are reused. Without this, a
        // recycled row would keep the icon of the student it showed before.
        if (rollList.contains(object.getFeesStudentId())) {
            viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
        } else {
            viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
        }

        // Toggles by student ID. For example, with rollList ["12"], a tap on student 12 removes
        // "12", shows the false icon, and drops a matching entry from stuDetailsList. A second tap
        // adds "12" back and inserts the entry again.
        viewHolder.imgAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rollList.contains(object.getFeesStudentId())) {
                    rollList.remove(object.getFeesStudentId());
                    viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
                    Utils.Log("remove>>>>>>>.." + rollList);

                    // Builds a received-list entry with an empty comment. List.remove(Object)
                    // takes out the first element that equals() this new object.
                    TeacherFeesReceviedStudentListObject studentCommentAdd = new TeacherFeesReceviedStudentListObject(object.getFeesStudentId(), object.getFeesStudentName(), object.getFeesStudentImg(), "", object.getFeesStudentGender());
                    TeacherFeesReceivedOnlyFragment.stuDetailsList.remove(studentCommentAdd);
                } else {
                    rollList.add(object.getFeesStudentId());
                    viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
                    Utils.Log("add<<<<<<<<<.." + rollList);

                    TeacherFeesReceviedStudentListObject studentCommentAdd = new TeacherFeesReceviedStudentListObject(object.getFeesStudentId(), object.getFeesStudentName(), object.getFeesStudentImg(), "", object.getFeesStudentGender());
                    // Inserting at index 0 puts the most recently checked student first in the
                    // shared list.
                    TeacherFeesReceivedOnlyFragment.stuDetailsList.add(0, studentCommentAdd);
                }
            }
        });
    }

    /**
     * Rebinds every visible row. This is the way to show changes made to arrofStudent or rollList
     * from outside a click.
     */
    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrofStudent.size();
    }

    /**
     * Looks up the row's views once. It also forwards row clicks to the listener set by the latest
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtStname, txtStRollno;
        private ImageView imgStProfile;
        private ImageView imgAttendence;
        // listener of the row currently bound to this holder
        private ItemClickListener itemClickListener;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            txtStname = (TextView) itemView.findViewById(R.id.txt_st_name);
            txtStRollno = (TextView) itemView.findViewById(R.id.txt_st_rollno);
            imgStProfile = (CircleImageView) itemView.findViewById(R.id.img_stu_profile);
            imgAttendence = (ImageView) itemView.findViewById(R.id.img_atten);

            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while data is changing.
            // The listeners set in onBindViewHolder ignore the position and use the student they
            // captured.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            clickListener = itemClickListener;
        }
    }

    /**
     * Static, so it holds the listener from the most recent setItemClickListener call across every
     * holder and every instance of this adapter.
     */
    static ItemClickListener clickListener;

    /**
     * Row-click callback. The view passed is the clicked row and gives the context used to start
     * the next screen.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);

    }
}
