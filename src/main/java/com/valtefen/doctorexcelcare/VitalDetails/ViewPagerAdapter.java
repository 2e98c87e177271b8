/*
 * Supplies the pages of VatialDetailsActivity: the page count and titles come from visitStr, and
 * each page is a SelectTabFragment given its position plus the whole visit list, from which it
 * picks its own entry.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<VitalVisit.SummaryResponse> VisitList;
    private String[] visitStr;

    public ViewPagerAdapter(FragmentManager fm, String[] visitStr, ArrayList<VitalVisit.SummaryResponse> SummaryList) {
        super(fm);
        this.visitStr = visitStr;
        this.VisitList = SummaryList;

    }

    @Override
    public Fragment getItem(int position) {
        return SelectTabFragment.getInstance(position, VisitList);
    }

    @Override
    public int getCount() {
        // visitStr and VisitList must have the same length, or a page's data.get(position) fails.
        return visitStr.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return visitStr[position];
    }
}
