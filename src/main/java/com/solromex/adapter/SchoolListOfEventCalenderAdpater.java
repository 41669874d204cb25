/*
 * Feeds a RecyclerView with calendar events, one card per event, in the order of the given list.
 * Each ViewHolder finds its views and sets the shared typeface once, so onBindViewHolder only
 * fills in text. The list is shared with the caller: refreshAtten clears it in place, and the
 * caller then adds the next events and notifies the adapter, because clearing alone tells the
 * RecyclerView nothing.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListEventCalenderObject;

import java.util.List;

/**
 * Events of the shown month: date badge, title, description, place, dates and time.
 */
public class SchoolListOfEventCalenderAdpater extends RecyclerView.Adapter<SchoolListOfEventCalenderAdpater.ViewHolder> {

    private Activity activity;
    private List<SchoolListEventCalenderObject> eventList;

    public SchoolListOfEventCalenderAdpater(Activity activity, List<SchoolListEventCalenderObject> eventList) {
        this.activity = activity;
        this.eventList = eventList;
    }

    /**
     * Drops the shown events before another month or date is loaded into the list.
     */
    public void refreshAtten() {
        // This empties the caller's own list as well, because the reference is shared. The
        // RecyclerView is not told of the change here.
        eventList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_event_calender_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchoolListEventCalenderObject object = eventList.get(position);
        holder.txtDateNum.setText(object.getEventStartDateNum());
        holder.txtMounth.setText(object.getEventStartDateMounth());
        holder.txtTitle.setText(object.getEvTitale());
        holder.txtDesc.setText(object.getEvDesc());
        holder.txtLocation.setText(object.getEvLocation());
        // A null start date becomes empty text, so the concatenation below never prints "null" for
        // it.
        String date = object.getEvStartdate() == null ? "" : object.getEvStartdate();
        // The end date is added only when it is present and differs from the start. A start of X
        // with an end of Y reads "X - Y", and a start equal to the end reads just "X". With no
        // start date but an end date, the text begins with " - ".
        if (object.getEvEnddate() != null && !object.getEvEnddate().equals(date)) {
            date += " - " + object.getEvEnddate();
        }
        holder.txtDate.setText(date);
        holder.txtTime.setText(object.getEventtime());
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    /**
     * Finds the seven TextViews and sets their typeface once, when the holder is created, so
     * rebinding during a scroll only changes their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDateNum, txtMounth, txtTitle, txtDesc, txtLocation, txtDate, txtTime;

        ViewHolder(View view) {
            super(view);
            txtDateNum = (TextView) view.findViewById(R.id.txt_event_datenum);
            txtMounth = (TextView) view.findViewById(R.id.txt_event_mounth);
            txtTitle = (TextView) view.findViewById(R.id.txt_event_title);
            txtDesc = (TextView) view.findViewById(R.id.txt_event_desc);
            txtLocation = (TextView) view.findViewById(R.id.txt_event_location);
            txtDate = (TextView) view.findViewById(R.id.txt_event_date);
            txtTime = (TextView) view.findViewById(R.id.txt_event_time);
            txtDateNum.setTypeface(AppController.tazRegular);
            txtMounth.setTypeface(AppController.tazRegular);
            txtTitle.setTypeface(AppController.tazRegular);
            txtDesc.setTypeface(AppController.tazRegular);
            txtLocation.setTypeface(AppController.tazRegular);
            txtDate.setTypeface(AppController.tazRegular);
            txtTime.setTypeface(AppController.tazRegular);
        }
    }
}
