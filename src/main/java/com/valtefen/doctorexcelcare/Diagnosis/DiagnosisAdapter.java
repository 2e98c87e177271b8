/*
 * List adapter for PatientDiagnosisResponse rows. getCount treats a null list as empty; getView
 * inflates a row layout once per recycled view, caches its TextViews in a Holder kept as the
 * view's tag, and fills the ICD code and description. The inflater and fragment manager are
 * static, so building any instance replaces them for all.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

/**
 * Adapter for the patient diagnosis list.
 */
public class DiagnosisAdapter extends BaseAdapter {

    // View types of a row
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    /**
     * Kept by reference, not copied, so the caller's later edits show after the next refresh.
     */
    private ArrayList<PatientDiagnosisResponse> arrayList;
    private final Context context;
    private static LayoutInflater inflater;
    private static FragmentManager fragmentManager;

    /**
     * constructor of adapter
     *
     */
    public DiagnosisAdapter(Context context, ArrayList<PatientDiagnosisResponse> arrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DiagnosisAdapter.fragmentManager = fragmentManager;
    }


    @Override
    public int getCount() {

        if (arrayList!= null){
            return  arrayList.size();

        }
        return 0;
    }


    @Override
    public PatientDiagnosisResponse getItem(int position) {
        // Throws for a position outside the list; the list view asks only for positions below
        // getCount.
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Holder holder;
        getItemViewType(position);

        if (view == null) {
            holder = new Holder();

            view = inflater.inflate(R.layout.row_item_daignisis, null);
            holder.tv_icdcode = (TextView) view.findViewById(R.id.tv_icdcode);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_icd_description = (TextView) view.findViewById(R.id.tv_icd_description);
            holder.tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
            holder.tv_diagnosis_type = (TextView) view.findViewById(R.id.tv_diagnosis_type);
            view.setTag(holder);

        } else {
            // Recycled rows already carry their Holder, so findViewById runs only once per
            // inflated row.
            holder = (Holder) view.getTag();
        }

        // String.valueOf turns a null code into the text "null", which is not empty, so the row
        // stays visible and the replace strips that word, leaving "ICD Code ".
        if (!TextUtils.isEmpty(String.valueOf(arrayList.get(position).getICDCode()))) {
            holder.tv_icdcode.setText("ICD Code " + String.valueOf(arrayList.get(position).getICDCode()).replace("null", ""));
            holder.tv_icdcode.setVisibility(View.VISIBLE);
        }else{
            holder.tv_icdcode.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(String.valueOf(arrayList.get(position).getICDDescription()))) {
            // The same replace shows an empty description instead of the word "null".
            holder.tv_icd_description.setText("" + String.valueOf(arrayList.get(position).getICDDescription()).replace("null", ""));
            holder.tv_icd_description.setVisibility(View.VISIBLE);
        }else{
            holder.tv_icd_description.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * class of holder
     */
    class Holder {
        private TextView tv_date;
        private TextView tv_type_name;
        private TextView tv_icdcode;

        private TextView tv_icd_description;
        private TextView tv_diagnosis_type;
    }
}
