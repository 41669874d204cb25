/*
 * Builds list rows for homework entries: subject, description, teacher name, date, month, a
 * file-type text and an attachment icon. getView caches child views in a
 * TeacherListHomeworkAdapter.ViewHolderItem rather than the nested class declared here, so it
 * depends on that class having the same field names. The item's file type is first written into
 * txtFiletype, and the icon decision then reads that text back. Every bind reapplies the texts and
 * the icon state.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherListHomeworkObject;

import java.util.List;

public class StudentListHomeworkAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	List<TeacherListHomeworkObject> homeworklistItems;
	Activity activity;

	public StudentListHomeworkAdapter(Context context,
			List<TeacherListHomeworkObject> homeworklistItems) {
		this.homeworklistItems = homeworklistItems;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return homeworklistItems.size();
	}

	public Object getItem(int position) {
		return homeworklistItems.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	static class ViewHolderItem {
		TextView txtSubject, txtDesc, txxTecherName, txtDate, txtMounth,
				txtFiletype;
		ImageView imgFile, imgHome;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The cast in the else branch holds only while every recycled view this list offers was
		// inflated and tagged by this method.
		TeacherListHomeworkAdapter.ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new TeacherListHomeworkAdapter.ViewHolderItem();
			// With a null parent the row root's layout parameters are not resolved against the
			// list.
			convertView = inflater.inflate(R.layout.row_homework_list,
					null);
			viewHolder.txtSubject = (TextView) convertView
					.findViewById(R.id.txt_std_home_subject);
			viewHolder.txtDesc = (TextView) convertView
					.findViewById(R.id.txt_std_home_desc);
			viewHolder.txxTecherName = (TextView) convertView
					.findViewById(R.id.txt_std_home_teacher_name);
			viewHolder.txtDate = (TextView) convertView
					.findViewById(R.id.txt_homework_date);
			viewHolder.txtMounth = (TextView) convertView
					.findViewById(R.id.txt_homework_mounth);
			viewHolder.txtFiletype = (TextView) convertView
					.findViewById(R.id.txt_file_type);
			viewHolder.imgFile = (ImageView) convertView
					.findViewById(R.id.img_file_type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TeacherListHomeworkAdapter.ViewHolderItem) convertView
					.getTag();
		}

		// txtFiletype and the image view get no typeface here.
		viewHolder.txtSubject.setTypeface(AppController.tazRegular);
		viewHolder.txtDesc.setTypeface(AppController.tazRegular);
		viewHolder.txxTecherName.setTypeface(AppController.tazRegular);
		viewHolder.txtDate.setTypeface(AppController.tazRegular);
		viewHolder.txtMounth.setTypeface(AppController.tazRegular);

		TeacherListHomeworkObject m = homeworklistItems.get(position);
		viewHolder.txtSubject.setText(m.getSubject());
		viewHolder.txtDesc.setText(m.getDecription());
		// Two spaces follow "By"; a teacher name "X" shows as "By  X".
		viewHolder.txxTecherName.setText("By  " + m.getTeachername());
		viewHolder.txtDate.setText(m.getHomeworkDate());
		viewHolder.txtMounth.setText(m.getHomeworkMounth());
		// This text drives the icon match below. A null file type is shown as empty text by
		// TextView and then reaches the last branch.
		viewHolder.txtFiletype.setText(m.getFiletype());
		// These results are discarded and leave the row unchanged.
		m.getDate();
		m.getHomeworkclassId();
		m.getHomeworkSectionId();
		m.getHomeworkClassname();

		// Unlike the classwork adapter, this match is exact and case-sensitive, so "PDF" falls to
		// the last branch. A recycled row that hid the icon shows it again.
		viewHolder.imgFile.setVisibility(View.VISIBLE);
		// Six types share ic_attchment. For example "video" keeps the icon shown, while "mp3" sets
		// ic_text and hides it. INVISIBLE keeps its space in the row.
		if (viewHolder.txtFiletype.getText().toString().equals("pdf")) {
			viewHolder.imgFile
					.setBackgroundResource(R.drawable.ic_attchment);
		} else if (viewHolder.txtFiletype.getText().toString().equals("image")) {
			viewHolder.imgFile
					.setBackgroundResource(R.drawable.ic_attchment);
		} else if (viewHolder.txtFiletype.getText().toString().equals("docx")) {
			viewHolder.imgFile
					.setBackgroundResource(R.drawable.ic_attchment);
		} else if (viewHolder.txtFiletype.getText().toString().equals("pptx")) {
			viewHolder.imgFile
					.setBackgroundResource(R.drawable.ic_attchment);
		} else if (viewHolder.txtFiletype.getText().toString().equals("txt")) {
			viewHolder.imgFile
					.setBackgroundResource(R.drawable.ic_attchment);
		} else if (viewHolder.txtFiletype.getText().toString().equals("video")) {
			viewHolder.imgFile
					.setBackgroundResource(R.drawable.ic_attchment);
		} else {
			viewHolder.imgFile.setBackgroundResource(R.drawable.ic_text);
			viewHolder.imgFile.setVisibility(View.INVISIBLE);
		}

		// The same view is returned whether it was inflated or recycled; the list reuses it when
		// scrolling.
		return convertView;
	}
}
