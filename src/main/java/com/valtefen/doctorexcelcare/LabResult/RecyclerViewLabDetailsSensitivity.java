/*
 * Binds antibiotic sensitivity rows (ResponseSensitivity.ArraySensitivity) to a RecyclerView. Each
 * row shows the antibiotic name, its interpretation and its MIC. An organism banner opens each run
 * of rows that share an organism, so rows of one organism must be next to each other in the list
 * to form a single group. Each position uses one view type and one layout, and there is no footer
 * slot.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.ResponseSensitivity;

import java.util.ArrayList;

public class RecyclerViewLabDetailsSensitivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private  ArrayList<ResponseSensitivity.ArraySensitivity> myDetailsList;




    private String lastDescription;

    /**
     * Stores the caller's list reference, so later changes to that list appear in the rows that
     * are bound afterwards.
     */
    public RecyclerViewLabDetailsSensitivity(Context context, ArrayList<ResponseSensitivity.ArraySensitivity> myDetailsList) {
        this.context = context;
        this.myDetailsList = myDetailsList;
        this.context = context;
        this.myDetailsList = myDetailsList;
        lastDescription = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // Both branches inflate the same sensitivity row layout.
            case VIEW_TYPES.Normal:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lab_details_sensitivity, parent, false);
                return new MyViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lab_details_sensitivity, parent, false);
                return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            setData(holder1, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch returns Normal, so every position, including the first and the last, uses
        // the same holder.
        if (position == 0)
            return VIEW_TYPES.Normal;
        if (position == myDetailsList.size() - 1)
            return VIEW_TYPES.Normal;
        return VIEW_TYPES.Normal;
    }

    @Override
    public int getItemCount() {
        // The count has no footer slot, unlike RecyclerViewLabDetails, so an empty list shows no
        // rows at all.
        return myDetailsList.size();
    }


    private void setData(MyViewHolder holder, int pos) {

        holder.txtParameterName.setText(myDetailsList.get(pos).getAntibioticName());
        holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.app_blue));

        holder.txt_parameter_mid_name.setText(myDetailsList.get(pos).getInterpretation());
        holder.txt_parameter_last_name.setText(myDetailsList.get(pos).getMIC());
        holder.tvMathodName.setText("" + myDetailsList.get(pos).getOrganismName());
        // The banner is hidden first so that a recycled view that showed one does not keep it on a
        // row that continues a group.
        holder.tvMathodName.setVisibility(View.GONE);
        // The banner heads each organism's group: the first row and every row whose organism
        // differs from the row before.
          if(pos==0||!myDetailsList.get(pos).getOrganismName().equals(myDetailsList.get(pos-1).getOrganismName()))
          {
              holder.tvMathodName.setBackgroundColor(context.getResources().getColor(R.color.app_blue));
              holder.tvMathodName.setTextColor(context.getResources().getColor(R.color.white));
              // For organisms A, A, B, rows 0 and 2 show the banner. The pos==0 test runs first,
              // so get(pos-1) never reads index -1.
              holder.tvMathodName.setVisibility(View.VISIBLE);

          }
    }

    /**
     * The holder looks up the banner and the three text columns once per inflated view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtParameterName, txt_parameter_mid_name, txt_parameter_last_name,tvMathodName;
        public LinearLayout li_row_detail;

        public MyViewHolder(View view) {
            super(view);
            txtParameterName = view.findViewById(R.id.txt_parameter_name);
            txt_parameter_mid_name = view.findViewById(R.id.txt_parameter_mid_name);
            txt_parameter_last_name = view.findViewById(R.id.txt_parameter_last_name);
            tvMathodName = view.findViewById(R.id.tv_mathod_name);
            li_row_detail = view.findViewById(R.id.li_row_detail);
        }
    }

    public class Header extends RecyclerView.ViewHolder {
        public TextView txtParameterName, txtResult, txtRange, txtUnit,tvMathodName;
        public LinearLayout li_row_detail;

        public Header(View view) {
            super(view);
        }
    }

    public class Footer extends RecyclerView.ViewHolder {
        public TextView fooder_termandcondition;


        public Footer(View view) {
            super(view);

            // Only the text view is looked up; this holder has no WebView, unlike the footer in
            // RecyclerViewLabDetails.
            fooder_termandcondition = view.findViewById(R.id.fooder_termandcondition);
        }
    }

    /**
     * The values serve only as view-type ids, so they only need to differ from each other.
     */
    private class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;
    }



}
