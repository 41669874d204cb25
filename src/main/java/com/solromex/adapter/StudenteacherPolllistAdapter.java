/*
 * Shows polls in a list, one row per StudentPollListObject from the caller's list, which is kept
 * by reference so the count and rows always reflect its current contents. getView inflates
 * row_poll_list only when no recycled row is passed in, and stores the row's four TextViews in a
 * ViewHolderItem as the row's tag. It then fills the title, teacher, day and month text from the
 * item at that position.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentPollListObject;

import java.util.List;

public class StudenteacherPolllistAdapter extends BaseAdapter {

    List<StudentPollListObject> arrPolllist;

    private Activity activity;


    public StudenteacherPolllistAdapter(Activity activity, List<StudentPollListObject> arrPolllist) {
        this.arrPolllist = arrPolllist;
        this.activity = activity;
    }

    public int getCount() {
        return arrPolllist.size();
    }

    public Object getItem(int position) {
        return arrPolllist.get(position);
    }

    /**
     * The row position doubles as its id, so an id follows a row's place rather than the poll in
     * it.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View vi = convertView;
        ViewHolderItem viewHolder;
        // A recycled row already carries its holder as tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {


            viewHolder = new ViewHolderItem();
            vi = activity.getLayoutInflater().inflate(R.layout.row_poll_list, parent, false);
            viewHolder.txtpollTitle = (TextView) vi.findViewById(R.id.txt_poll_title);
            viewHolder.txtpollTecherName = (TextView) vi.findViewById(R.id.txt_poll_teachername);
            viewHolder.txtpollDate = (TextView) vi.findViewById(R.id.txt_poll_date);
            viewHolder.txtpollMounth = (TextView) vi.findViewById(R.id.txt_poll_mounth);



            vi.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The typeface is applied again on every bind, including for recycled rows.
        viewHolder.txtpollTitle.setTypeface(AppController.tazRegular);
        viewHolder.txtpollTecherName.setTypeface(AppController.tazRegular);
        viewHolder.txtpollDate.setTypeface(AppController.tazRegular);
        viewHolder.txtpollMounth.setTypeface(AppController.tazRegular);


        StudentPollListObject objectItem = arrPolllist.get(position);

        viewHolder.txtpollTitle.setText(objectItem.getPollTitle());
        // The teacher name is prefixed with "By" and two spaces.
        viewHolder.txtpollTecherName.setText("By  "+objectItem.getPollByTeachername());
        viewHolder.txtpollDate.setText(objectItem.getPollDatenum());
        viewHolder.txtpollMounth.setText(objectItem.getPollDateMounth());


        return vi;
    }

    static class ViewHolderItem {
        TextView txtpollTitle,txtpollTecherName,txtpollDate,txtpollMounth;

    }
}
