package com.solromex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.fragment.StudentApplyLeave;
import com.solromex.fragment.StudentListLeaveRequest;

/**
 * The student's leave: tab 0 lists the requests (StudentListLeaveRequest), tab 1 is the form
 * (StudentApplyLeave), which selects tab 0 of R.id.tabs after a request is sent. Both fragments
 * read "class_id", "student_id" and "loginSchoolid" from this screen's intent.
 */
public class StudentTabLeaveActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TabLayout leavetab;
    ViewPager leavePager;
    TextView txtactionTitale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_tab_leave);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        leavetab = (TabLayout) findViewById(R.id.tabs);
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_leave_list_tab)));
        leavetab.addTab(leavetab.newTab().setText(getResources().getString(R.string.str_apply_leave_tab)));
        leavetab.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        leavetab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        leavetab.setBackgroundColor(Color.WHITE);
        leavetab.setTabGravity(TabLayout.GRAVITY_FILL);
        leavetab.setTabMode(TabLayout.MODE_FIXED);
        leavePager = (ViewPager) findViewById(R.id.pager_st_leave);
        leavePager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new StudentListLeaveRequest() : new StudentApplyLeave();
            }

            @Override
            public int getCount() {
                return leavetab.getTabCount();
            }
        });
        leavePager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(leavetab));
        leavetab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(leavePager));
    }

    // Neither fragment adds to the options menu, so Up is handled here.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
