/*
 * Builds list rows for classwork entries: subject, description, teacher name, month, date and an
 * attachment icon. getView inflates row_classwork_list only when no recycled view is offered and
 * caches its views in a ViewHolderItem tag. On every call it reapplies the typeface and all texts,
 * then sets the icon's background and visibility from the item's file type. The item list is read
 * directly on each call, so the caller's changes appear once the list is redrawn.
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
import com.solromex.objects.TeacherListClassworkObject;

import java.util.List;

public class StudentListClassworkAdapter extends BaseAdapter {

	private LayoutInflater inflater;	
	/**
	 * Held by reference; getCount and getView read it on every call.
	 */
	List<TeacherListClassworkObject> clssworklistItems;

	public StudentListClassworkAdapter(Context context,
			List<TeacherListClassworkObject> clssworklistItems) {
		this.clssworklistItems = clssworklistItems;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return clssworklistItems.size();
	}

	public Object getItem(int position) {
		return clssworklistItems.get(position);

	}

	/**
	 * The id is only the position, not an id of the classwork item.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Cached child views of one row, stored as the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolderItem {
		TextView txtSubject, txtDesc, txtTeachername, txtMounth, txtDate;
		ImageView imgClass;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			// With a null parent the row root's layout parameters are not resolved against the
			// list.
			convertView = inflater.inflate(R.layout.row_classwork_list,
					null);
			viewHolder.txtSubject = (TextView) convertView
					.findViewById(R.id.txt_class_subject);
			viewHolder.txtDesc = (TextView) convertView
					.findViewById(R.id.txt_class_desc);
			viewHolder.txtTeachername = (TextView) convertView
					.findViewById(R.id.txt_class_teachername);
			viewHolder.txtDate = (TextView) convertView
					.findViewById(R.id.txt_classwork_date);
			viewHolder.txtMounth = (TextView) convertView
					.findViewById(R.id.txt_classwork_mounth);
			viewHolder.imgClass = (ImageView) convertView
					.findViewById(R.id.img_Class_list);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Typefaces are set on every bind, not only at inflation.
		viewHolder.txtSubject.setTypeface(AppController.tazRegular);
		viewHolder.txtDesc.setTypeface(AppController.tazRegular);
		viewHolder.txtTeachername.setTypeface(AppController.tazRegular);
		viewHolder.txtDate.setTypeface(AppController.tazRegular);
		viewHolder.txtMounth.setTypeface(AppController.tazRegular);

		TeacherListClassworkObject m = clssworklistItems.get(position);
		viewHolder.txtSubject.setText(m.getSubject());
		viewHolder.txtDesc.setText(m.getDecription());
		// Two spaces follow "By"; a teacher name "X" shows as "By  X".
		viewHolder.txtTeachername.setText("By  " + m.getTeachername());
		viewHolder.txtMounth.setText(m.getClassworkmounth());
		viewHolder.txtDate.setText(m.getClassworkDate());

		// These results are discarded and leave the row unchanged.
		m.getDate();
		m.getClassworkClassId();
		m.getClassworkSectionId();
		m.getImagePath();
		// Unlike the homework adapter, this match ignores case: "PDF" and "pdf" both get the
		// attachment background. getFiletype() must not return null. A recycled row that hid the
		// icon shows it again.
		viewHolder.imgClass.setVisibility(View.VISIBLE);
		// Six types share ic_attchment. For example "Video" matches, while "xlsx" or an empty
		// string reaches the last branch. INVISIBLE keeps the icon's space, so row layout is the
		// same with or without an attachment.
		if (m.getFiletype().equalsIgnoreCase("pdf")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
		} else if (m.getFiletype().equalsIgnoreCase("image")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
		} else if (m.getFiletype().equalsIgnoreCase("docx")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
		} else if (m.getFiletype().equalsIgnoreCase("pptx")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
		} else if (m.getFiletype().equalsIgnoreCase("txt")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
		} else if (m.getFiletype().equalsIgnoreCase("video")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
		} else {
			// The background is set even though the view is hidden right after, so it shows
			// ic_text if made visible later.
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_text);
			viewHolder.imgClass.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
