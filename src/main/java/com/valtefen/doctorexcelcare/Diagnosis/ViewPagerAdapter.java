package com.valtefen.doctorexcelcare.Diagnosis;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Page count and titles come from the title array, and pages come from the visit list, so both
 * must stay in the same order and length.
 */
class ViewPagerAdapter extends FragmentPagerAdapter {

   private String[] visitStr;
   private ArrayList<DiagnosisVisit.SummaryResponse> VisitList;

    public ViewPagerAdapter(FragmentManager fm, String[] titles, ArrayList<DiagnosisVisit.SummaryResponse> data) {
        super(fm);
        this.visitStr = titles;
        this.VisitList = data;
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
