/*
 * Fills a grid of modules, with each cell showing a name, an icon resource and a notification
 * count badge. The inflater is taken once from the activity's system service and reused for every
 * cell. getItem is narrowed to StudentListModuleObject, so getView and callers get the module
 * without a cast. The badge is shown only for a positive count.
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
import com.solromex.objects.StudentListModuleObject;

import java.util.ArrayList;

/**
 * Student's module grid: name, icon and notification badge (twin of TeacherModuleCustomAdapter).
 */
public class StudentModuleListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Package-private and held by reference, so the caller can change counts in place and then
     * notify the adapter to redraw the badges.
     */
    ArrayList<StudentListModuleObject> arrHome;

    public StudentModuleListAdapter(Activity activity, ArrayList<StudentListModuleObject> arrHome) {
        this.arrHome = arrHome;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrHome.size();
    }

    @Override
    public StudentListModuleObject getItem(int index) {
        return arrHome.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class Holder {
        TextView txt_moduleName, txt_notificount;
        ImageView img_moduleImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_studentmodule_gried, parent, false);
            holder = new Holder();
            holder.txt_moduleName = (TextView) convertView.findViewById(R.id.txt_menu_modulename);
            holder.img_moduleImage = (ImageView) convertView.findViewById(R.id.img_menu_module);
            holder.txt_notificount = (TextView) convertView.findViewById(R.id.txt_notification_count);
            holder.txt_moduleName.setTypeface(AppController.tazRegular);
            holder.txt_notificount.setTypeface(AppController.tazRegular);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Goes through getItem so that the typed return is used.
        StudentListModuleObject object = getItem(position);
        holder.txt_moduleName.setText(object.getName());
        holder.img_moduleImage.setImageResource(object.getImage());
        // Visibility is set on every bind; otherwise a recycled cell that showed a badge would
        // keep it for a module whose count is 0. A count of 3 shows "3". A count of 0 or less
        // hides the badge, although its text is still set.
        holder.txt_notificount.setVisibility(object.getNotiCount() > 0 ? View.VISIBLE : View.GONE);
        holder.txt_notificount.setText(String.valueOf(object.getNotiCount()));
        return convertView;
    }
}
