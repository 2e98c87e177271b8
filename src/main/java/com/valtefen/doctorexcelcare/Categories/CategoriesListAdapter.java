/*
 * Binds the category list into tappable rows and turns each tap into navigation. Rows alternate
 * between a plain and a gray layout by position parity: getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the icon and label
 * and attaches a click listener. The listener switches on the row's label text. It either starts
 * an activity or, for booking, calls appointmentView, which packs stored doctor details into a
 * Bundle and swaps in a calendar fragment through the fragment manager given at construction.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.Appointment.CalendarDummey_Fragment;
import com.valtefen.doctorexcelcare.CrossRefferral.CrossRefrerralActivity;
import com.valtefen.doctorexcelcare.CurrentPatientMedication.CurrentMedicationActivity;
import com.valtefen.doctorexcelcare.Diagnosis.DiagnosisActivity;
import com.valtefen.doctorexcelcare.LabResult.LabResultActivity;
import com.valtefen.doctorexcelcare.PendingTest.PendingTestActivity;
import com.valtefen.doctorexcelcare.Prescription.PrescriptionActivity;
import com.valtefen.doctorexcelcare.ProgressNode.ProgrssNoteActivity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.VitalDetails.VatialDetailsActivity;
import com.valtefen.doctorexcelcare.graphview.BarChartActivity;
import com.valtefen.doctorexcelcare.model.CategroiesImgName;

import java.util.ArrayList;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class CategoriesListAdapter extends RecyclerView.Adapter {

    private ArrayList<CategroiesImgName> dataSet;
    private Context mContext;
    /**
     * These fields are static and shared by every adapter instance. Each constructor call
     * overwrites them, so appointmentView always uses the manager and preferences of the most
     * recently built adapter.
     */
    private static FragmentManager fragmentManager;
    private static Common_SharedPreference sharedPreference;

    /**
     * One holder class serves both row layouts, so both layouts must contain card_view,
     * categoryName and category_Icon.
     */
    public static class CategroiesViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName, Apptmt_status;
        ImageView category_Icon;
        CardView cardView;

        public CategroiesViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.card_view);
            categoryName = (TextView) itemView.findViewById(R.id.categoryName);
            category_Icon = (ImageView) itemView.findViewById(R.id.category_Icon);

        }
    }

    public CategoriesListAdapter(Context c, ArrayList<CategroiesImgName> data, FragmentManager fragmentManager) {
        this.dataSet = data;
        this.mContext = c;
        // to initialize the sharedpreference
        sharedPreference = new Common_SharedPreference(mContext);
        // Kept for appointmentView, which swaps fragments instead of starting an activity.
        CategoriesListAdapter.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Only view types 0 and 1 inflate a row, so every value returned by getItemViewType must
        // be one of these two.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categroies, parent, false);
                holder = new CategroiesViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_categroies_gray, parent, false);
                holder = new CategroiesViewHolder(v);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Even positions get the plain type and odd positions get the gray type, so the rows
        // stripe. For example, position 4 gives 4 % 2 = 0 and position 5 gives 1.
        switch (position % 2) {
            case 0:
                viewType = Common_Strings.CATEROIES_TYPE;
                break;
            case 1:
                viewType = Common_Strings.CATEROIES_TYPE_GRAY;
                break;
            default:
                viewType = Common_Strings.CATEROIES_TYPE;
                break;
        }
        return viewType;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // A null entry gets nothing bound and no click listener.
        final CategroiesImgName object = dataSet.get(listPosition);
        if (object != null) {
            // All three branches bind the same way; the leading space in the label is part of the
            // displayed text.
            switch (listPosition) {
                case 0:
                    ((CategroiesViewHolder) holder).category_Icon.setBackgroundResource(object.getImage());
                    ((CategroiesViewHolder) holder).categoryName.setText(" " + object.getName());
                    break;
                case 1:
                    ((CategroiesViewHolder) holder).category_Icon.setBackgroundResource(object.getImage());
                    ((CategroiesViewHolder) holder).categoryName.setText(" " + object.getName());
                    break;
                default:
                    ((CategroiesViewHolder) holder).category_Icon.setBackgroundResource(object.getImage());
                    ((CategroiesViewHolder) holder).categoryName.setText(" " + object.getName());
                    break;
            }

            ((CategroiesViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matching uses the exact label text, so these strings must equal the names in
                    // the data set, and a label with no case does nothing on tap. For example, "OP
                    // Prescription/Discharge Summary" opens PrescriptionActivity, while
                    // "Prescription" opens CaseSheetActivity.
                    switch (object.getName()) {
                        case "Lab Reports":
                            Intent intent = new Intent(mContext, LabResultActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "Prescription":
                            Intent intent_p = new Intent(mContext, CaseSheetActivity.class);
                            mContext.startActivity(intent_p);
                            break;
                        case "OP Prescription/Discharge Summary":
                            Intent intent_d = new Intent(mContext, PrescriptionActivity.class);
                            mContext.startActivity(intent_d);
                            break;

                        // Booking stays inside the host: it replaces the current fragment instead
                        // of starting a new activity.
                        case "Book Appointment":
                            appointmentView();
                            break;
                        case "Vital":
                            Intent intent_v = new Intent(mContext, VatialDetailsActivity.class);
                            mContext.startActivity(intent_v);
                            break;
                        case "Current Medication":
                            Intent inter = new Intent(mContext, CurrentMedicationActivity.class);
                            mContext.startActivity(inter);
                            break;


                        case "Diagnosis":
                            Intent intent_dia = new Intent(mContext, DiagnosisActivity.class);
                            mContext.startActivity(intent_dia);
                            break;
                        case "Progress Notes":
                            Intent intent_daily = new Intent(mContext, ProgrssNoteActivity.class);
                            mContext.startActivity(intent_daily);
                            break;
                        case "Pending Test":
                            Intent intent_p_t = new Intent(mContext, PendingTestActivity.class);
                            mContext.startActivity(intent_p_t);
                            break;
                        case "Cross Referral":
                            Intent intent_c = new Intent(mContext, CrossRefrerralActivity.class);
                            mContext.startActivity(intent_c);
                            break;
                        case "Lab Review":
                            Intent intent_lab_review = new Intent(mContext, BarChartActivity.class);
                            mContext.startActivity(intent_lab_review);
                            break;
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed at construction; changes to that list appear only
        // after the adapter is notified.
        return dataSet.size();
    }

    /**
     * Builds the calendar fragment's arguments from values saved in shared preferences. Every
     * value is prefixed with "", so a missing value is passed as the text null rather than as
     * null. The doctorId key carries the employee id, and bookBundle is always DoctorNameList.
     */
    public void appointmentView() {
        Bundle bundle = new Bundle();
        String doctorId = sharedPreference.readDocterId();
        String docID = sharedPreference.readEmployeeId();
        bundle.putString("specilisation", "" + sharedPreference.readSpecilaisation());
        bundle.putString("doctorName", "" + sharedPreference.readDoctorName());
        bundle.putString("doctorId", "" + sharedPreference.readEmployeeId());
        bundle.putString("facilityId", "" + sharedPreference.readFacilityId());
        bundle.putString("hospitalLocationId", "" + sharedPreference.readHospitalId());
        bundle.putString("doctorImagePath", "");
        bundle.putString("doctorEducation", "" + sharedPreference.readDoctorEducation1());
        bundle.putString("doctorCharge", "" + sharedPreference.readFirstConsultationCharge());
        bundle.putString("bookBundle", "DoctorNameList");
        CalendarDummey_Fragment calendarDummey = new CalendarDummey_Fragment();
        calendarDummey.setArguments(bundle);
        // Relies on the static fragment manager set by the constructor; LandingPage_Activity
        // performs the swap itself.
        LandingPage_Activity.Changing_Fragment(fragmentManager, calendarDummey);
    }


}
