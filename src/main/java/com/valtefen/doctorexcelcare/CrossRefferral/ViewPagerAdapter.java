/*
 * Supplies one SelectTabFragment per ViewPager tab and titles each tab from visitStr at the same
 * index. The tab count comes from visitStr alone, so visitStr must be no longer than VisitList.
 * Each fragment reads the visit at its own index from the shared list.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {

    private String[] visitStr;
    private ArrayList<CrossRefferralVisit.SummaryResponse> VisitList;

    public ViewPagerAdapter(FragmentManager manager, String[] visitStr, ArrayList<CrossRefferralVisit.SummaryResponse> VisitList) {
        super(manager);
        this.visitStr = visitStr;
        this.VisitList=VisitList;
    }

    @Override
    public Fragment getItem(int position)
    {
        return SelectTabFragment.getInstance(position,VisitList);
    }

    @Override
    public int getCount()
    {
        return  visitStr.length;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return visitStr[position];
    }

}
