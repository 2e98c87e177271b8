/*
 * Feeds a ViewPager: the tab count and titles come from the title array, and each page is a
 * SelectTabFragment built from its position and the whole visit list. The titles must therefore be
 * in the same order as the list.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;

import java.util.ArrayList;

/**
 * Case sheet pager: one tab per title, each showing the visit at the same index.
 */
class ViewPagerAdapter extends FragmentPagerAdapter {

    private String[] visitStr;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList;

    public ViewPagerAdapter(FragmentManager fm, String[] arr, ArrayList<DischargeSummaryResponse.SummaryResponse> summary_list) {
        super(fm);
        this.visitStr = arr;
        this.VisitList = summary_list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; later
        // visits reuse the one it kept.
        return SelectTabFragment.getInstance(position, VisitList);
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
