/*
 * Shows one department name per ListView row, reusing row views through a cached Holder. Rows are
 * built only from the list given to the constructor: getItem gives null and getItemId gives 0 for
 * every position, and getAutofillOptions offers an empty array.
 */
package com.valtefen.doctorexcelcare.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.feed_activity.FeedbackTextView;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;

public class MyDeptListAdapter extends BaseAdapter {
    private ArrayList<FeedbackTextView.FeedbackDepartment> myDeptList = null;

    /**
     * Static, so every instance shares one inflater, and each new adapter replaces it with one
     * from its own context.
     */
    private static LayoutInflater inflater = null;


    public MyDeptListAdapter(Context context, ArrayList<FeedbackTextView.FeedbackDepartment> myDeptList) {

        this.myDeptList = myDeptList;

        Common_Functions commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return myDeptList.size();
    }

    /**
     * Item lookups through the adapter give nothing; getView reads each department straight from
     * myDeptList.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView = convertView;

        if (convertView == null) {
            holder = new Holder();
            // Passing parent with false takes layout parameters from the list without attaching
            // the row; the list attaches it.
            rowView = inflater.inflate(R.layout.row_dept, parent, false);

            holder.txtDept = (TextView) rowView.findViewById(R.id.textView_dept);

            rowView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.txtDept.setText(myDeptList.get(position).getDepartmentName());

        return rowView;
    }

    /**
     * Returning an empty array offers the autofill framework no options for this adapter.
     */
    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        return new CharSequence[0];
    }

    class Holder {
        TextView txtDept;

    }
}
