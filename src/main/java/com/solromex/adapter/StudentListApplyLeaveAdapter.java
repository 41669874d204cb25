/*
 * Builds the rows of a list widget, one per leave request in the list given to the constructor;
 * the adapter keeps that list by reference and holds no copy. getView inflates row_applylevae_list
 * only when no recycled view is offered and caches its child views in a ViewHolderItem stored as
 * the row's tag. On every call it reapplies the typeface, copies the item's fields into the text
 * views, then picks a status icon by comparing the status text it just set against two string
 * resources.
 */
package com.solromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentListLeaveApplyObject;

import java.util.List;

public class StudentListApplyLeaveAdapter extends BaseAdapter {

	/**
	 * Built from the constructor's context; getView uses it both to inflate rows and, through
	 * getContext(), to look up the status strings.
	 */
	private LayoutInflater inflater;	
	List<StudentListLeaveApplyObject> reqLeaveItems;

	public StudentListApplyLeaveAdapter(Context context,
			List<StudentListLeaveApplyObject> reqLeaveItems) {	
		this.reqLeaveItems = reqLeaveItems;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return reqLeaveItems.size();
	}

	public Object getItem(int position) {
		return reqLeaveItems.get(position);

	}
	public long getItemId(int position) {
		// The id is only the position, so it changes whenever items are inserted or removed before
		// this one.
		return position;
	}
	/**
	 * Child views of one row, kept as the row's tag so a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolderItem {
		TextView txtLeaveId, txtLeaveType, txtLeavStartDate, txtStatus,txtSatatustext,
				txtEndDate, txtTo, txtLeavAplyDate;
		ImageView imgLeaveresponse;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			// The parent is null, so the row root's layout parameters are not resolved against the
			// list.
			convertView = inflater.inflate(R.layout.row_applylevae_list,
					null);
			// txtLeaveId is bound to txt_lev_type and is filled with getLeaveType() below.
			viewHolder.txtLeaveId = (TextView) convertView
					.findViewById(R.id.txt_lev_type);
			viewHolder.txtLeaveType = (TextView) convertView
					.findViewById(R.id.txt_leave_subject);
			viewHolder.txtLeavStartDate = (TextView) convertView
					.findViewById(R.id.txt_leave_satrtdate);
			viewHolder.txtLeavAplyDate = (TextView) convertView
					.findViewById(R.id.txt_leave_applydate);
			viewHolder.txtStatus = (TextView) convertView
					.findViewById(R.id.txtstaus_value);
			viewHolder.txtEndDate = (TextView) convertView
					.findViewById(R.id.txt_apply_leave_enddate);
			viewHolder.txtTo = (TextView) convertView
					.findViewById(R.id.txt_to);
			viewHolder.txtSatatustext = (TextView) convertView
					.findViewById(R.id.txtststus);
			viewHolder.imgLeaveresponse = (ImageView) convertView
					.findViewById(R.id.imgleave_response);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Typefaces are set on every bind, so recycled rows and new rows look the same.
		viewHolder.txtTo.setTypeface(AppController.tazRegular);
		viewHolder.txtLeaveId.setTypeface(AppController.tazRegular);
		viewHolder.txtLeaveType.setTypeface(AppController.tazRegular);
		viewHolder.txtSatatustext.setTypeface(AppController.tazRegular);
		viewHolder.txtLeavStartDate.setTypeface(AppController.tazRegular);
		viewHolder.txtEndDate.setTypeface(AppController.tazRegular);
		viewHolder.txtLeavAplyDate.setTypeface(AppController.tazRegular);
		viewHolder.txtStatus.setTypeface(AppController.tazRegular);

		StudentListLeaveApplyObject m = reqLeaveItems.get(position);
		viewHolder.txtLeaveId.setText(m.getLeaveType());
		viewHolder.txtLeaveType.setText(m.getLeaveSubject());
		viewHolder.txtLeavStartDate.setText(m.getStartDate());
		viewHolder.txtEndDate.setText(m.getEndDate());
		viewHolder.txtLeavAplyDate.setText(m.getLevaeapplyDate());
		viewHolder.txtStatus.setText(m.getLeaveStatus());
		// The result is discarded and the row is not changed by it.
		m.getStudentId();

		// The match is exact and case-sensitive against the localized strings. Status equal to
		// str_leave_satus_approve gets the approve circle, equal to str_reject_leave_tab gets the
		// reject circle, and anything else, including empty text, gets app_leave_padding_circle.
		// Every branch sets an image, so a recycled row never keeps the previous item's icon.
		if (viewHolder.txtStatus.getText().toString().equals(inflater.getContext().getResources().getString(R.string.str_leave_satus_approve))) {
			viewHolder.imgLeaveresponse
					.setImageResource(R.drawable.app_leave_approve_circle);
		} else if (viewHolder.txtStatus.getText().toString().equals(inflater.getContext().getResources().getString(R.string.str_reject_leave_tab))) {
			viewHolder.imgLeaveresponse
					.setImageResource(R.drawable.app_leave_reject_circle);
		} else {
			viewHolder.imgLeaveresponse
					.setImageResource(R.drawable.app_leave_padding_circle);

		}
		return convertView;
	}

}
