/*
 * Feeds a ListView of lab reports, one row per LabReport, and reuses row views through a Holder
 * stored as each row's tag. Each row shows the service name, service id and status. It shows the
 * encoded date only when that date differs from the row above, so a list ordered by date reads as
 * date groups. The status is green when it is "Ready" and red otherwise. A tap on a ready row
 * builds a LabDetailsRequest from stored hospital, registration and facility ids plus the row's
 * own fields, then opens LabDetail_Fragment with it.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.LabDetailsRequest;
import com.valtefen.doctorexcelcare.model.LabReportResponce;

import java.util.ArrayList;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabReportAdapterNew extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private final Context context;
    private static LayoutInflater inflater = null;
    private static FragmentManager fragmentManager;
    /**
     * Static and replaced by each constructor, so the click handlers of every instance read ids
     * through the latest one.
     */
    private static Common_SharedPreference sharedPreference;
    private ArrayList<LabReportResponce.LabReport> myLabReportList;

    public LabReportAdapterNew(Context context, ArrayList<LabReportResponce.LabReport> myDocreportList, FragmentManager fragmentManager) {
        this.context = context;
        this.myLabReportList = myDocreportList;
        sharedPreference = new Common_SharedPreference(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;

        Common_Strings.IsGraph = "";
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        int count = 0;

        if (myLabReportList != null)
            count = myLabReportList.size();

        return count;
    }

    @Override
    public LabReportResponce.LabReport getItem(int position) {
        return myLabReportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        Holder holder;
        getItemViewType(position);

        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.row_lab_report, null);
            holder.txtName = (TextView) rowView.findViewById(R.id.textName);
            holder.txtDate = (TextView) rowView.findViewById(R.id.textDate);
            holder.liRow = (LinearLayout) rowView.findViewById(R.id.li_row);
            holder.txtStatus = (TextView) rowView.findViewById(R.id.tv_status);
            holder.txtServiceId = (TextView) rowView.findViewById(R.id.tv_service_id);

            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (Holder) convertView.getTag();
        }


        holder.txtName.setText(myLabReportList.get(position).getServiceName());
        // The first row always shows its date. For dates A, A, B the rows show A, hide the date,
        // then show B. getEncodedDate must be non-null for rows after the first, or equals throws.
        if (position == 0) {
            holder.txtDate.setText(myLabReportList.get(position).getEncodedDate());
            holder.txtDate.setVisibility(View.VISIBLE);
        } else {
            if (myLabReportList.get(position).getEncodedDate().equals(myLabReportList.get(position - 1).getEncodedDate())) {
                holder.txtDate.setVisibility(View.GONE);

            } else {
                holder.txtDate.setText(myLabReportList.get(position).getEncodedDate());
                holder.txtDate.setVisibility(View.VISIBLE);

            }

        }
        // String.valueOf shows a null service id as the text "null".
        holder.txtServiceId.setText(String.valueOf(myLabReportList.get(position).getServiceId()));
        // A null status becomes the text "null" and so falls into the red branch.
        if (String.valueOf(myLabReportList.get(position).getStatus()).equals("Ready")) {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.dark_green));
        }
        else {
            holder.txtStatus.setText(String.valueOf(myLabReportList.get(position).getStatus()));
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
        }






        // A new listener is set on every bind, so it captures the current position rather than the
        // position of the row this view last showed.
        holder.liRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (String.valueOf(myLabReportList.get(position).getStatus()).equals("Ready")) {
                        // serviceId is cleared first and set again only once the whole request is
                        // built, so a failed parse below leaves it empty.
                        Common_Strings.serviceId ="";
                        Bundle bundle = new Bundle();
                        LabDetailsRequest request = new LabDetailsRequest();
                        // Each id is parsed from its string form. A null or non-numeric value
                        // throws NumberFormatException, and the catch only logs it, so the tap
                        // opens nothing and shows no message.
                        request.setHospitalId(Integer.parseInt("" + sharedPreference.readHospitalId()));
                        sharedPreference.readRegistrationid();
                        sharedPreference.readHisRegistrationId();
                        request.setRegistrationId(Integer.valueOf(""+sharedPreference.readHisRegistrationId()));

                        String str = "" + myLabReportList.get(position).getServiceId();
                        String str1 = "" + myLabReportList.get(position).getServiceId();

                        request.setServiceId(Integer.parseInt(""+myLabReportList.get(position).getServiceId()));
                        request.setServiceName("" + myLabReportList.get(position).getServiceName());
                        request.setFacilityId(Integer.parseInt("" + sharedPreference.readFacilityId()));
                        request.setDiagSampleId(Integer.parseInt(""+myLabReportList.get(position).getDiagSampleId()));
                        request.setOPIP(""+myLabReportList.get(position).getOPIP());
                        request.setLabNo(""+myLabReportList.get(position).getLabNo());
                        request.setEncodedDate(""+myLabReportList.get(position).getEncodedDate());

                        // This key must match the one LabDetail_Fragment reads in onCreate.
                        bundle.putSerializable("ObjectLabDetails", request);
                        Common_Strings.serviceId = myLabReportList.get(position).getServiceId();
                        Intent labDetailIntent = new Intent(context, LabDetail_Fragment.class);

                        labDetailIntent.putExtras(bundle);
                        context.startActivity(labDetailIntent);
                    }
                    else {
                        Toast.makeText(context, "Report is not ready", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Log.e("error", "" + e);
                }
            }
        });


        return rowView;
    }


    /**
     * Holds the views looked up for one inflated row and is stored on that row as its tag.
     */
    class Holder {

        TextView txtName, txtDate, txtStatus, txtServiceId, txtTestDate;
        LinearLayout liRow;
        View horizone_line;

    }

}
