/*
 * Shows one row per poll option, with the option text, a progress bar and a vote count label, plus
 * a radio button that is always cleared and not clickable. Rows follow the view-holder pattern:
 * four views are looked up once per inflated row and reused through the view tag. Each bind reads
 * the option object at that position and writes its text, vote count and label. The options list
 * is kept by reference and read by position.
 */
package com.solromex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.TeacherPollListResultObject;

import java.util.List;

public class TeacherPollResultAdapter extends BaseAdapter {
    Intent i;
    MyDbSource myDbSource;
    private Activity activity;
    List<TeacherPollListResultObject> arrPollresult;

    public TeacherPollResultAdapter(Activity activity, List<TeacherPollListResultObject> arrPollresult) {

        this.activity = activity;
        this.arrPollresult = arrPollresult;
    }

    @Override
    public int getCount() {
        return arrPollresult.size();
    }

    @Override
    public Object getItem(int position) {
        return arrPollresult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new MyDbSource is built on every getView call and stored in the field, so the field
        // always holds the one made by the last bind.
        myDbSource = new MyDbSource(activity);

        ViewHolderItem viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.row_teacher_poll_result_view, parent, false);
            viewHolder.txtpollOptionOne = (TextView) convertView.findViewById(R.id.txt_poll_optionOne);
            viewHolder.txtpollOptionOneVote = (TextView) convertView.findViewById(R.id.txt_vote_optionOne);
            viewHolder.progOptionOne = (ProgressBar) convertView.findViewById(R.id.progr_optOne);
            viewHolder.rdbOptOne = (RadioButton) convertView.findViewById(R.id.rdbOptOne);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        viewHolder.txtpollOptionOne.setTypeface(AppController.tazRegular);
        viewHolder.txtpollOptionOneVote.setTypeface(AppController.tazRegular);

        TeacherPollListResultObject object = arrPollresult.get(position);

        viewHolder.txtpollOptionOne.setText(object.getPoolOpt());
        // The raw vote count is used as progress, so the share of the bar it fills depends on the
        // bar's max: with the default max of 100, 5 votes fill 5 percent.
        viewHolder.progOptionOne.setProgress(object.getPollOptTotalVott());
        // For example, 0 gives "0 vote", 1 gives "1 vote" and 2 gives "2 votes".
        int vott = object.getPollOptTotalVott();
        // singular label for zero or one vote
        if (vott == 1 || vott == 0) {
            Utils.Log("To......" + vott);
            viewHolder.txtpollOptionOneVote.setText(object.getPollOptTotalVott()+ " vote");
        } else {
            Utils.Log("vott......" + vott);
            viewHolder.txtpollOptionOneVote.setText(object.getPollOptTotalVott() + " votes");
        }


        // The radio button is reset and made unclickable on every bind, so a recycled row never
        // keeps a checked state and the user cannot select an option here.
        viewHolder.rdbOptOne.setChecked(false);
        viewHolder.rdbOptOne.setClickable(false);


        object.getPollOptId();


        return convertView;
    }


    /**
     * Filled once per inflated row and reused through the view tag when the row is recycled.
     */
    static class ViewHolderItem {
        TextView txtpollOptionOne, txtpollOptionOneVote;
        RadioButton rdbOptOne;
        ProgressBar progOptionOne;
    }
}
