/*
 * Binds attendance summaries, giving working, present and absent day counts and an average, into
 * row_attendence_item rows. The constructor calls refreshAtten, which clears the very list passed
 * in, so both the adapter and the caller's list start empty. Items must be added to that list
 * afterwards and the adapter then told its data changed. getView keeps no holder and looks up all
 * eight text views on every call.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentAttendenceDateObject;

import java.util.List;

public class StudentListHistoryAttendenceAdapter extends BaseAdapter {

	private Activity activity;
	Intent intent;
	List<StudentAttendenceDateObject> attencaluetData;
	/**
	 * Fetched lazily on the first getView call and then reused.
	 */
	private LayoutInflater inflater;

	public StudentListHistoryAttendenceAdapter(Activity activity,
			List<StudentAttendenceDateObject> attencaluetData) {
		this.activity = activity;
		this.attencaluetData = attencaluetData;
		// Clears the caller's list. For example, a list of three items has size 0 and getCount()
		// returns 0 once construction ends.
		refreshAtten();
	}

	public int getCount() {
		return attencaluetData.size();
	}

	public Object getItem(int position) {
		return attencaluetData.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_attendence_item, null);

		// No tag caching is used, so these lookups run on every bind, recycled rows included.
		TextView txtWorKingday = (TextView) convertView
				.findViewById(R.id.txt_aten_totalworkday);
		TextView txtPersetday = (TextView) convertView
				.findViewById(R.id.txt_aten_totalpresentday);
		TextView txtAbsetday = (TextView) convertView
				.findViewById(R.id.txt_aten_totalabsentday);
		TextView txtAverage = (TextView) convertView
				.findViewById(R.id.txt_aten_avergday);
		TextView txWorKingdaylabel = (TextView) convertView
				.findViewById(R.id.txt_aten_totalwork);
		TextView txPersetdaylabel = (TextView) convertView
				.findViewById(R.id.txt_aten_totalpresent);
		TextView txtAbsetdayLabel = (TextView) convertView
				.findViewById(R.id.txt_aten_totalabsent);
		TextView txtAveragelabel = (TextView) convertView
				.findViewById(R.id.txt_aten_averg);

		StudentAttendenceDateObject item = attencaluetData.get(position);
		txtWorKingday.setText(item.getTotalWorkingday());
		txtWorKingday.setTypeface(AppController.tazRegular);
		txtPersetday.setText(item.getTotalPresentday());
		txtPersetday.setTypeface(AppController.tazRegular);
		txtAbsetday.setText(item.getTotalAbsentday());
		txtAbsetday.setTypeface(AppController.tazRegular);
		txtAverage.setText(item.getTotalAvreagePersentag());
		txtAverage.setTypeface(AppController.tazRegular);
		// Label views get only the typeface; their text comes from the layout.
		txWorKingdaylabel.setTypeface(AppController.tazRegular);
		txPersetdaylabel.setTypeface(AppController.tazRegular);
		txtAbsetdayLabel.setTypeface(AppController.tazRegular);
		txtAveragelabel.setTypeface(AppController.tazRegular);
		// An empty listener makes the row clickable, so taps do nothing and do not reach the
		// list's item click listener.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	/**
	 * Empties the shared list but does not call notifyDataSetChanged, so a shown list is not
	 * redrawn until the caller does.
	 */
	public void refreshAtten() {
		attencaluetData.clear();
	}

}
