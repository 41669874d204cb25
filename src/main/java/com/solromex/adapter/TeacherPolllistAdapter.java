/*
 * Lists polls, one row per item, showing its title, the teacher who created it, and its date split
 * into a day part and a month part. Each row's four text views are looked up once, on inflation,
 * and kept in a holder on the view's tag, then reused when the list view recycles the row. Each
 * bind sets the typeface on all four views and writes fresh text from the object at that position.
 * The list is kept by reference, so it must not shrink before the adapter is notified.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.TeacherPollListObject;

import java.util.List;

public class TeacherPolllistAdapter extends BaseAdapter {


    List<TeacherPollListObject> arrPolllist;
    private Activity activity;

    /**
     * The activity is kept to get its layout inflater in getView; the list is stored as given, not
     * copied.
     */
    public TeacherPolllistAdapter(Activity activity, List<TeacherPollListObject> arrPolllist) {

        this.arrPolllist = arrPolllist;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return arrPolllist.size();
    }

    @Override
    public Object getItem(int position) {
        return arrPolllist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {


            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflating against the parent without attaching applies the row's layout params while
            // leaving the list view to attach the row.
            convertView = inflater.inflate(R.layout.row_poll_list, parent, false);

            viewHolder.txtpollTitle = (TextView) convertView.findViewById(R.id.txt_poll_title);
            viewHolder.txtpollTecherName = (TextView) convertView.findViewById(R.id.txt_poll_teachername);
            viewHolder.txtpollDate = (TextView) convertView.findViewById(R.id.txt_poll_date);
            viewHolder.txtpollMounth = (TextView) convertView.findViewById(R.id.txt_poll_mounth);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Typefaces are applied on every bind rather than only after inflation, so recycled rows
        // get them too.
        viewHolder.txtpollTitle.setTypeface(AppController.tazRegular);
        viewHolder.txtpollTecherName.setTypeface(AppController.tazRegular);
        viewHolder.txtpollDate.setTypeface(AppController.tazRegular);
        viewHolder.txtpollMounth.setTypeface(AppController.tazRegular);
        TeacherPollListObject object = arrPolllist.get(position);

        viewHolder.txtpollTitle.setText(object.getPollTitle());
        // The creator's name gets a "By" prefix and two spaces, so a name N shows as "By  N".
        viewHolder.txtpollTecherName.setText("By  " + object.getPollByTeachername());
        // The day number and the month come from separate getters and fill separate views.
        viewHolder.txtpollDate.setText(object.getPollDatenum());
        viewHolder.txtpollMounth.setText(object.getPollDateMounth());


        return convertView;
    }

    static class ViewHolderItem {

        TextView txtpollTitle, txtpollTecherName, txtpollDate, txtpollMounth;

    }

}
