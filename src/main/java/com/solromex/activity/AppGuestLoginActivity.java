package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.adapter.AppSliderAdapter;
import com.solromex.connection.AppController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The guest's entry, with no account: a slider of what the app offers, the school's gallery and
 * its calendar of events, for the one school that the login screen accepts.
 */
public class AppGuestLoginActivity extends AppCompatActivity implements View.OnClickListener {

    // The school id that AppLoginActivity's school check accepts.
    static final String GUEST_SCHOOL_ID = "17";

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtGallery, txtCalender;
    ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guest_login);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        mPager = (ViewPager) findViewById(R.id.pager_guest_slider);
        mPager.setAdapter(new AppSliderAdapter(act, new ArrayList<Integer>(Arrays.asList(
                R.drawable.ic_circular, R.drawable.ic_homework, R.drawable.ic_attendence, R.drawable.ic_result))));

        txtGallery = (TextView) findViewById(R.id.txt_guest_gallery);
        txtGallery.setTypeface(AppController.tazRegular);
        txtGallery.setOnClickListener(this);
        txtCalender = (TextView) findViewById(R.id.txt_guest_calender);
        txtCalender.setTypeface(AppController.tazRegular);
        txtCalender.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(act, v == txtGallery ? SchoolGuestGalleryActivity.class : SchoolDemoCalenderActivity.class);
        intent.putExtra("loginSchoolid", GUEST_SCHOOL_ID);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
