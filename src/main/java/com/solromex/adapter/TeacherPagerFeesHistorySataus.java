/*
 * Pager adapter for two fee-status tabs that both concern one fee record. The constructor stores
 * the fee's int id and nine string fields, and getItem turns them into a fresh argument bundle for
 * whichever page is asked for: position 0 gets the pending fragment and position 1 the received
 * one. Both bundles carry the same keys and values. Because a state pager may destroy pages and
 * call getItem again, the bundles are rebuilt from the stored fields on each call rather than
 * created once.
 */
package com.solromex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solromex.fragment.TeacherFeesPendingOnlyFragment;
import com.solromex.fragment.TeacherFeesReceivedOnlyFragment;

public class TeacherPagerFeesHistorySataus extends FragmentStatePagerAdapter {
  int tabCount;
  int feesid;
  String feesClassid, feesSectionId, feesSchoolid, feesTitle, feesReason, feesAmount, feesStartdate, feesDuedate, feesComment;
    /**
     * The nine string parameters are positional and all the same type, so swapping two at a call
     * site still compiles and sends the wrong value under a key.
     */
    public TeacherPagerFeesHistorySataus(FragmentManager fm, int tabCount,int feesidcnt,String feesClassidcnt,String feesSectionIdcnt,
                                         String feesSchoolidcnt,String feesTitlecnt,String feesReasoncnt,
                                         String feesAmountcnt,String feesStartdatecnt,String feesDuedatecnt,String feesCommentcnt) {
   super(fm);
        this.tabCount = tabCount;
        this.feesid=feesidcnt;
        this.feesClassid=feesClassidcnt;
        this.feesSectionId=feesSectionIdcnt;
        this.feesSchoolid=feesSchoolidcnt;
        this.feesTitle=feesTitlecnt;
        this.feesReason=feesReasoncnt;
        this.feesAmount=feesAmountcnt;
        this.feesStartdate=feesStartdatecnt;
        this.feesDuedate=feesDuedatecnt;
        this.feesComment=feesCommentcnt;
    }

  @Override
  public Fragment getItem(int position) {
    // Only positions 0 and 1 yield a fragment, and any other position returns null; since getCount
    // reports tabCount, that count must be at most 2.
    switch (position) {
      case 0:
        TeacherFeesPendingOnlyFragment tab1 = new TeacherFeesPendingOnlyFragment();
        Bundle args = new Bundle();
          // These keys are the contract with both fragments; the id goes in as an int under
          // "feesId", while the other fields are strings.
          args.putInt("feesId", feesid);
          args.putString("feesClassid", feesClassid);
          args.putString("feesSectionId", feesSectionId);
          args.putString("feesSchoolid", feesSchoolid);
          args.putString("feesTitle", feesTitle);
          args.putString("feesReason", feesReason);
          args.putString("feesAmount", feesAmount);
          args.putString("feesStartdate", feesStartdate);
          args.putString("feesDuedate", feesDuedate);
          args.putString("feesComment", feesComment);
        tab1.setArguments(args);
        return tab1;
      case 1:
          TeacherFeesReceivedOnlyFragment tab2 = new TeacherFeesReceivedOnlyFragment();
          // Each fragment gets its own Bundle, because a fragment keeps the bundle it is given as
          // its arguments.
          Bundle args1 = new Bundle();
          args1.putInt("feesId", feesid);
          args1.putString("feesClassid", feesClassid);
          args1.putString("feesSectionId", feesSectionId);
          args1.putString("feesSchoolid", feesSchoolid);
          args1.putString("feesTitle", feesTitle);
          args1.putString("feesReason", feesReason);
          args1.putString("feesAmount", feesAmount);
          args1.putString("feesStartdate", feesStartdate);
          args1.putString("feesDuedate", feesDuedate);
          args1.putString("feesComment", feesComment);
          tab2.setArguments(args1);
        return tab2;

    }
    return null;
  }

  @Override
  public int getCount() {
    return tabCount;
  }
}
