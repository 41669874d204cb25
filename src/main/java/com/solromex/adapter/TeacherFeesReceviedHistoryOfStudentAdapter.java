/*
 * Shows the students whose fee has been received in a RecyclerView, one row each with name,
 * student ID and profile picture. It chooses the picture the same way as the pending adapter:
 * Picasso for a non-empty URL with a known gender, and a fixed icon otherwise. Tapping a row opens
 * TeacherViewFeesReceviedFeesDeatilsActivity. The intent carries the fee details given to the
 * constructor plus that row's student ID. There is no selection state, so after a caller changes
 * arrofStudent it only needs to call refreshrecyclerview.
 */
package com.solromex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.activity.TeacherViewFeesReceviedFeesDeatilsActivity;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherFeesReceviedStudentListObject;
import com.solromex.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherFeesReceviedHistoryOfStudentAdapter extends RecyclerView.Adapter<TeacherFeesReceviedHistoryOfStudentAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy. Whatever it holds at bind time decides the rows.
     */
    List<TeacherFeesReceviedStudentListObject> arrofStudent;
    int feesid;
    /**
     * Fee-level values shared by every row. They are only copied into the details-screen intent.
     */
    String feesTitle, feesReason, feesAmount, feesComment, feesStartdate, feesDuedate, feesClassid, feesSectionId, feesSchoolid;

    private Context mContext;

    /**
     * Stores references only. The context is used for Picasso loads, and each click starts its
     * activity from the clicked view's context.
     */
    public TeacherFeesReceviedHistoryOfStudentAdapter(Context mContext, List<TeacherFeesReceviedStudentListObject> arrofStudent, int feesid, String feesTitle, String feesReason, String feesAmount, String feesComment, String feesStartdate, String feesDuedate, String feesClassid, String feesSectionId, String feesSchoolid) {
        this.arrofStudent = arrofStudent;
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
                inflate(R.layout.row_teacher_fees_recevied_stundent_list, null);

        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the item listener made here opens details for this student even if the holder's
        // position changes before the tap.
        final TeacherFeesReceviedStudentListObject object = arrofStudent.get(position);

        holder.txtStname.setText(object.getFeesStudentName());
        holder.txtStname.setTypeface(AppController.tazRegular);

        holder.txtStRollno.setText(object.getFeesStudentId());
        holder.txtStRollno.setTypeface(AppController.tazRegular);

        final String gender = object.getFeesStudentGender();
        // A non-empty URL with gender "female" or "male" is loaded as a circle, with the gender
        // icon shown as placeholder and on error. Any other gender shows ic_user_defult without
        // loading.
        if (object.getFeesStudentImg() != null && object.getFeesStudentImg().length() > 0) {
            if (gender.equals("female")) {
                Picasso.with(mContext)
                        .load(object.getFeesStudentImg())
                        .error(R.drawable.ic_st_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_female)
                        .into(holder.imgStProfile);
            } else if (gender.equals("male")) {
                Picasso.with(mContext)
                        .load(object.getFeesStudentImg())
                        .error(R.drawable.ic_st_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_male)
                        .into(holder.imgStProfile);
            } else {
                holder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else if ("".equals(object.getFeesStudentImg())) {
            if (gender.equals("female")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (gender.equals("male")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            } else {
                holder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else {
            if (gender.equals("female")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (gender.equals("male")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            } else {
                holder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        }

        // Each bind sets a fresh listener on the recycled holder and also overwrites the static
        // clickListener.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                Intent in = new Intent(v.getContext(), TeacherViewFeesReceviedFeesDeatilsActivity.class);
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
                // The student ID is the only per-row extra. The details screen gets everything
                // else from the fee fields.
                in.putExtra("feesStudentId",object.getFeesStudentId());
                v.getContext().startActivity(in);
            }
        });
    }

    /**
     * Rebinds all rows. Call it after replacing or reordering the contents of arrofStudent.
     */
    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrofStudent.size();
    }

    /**
     * Finds the row views once and passes row clicks on to the listener from the latest bind. The
     * row layout's img_atten view is looked up but not set here.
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
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) during data changes. The
            // listener set in onBindViewHolder does not use the position.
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
     * Static, so it keeps only the listener from the last setItemClickListener call across all
     * holders and adapter instances.
     */
    static ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(View v, int position);

    }
}
