/*
 * Binds a list of ReportSummeryItem objects to RecyclerView rows built from
 * item_row_drugdetailslist. Each bind first hides every field of the reused row, then shows only
 * the fields whose value is non-empty, so a row's layout depends entirely on the current item. A
 * subtitle under the title "Progress Notes" is shown as HTML in a WebView instead of as plain
 * text. The static posTitle counter is shared by all instances: the constructor and position 0
 * reset it, and every other titled row that is bound advances it.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.ReportSummeryItem;

import java.util.ArrayList;

public class DrugSummeryAdapter extends RecyclerView.Adapter<DrugSummeryAdapter.MyViewHolder>  {


    private Context context;
    private ArrayList<ReportSummeryItem> data;

    /**
     * Static, so every adapter instance shares one counter. Its value follows the order in which
     * rows are bound, not their list positions.
     */
    private static int posTitle = 1;

    /**
     * Looks up the row's views once per inflated layout, so later binds only set text and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitleName, tvSubTitleName, tvFLineDetails, tvSecLineDetails, tvThirdLineDetails, tvDate, tvDoctorName, tvOtherSummery;
        WebView mWebView;
        public MyViewHolder(View view) {
            super(view);
            tvTitleName = (TextView) view.findViewById(R.id.tv_title_name);
            tvSubTitleName = (TextView) view.findViewById(R.id.tv_sub_title_name);
            tvFLineDetails = view.findViewById(R.id.tv_f_line_details);
            tvSecLineDetails = view.findViewById(R.id.tv_sec_details);
            tvThirdLineDetails = view.findViewById(R.id.tv_third_instructions);
            tvDate = view.findViewById(R.id.tv_date);
            tvDoctorName = view.findViewById(R.id.tv_doctor_name);
            mWebView = view.findViewById(R.id.myWebView);
        }
    }

    public DrugSummeryAdapter(Context context, ArrayList<ReportSummeryItem> data) {
        this.context = context;
        this.data = data;
        posTitle = 1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_drugdetailslist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Every field is hidden before binding because the holder may come from a recycled row.
        // Without this, fields that the current item leaves empty would still show the previous
        // item's text.
        holder.mWebView.setVisibility(View.GONE);
        holder.tvTitleName.setVisibility(View.GONE);
        holder.tvSubTitleName.setVisibility(View.GONE);
        holder.tvFLineDetails.setVisibility(View.GONE);
        holder.tvSecLineDetails.setVisibility(View.GONE);
        holder.tvThirdLineDetails.setVisibility(View.GONE);
        holder.tvDate.setVisibility(View.GONE);
        holder.tvDoctorName.setVisibility(View.GONE);

        // String.valueOf turns a null title into the text "null", which passes this non-empty
        // check, so only an empty string hides the title.
        if (!String.valueOf(data.get(position).getTitleName()).equals("")) {
            // Position 0 restarts the counter. For example, binding positions 0, 1 and 2 with
            // titles on all three leaves posTitle at 3.
            if (position == 0) {
                posTitle = 1;
            } else
                posTitle = posTitle + 1;
            holder.tvTitleName.setText("" + data.get(position).getTitleName());
            holder.tvTitleName.setVisibility(View.VISIBLE);
            setData(position);
        }
        if (!String.valueOf(data.get(position).getSubTitleName()).equals("")) {
            holder.tvSubTitleName.setText("" + data.get(position).getSubTitleName());
            holder.tvSubTitleName.setVisibility(View.VISIBLE);
            // The explicit null check is needed here because equals is called on the title itself.
            // A null title skips the WebView and keeps the plain subtitle.
            if (data.get(position).getTitleName() != null) {
                if (data.get(position).getTitleName().equals("Progress Notes")) {
                    holder.tvSubTitleName.setVisibility(View.GONE);
                    holder.mWebView.setVisibility(View.VISIBLE);
                    // For progress notes the WebView takes the place of the subtitle TextView, and
                    // the subtitle string becomes the HTML page body.
                    holder.mWebView.loadData(""+data.get(position).getSubTitleName(), "text/html", null);
                }
            }
            setData(position);
        }
        if (!String.valueOf(data.get(position).getFirstLinedetails()).equals("")) {
            holder.tvFLineDetails.setText("" + data.get(position).getFirstLinedetails());
            holder.tvFLineDetails.setVisibility(View.VISIBLE);


            setData(position);
        }
        if (!String.valueOf(data.get(position).getSecLinedetails()).equals("")) {
            holder.tvSecLineDetails.setText("" + data.get(position).getSecLinedetails());
            holder.tvSecLineDetails.setVisibility(View.VISIBLE);
            setData(position);
        }
        if (!String.valueOf(data.get(position).getThirdLinedetails()).equals("")) {
            holder.tvThirdLineDetails.setText("" + data.get(position).getThirdLinedetails());
            holder.tvThirdLineDetails.setVisibility(View.VISIBLE);
            setData(position);
        }
        if (!String.valueOf(data.get(position).getDate()).equals("")) {
            holder.tvDate.setVisibility(View.GONE);
            holder.tvDate.setText("Date"+data.get(position).getDate());
            setData(position);
        }
        if (!String.valueOf(data.get(position).getEnterBy()).equals("")) {
            holder.tvDoctorName.setText("" + data.get(position).getEnterBy());
            holder.tvDoctorName.setVisibility(View.GONE);
            setData(position);
        }

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read directly.
        return data.size();
    }

    private void setData(int pos) {
    }

}
