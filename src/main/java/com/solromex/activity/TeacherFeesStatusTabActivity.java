/*
 * Shows one fee's status in two fixed tabs. onCreate reads the fee's fields from the launching
 * intent once, sets the title from feesTitle and passes every fee field, with the number 2, to
 * TeacherPagerFeesHistorySataus. setupWithViewPager then builds the tabs from the pager, and only
 * after that are the two tabs given their labels.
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
import android.widget.TextView;

import com.solromex.R;
import com.solromex.adapter.TeacherPagerFeesHistorySataus;
import com.solromex.connection.AppController;

/**
 * One fee's payment status over two tabs: the students who still owe it (Pending) and those who
 * have paid (Received). Both tab fragments read the fee extras from this screen's intent.
 */
public class TeacherFeesStatusTabActivity extends AppCompatActivity {
    Toolbar mToolbar;
    TextView txtactionTitale;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_fees_status_tab);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // The same feesTitle is also passed to the pager below.
        txtactionTitale.setText(intent.getExtras().getString("feesTitle"));

        tabLayout = (TabLayout) findViewById(R.id.tab_fees);
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.app_font_color));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.appbg));
        tabLayout.setBackgroundColor(Color.WHITE);
        // FILL gravity with MODE_FIXED spreads the tabs evenly across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.pager_fees);
        // feesId is read with getInt, and Bundle.getInt returns 0 if that key is missing or holds
        // another type. The rest are read as strings and come back null when absent.
        viewPager.setAdapter(new TeacherPagerFeesHistorySataus(getSupportFragmentManager(), 2,
                intent.getExtras().getInt("feesId"), intent.getExtras().getString("feesClassid"),
                intent.getExtras().getString("feesSectionId"), intent.getExtras().getString("feesSchoolid"),
                intent.getExtras().getString("feesTitle"), intent.getExtras().getString("feesReason"),
                intent.getExtras().getString("feesAmount"), intent.getExtras().getString("feesStartdate"),
                intent.getExtras().getString("feesDuedate"), intent.getExtras().getString("feesComment")));
        tabLayout.setupWithViewPager(viewPager);
        // The pager has no page titles, so the tabs are named after setupWithViewPager rebuilds them.
        tabLayout.getTabAt(0).setText(getResources().getText(R.string.str_tab_pending_fees));
        // getTabAt returns null for an index the pager did not create, so a pager with fewer than
        // two pages makes this line throw.
        tabLayout.getTabAt(1).setText(getResources().getText(R.string.str_tab_received_fees));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
