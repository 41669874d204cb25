/*
 * Lists a teacher's leave requests in three tabs, pending, approved and rejected, with pages built
 * by an adapter from the user type and teacher id in the intent. The activity also registers
 * itself on the application-wide observable held by AppController. When notified with
 * LeaveApproved or LeaveReject, it switches the pager to the approved or rejected page.
 * Registration happens in onCreate and removal in onDestroy. The menu adds a help item that opens
 * a dialog about the leave statuses.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.adapter.TeacherPagerForLeaveRequest;
import com.solromex.common.ObserverID;
import com.solromex.connection.AppController;

import java.util.Observable;
import java.util.Observer;

public class TeacherTabLeaveListActivity extends AppCompatActivity implements Observer {
    Intent intent;
    Toolbar mToolbar;
    Activity act;
    String user_type,teacher_id;
    TabLayout leavetab;
    ViewPager leavePager;
    TextView txtactionTitale;
    AppController appController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leavelist_tab);
        act=this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if(mToolbar!=null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale=(TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // Registration here is paired with deleteObserver in onDestroy. Without that removal, the
        // application-level observable would keep notifying, and holding, this activity after it
        // closes.
        appController = (AppController) act.getApplication();
        appController.getObserver().addObserver(this);
        intent=getIntent();
        // Both extras are handed to the pager adapter, and getExtras() must not be null for these
        // reads to succeed.
        user_type=intent.getExtras().getString("user_type");
        teacher_id=intent.getExtras().getString("teacher_id");
        leavetab=(TabLayout)findViewById(R.id.tab_te_leave);
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_peanding_leave_tab)));
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_approve_leave_tab)));
        // The order in which tabs are added fixes the page indices used in update(): 0 is pending,
        // 1 is approved and 2 is rejected.
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_reject_leave_tab)));
        leavetab.setTabTextColors(ContextCompat.getColorStateList(this,R.color.app_font_color));
        leavetab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        leavetab.setBackgroundColor(Color.WHITE);
        leavetab.setTabGravity(TabLayout.GRAVITY_FILL);
        leavetab.setTabMode(TabLayout.MODE_FIXED);
        // Page count equals the three tabs added above, so indices 1 and 2 used by update() exist.
        leavePager=(ViewPager)findViewById(R.id.pager_te_leave);
        TeacherPagerForLeaveRequest adapter=new TeacherPagerForLeaveRequest(getSupportFragmentManager(),leavetab.getTabCount(),user_type,teacher_id);
        leavePager.setAdapter(adapter);
        leavePager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(leavetab));
        leavetab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                leavePager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    @Override
    public void update(Observable observable, Object o) {


        // The event is taken from the shared observer's current value, not from the argument o.
        // Any value other than LeaveApproved or LeaveReject leaves the current page unchanged.
        if (AppController.getInstance().getObserver().getValue() == ObserverID.LeaveApproved) {
            // update runs on whichever thread called notifyObservers, so the page change is posted
            // to the UI thread, where view changes must happen.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: after an approval, the observer value is LeaveApproved, and the
                    // pager shows index 1, the approved list.
                    leavePager.setCurrentItem(1);
                }
            });
        } else if (AppController.getInstance().getObserver().getValue() == ObserverID.LeaveReject) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    leavePager.setCurrentItem(2);
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // appController is set only once onCreate reaches the registration step, so the null check
        // skips removal when that step was never reached.
        if (appController != null) {
            appController.getObserver().deleteObserver(this);
        }
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leave, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        else if(id== R.id.ic_help)
        {
            // A new dialog is built on each help tap; its status labels only receive the font, and
            // only the cancel label reacts, by dismissing it.
            final Dialog dialog = new Dialog(TeacherTabLeaveListActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.list_alterdialog_leave_status);
            TextView txtpende=(TextView)dialog.findViewById(R.id.txt_pending);
            txtpende.setTypeface(AppController.tazRegular);
            TextView txtApprove=(TextView)dialog.findViewById(R.id.txt_approve);
            txtApprove.setTypeface(AppController.tazRegular);
            TextView txtRejecte=(TextView)dialog.findViewById(R.id.txt_reject);
            txtRejecte.setTypeface(AppController.tazRegular);

            TextView txtCancle=(TextView)dialog.findViewById(R.id.txt_dialog_cancle);
            txtCancle.setTypeface(AppController.tazRegular);
            txtCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Returning true marks the help item as handled, so the superclass is not consulted.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
