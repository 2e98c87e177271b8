/*
 * Backs a Spinner with FilterDaytoyear choices. getView draws the closed spinner and
 * getDropDownView draws each row of the open list, both through bind with the matching android.R
 * layout. Positions double as item ids.
 */
package com.valtefen.doctorexcelcare.graphview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter of the graph screens: one row per choice, showing its title.
 */
public class CustomSpinnerAdapter extends BaseAdapter {

    private final ArrayList<FilterDaytoyear> arrayList;
    private final LayoutInflater inflater;

    public CustomSpinnerAdapter(Context context, ArrayList<FilterDaytoyear> arrayList) {
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows nothing rather than failing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public FilterDaytoyear getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            // A recycled view is reused as it is. Both android.R spinner layouts have a single
            // TextView as their root, which the cast below relies on.
            convertView = inflater.inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTitle());
        return convertView;
    }
}
