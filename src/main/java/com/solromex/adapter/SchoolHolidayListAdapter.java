/*
 * Binds a list of holiday objects to ListView rows, one row per item, putting the name and the
 * date text into two TextViews that use the app's shared typeface. Rows are inflated from the
 * activity's own inflater only when the ListView has no view to recycle.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolHolidayListObject;

import java.util.List;

/**
 * Backs a ListView of holidays: each row shows the holiday's name and its dates.
 */
public class SchoolHolidayListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so the caller can change the list and then call
     * notifyDataSetChanged.
     */
    List<SchoolHolidayListObject> arrHolidays;
    private Activity activity;

    public SchoolHolidayListAdapter(Activity activity, List<SchoolHolidayListObject> arrHolidays) {
        this.activity = activity;
        this.arrHolidays = arrHolidays;
    }

    public int getCount() {
        return arrHolidays.size();
    }

    public Object getItem(int position) {
        return arrHolidays.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout, so inflation runs only for new rows. No holder is
        // kept here, so findViewById and setTypeface still run on every call.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_holiday_list, parent, false);
        }
        TextView txtName = (TextView) convertView.findViewById(R.id.txt_holiday_name);
        TextView txtDate = (TextView) convertView.findViewById(R.id.txt_holiday_date);
        txtName.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtName.setText(arrHolidays.get(position).getHolidayName());
        txtDate.setText(arrHolidays.get(position).getHolidayDates());
        return convertView;
    }
}
