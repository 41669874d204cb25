/*
 * Presents homework and classwork as two tabs over a ViewPager, with pages built by an adapter
 * from the teacher, school and class details in the launching intent. The tabs are created first,
 * because their count sizes the adapter. The intent is then read and the adapter is attached.
 * Listeners keep the selected tab and the visible page matched in both directions, and the up
 * arrow finishes the activity.
 */
package com.solromex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.adapter.TeacherPagerForHomeClassWork;
import com.solromex.connection.AppController;

public class TeacherTabHomeClassworkActivity extends AppCompatActivity {
    Intent intent;
    String teacher_id, teacheName, loginSchoolid,testrClassname;
    int teClassid;
    Toolbar mToolbar;
    TextView txtactionTitale;
    ImageView btnBack;
    LinearLayout linerBack;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_home_classwork);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        tabLayout = (TabLayout) findViewById(R.id.tab_reamrk);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.module_homework_tab)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.module_classwork_tab)));
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.pager_reamrk);
        // The extras are read after the tabs exist and before the adapter is built, because the
        // adapter constructor needs both the tab count and these values.
        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        // The class id is read with getInt, so the caller must store it as an int. A String stored
        // under "teClassid" makes getInt return 0 instead.
        teClassid = intent.getExtras().getInt("teClassid");
        // The key is read exactly as "CalssName", so the caller must use the same spelling or this
        // field is null.
        testrClassname = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        // The tab count passed here is 2, the two tabs added above, so the adapter's pages line up
        // with the homework and classwork tabs.
        final TeacherPagerForHomeClassWork adapter = new TeacherPagerForHomeClassWork(getSupportFragmentManager(), tabLayout.getTabCount(), teacheName, teacher_id, loginSchoolid, teClassid,testrClassname);
         viewPager.setAdapter(adapter);
        // A swipe of the pager updates the tab indicator; the tab listener below handles the
        // reverse direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled on the toolbar arrives as android.R.id.home, and finishing returns
        // to the previous screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
