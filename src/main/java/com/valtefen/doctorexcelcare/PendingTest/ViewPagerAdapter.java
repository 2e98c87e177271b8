/*
 * Supplies one SelectTabFragment per visit, taking the tab count and titles from visitStr while
 * each fragment picks its visit from VisitList by the same index, so both must be in the same
 * order and visitStr must not be longer than the list.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList;
    private String visitStr[];

    public ViewPagerAdapter(FragmentManager supportFragmentManager, String[] visitStr, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        super(supportFragmentManager);
        this.visitStr = visitStr;
        this.VisitList = data;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; each
        // one gets the full list.
        return SelectTabFragment.getInstance(position, VisitList);

    }

    @Override
    public int getCount() {
        return visitStr.length;
    }


    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        return visitStr[position];
    }


}
