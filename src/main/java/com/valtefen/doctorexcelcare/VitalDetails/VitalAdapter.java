/*
 * Fills a ListView with one row per vital-signs record from the vitals response. getView inflates
 * row_item_vital only when no view is recycled and caches its views in a Holder stored as the
 * view's tag. For each bind it shows the record's date, hides every measurement block, then shows
 * only the blocks whose value is non-empty and writes the value in. A null list yields zero rows.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

public class VitalAdapter extends BaseAdapter {
    /**
     * Row type ids matched against getItemViewType in getView.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private LayoutInflater inflater;
    private FragmentManager fragmentManager = null;
    private final Context context;
    /**
     * Held by reference as given; null is allowed and counts as an empty list.
     */
    private ArrayList<VitalResponse.VitalList> arrayList;

    public VitalAdapter(Context context, ArrayList<VitalResponse.VitalList> arrayList, FragmentManager fragmentManager) {
        super();
        this.context = context;
        this.arrayList = arrayList;
        // The inflater is fetched once here so getView does not look it up for each row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list means the ListView never asks getView or getItem for a
        // position in it.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public VitalResponse.VitalList getItem(int position) {
        // No bounds check: a position outside the list throws IndexOutOfBoundsException.
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so positions, not ids, tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // getItemViewType is not overridden, so BaseAdapter's default returns 0 and the TYPE_ITEM
        // branch below binds each row.
        int rowType = getItemViewType(position);
        // convertView is null only when the ListView has no row to recycle; then the layout is
        // inflated and each view looked up once, so later binds skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied; the ListView gives the row its own layout params.
            convertView = inflater.inflate(R.layout.row_item_vital, null);
            holder.textDate = (TextView) convertView.findViewById(R.id.textDate);
            holder.tv_result_Height = (TextView) convertView.findViewById(R.id.tv_result_Height);
            holder.tv_result_Weight = (TextView) convertView.findViewById(R.id.tv_result_Weight);
            holder.tv_result_PainScore = (TextView) convertView.findViewById(R.id.tv_result_PainScore);
            holder.tv_result_Respiration = (TextView) convertView.findViewById(R.id.tv_result_Respiration);
            holder.tv_result_Temperature = (TextView) convertView.findViewById(R.id.tv_result_Temperature);
            holder.tv_result_SPO2 = (TextView) convertView.findViewById(R.id.tv_result_SPO2);
            holder.tv_result_HeadCircumference = (TextView) convertView.findViewById(R.id.tv_result_HeadCircumference);
            holder.tv_result_BMI = (TextView) convertView.findViewById(R.id.tv_result_BMI);
            holder.tv_result_BSA = (TextView) convertView.findViewById(R.id.tv_result_BSA);
            holder.tv_result_BPDiastolic = (TextView) convertView.findViewById(R.id.tv_result_BPDiastolic);
            holder.tv_result_BPSystolic = (TextView) convertView.findViewById(R.id.tv_result_BPSystolic);
            holder.tv_result_MAC = (TextView) convertView.findViewById(R.id.tv_result_MAC);
            holder.tv_result_Pulse = (TextView) convertView.findViewById(R.id.tv_result_Pulse);
            holder.tv_result_Critical = (TextView) convertView.findViewById(R.id.tv_result_Critical);
            holder.tv_result_GRBS = (TextView) convertView.findViewById(R.id.tv_result_GRBS);
            holder.tv_result_Unstandable = (TextView) convertView.findViewById(R.id.tv_result_Unstandable);
            holder.tv_result_Enteredby = (TextView) convertView.findViewById(R.id.tv_result_Enteredby);

            holder.ll_result_Pulse = (LinearLayout) convertView.findViewById(R.id.ll_result_Pulse);
            holder.ll_result_Height = (LinearLayout) convertView.findViewById(R.id.ll_result_Height);
            holder.ll_result_Weight = (LinearLayout) convertView.findViewById(R.id.ll_result_Weight);
            holder.ll_result_PainScore = (LinearLayout) convertView.findViewById(R.id.ll_result_PainScore);
            holder.ll_result_Respiration = (LinearLayout) convertView.findViewById(R.id.ll_result_Respiration);
            holder.ll_result_Temperature = (LinearLayout) convertView.findViewById(R.id.ll_result_Temperature);
            holder.ll_result_SPO2 = (LinearLayout) convertView.findViewById(R.id.ll_result_SPO2);
            holder.ll_result_HeadCircumference = (LinearLayout) convertView.findViewById(R.id.ll_result_HeadCircumference);
            holder.ll_result_BMI = (LinearLayout) convertView.findViewById(R.id.ll_result_BMI);
            holder.ll_result_BSA = (LinearLayout) convertView.findViewById(R.id.ll_result_BSA);
            holder.ll_result_BPDiastolic = (LinearLayout) convertView.findViewById(R.id.ll_result_BPDiastolic);
            holder.ll_result_BPSystolic = (LinearLayout) convertView.findViewById(R.id.ll_result_BPSystolic);
            holder.ll_result_MAC = (LinearLayout) convertView.findViewById(R.id.ll_result_MAC);

            holder.ll_result_Critical = (LinearLayout) convertView.findViewById(R.id.ll_result_Critical);
            holder.ll_result_GRBS = (LinearLayout) convertView.findViewById(R.id.ll_result_GRBS);
            holder.ll_result_Unstandable = (LinearLayout) convertView.findViewById(R.id.ll_result_Unstandable);
            holder.ll_result_Enteredby = (LinearLayout) convertView.findViewById(R.id.ll_result_Enteredby);
            // The Holder stays tied to this view for every later reuse; the else branch casts the
            // tag back, so any other tag type would fail with ClassCastException.
            convertView.setTag(holder);
        } else {
            // A recycled view still shows the previous record's values and visibilities until the
            // steps below overwrite them.
            holder = (Holder) convertView.getTag();
        }
        switch (rowType) {
            case TYPE_ITEM:
                // The record is fetched once here, though the setters below read it again through
                // arrayList.get(position); both calls return the same object.
                final VitalResponse.VitalList sObject = arrayList.get(position);
                holder.textDate.setVisibility(View.VISIBLE);
                // A null date shows as the text "null" because of the "" + concatenation.
                holder.textDate.setText("" + sObject.getVitalDate());

                // Every block is hidden first because the row may be recycled; without this, a
                // block shown for an earlier record would stay visible with its old value.
                // Example: row A has Height "170" and row B has none; when B reuses A's view, this
                // line keeps "170" from showing under B.
                holder.ll_result_Height.setVisibility(View.GONE);
                holder.ll_result_Weight.setVisibility(View.GONE);
                holder.ll_result_Respiration.setVisibility(View.GONE);
                holder.ll_result_Temperature.setVisibility(View.GONE);
                holder.ll_result_SPO2.setVisibility(View.GONE);
                holder.ll_result_HeadCircumference.setVisibility(View.GONE);
                holder.ll_result_BMI.setVisibility(View.GONE);
                holder.ll_result_BSA.setVisibility(View.GONE);
                holder.ll_result_BPDiastolic.setVisibility(View.GONE);
                holder.ll_result_BPSystolic.setVisibility(View.GONE);
                holder.ll_result_MAC.setVisibility(View.GONE);
                holder.ll_result_PainScore.setVisibility(View.GONE);
                holder.ll_result_Pulse.setVisibility(View.GONE);

                holder.ll_result_Enteredby.setVisibility(View.GONE);
                holder.ll_result_Critical.setVisibility(View.GONE);
                holder.ll_result_Unstandable.setVisibility(View.GONE);
                holder.ll_result_GRBS.setVisibility(View.GONE);


                // A null or empty field leaves its block hidden.
                if (!TextUtils.isEmpty(sObject.getHeight())) {
                    holder.tv_result_Height.setText("" + arrayList.get(position).getHeight());
                    holder.ll_result_Height.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(sObject.getWeight())) {
                    holder.ll_result_Weight.setVisibility(View.VISIBLE);
                    // Each getter yields text, since TextUtils.isEmpty accepts it, so setText
                    // takes it as characters rather than as a resource id.
                    holder.tv_result_Weight.setText(arrayList.get(position).getWeight());
                }
                if (!TextUtils.isEmpty(sObject.getRespiration())) {
                    holder.ll_result_Respiration.setVisibility(View.VISIBLE);
                    holder.tv_result_Respiration.setText(arrayList.get(position).getRespiration());
                }
                if (!TextUtils.isEmpty(sObject.getTemperature())) {
                    holder.ll_result_Temperature.setVisibility(View.VISIBLE);
                    holder.tv_result_Temperature.setText(arrayList.get(position).getTemperature());
                }
                if (!TextUtils.isEmpty(sObject.getSPO2())) {
                    holder.ll_result_SPO2.setVisibility(View.VISIBLE);
                    holder.tv_result_SPO2.setText(arrayList.get(position).getSPO2());
                }
                if (!TextUtils.isEmpty(sObject.getHeadCircumference())) {
                    holder.ll_result_HeadCircumference.setVisibility(View.VISIBLE);
                    holder.tv_result_HeadCircumference.setText(arrayList.get(position).getHeadCircumference());
                }
                if (!TextUtils.isEmpty(sObject.getBMI())) {
                    holder.ll_result_BMI.setVisibility(View.VISIBLE);
                    holder.tv_result_BMI.setText(arrayList.get(position).getBMI());
                }
                if (!TextUtils.isEmpty(sObject.getBSA())) {
                    holder.ll_result_BSA.setVisibility(View.VISIBLE);
                    holder.tv_result_BSA.setText(arrayList.get(position).getBSA());
                }
                if (!TextUtils.isEmpty(sObject.getBPDiastolic())) {
                    holder.ll_result_BPDiastolic.setVisibility(View.VISIBLE);
                    holder.tv_result_BPDiastolic.setText(arrayList.get(position).getBPDiastolic());
                }
                if (!TextUtils.isEmpty(sObject.getBPSystolic())) {
                    holder.ll_result_BPSystolic.setVisibility(View.VISIBLE);
                    holder.tv_result_BPSystolic.setText(arrayList.get(position).getBPSystolic());
                }
                if (!TextUtils.isEmpty(sObject.getMAC())) {
                    holder.ll_result_MAC.setVisibility(View.VISIBLE);
                    holder.tv_result_MAC.setText(arrayList.get(position).getMAC());
                }
                if (!TextUtils.isEmpty(sObject.getPulse())) {
                    holder.ll_result_Pulse.setVisibility(View.VISIBLE);
                    holder.tv_result_Pulse.setText(arrayList.get(position).getPulse());
                }
                if (!TextUtils.isEmpty(sObject.getPainScore())) {
                    holder.ll_result_PainScore.setVisibility(View.VISIBLE);
                    holder.tv_result_PainScore.setText(arrayList.get(position).getPainScore());
                }
                // The order of these checks does not change the row's layout; each touches only
                // its own block and text view.
                if (!TextUtils.isEmpty(sObject.getEnteredby())) {
                    holder.ll_result_Enteredby.setVisibility(View.VISIBLE);
                    holder.tv_result_Enteredby.setText(arrayList.get(position).getEnteredby());
                }

                if (!TextUtils.isEmpty(sObject.getGRBS())) {
                    holder.ll_result_GRBS.setVisibility(View.VISIBLE);
                    holder.tv_result_GRBS.setText(arrayList.get(position).getGRBS());
                }

                if (!TextUtils.isEmpty(sObject.getUnstandable())) {
                    holder.ll_result_Unstandable.setVisibility(View.VISIBLE);
                    holder.tv_result_Unstandable.setText(arrayList.get(position).getUnstandable());
                }

                if (!TextUtils.isEmpty(sObject.getCritical())) {
                    holder.ll_result_Critical.setVisibility(View.VISIBLE);
                    holder.tv_result_Critical.setText(arrayList.get(position).getCritical());
                }
                break;
            // Binds nothing, so a row of this type would show a recycled view's old values or the
            // fresh layout's defaults.
            case TYPE_SEPARATOR:
                break;
        }
        // The same view object is returned whether inflated or recycled, and the Holder tag
        // travels with it.
        return convertView;
    }

    /**
     * Cache of one row's views, stored as the row's tag; fields are filled once on inflate and
     * reused on each bind. It is an inner class, so each Holder keeps a reference to its adapter.
     */
    class Holder {
        TextView textDate, tv_result_Height, tv_result_Weight, tv_result_PainScore, tv_result_Respiration,
                tv_result_Temperature, tv_result_SPO2, tv_result_HeadCircumference, tv_result_BMI, tv_result_BSA,
                tv_result_BPDiastolic, tv_result_BPSystolic, tv_result_MAC, tv_result_Pulse, tv_result_Critical,
                tv_result_GRBS, tv_result_Unstandable, tv_result_Enteredby;
        /**
         * Blocks switched between GONE and VISIBLE per record; getView pairs each with the text
         * view of the same suffix.
         */
        LinearLayout ll_result_Height, ll_result_Weight, ll_result_PainScore, ll_result_Respiration,
                ll_result_Temperature, ll_result_SPO2, ll_result_HeadCircumference, ll_result_BMI, ll_result_BSA,
                ll_result_BPDiastolic, ll_result_BPSystolic, ll_result_MAC, ll_result_Pulse, ll_result_Critical,
                ll_result_GRBS, ll_result_Unstandable, ll_result_Enteredby;


    }


}
