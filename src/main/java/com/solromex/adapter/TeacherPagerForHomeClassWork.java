/*
 * Two-tab pager that pairs a homework list at position 0 with a classwork list at position 1. The
 * constructor stores the teacher name, teacher id, school id, an int class id and a class name.
 * getItem copies all five into a new bundle for each fragment it builds. Both tabs receive
 * identical keys and values, so they differ only in which fragment class reads them.
 */
package com.solromex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solromex.fragment.TeacherListClasswork;
import com.solromex.fragment.TeacherListHomework;

public class TeacherPagerForHomeClassWork extends FragmentStatePagerAdapter {
int tabCount;
String TeacherId,Teachername,testrClassname,loginSchoolid;
/**
 * The class id is an int, unlike the other ids, and it goes in with putInt, so receivers must read
 * it as an int.
 */
int teClassid;



    public TeacherPagerForHomeClassWork(FragmentManager fm, int tabCount,String teName, String teId,String schoolid,int classid,String className){

        super(fm);
        this.tabCount=tabCount;
        this.TeacherId=teId;
        this.Teachername=teName;
        this.teClassid=classid;
        this.testrClassname=className;
        this.loginSchoolid=schoolid;
    }


    @Override
    public Fragment getItem(int position) {


        switch (position) {
            case 0:
                TeacherListHomework tab1 = new TeacherListHomework();
                Bundle args = new Bundle();
                args.putString("teacherName",Teachername);
                // Keys such as "teachreID" and "CalssName" are matched exactly by string, so the
                // receiving fragments must use the same spelling.
                args.putString("teachreID",TeacherId);
                args.putInt("teClassid",teClassid) ;
                args.putString("CalssName",testrClassname);
                args.putString("loginSchoolid",loginSchoolid);

                tab1.setArguments(args);
                return tab1;
            case 1:
                TeacherListClasswork tab2 = new TeacherListClasswork();
                Bundle args1 = new Bundle();
                args1.putString("teacherName",Teachername);
                args1.putString("teachreID",TeacherId);
                args1.putInt("teClassid",teClassid) ;
                args1.putString("CalssName", testrClassname);
                args1.putString("loginSchoolid",loginSchoolid);

                tab2.setArguments(args1);
                return tab2;

        }
        // Any position other than 0 or 1 returns null, so tabCount must be at most 2.
        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
