/*
 * Three-tab pager for leave requests: position 0 shows pending requests, 1 approved and 2
 * rejected. The constructor stores a user type and a teacher id. getItem builds a new fragment for
 * the requested tab and gives it a fresh bundle with those two strings under "user_type" and
 * "teacher_id". No fragment is cached here; the state pager calls getItem whenever it needs to
 * rebuild a page.
 */
package com.solromex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solromex.fragment.TeacherListApproveLeaveOnly;
import com.solromex.fragment.TeacherListPendingLeaveOnly;
import com.solromex.fragment.TeacherListRejectLeaveOnly;

public class TeacherPagerForLeaveRequest extends FragmentStatePagerAdapter {
  int tabCount;

  String userType;
  String teacherId;
    public TeacherPagerForLeaveRequest(FragmentManager fm, int tabCount, String type,String tid) {
   super(fm);
    this.tabCount = tabCount;
        this.userType=type;
        this.teacherId=tid;

  }

  @Override
  public Fragment getItem(int position) {

    // Positions 0 to 2 are handled and any other returns null, so tabCount must be 3 or less.
    switch (position) {
      case 0:
           TeacherListPendingLeaveOnly tab1 = new TeacherListPendingLeaveOnly ();
          Bundle args = new Bundle();
          args.putString("user_type", userType);
          args.putString("teacher_id", teacherId);
                  tab1.setArguments(args);
        return tab1;
      case 1:
          TeacherListApproveLeaveOnly tab2 = new TeacherListApproveLeaveOnly ();
          Bundle arg = new Bundle();
          arg.putString("user_type", userType);
          arg.putString("teacher_id", teacherId);
          tab2.setArguments(arg);
        return tab2;
        case 2:
            TeacherListRejectLeaveOnly tab3 = new TeacherListRejectLeaveOnly ();
            Bundle ar = new Bundle();
            ar.putString("user_type", userType);
            ar.putString("teacher_id", teacherId);
            tab3.setArguments(ar);
        return tab3;
    }
    return null;
  }

  @Override
  public int getCount() {
    return tabCount;
  }
}
