/*
 * Shows one exam result per row: a label taken from the parallel sku array, the subject, two mark
 * fields and a localized status. getView inflates row_result_view_list only when no recycled view
 * is offered, sets the typefaces once at that point and caches the views in a ViewHolderItem tag.
 * Each bind then fills the texts and chooses the status text from the item's result status. For
 * "nodata" and for any status that is not "present", a dash replaces one mark.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentListDetailsResultObject;

import java.util.List;

public class StudentListDetailResultAdapter extends BaseAdapter {

	private Activity activity;
	List<StudentListDetailsResultObject> resultviewItems;
	/**
	 * Parallel to resultviewItems by position. It needs at least getCount() entries, or getView
	 * throws ArrayIndexOutOfBoundsException.
	 */
	String[] sku;

	public StudentListDetailResultAdapter(Activity activity,
			List<StudentListDetailsResultObject> resultviewItems, String[] sku) {
		this.resultviewItems = resultviewItems;
		this.activity = activity;
		this.sku = sku;
	}

	public int getCount() {
		return resultviewItems.size();
	}

	public Object getItem(int position) {
		return resultviewItems.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	static class ViewHolderItem {
		TextView txtexmId, txtstuid, txttotalmark, txtexmobtainmark, txtStatus;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.row_result_view_list, parent, false);
			viewHolder.txtexmId = (TextView) convertView
					.findViewById(R.id.txt_rv_exmid);
			viewHolder.txtstuid = (TextView) convertView
					.findViewById(R.id.txt_rv_subject);
			viewHolder.txttotalmark = (TextView) convertView
					.findViewById(R.id.txt_rv_totalmark);
			viewHolder.txtexmobtainmark = (TextView) convertView
					.findViewById(R.id.txt_rv_obtainmark);
			viewHolder.txtStatus = (TextView) convertView
					.findViewById(R.id.txt_rv_satus);
			// A typeface set here stays on the view, so recycled rows keep it without setting it
			// again.
			viewHolder.txtStatus.setTypeface(AppController.tazRegular);
			viewHolder.txttotalmark.setTypeface(AppController.tazRegular);
			viewHolder.txtexmId.setTypeface(AppController.tazRegular);
			viewHolder.txtexmobtainmark.setTypeface(AppController.tazRegular);
			viewHolder.txtstuid.setTypeface(AppController.tazRegular);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		StudentListDetailsResultObject c = resultviewItems.get(position);
		viewHolder.txtexmId.setText(sku[position]);
		viewHolder.txtstuid.setText(c.getExmSubject());
		// txtexmobtainmark receives getExmTotalMark() and txttotalmark receives
		// getExaObtainMarks(). Only txttotalmark is replaced by the dash below.
		viewHolder.txtexmobtainmark.setText(c.getExmTotalMark());
		viewHolder.txttotalmark.setText(c.getExaObtainMarks());
		Utils.Log("....Satus......" + c.getResultStatus());
		// getResultStatus() must not be null. "NoData" gives the no-data text and a dash.
		// "Present" keeps the marks just set. Any other value, including an empty one, is shown as
		// absent with a dash. Every branch sets the status text, so recycled rows never keep a
		// stale status.
		if (c.getResultStatus().equalsIgnoreCase("nodata")) {
			viewHolder.txtStatus.setText(activity.getResources().getString(
					R.string.str_result_nodata));
			viewHolder.txttotalmark.setText(activity.getResources().getString(
					R.string.str_dash));
		} else if (c.getResultStatus().equalsIgnoreCase("present")) {
			viewHolder.txtStatus.setText(activity.getResources().getString(
					R.string.str_result_present));
		} else {
			viewHolder.txtStatus.setText(activity.getResources().getString(
					R.string.str_result_absent));
			viewHolder.txttotalmark.setText(activity.getResources().getString(
					R.string.str_dash));
		}

		// An empty listener still makes the row clickable, so taps end here and do nothing,
		// instead of reaching the list's item click listener.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}
}
