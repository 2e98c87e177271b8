/*
 * Shows lab-review rows in a RecyclerView, lets each row be checked, and opens the lab detail
 * screen when a row is tapped. The adapter keeps its own copy of the row list. onCreateViewHolder
 * inflates row_item_lab_review, and onBindViewHolder calls bindData to fill the text fields and
 * attach the tap handler, then restores and wires the checkbox. Checking a row sets its Selected
 * flag and adds the row to the shared Common_Strings.labpreviewData map; unchecking removes it. A
 * tap builds a LabDetailsRequest from stored preference ids plus the row's values and passes it to
 * LabDetail_Fragment in the Intent extras.
 */
package com.valtefen.doctorexcelcare.LabReview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.LabDetailsRequest;

import java.util.ArrayList;
import java.util.List;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabReviewNewAdapter extends RecyclerView.Adapter<LabReviewNewAdapter.ViewHolder> {

    /**
     * Used both to build Common_SharedPreference and to start the detail activity from the tap
     * handler.
     */
    Context context;

    /**
     * The constructor copies the list itself, but the row objects are shared with the caller, so
     * Selected changes made here are visible to whoever passed the dataset.
     */
    ArrayList<LabReviewResponse.LabReviewList> reviewRows = new ArrayList<>();

    /**
     * Static, so all adapter instances share the one built by the most recently constructed
     * adapter; the tap handler reads the hospital, registration and facility ids from it.
     */
    private static Common_SharedPreference sharedPreference;

    public LabReviewNewAdapter(Context context, List<LabReviewResponse.LabReviewList> dataset) {
        reviewRows = new ArrayList<>(dataset);
        this.context = context;

        sharedPreference = new Common_SharedPreference(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_regino, tv_order_date, tv_invest, tv_lab_no, tv_provider,
                tv_title_Name, tv_title_Regno, tv_title_order_date, tv_title_invest, tv_title_labno, tv_title_provider;

        CheckBox checkbox;

        LinearLayout ll_group;


        public ViewHolder(View itemView) {
            super(itemView);

            ll_group = (LinearLayout) itemView.findViewById(R.id.ll_group);

            tv_title_Name = (TextView) itemView.findViewById(R.id.tv_title_Name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_title_Regno = (TextView) itemView.findViewById(R.id.tv_title_Regno);
            tv_regino = (TextView) itemView.findViewById(R.id.tv_regino);

            tv_title_order_date = (TextView) itemView.findViewById(R.id.tv_title_order_date);
            tv_order_date = (TextView) itemView.findViewById(R.id.tv_order_date);

            tv_title_invest = (TextView) itemView.findViewById(R.id.tv_title_invest);
            tv_invest = (TextView) itemView.findViewById(R.id.tv_invest);

            tv_title_labno = (TextView) itemView.findViewById(R.id.tv_title_labno);
            tv_lab_no = (TextView) itemView.findViewById(R.id.tv_lab_no);

            tv_title_provider = (TextView) itemView.findViewById(R.id.tv_title_provider);
            tv_provider = (TextView) itemView.findViewById(R.id.tv_provider);

            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        /**
         * Hides every label/value pair first because holders are recycled: without this, a row
         * lacking a field would keep the previous row's pair visible with the old text. Each pair
         * is then shown only when the value is neither null nor empty.
         */
        public void bindData(LabReviewResponse.LabReviewList labReview) {

            tv_title_Name.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);

            tv_title_Regno.setVisibility(View.GONE);
            tv_regino.setVisibility(View.GONE);

            tv_title_order_date.setVisibility(View.GONE);
            tv_order_date.setVisibility(View.GONE);

            tv_title_invest.setVisibility(View.GONE);
            tv_invest.setVisibility(View.GONE);

            tv_title_labno.setVisibility(View.GONE);
            tv_lab_no.setVisibility(View.GONE);

            tv_provider.setVisibility(View.GONE);
            tv_title_provider.setVisibility(View.GONE);

            // For example, a row with PatientName "A" and an empty RegistrationNo shows the name
            // pair with "A" and leaves the registration pair hidden.
            if (!TextUtils.isEmpty(labReview.getPatientName())) {
                tv_title_Name.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(labReview.getPatientName() + "");
            }


            if (!TextUtils.isEmpty(labReview.getRegistrationNo())) {
                tv_title_Regno.setVisibility(View.VISIBLE);
                tv_regino.setVisibility(View.VISIBLE);
                tv_regino.setText(labReview.getRegistrationNo() + "");
            }

            if (!TextUtils.isEmpty(labReview.getOrderDate())) {
                tv_title_order_date.setVisibility(View.VISIBLE);
                tv_order_date.setVisibility(View.VISIBLE);
                tv_order_date.setText(labReview.getOrderDate() + "");
            }

            if (!TextUtils.isEmpty(labReview.getLabNo())) {
                tv_title_labno.setVisibility(View.VISIBLE);
                tv_lab_no.setVisibility(View.VISIBLE);
                tv_lab_no.setText(labReview.getLabNo() + "");
            }


            if (!TextUtils.isEmpty(labReview.getProvider())) {
                tv_provider.setVisibility(View.VISIBLE);
                tv_title_provider.setVisibility(View.VISIBLE);
                tv_provider.setText(labReview.getProvider() + "");
            }


            if (!TextUtils.isEmpty(labReview.getServiceName())) {
                tv_title_invest.setVisibility(View.VISIBLE);
                tv_invest.setVisibility(View.VISIBLE);
                // The service name is trimmed for display only; the request built on tap gets it
                // untrimmed.
                tv_invest.setText(labReview.getServiceName().trim() + "");
            }

            // A new listener replaces the old one on every bind, so a tap always acts on the row
            // this holder was bound to last.
            ll_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle_labdetails = new Bundle();
                    LabDetailsRequest args = new LabDetailsRequest();
                    // Each id below, from preferences or the row, must parse as an int, or the tap
                    // throws NumberFormatException before the screen opens.
                    args.setHospitalId(Integer.parseInt("" + sharedPreference.readHospitalId()));
                    String registrationId = sharedPreference.readRegistrationid();
                    String registration_number = sharedPreference.readHisRegistrationId();
                    // The row's patient is not the landing page's: send the row's own id.
                    args.setRegistrationId(Integer.valueOf("" + labReview.getRegistrationId()));
                    args.setServiceId(Integer.parseInt("" + labReview.getServiceId()));
                    args.setServiceName(labReview.getServiceName() + "");
                    args.setFacilityId(Integer.parseInt("" + sharedPreference.readFacilityId()));
                    args.setDiagSampleId(Integer.parseInt("" + labReview.getDiagSampleId()));
                    // OPIP is fixed to "O" here, the same value LabReviewList starts with.
                    args.setOPIP("O");
                    args.setLabNo(labReview.getLabNo() + "");
                    args.setEncodedDate(labReview.getEncodedDate() + "");

                    // Encounter id and an empty doctor name travel through the shared
                    // Common_Strings.mObjectForLabDetails object instead of the bundle, so they
                    // are set before the activity starts.
                    Common_Strings.mObjectForLabDetails.setEncounterId("" + labReview.getEncounterId());
                    Common_Strings.mObjectForLabDetails.setDoctorName("");

                    // putSerializable is used, so LabDetailsRequest must be Serializable, and the
                    // receiving screen must read it under the same "ObjectLabDetails" key.
                    bundle_labdetails.putSerializable("ObjectLabDetails", args);
                    //Going to Screen - Lab Details

                    Intent intent = new Intent(context, LabDetail_Fragment.class);
                    intent.putExtras(bundle_labdetails);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public LabReviewNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_lab_review, parent, false);
        LabReviewNewAdapter.ViewHolder viewHolder = new LabReviewNewAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LabReviewNewAdapter.ViewHolder holder, final int position) {
        holder.bindData(reviewRows.get(position));

        // Detach the old listener before setChecked: a recycled holder still carries the listener
        // from its previous row, which would otherwise fire and write this row's state into that
        // row and into the shared map.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(reviewRows.get(position).isSelected());

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Updates the row's Selected flag, then adds the row to
                // Common_Strings.labpreviewData or removes it from that map, keyed by the row's
                // DiagSampleId.
                reviewRows.get(holder.getAdapterPosition()).setSelected(isChecked);
                if (isChecked) {
                    Common_Strings.labpreviewData.put(String.valueOf(reviewRows.get(position).getDiagSampleId()), reviewRows.get(position));
                } else {
                    Common_Strings.labpreviewData.remove(String.valueOf(reviewRows.get(position).getDiagSampleId()));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return reviewRows.size();
    }

}
