/*
 * Shows the fee module as a two-page tabbed screen, create and history, whose pages come from a
 * pager adapter fed with the teacher, class and school ids from the launching intent. The integer
 * extra "value" picks the opening page: 1 opens history and any other value opens create. Tabs and
 * pager are linked both ways. A tap on a tab moves the pager, and a swipe of the pager moves the
 * tab indicator. The toolbar's up arrow closes the screen.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.adapter.TeacherPagerForFees;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;

public class TeacherTabFeesModuleActivity extends AppCompatActivity {
    Intent intent;
    String teacher_id, teClassid,teSectionid,teacheName, loginSchoolid,stClassid,stSectionid;
    int value;
    Toolbar mToolbar;
    TextView txtactionTitale;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    Activity act;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_fees_module);
        act=this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText(getResources().getString(R.string.module_fees_principle));
        intent = getIntent();
        // The launching intent must carry extras, because getExtras() returns null without them
        // and each of these reads would then throw.
        teacher_id = intent.getExtras().getString("teacher_id");
        teClassid = intent.getExtras().getString("teClassid");
        loginSchoolid=intent.getExtras().getString("loginSchoolid");
        // Bundle.getInt returns 0 when "value" is missing, so a caller that omits it gets the
        // create page below.
        value=intent.getExtras().getInt("value");
        Utils.Log("Value,,,"+value);
        Utils.Log("teClassid,,,"+teClassid);
        tabLayout = (TabLayout) findViewById(R.id.tab_fees);
        // The two tabs added here set the page count: getTabCount() passes 2 to the adapter, so
        // the adapter's pages match these tabs one to one.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.str_tab_create_fees)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.str_tab_history_fees)));
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.pager_fees);
        // The adapter receives the tab count and the ids read above, and passes them on to the
        // pages it builds.
        final TeacherPagerForFees adapter = new TeacherPagerForFees(getSupportFragmentManager(), tabLayout.getTabCount(), teacheName,loginSchoolid,teacher_id,teClassid);
        viewPager.setAdapter(adapter);
        // setupWithViewPager removes the existing tabs and rebuilds them from the adapter's page
        // titles, so the two labels are set again right after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getResources().getText(R.string.str_tab_create_fees));
        tabLayout.getTabAt(1).setText(getResources().getText(R.string.str_tab_history_fees));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Example: value 1 calls setCurrentItem(1), which is the history page; value 0, 2 or a
        // missing extra falls to setCurrentItem(0), which is the create page.
        if(value==1){
            viewPager.setCurrentItem(1);
            Utils.Log(1111+",,,");
        }else {
            Utils.Log("000,,,"+"0");
            viewPager.setCurrentItem(0);
        }

        // This listener covers taps on a tab; the page-change listener above covers swipes, and
        // together they keep tab and page in step.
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

        // The home id comes from the up arrow enabled on the toolbar; finishing returns to the
        // screen that launched this one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
