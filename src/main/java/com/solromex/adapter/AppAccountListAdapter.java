/*
 * Shows each saved account as a row with a name and an email, and puts the name in bold for the
 * account whose email matches currentEmail, ignoring case. The list is held by reference, so the
 * caller edits it and then notifies the adapter. Every row's logout TextView shares the one
 * listener passed to the constructor and carries its row position as a tag, so the listener reads
 * getTag() to learn which account was tapped.
 */
package com.solromex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.AppListUserObject;

import java.util.List;

/**
 * The accounts saved on the device, the current one in bold; each row's "Log out" goes to the
 * caller's listener with the row's position as its tag.
 */
public class AppAccountListAdapter extends BaseAdapter {

    private Context context;
    private List<AppListUserObject> data;
    private String currentEmail;
    private View.OnClickListener logoutListener;

    public AppAccountListAdapter(Context context, List<AppListUserObject> arraylist, String currentEmail, View.OnClickListener logoutListener) {
        this.context = context;
        this.data = arraylist;
        this.currentEmail = currentEmail;
        this.logoutListener = logoutListener;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_account_list, parent, false);
        }
        AppListUserObject account = data.get(position);
        TextView txtName = (TextView) convertView.findViewById(R.id.txt_account_name);
        TextView txtEmail = (TextView) convertView.findViewById(R.id.txt_account_email);
        TextView txtLogout = (TextView) convertView.findViewById(R.id.txt_account_logout);
        // The student name is used when present; the teacher name is shown only when the student
        // name is null.
        txtName.setText(account.getStudentName() != null ? account.getStudentName() : account.getTeacherName());
        // String.valueOf turns a null currentEmail into the text "null" instead of throwing, so
        // with no current account no row goes bold. The style is set on every bind because a
        // recycled row keeps whatever style it had before.
        txtName.setTypeface(AppController.tazRegular, String.valueOf(currentEmail).equalsIgnoreCase(account.getEmail()) ? Typeface.BOLD : Typeface.NORMAL);
        txtEmail.setText(account.getEmail());
        txtEmail.setTypeface(AppController.tazRegular);
        // The tag is rewritten on every bind because a recycled row view may still hold the
        // position of a different account.
        txtLogout.setTag(position);
        txtLogout.setOnClickListener(logoutListener);
        return convertView;
    }
}
