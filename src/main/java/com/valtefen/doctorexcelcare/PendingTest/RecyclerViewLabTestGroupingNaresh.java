/*
 * Lists sample barcode groups, one row per group showing its lab number, with a nested
 * RecyclerView in each row that lists the group's barcode details through
 * RecyclerViewLabTestDetailsnNaresh. It reuses the pending-test row layout; getItemViewType always
 * returns Normal and onCreateViewHolder inflates that one layout for every type, so MyViewHolder
 * is the only holder created here. Unlike the pending-test grouping adapter, binding writes no
 * shared static state.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.BarCode;

import java.util.ArrayList;

public class RecyclerViewLabTestGroupingNaresh extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; its size is the row count.
     */
    private ArrayList<BarCode.SampleBarCodeResponseDetails> myDetailsList;
    private RecyclerView recyclerView;
    private String lastDescription;
    private Context context;
    /**
     * Replaced on each bind; it refers to the nested adapter of the row bound last.
     */
    private RecyclerViewLabTestDetailsnNaresh adapter;

    public RecyclerViewLabTestGroupingNaresh(Context context, ArrayList<BarCode.SampleBarCodeResponseDetails> myDetailsList) {

        this.context = context;
        this.myDetailsList = myDetailsList;
        this.context = context;
        this.myDetailsList = myDetailsList;
        lastDescription = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            // Only Normal is matched; other types reach the same inflation below the switch.
            case VIEW_TYPES.Normal:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_pending_test_grouping, parent, false);

                return new MyViewHolder(view);


        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_pending_test_grouping, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Passes for every holder this adapter creates; it just makes the cast explicit.
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder_pos = (MyViewHolder) holder;
            setData(holder_pos, position);
        }

    }

    @Override
    public int getItemCount() {

        return myDetailsList.size();


    }

    private class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_date;
        public TextView tv_Lab_no;
        public RecyclerView rvPendingTest;
        public CheckBox chkSelected;

        public MyViewHolder(View view) {
            super(view);

            tv_Lab_no = (TextView) view.findViewById(R.id.tv_Lab_no);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            rvPendingTest = (RecyclerView) view.findViewById(R.id.rv_pending_test);

        }


    }

    public class Header extends RecyclerView.ViewHolder {


        public TextView txtParameterName, tvMathodName, txtRange, txtUnit, txtResult;
        public LinearLayout li_row_detail;


        public Header(View view) {
            super(view);


        }
    }

    public class Footer extends RecyclerView.ViewHolder {

        public WebView webView;
        public TextView fooder_termandcondition;

        public Footer(View view) {
            super(view);

            webView = (WebView) view.findViewById(R.id.web_view);
            fooder_termandcondition = (TextView) view.findViewById(R.id.fooder_termandcondition);


        }
    }


    /**
     * Each bind sets a new layout manager and adapter on the nested list, so a recycled row drops
     * the previous group's details. Example: lab number 230 shows "Lab No:- 230".
     */
    private void setData(MyViewHolder holder, int position) {

        holder.tv_Lab_no.setText("Lab No:- " + myDetailsList.get(position).getLabNo());
        // This empty list is discarded; the group's own list replaces it on the next statement.
        ArrayList<BarCode.SampleBarCodeDetail> sampleBarCodeDetail = new ArrayList<>();

        sampleBarCodeDetail = myDetailsList.get(position).getSampleBarCodeDetail();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rvPendingTest.setLayoutManager(layoutManager);

        adapter = new RecyclerViewLabTestDetailsnNaresh(context, sampleBarCodeDetail);
        holder.rvPendingTest.setAdapter(adapter);


    }


    @Override
    public int getItemViewType(int position) {


        // Same type for every position.
        return VIEW_TYPES.Normal;
    }
}
