/*
 * Feeds the visit pager: each page is a SelectTabFragment for the visit at the same index, titled
 * by the matching string. The page count comes from the titles array, so titles and visit list
 * must have the same length and order, or getItem can ask for a visit outside the list.
 */
package com.valtefen.doctorexcelcare;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {
    private String[] visitStr ;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList = null;

    public ViewPagerAdapter(FragmentManager fm, String[] Visit, ArrayList<DischargeSummaryResponse.SummaryResponse> arrayList) {
        super(fm);
        this.visitStr = Visit;
        this.VisitList = arrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return SelectTabFragment.getInstance(position,VisitList);
    }

    @Override
    public int getCount() {
        return visitStr.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return visitStr[position];
    }
}
