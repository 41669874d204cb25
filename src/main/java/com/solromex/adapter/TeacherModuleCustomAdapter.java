/*
 * Builds grid cells for a module menu; each cell shows a name, an image resource and a
 * notification count badge taken from the item at that position. Every getView call inflates a new
 * cell and looks up its views again, because convertView is never reused, so Holder only groups
 * references for that one call. The inflater is a static field that each constructor call
 * replaces, so all instances of this adapter share the one set last.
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
import com.solromex.objects.TecherListModuleObject;

import java.util.ArrayList;

public class TeacherModuleCustomAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so it outlives any single adapter and is overwritten each time a new adapter is
     * constructed.
     */
    private static LayoutInflater inflater = null;
    ArrayList<TecherListModuleObject> arrHome = new ArrayList<TecherListModuleObject>();

    public TeacherModuleCustomAdapter(Activity activity, ArrayList<TecherListModuleObject> arrHome) {
        this.activity = activity;
        this.arrHome = arrHome;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrHome.size();
    }

    /**
     * The narrowed return type lets getView call getName, getImage and getNotiCount without a
     * cast.
     */
    @Override
    public TecherListModuleObject getItem(int index) {
        return arrHome.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView txt_moduleName, txt_notificount;
        ImageView img_moduleImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;

        // A fresh inflation on every call means each scroll step rebuilds the whole cell, and no
        // state survives from an earlier bind.
        rowView = inflater.inflate(R.layout.row_studentmodule_gried, parent, false);
        holder.txt_moduleName = (TextView) rowView.findViewById(R.id.txt_menu_modulename);
        holder.txt_moduleName.setTypeface(AppController.tazRegular);
        holder.img_moduleImage = (ImageView) rowView.findViewById(R.id.img_menu_module);
        holder.txt_notificount = (TextView) rowView.findViewById(R.id.txt_notification_count);
        holder.txt_notificount.setTypeface(AppController.tazRegular);
        holder.txt_moduleName.setText(getItem(position).getName());
        holder.img_moduleImage.setImageResource(getItem(position).getImage());


        // Only a positive count shows the badge; zero or a negative count hides it with GONE, so
        // it takes no space in the cell.
        if (getItem(position).getNotiCount() > 0) {
            holder.txt_notificount.setVisibility(View.VISIBLE);

        } else {
            holder.txt_notificount.setVisibility(View.GONE);
        }

        // The text is set even when the badge is hidden; a count of 3 yields "3".
        holder.txt_notificount.setText(""+String.valueOf(getItem(position).getNotiCount()));
        return rowView;
    }


}
