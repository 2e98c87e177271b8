/*
 * Supplies the visit pager with one SelectTabFragment per visit title, each built from the shared
 * visit list and its position. The page count and tab titles come from the title array alone, so
 * the list needs an entry for every title.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<DischargeSummaryResponse.SummaryResponse>VisitList;
    private String[] visitStr ;
    public ViewPagerAdapter(FragmentManager fm, String[] visit,ArrayList<DischargeSummaryResponse.SummaryResponse> VisitList) {
        super(fm);
        this.visitStr = visit;
        this.VisitList=VisitList;
    }


    @Override
    public int getCount() {
        return visitStr.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is stored for a position, so each
        // page is built once.
        return SelectTabFragment.getInstance(position,VisitList);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return visitStr[position];
    }
}
