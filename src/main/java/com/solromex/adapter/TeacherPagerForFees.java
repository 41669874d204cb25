/*
 * Two-tab pager for fees, with "Create Fees" at position 0 and "History" at position 1. The
 * constructor stores the teacher name, teacher id, class id and school id. Each getItem call
 * builds a new fragment for its page and passes the teacher id, class id and school id under the
 * same three keys to both tabs. Page titles come from a fixed two-entry array indexed by position.
 */
package com.solromex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solromex.common.Utils;
import com.solromex.fragment.TeacherCreateFeesFragment;
import com.solromex.fragment.TeacherFeesHistoryListOnlyFragment;

public class TeacherPagerForFees extends FragmentStatePagerAdapter {
     /**
      * Indexed directly by position, so a position of 2 or more throws
      * ArrayIndexOutOfBoundsException; tabCount must not exceed 2.
      */
     private String tabTitles[] = new String[]{"Create Fees", "History"};
      int tabCount;
      String Teachername, TeacherId, teClassid,loginSchoolid;

    public TeacherPagerForFees(FragmentManager fm, int tabCount, String teName, String teId, String classid,String schoolid ) {
        super(fm);
        this.tabCount = tabCount;
        this.TeacherId = teId;
        this.Teachername = teName;
        this.teClassid=classid;
        this.loginSchoolid=schoolid;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                TeacherCreateFeesFragment tab1 = new TeacherCreateFeesFragment();
                Bundle args = new Bundle();
                args.putString("teacher_id", TeacherId);
                args.putString("teClassid", teClassid);
                args.putString("loginSchoolid", loginSchoolid );
                // Logs the class id each time a tab fragment is built, which happens again
                // whenever the state pager recreates a page.
                Utils.Log("calssi,,,,,," + teClassid);
                tab1.setArguments(args);
                return tab1;
            }
            case 1: {
                TeacherFeesHistoryListOnlyFragment tab2 = new TeacherFeesHistoryListOnlyFragment();
                Bundle args = new Bundle();
                args.putString("teacher_id", TeacherId);
                args.putString("teClassid", teClassid);
                args.putString("loginSchoolid", loginSchoolid );
                Utils.Log("calssi,,,,,," + teClassid);
                tab2.setArguments(args);
                return tab2;
            }
        }
        // Positions other than 0 and 1 get null.
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
