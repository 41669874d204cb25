/*
 * Fills a calendar month grid: refreshDays builds one yyyy-MM-dd string per cell, covering whole
 * weeks and starting with the previous month's trailing days, and getView shows each cell's day
 * number. Cells holding previous- or next-month dates are made invisible, and dates found in
 * absentList get a red circle with white text. The constructor moves the given calendar to day 1
 * and keeps it as month, which getMaxP, refreshDays and getView read. getMaxP also moves pmonth to
 * the previous month for refreshDays to start from.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class SchoolListDateCalenderAdapter extends BaseAdapter {

    /**
     * Static, so all instances share one list; each constructor replaces it, and an earlier
     * adapter then reads the newest grid.
     */
    public static List<String> day_string;
    String curentDateString;
    SimpleDateFormat df;
    /**
     * Day of week of the month's 1st, with Sunday as 1; the number of leading previous-month cells
     * is firstDay minus 1.
     */
    int firstDay;
    int maxWeeknumber;
    int mnthlength;
    String itemvalue;
    public GregorianCalendar pmonth;
    public GregorianCalendar pmonthmaxset;
    /**
     * Dates to mark, compared as whole yyyy-MM-dd strings against the cell entries.
     */
    List<String> absentList = new ArrayList<String>();
    int maxP;
    int calMaxP;
    private Activity activity;
    private ArrayList<String> items;
    private Calendar month;
    private GregorianCalendar selectedDate;

    public SchoolListDateCalenderAdapter(Activity activity, GregorianCalendar selectedDate, List<String> absentList) {
        this.absentList = absentList;
        this.day_string = new ArrayList<String>();
        // This changes the default locale for the whole process, not only for this adapter.
        Locale.setDefault(Locale.US);
        // month is the caller's own calendar, so setting day 1 below changes the caller's date
        // too; the clone is taken first so selectedDate keeps the original day.
        month = selectedDate;
        this.selectedDate = (GregorianCalendar) selectedDate
                .clone();
        this.activity = activity;
        this.month.set(GregorianCalendar.DAY_OF_MONTH, 1);

        this.items = new ArrayList<String>();
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        curentDateString = df
                .format(this.selectedDate.getTime());
        refreshDays();
    }

    public void setItems(ArrayList<String> items) {
        // Pads one-character entries with a leading zero in place, so 5 becomes 05 in the caller's
        // list; refreshDays later clears this same list.
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    public int getCount() {
        // Equals the number of grid cells, seven per week row.
        return day_string.size();
    }

    public Object getItem(int position) {
        return day_string.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled cell keeps its old visibility, colours and background, so the branches below
        // set them again.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.row_calender_item, null);
        }
        // Each entry is yyyy-MM-dd, so index 2 holds the day.
        String[] separatedTime = day_string.get(position).split("-");

        TextView gridValueTV = (TextView) v.findViewById(R.id.date);


        gridValueTV.setClickable(false);
        gridValueTV.setFocusable(false);
        gridValueTV.setTypeface(AppController.tazRegular);

        // Strips leading zeros, so 05 shows as 5.
        String gridValue = separatedTime[2].replaceFirst("^0*", "");

        // A day above 1 at a position before firstDay can only be a previous-month date. For May
        // 2024, firstDay is 4: positions 0 to 2 hold 28 to 30 April and are hidden, while position
        // 3 holds 1 May and stays visible.
        if ((Integer.parseInt(gridValue) > 1) && (position < firstDay)) {
            gridValueTV.setTextColor(Color.WHITE);
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setBackgroundResource(R.drawable.circle_blue_background);
            gridValueTV.setBackgroundColor(Color.TRANSPARENT);
            v.setVisibility(View.INVISIBLE);
            gridValueTV.setVisibility(View.INVISIBLE);
            gridValueTV.setBackgroundResource(R.drawable.circle_blue_background);
            gridValueTV.setClickable(false);
            gridValueTV.setFocusable(false);
        } else if ((Integer.parseInt(gridValue) < 7) && (position > 28)) {
            gridValueTV.setTextColor(Color.WHITE);
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setBackgroundResource(R.drawable.circle_blue_background);
            gridValueTV.setBackgroundColor(Color.TRANSPARENT);
            gridValueTV.setBackgroundResource(R.drawable.circle_blue_background);
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setVisibility(View.INVISIBLE);
            gridValueTV.setVisibility(View.INVISIBLE);
            v.setBackgroundResource(R.drawable.circle_blue_background);
            gridValueTV.setClickable(false);
            gridValueTV.setFocusable(false);
        } else {
            // setting current month's days in black color.
            gridValueTV.setTextColor(Color.BLACK);
            v.setVisibility(View.VISIBLE);
            gridValueTV.setVisibility(View.VISIBLE);
        }

        gridValueTV.setText(gridValue);

        String date = day_string.get(position);

        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.get(Calendar.MONTH) + 1);

        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }


        // This runs for every cell, so recycled cells that were absent before are reset to a
        // transparent background; absent dates override the colours set above with red and white.
        if (absentList.contains(day_string.get(position))) {

            v.setBackgroundResource(R.drawable.circle_red_background);

            gridValueTV.setTextColor(Color.WHITE);
        } else {
            v.setBackgroundColor(Color.TRANSPARENT);
        }


        return v;
    }

    /**
     * Needs month on day 1, because firstDay and the grid start are read from it; clears and
     * refills day_string, and also clears items.
     */
    public void refreshDays() {
        // clear items
        items.clear();
        day_string.clear();
        Locale.setDefault(Locale.US);
        // pmonth must be cloned from month before getMaxP runs, since getMaxP moves it to the
        // previous month.
        pmonth = (GregorianCalendar) month.clone();
        // month start day. ie; sun, mon, etc
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);

        // finding number of weeks in current month.
        maxWeeknumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);

        // allocating maximum row number for the gridview.
        mnthlength = maxWeeknumber * 7;
        // For May 2024, firstDay is 4 and April has 30 days, so maxP is 30, calMaxP is 27, and the
        // grid starts on 28 April. When the 1st is a Sunday, calMaxP equals maxP, and the start
        // day maxP + 1 rolls over to the current month's 1st.
        maxP = getMaxP(); // previous month maximum day 31,30....
        calMaxP = maxP - (firstDay - 1);// calendar offday starting 24,25 ...

        /**
         * Calendar instance for getting a complete gridview including the three
         * month's (previous,current,next) dates.
         */
        pmonthmaxset = (GregorianCalendar) pmonth.clone();
        /**
         * setting the start date as previous month's required date.
         */
        pmonthmaxset.set(GregorianCalendar.DAY_OF_MONTH, calMaxP + 1);

        /**
         * filling calendar gridview.
         */
        for (int n = 0; n < mnthlength; n++) {

            // pmonthmaxset was cloned from the previous-month pmonth and set to day calMaxP + 1,
            // so the first entry is the first leading day; each add then steps one day across
            // month ends.
            itemvalue = df.format(pmonthmaxset.getTime());
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
            day_string.add(itemvalue);

        }
    }

    /**
     * Moves pmonth to the month before month, going back a year from January to December, and
     * returns that month's length, for example 29 when month is March 2024.
     */
    private int getMaxP() {
        int maxP;
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            pmonth.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
        maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

        return maxP;
    }

}
