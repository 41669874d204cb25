/*
 * Builds list rows for circulars, showing title, content and date and toggling an attachment icon
 * per item. getView inflates row_student_circular_list only when no recycled view is offered and
 * caches the child views in a ViewHolderItem tag. It then fills the texts, sets the typeface and
 * shows the icon only when the file type is one of six fixed strings. Each bind also writes that
 * item's circular id into CitcularId, so the field holds the id of whichever row the list bound
 * last.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.StudentListCircularObject;

import java.util.List;

public class StudentListCircularAdapter extends BaseAdapter {

	private Activity activity;
	List<StudentListCircularObject> circularItems;
	Intent intent;
	/**
	 * Replaced with a new MyDbSource on each getView call.
	 */
	MyDbSource myDbSource;
	/**
	 * Overwritten on every bind. Because the list binds rows in its own order while scrolling, it
	 * does not track a chosen item.
	 */
	int CitcularId;

	public StudentListCircularAdapter(Activity activity,
			List<StudentListCircularObject> circularItems) {
		this.activity = activity;
		this.circularItems = circularItems;
	}

	public int getCount() {
		return circularItems.size();
	}

	public Object getItem(int position) {
		return circularItems.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	static class ViewHolderItem {
		TextView txtTitale, txtContent, txtDate;
		ImageView imgAttchment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		myDbSource = new MyDbSource(activity);
		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			// Passing the parent with attachToRoot false gives the row the list's layout
			// parameters without adding it to the list; the list adds it itself.
			convertView = activity.getLayoutInflater().inflate(
					R.layout.row_student_circular_list, parent, false);
			viewHolder.txtTitale = (TextView) convertView
					.findViewById(R.id.txt_cir_titale);
			viewHolder.txtContent = (TextView) convertView
					.findViewById(R.id.txt_cir_content);
			viewHolder.txtDate = (TextView) convertView
					.findViewById(R.id.txt_cir_date);
			viewHolder.imgAttchment = (ImageView) convertView
					.findViewById(R.id.img_cir_attchment);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}

		StudentListCircularObject c = circularItems.get(position);
		viewHolder.txtTitale.setText(c.getTitle());
		viewHolder.txtContent.setText(c.getContent());
		viewHolder.txtDate.setText(c.getDate());

		// These results are discarded and leave the row unchanged.
		c.getTecherName();
		c.getCircalssId();
		c.getCirsectionId();
		CitcularId = c.getCircularId();
		c.getCirClassname();

		viewHolder.txtTitale.setTypeface(AppController.tazRegular);
		viewHolder.txtContent.setTypeface(AppController.tazRegular);
		viewHolder.txtDate.setTypeface(AppController.tazRegular);

		c.getCirImagePath();
		Utils.Log("filr yyy.." + c.getCirFiletype());
		// The match is exact and case-sensitive, so "PDF" hides the icon, and getCirFiletype()
		// must not return null. INVISIBLE keeps the icon's space in the row. Every branch sets
		// visibility, so a recycled row does not keep the last item's state.
		if (c.getCirFiletype().toString().equals("pdf")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		} else if (c.getCirFiletype().toString().equals("image")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		} else if (c.getCirFiletype().toString().equals("docx")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		} else if (c.getCirFiletype().toString().equals("pptx")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		} else if (c.getCirFiletype().toString().equals("txt")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		} else if (c.getCirFiletype().toString().equals("video")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imgAttchment.setVisibility(View.INVISIBLE);
		}

		return convertView;

	}
}
