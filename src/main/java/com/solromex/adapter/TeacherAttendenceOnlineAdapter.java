package com.solromex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendenceOnlineAdapter extends RecyclerView.Adapter<TeacherAttendenceOnlineAdapter.ViewHolder> {
	private List<String> labels;
	private Context context;
	List<String> rollList = new ArrayList<String>();
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private boolean handledClick;

	// Provide a suitable constructor (depends on the kind of dataset)
	public TeacherAttendenceOnlineAdapter(int classstr, List<String> rollList,
			Context context) {

		// The caller's list is kept, not copied, so taps change the list the caller holds.
		this.rollList = rollList;
		this.context = context;
		// Labels run from "1" to classstr - 1, so classstr 5 gives four rows, "1" to "4". A
		// classstr of 0 or 1 gives no rows, and a negative one makes the ArrayList constructor
		// throw.
		labels = new ArrayList<>(classstr);
		for (int i = 1; i < classstr; ++i) {
			labels.add(String.valueOf(i));

		}

	}

	/**
	 * Only the context is set here and labels stays null.
	 */
	public TeacherAttendenceOnlineAdapter(Context context) {
		this.context = context;
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		// each data item is just a string in this case
		public TextView txtsStrollno;

		public ViewHolder(View v) {
			super(v);

			txtsStrollno = (TextView) v.findViewById(R.id.txt_num);
			txtsStrollno.setTypeface(AppController.tazRegular);

		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.layout_item, parent, false);
		return new ViewHolder(v);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// - get element from your dataset at this position
		// - replace the contents of the view with that element
		final String label = labels.get(position);

		holder.txtsStrollno.setText(label);
		// Recycled holders keep old styling, so both branches set the background and the text
		// colour on every bind.
		if (rollList.contains(label)) {
			holder.txtsStrollno.setTextColor(Color.WHITE);
			holder.txtsStrollno
					.setBackgroundResource(R.drawable.circle_red_background);

		} else {

			holder.txtsStrollno
					.setBackgroundResource(R.drawable.app_attendence_present);
			holder.txtsStrollno.setTextColor(Color.WHITE);
		}
		sharedPreferences = context.getSharedPreferences("TeAttendence",
				context.MODE_PRIVATE);
		// When "tedate" is true every row is disabled. It is read again on each bind, so a later
		// change shows after refreshrecyclerview.
		final Boolean test = sharedPreferences.getBoolean("tedate", false);
		if (test == true) {
			holder.txtsStrollno.setClickable(false);
			holder.txtsStrollno.setFocusable(false);
			holder.txtsStrollno.setFocusableInTouchMode(false);
			holder.txtsStrollno.setEnabled(false);
		} else {
			holder.txtsStrollno.setClickable(true);
			holder.txtsStrollno.setFocusable(true);
			holder.txtsStrollno.setFocusableInTouchMode(true);
			holder.txtsStrollno.setEnabled(true);
		}

		// Replaced on every bind so a recycled holder does not keep the previous row's listener.
		holder.txtsStrollno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handledClick = true;

				sharedPreferences = context.getSharedPreferences("TeAttendence",
						context.MODE_PRIVATE);
				editor = sharedPreferences.edit();

				// handledClick is only ever set to true, so after any tap "tesave" stays true.
				// commit writes synchronously.
				editor.putBoolean("tesave", handledClick);
				editor.commit();

				// The label at index position is position + 1, so position 0 toggles "1". The
				// position is the one captured at bind time.
				if (rollList.contains(String.valueOf(position + 1))) {

					rollList.remove(String.valueOf(position + 1));

					holder.txtsStrollno
							.setBackgroundResource(R.drawable.app_attendence_present);
					holder.txtsStrollno.setTextColor(Color.WHITE);

				} else {
					rollList.add(String.valueOf(position + 1));
					holder.txtsStrollno
							.setBackgroundResource(R.drawable.circle_red_background);
					holder.txtsStrollno.setTextColor(Color.WHITE);

				}

			}
		});

	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return labels.size();
	}

	public void refreshrecyclerview() {
		notifyDataSetChanged();
	}

}
