/*
 * Binds a list of resource records to list rows, one row per record. The constructor keeps the
 * caller's list by reference and takes an inflater from the given context, so getCount, getItem
 * and getView all read the caller's current list. getView inflates the row layout only when no
 * recycled view is offered and caches its child views in a holder kept as the view tag. On every
 * call, recycled or not, it then fills every text field and picks an icon from the file-type text,
 * so no value is carried over from an earlier row.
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
import com.solromex.objects.TeacherListResourceObject;

import java.util.List;

public class TeacherListResourceAdapter extends BaseAdapter {

    Activity activity;
    List<TeacherListResourceObject> resourlistItems;
    private LayoutInflater inflater;


    public TeacherListResourceAdapter(Context context,
                                      List<TeacherListResourceObject> homeItem2) {
        // The list is stored, not copied; passing null makes getCount throw a NullPointerException
        // as soon as the list view asks for its size.
        this.resourlistItems = homeItem2;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return resourlistItems.size();

    }

    @Override
    public Object getItem(int position) {

        return resourlistItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a record's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type here is TeacherListHomeworkAdapter.ViewHolderItem, and the same type
        // must be used for both setTag and the cast on the recycled path, or the cast throws
        // ClassCastException.
        TeacherListHomeworkAdapter.ViewHolderItem viewHolder;
        if (convertView == null) {

            viewHolder = new TeacherListHomeworkAdapter.ViewHolderItem();

            // With a null parent the root layout_* attributes of row_resource_list are not
            // applied, so the row falls back to the list view's default layout params.
            convertView = inflater.inflate(R.layout.row_resource_list, null);

            viewHolder.txtSubject = (TextView) convertView.findViewById(R.id.txt_std_res_subject);
            viewHolder.txtDesc = (TextView) convertView.findViewById(R.id.txt_std_res_desc);
            viewHolder.txxTecherName = (TextView) convertView.findViewById(R.id.txt_std_res_teacher_name);
            viewHolder.txtDate = (TextView) convertView.findViewById(R.id.txt_res_date);
            viewHolder.txtMounth = (TextView) convertView.findViewById(R.id.txt_res_mounth);
            viewHolder.txtFiletype = (TextView) convertView.findViewById(R.id.txt_file_type);
            viewHolder.imgFile = (ImageView) convertView.findViewById(R.id.img_file_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TeacherListHomeworkAdapter.ViewHolderItem) convertView.getTag();
        }

        // Typefaces are set on every bind, so a recycled row gets them even if it was inflated by
        // another code path.
        viewHolder.txtSubject.setTypeface(AppController.tazRegular);
        viewHolder.txtDesc.setTypeface(AppController.tazRegular);
        viewHolder.txxTecherName.setTypeface(AppController.tazRegular);
        viewHolder.txtDate.setTypeface(AppController.tazRegular);
        viewHolder.txtMounth.setTypeface(AppController.tazRegular);
        TeacherListResourceObject object = resourlistItems.get(position);

        viewHolder.txtSubject.setText(object.getResourSubject());
        // The subject is still written but hidden; INVISIBLE keeps the space it takes up, so the
        // other fields do not move.
        viewHolder.txtSubject.setVisibility(View.INVISIBLE);
        viewHolder.txtDesc.setText(object.getResourDecription());
        // The name is prefixed with "By" and two spaces, so a teacher name T shows as "By  T".
        viewHolder.txxTecherName.setText("By  " + object.getResourTeachername());
        viewHolder.txtDate.setText(object.getResourDate());
        viewHolder.txtMounth.setText(object.getResourMounth());
        viewHolder.txtFiletype.setText(object.getResourFiletype());

        object.getDate();
        object.getResourSectionId();
        object.getResourclassId();
        object.getResourClassname();
        object.getResourImagePath();

        // The file-type text that was just set is compared exactly and with case: "pdf", "image",
        // "docx", "pptx", "txt" and "video" each get ic_attchment as the background, and any other
        // value, such as "PDF", gets ic_text.
        if (viewHolder.txtFiletype.getText().toString().equals("pdf")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        } else if (viewHolder.txtFiletype.getText().toString().equals("image")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        } else if (viewHolder.txtFiletype.getText().toString().equals("docx")) {

            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        } else if (viewHolder.txtFiletype.getText().toString().equals("pptx")) {

            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        } else if (viewHolder.txtFiletype.getText().toString().equals("txt")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        } else if (viewHolder.txtFiletype.getText().toString().equals("video")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_text);
        }
        return convertView;
    }

    static class ViewHolderItem {

        TextView txtSubject, txxTecherName, txtDesc, txtDate, txtMounth, txtFiletype;
        ImageView imgHome, imgFile;

    }
}
