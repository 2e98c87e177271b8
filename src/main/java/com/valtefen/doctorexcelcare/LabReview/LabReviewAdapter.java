/*
 * Binds lab review entries to list rows, showing each field with its caption only when the value
 * is non-empty, and keeps a checkbox per row. getView inflates row_item_lab_review once per
 * recycled view and stores its widgets in a Holder kept as the view's tag. Tapping a row builds a
 * LabDetailsRequest from the entry and the stored ids, then opens LabDetail_Fragment with it in
 * the intent extras. Checkbox state lives in itemChecked, indexed by position, so it survives view
 * recycling.
 */
package com.valtefen.doctorexcelcare.LabReview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.LabDetailsRequest;

import java.util.ArrayList;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabReviewAdapter extends BaseAdapter {


    private static final int TYPE_SEPARATOR = 1;
    private static final int TYPE_ITEM = 0;

    /**
     * One flag per entry, indexed by position; its length is fixed in the constructor, so the list
     * must not grow afterwards or later positions index past its end.
     */
    boolean[] itemChecked;
    private static FragmentManager fragmentManager;
    private final Context context;
    /**
     * inflater and sharedPreference are static, so each new adapter replaces the ones used by every other
     * instance.
     */
    private static LayoutInflater inflater;
    private static Common_SharedPreference sharedPreference;
    private ArrayList<LabReviewResponse.LabReviewList> arrayList;

    /**
     * arrayList must be non-null here because itemChecked is sized from it, even though getCount
     * allows a null list.
     */
    public LabReviewAdapter(Context context, ArrayList<LabReviewResponse.LabReviewList> arrayList) {
        super();
        this.context = context;
        this.arrayList = arrayList;
        sharedPreference = new Common_SharedPreference(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fragmentManager = fragmentManager;
        itemChecked = new boolean[arrayList.size()];
    }


    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (arrayList != null) {
            return arrayList.size();
        } else
            return 0;
    }

    @Override
    public LabReviewResponse.LabReviewList getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so only positions tell entries apart.
        return 0;
    }


    class Holder {
        LinearLayout ll_group;
        TextView tv_name,
                tv_regino,
                tv_order_date,
                tv_invest,
                tv_lab_no,
                tv_provider,
                tv_title_Name,
                tv_title_Regno,
                tv_title_order_date,
                tv_title_invest,
                tv_title_labno,
                tv_title_provider;
        CheckBox checkbox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        final Holder holder;


        // A recycled row already carries its Holder as the tag, so the findViewById lookups run
        // only once per inflated view.
        if (convertView == null) {
            holder = new Holder();
            // With a null parent, the layout_ attributes on the row's root are not applied to it.
            convertView = inflater.inflate(R.layout.row_item_lab_review, null);
            holder.ll_group = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.tv_title_Name = (TextView) convertView.findViewById(R.id.tv_title_Name);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_title_Regno = (TextView) convertView.findViewById(R.id.tv_title_Regno);
            holder.tv_regino = (TextView) convertView.findViewById(R.id.tv_regino);
            holder.tv_title_order_date = (TextView) convertView.findViewById(R.id.tv_title_order_date);
            holder.tv_order_date = (TextView) convertView.findViewById(R.id.tv_order_date);
            holder.tv_title_invest = (TextView) convertView.findViewById(R.id.tv_title_invest);
            holder.tv_invest = (TextView) convertView.findViewById(R.id.tv_invest);
            holder.tv_title_labno = (TextView) convertView.findViewById(R.id.tv_title_labno);
            holder.tv_lab_no = (TextView) convertView.findViewById(R.id.tv_lab_no);
            holder.tv_title_provider = (TextView) convertView.findViewById(R.id.tv_title_provider);
            holder.tv_provider = (TextView) convertView.findViewById(R.id.tv_provider);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // Every caption and value is hidden first because a recycled row may still show fields
        // from the entry it held before; each pair below becomes visible again only when its value
        // is non-empty.
        holder.tv_title_Name.setVisibility(View.GONE);
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_title_Regno.setVisibility(View.GONE);
        holder.tv_regino.setVisibility(View.GONE);
        holder.tv_title_order_date.setVisibility(View.GONE);
        holder.tv_order_date.setVisibility(View.GONE);
        holder.tv_title_invest.setVisibility(View.GONE);
        holder.tv_invest.setVisibility(View.GONE);
        holder.tv_title_labno.setVisibility(View.GONE);
        holder.tv_lab_no.setVisibility(View.GONE);
        holder.tv_provider.setVisibility(View.GONE);
        holder.tv_title_provider.setVisibility(View.GONE);


        // Example: a patient name of "" makes the string empty, so caption and name stay hidden; a
        // name of "A" shows both and sets the text to "A".
        if (!TextUtils.isEmpty(arrayList.get(position).getPatientName())) {
            holder.tv_title_Name.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText("" + arrayList.get(position).getPatientName());
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getRegistrationNo())) {
            holder.tv_title_Regno.setVisibility(View.VISIBLE);
            holder.tv_regino.setVisibility(View.VISIBLE);
            holder.tv_regino.setText("" + arrayList.get(position).getRegistrationNo());
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getOrderDate())) {
            holder.tv_title_order_date.setVisibility(View.VISIBLE);
            holder.tv_order_date.setVisibility(View.VISIBLE);
            holder.tv_order_date.setText("" + arrayList.get(position).getOrderDate());
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getLabNo())) {
            holder.tv_title_labno.setVisibility(View.VISIBLE);
            holder.tv_lab_no.setVisibility(View.VISIBLE);
            holder.tv_lab_no.setText("" + arrayList.get(position).getLabNo());
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getProvider())) {
            holder.tv_provider.setVisibility(View.VISIBLE);
            holder.tv_title_provider.setVisibility(View.VISIBLE);
            holder.tv_provider.setText("" + arrayList.get(position).getProvider());
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getServiceName())) {
            holder.tv_title_invest.setVisibility(View.VISIBLE);
            holder.tv_invest.setVisibility(View.VISIBLE);
            // The service name is trimmed before display, so leading or trailing spaces from the
            // response are not shown.
            holder.tv_invest.setText("" + arrayList.get(position).getServiceName().trim());
        }


        // The listener is attached again on every bind so that its captured position is the row's
        // current one, not the position the recycled view first had.
        holder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                LabDetailsRequest objectLabDetailsRequest = new LabDetailsRequest();

                // Hospital, registration, service, facility and diag sample ids must be numeric
                // strings; Integer.parseInt and Integer.valueOf throw NumberFormatException
                // otherwise, and the tap fails.
                objectLabDetailsRequest.setHospitalId(Integer.parseInt("" + sharedPreference.readHospitalId()));
                sharedPreference.readRegistrationid();
                sharedPreference.readHisRegistrationId();
                objectLabDetailsRequest.setRegistrationId(Integer.valueOf("" + sharedPreference.readHisRegistrationId()));
                objectLabDetailsRequest.setServiceId(Integer.parseInt("" + arrayList.get(position).getServiceId()));
                objectLabDetailsRequest.setServiceName("" + arrayList.get(position).getServiceName());
                objectLabDetailsRequest.setFacilityId(Integer.parseInt("" + sharedPreference.readFacilityId()));
                objectLabDetailsRequest.setDiagSampleId(Integer.parseInt("" + arrayList.get(position).getDiagSampleId()));
                // OPIP is always "O" here, whatever the entry holds.
                objectLabDetailsRequest.setOPIP("O");
                objectLabDetailsRequest.setLabNo("" + arrayList.get(position).getLabNo());
                objectLabDetailsRequest.setEncodedDate("" + arrayList.get(position).getEncodedDate());
                // The encounter id and a blank doctor name go into the shared static
                // Common_Strings.mObjectForLabDetails, not into the request, so anything reading
                // that object afterwards sees this row's encounter.
                Common_Strings.mObjectForLabDetails.setEncounterId("" + arrayList.get(position).getEncounterId());
                Common_Strings.mObjectForLabDetails.setDoctorName("");
                // The request travels as a Serializable, and the receiver must read it back under
                // the key "ObjectLabDetails".
                bundle.putSerializable("ObjectLabDetails", objectLabDetailsRequest);
                Intent i = new Intent(context, LabDetail_Fragment.class);
                i.putExtras(bundle);

                context.startActivity(i);
            }
        });

        // The box is set from itemChecked before the listener is attached, so a recycled row shows
        // its own position's state rather than that of the entry it showed before.
        if (itemChecked[position])
            holder.checkbox.setChecked(true);
        else
            holder.checkbox.setChecked(false);

        // onClick runs after the box has toggled, so isChecked gives the new state, which is
        // stored for this position.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkbox.isChecked())
                    itemChecked[position] = true;
                else
                    itemChecked[position] = false;
            }
        });


        return convertView;
    }

}
