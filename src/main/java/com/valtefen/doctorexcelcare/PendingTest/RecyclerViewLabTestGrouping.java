/*
 * Lists pending-test groups, one row per group showing its lab number and order date, with a
 * nested RecyclerView in each row that lists the group's tests through RecyclerViewLabTestDetails.
 * getItemViewType always returns Normal and onCreateViewHolder inflates the same row layout for
 * every type, so MyViewHolder is the only holder this adapter creates. Binding a row also writes
 * its lab number into the shared Common_Strings.labNo, which therefore holds whichever group was
 * bound most recently, not necessarily the one on screen.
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

import java.util.ArrayList;

import utils.common_functions.Common_Strings;

public class RecyclerViewLabTestGrouping extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; getItemCount reads its size on every call, so changes to the caller's
     * list show only after the adapter is notified.
     */
    private ArrayList<PendingTestResponse.PendingTestGrouping> myDetailsList;
    private RecyclerView recyclerView;
    private String lastDescription;
    private Context context;
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the row bound last.
     */
    private RecyclerViewLabTestDetails adapter;

    public RecyclerViewLabTestGrouping(Context context, ArrayList<PendingTestResponse.PendingTestGrouping> myDetailsList) {


        this.context = context;
        this.myDetailsList = myDetailsList;
        this.context = context;
        this.myDetailsList = myDetailsList;
        lastDescription = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only Normal has a case; any other view type falls through to the identical inflation
        // after the switch.
        switch (viewType) {
            case VIEW_TYPES.Normal:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_pending_test_grouping, parent, false);

                return new MyViewHolder(view);


        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_pending_test_grouping, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Always true for holders from onCreateViewHolder; the check only guards the cast.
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
     * Rebuilds the row's content on each bind, because a recycled holder still carries the
     * previous group's nested list. Example: a group with lab number 105 shows "Lab No:- 105".
     */
    private void setData(MyViewHolder holder, int position) {

        holder.tv_Lab_no.setText("Lab No:- " + myDetailsList.get(position).getLabNo());
        Common_Strings.labNo = myDetailsList.get(position).getLabNo();
        holder.tv_date.setText("Date :-" + myDetailsList.get(position).getOrderDate());
        ArrayList<PendingTestResponse.PendingTestList> patientFeebackModel = new ArrayList<>();

        patientFeebackModel = myDetailsList.get(position).getPatientFeebackModel();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rvPendingTest.setLayoutManager(layoutManager);

        // setAdapter swaps out the nested list's previous adapter, so the recycled row shows only
        // this group's tests.
        adapter = new RecyclerViewLabTestDetails(context, patientFeebackModel);
        holder.rvPendingTest.setAdapter(adapter);


    }


    /**
     * Position is ignored; every row is the Normal type.
     */
    @Override
    public int getItemViewType(int position) {


        return VIEW_TYPES.Normal;
    }
}
