/*
 * Gives the prescription pager one page per visit. The page count and titles come from visitStr.
 * Each page's fragment comes from SelectTabFragmentOther.getInstance, given its position and the
 * whole visit list. The titles array and the list must therefore have the same length and order,
 * which is how the activity builds them.
 */
package com.valtefen.doctorexcelcare.Prescription;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {

    private String[] visitStr;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList;
    public ViewPagerAdapter(FragmentManager fm, String[] visitStr, ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList) {
        super(fm);

        this.visitStr = visitStr;

        this.VisitList = VisitList;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for this
        // position yet.
        Fragment fragment = SelectTabFragmentOther.getInstance(position, VisitList);
        return fragment;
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
