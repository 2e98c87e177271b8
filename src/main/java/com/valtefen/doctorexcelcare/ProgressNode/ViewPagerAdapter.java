/*
 * Gives the progress-note pager one page per visit. Titles come from visitTitles, and each page is a
 * SelectTabFragment built by getInstance from its position and the whole visit list. The titles
 * array and the list must therefore have the same length and order, as the activity builds them.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;

import java.util.ArrayList;

class ViewPagerAdapter extends FragmentPagerAdapter {

    private String[] visitTitles;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    public ViewPagerAdapter(FragmentManager fm, String[] visitTitles, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        super(fm);

        this.visitTitles = visitTitles;

        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment stored for
        // this position.
        Fragment fragment = SelectTabFragment.getInstance(position, data);
        return fragment;
    }

    @Override
    public int getCount() {
        return visitTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return visitTitles[position];
    }
}
