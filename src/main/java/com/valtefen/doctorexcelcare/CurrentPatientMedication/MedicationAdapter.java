/*
 * Turns a list of current-medication records into list rows, one row per record. getCount tells
 * the ListView how many rows to ask for. getView inflates a new row or reuses an old one, and
 * caches the row's text views in a Holder stored as the row's tag. It then hides every field and
 * shows only those whose record values are non-empty. The list is kept by reference, so each row
 * shows whatever the list holds at the moment it is drawn.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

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

public class MedicationAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private final Context context;
    /**
     * Records shown one per row. This may be null, in which case getCount reports no rows and
     * getView is not asked for any.
     */
    private ArrayList<CurrentPatientMedicationResponse.CurrentPatientMedicationArray> arrayList;
    private LayoutInflater inflater = null;
    private FragmentManager fragmentManager;

    /**
     * The inflater is fetched once here so every getView call can reuse it. The fragment manager
     * is only stored.
     */
    public MedicationAdapter(Context context,
                             ArrayList<CurrentPatientMedicationResponse.CurrentPatientMedicationArray> arrayList, FragmentManager fragMgr) {
        this.arrayList = arrayList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fragmentManager = fragMgr;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception, so a caller can pass a response
        // list straight through.
        if (arrayList != null) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public CurrentPatientMedicationResponse.CurrentPatientMedicationArray getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the 13 text views of one row, so a recycled row skips the findViewById lookups. Item,
     * frequency, unit, instructions and duration each pair a value view with a title view; the
     * dates have no titles.
     */
    class Holder {
        TextView tv_start_date, textDate, tv_end_date, tv_medication_item, tv_Frequency, tv_unit, tv_instructions, tv_duration,tv_title_duration
                ,tv_title_medication_item,tv_title_unit,tv_title_Frequency,tv_title_instructions;


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View rowView;
        int type = getItemViewType(position);
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views are looked up once. Otherwise the holder attached with setTag on an earlier call
        // is taken back.
        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.row_item_current_medication, null);

            holder.tv_start_date = (TextView) rowView.findViewById(R.id.tv_start_date);
            holder.textDate = (TextView) rowView.findViewById(R.id.textDate);
            holder.tv_end_date = (TextView) rowView.findViewById(R.id.tv_end_date);
            holder.tv_medication_item = (TextView) rowView.findViewById(R.id.tv_medication_item);
            holder.tv_Frequency = (TextView) rowView.findViewById(R.id.tv_Frequency);
            holder.tv_unit = (TextView) rowView.findViewById(R.id.tv_unit);
            holder.tv_instructions = (TextView) rowView.findViewById(R.id.tv_instructions);
            holder.tv_duration = (TextView) rowView.findViewById(R.id.tv_duration);
            holder.tv_title_duration = (TextView) rowView.findViewById(R.id.tv_title_duration);
            holder.tv_title_medication_item = (TextView) rowView.findViewById(R.id.tv_title_medication_item);
            holder.tv_title_unit = (TextView) rowView.findViewById(R.id.tv_title_unit);
            holder.tv_title_Frequency = (TextView) rowView.findViewById(R.id.tv_title_Frequency);
            holder.tv_title_instructions = (TextView) rowView.findViewById(R.id.tv_title_instructions);
            rowView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }

        // Every view is hidden first because a reused row still has the visibility it had for its
        // previous record. Without this reset, a field that is empty in this record would show the
        // old record's text. textDate is hidden here and is not made visible anywhere below.
        holder.textDate.setVisibility(View.GONE);
        holder.tv_start_date.setVisibility(View.GONE);
        holder.tv_end_date.setVisibility(View.GONE);
        holder.tv_medication_item.setVisibility(View.GONE);
        holder.tv_Frequency.setVisibility(View.GONE);
        holder.tv_unit.setVisibility(View.GONE);
        holder.tv_instructions.setVisibility(View.GONE);
        holder.tv_duration.setVisibility(View.GONE);
        holder.tv_title_duration.setVisibility(View.GONE);
        holder.tv_title_medication_item.setVisibility(View.GONE);

        holder.tv_title_unit.setVisibility(View.GONE);
        holder.tv_title_Frequency.setVisibility(View.GONE);
        holder.tv_title_instructions.setVisibility(View.GONE);



        // Null and empty values stay hidden.
        if (!TextUtils.isEmpty(arrayList.get(position).getStartDate())) {
            holder.tv_start_date.setVisibility(View.VISIBLE);
            holder.tv_start_date.setText("" + arrayList.get(position).getStartDate());
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getEndDate())) {
            holder.tv_end_date.setVisibility(View.VISIBLE);
            holder.tv_end_date.setText("" + arrayList.get(position).getEndDate());
        }

        // Item, frequency, unit, instructions and duration each show their title view together
        // with the value, so a title never appears without its value.
        if (!TextUtils.isEmpty(arrayList.get(position).getItemName())) {
            holder.tv_medication_item.setVisibility(View.VISIBLE);
            holder.tv_title_medication_item.setVisibility(View.VISIBLE);
            holder.tv_medication_item.setText("" + arrayList.get(position).getItemName());
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getFrequency())) {
            holder.tv_Frequency.setVisibility(View.VISIBLE);
            holder.tv_title_Frequency.setVisibility(View.VISIBLE);
            holder.tv_Frequency.setText("" + arrayList.get(position).getFrequencyName());
        }

        // The unit text joins dose, dose type name and merged unit name with ", ". Dose "500",
        // type "Tablet" and unit "mg" give "500, Tablet, mg", while a dose of "500" alone gives
        // "500". The unit row stays hidden only when all three are empty.
        String unit = "";
        if (!TextUtils.isEmpty(arrayList.get(position).getDose())) {
            unit = "" + arrayList.get(position).getDose();
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getDoseTypeName())) {
            unit = unit + ", " + arrayList.get(position).getDoseTypeName();
        }
        if (!TextUtils.isEmpty(arrayList.get(position).getDoseUnitNameMerge())) {
            unit = unit + ", " + arrayList.get(position).getDoseUnitNameMerge();
        }
        if (!TextUtils.isEmpty(unit)) {
            holder.tv_unit.setVisibility(View.VISIBLE);
            holder.tv_title_unit.setVisibility(View.VISIBLE);
            holder.tv_unit.setText(unit);
        }

        // The duration text is trimmed and added after a space. Duration "5" with text " Days "
        // shows "5 Days", and a null text shows just "5".
        if (!TextUtils.isEmpty(arrayList.get(position).getDuration())) {
            holder.tv_duration.setVisibility(View.VISIBLE);
            holder.tv_title_duration.setVisibility(View.VISIBLE);
            holder.tv_duration.setText(arrayList.get(position).getDuration() + (arrayList.get(position).getDurationText() != null ? " " + arrayList.get(position).getDurationText().trim() : ""));
        }

        // The empty check runs on the untrimmed instructions and the trim is applied only to the
        // displayed text. Instructions made only of spaces therefore still show their title, with
        // a blank value.
        if (!TextUtils.isEmpty(arrayList.get(position).getInstructions())) {
            holder.tv_instructions.setVisibility(View.VISIBLE);
            holder.tv_title_instructions.setVisibility(View.VISIBLE);
            holder.tv_instructions.setText("" + arrayList.get(position).getInstructions().trim());
        }


        // The same view object is returned whether it was new or reused, so the ListView can pass
        // it back later as convertView with its holder still attached.
        return rowView;
    }

}
