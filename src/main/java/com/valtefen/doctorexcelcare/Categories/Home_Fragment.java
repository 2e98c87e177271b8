/*
 * Shows the patient's home screen inside LandingPage_Activity and sends each tile tap to another
 * screen. onCreateView inflates the layout and sets up the host's static header and bottom-tab
 * views. It then calls init, which fills the name and specialisation fields from
 * Common_SharedPreference. onClick compares the tapped view with the stored tile fields and starts
 * an activity, or swaps in a FavDoctor_Fragment built with booking arguments. onActivityCreated
 * runs after onCreateView and sets the host's back image to close the whole host activity. The
 * sign-out dialog needs the context that onCreateView stores.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.Appointment.FavDoctor_Fragment;
import com.valtefen.doctorexcelcare.LabResult.LabResultActivity;
import com.valtefen.doctorexcelcare.PendingTest.PendingTestActivity;
import com.valtefen.doctorexcelcare.Prescription.PrescriptionActivity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.VitalDetails.VatialDetailsActivity;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

/**
 * This fragment is the one click listener for every tile, so onClick must tell tiles apart by the
 * view reference it receives.
 */
public class Home_Fragment extends Fragment implements View.OnClickListener {

    private View view;
    private FragmentManager fragmentManager;
    /**
     * Set to the host activity in onCreateView; getWidth casts it to Activity, so it must never
     * hold any other kind of Context.
     */
    private Context context;
    private Common_SharedPreference sharedPreference;
    private Common_Functions commonFunctions;

    private TextView tv_name, tv_encounter_no, tv_doctor_name, tv_date, tvSpecilisation;

    private LinearLayout liCaseSheet, liBookAppointment, liLabReport, liCancelAppointment, liFavouriteDoctor, liSupport, liMedicine, liPayment;
    private Button bt_phone;
    private RecyclerView recyclerViewCategories;
    private String status;

    /**
     * Android calls this after onCreateView, so this listener replaces whatever the host had set
     * on the back image. Tapping back then finishes the host activity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    /**
     * The name lacks the final "d", so this is not a lifecycle callback; it only forwards to
     * super.onActivityCreated when called directly.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        context = getActivity();
        // Kept for onClick, which passes it to LandingPage_Activity.Changing_Fragment to show the
        // booking fragment.
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        liCaseSheet = (LinearLayout) view.findViewById(R.id.li_case_sheet);
        liBookAppointment = (LinearLayout) view.findViewById(R.id.li_book_appointment);
        liLabReport = (LinearLayout) view.findViewById(R.id.li_lab_report);
        liCancelAppointment = (LinearLayout) view.findViewById(R.id.li_cancel_appointment);
        liFavouriteDoctor = (LinearLayout) view.findViewById(R.id.li_fav_doctor);
        liSupport = (LinearLayout) view.findViewById(R.id.li_support);
        liMedicine = (LinearLayout) view.findViewById(R.id.li_medicine);
        liPayment = (LinearLayout) view.findViewById(R.id.li_to_come);
        bt_phone = (Button) view.findViewById(R.id.bt_phone);


        liCaseSheet.setOnClickListener(this);
        bt_phone.setOnClickListener(this);
        liPayment.setOnClickListener(this);
        liBookAppointment.setOnClickListener(this);
        liLabReport.setOnClickListener(this);
        liBookAppointment.setOnClickListener(this);
        liCancelAppointment.setOnClickListener(this);
        liFavouriteDoctor.setOnClickListener(this);
        liSupport.setOnClickListener(this);
        liMedicine.setOnClickListener(this);

        status = "0";

        // These writes go through LandingPage_Activity's static views, so the host must have set
        // them before this fragment is inflated, or each call throws a NullPointerException.
        sharedPreference.writeLoggedNextPage("HomePage");
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);

        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageHome.setVisibility(View.GONE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Categories");

        sharedPreference.readDoctorName();

        // Highlights the Categories tab with blue text and resets the Profile tab to white,
        // marking this screen as the active one.
        LandingPage_Activity.imageCategories.setImageResource(R.mipmap.categories);
        LandingPage_Activity.txtCategories.setTextColor(getResources().getColor(R.color.blue_background));

        LandingPage_Activity.imageProfile.setImageResource(R.mipmap.profile);
        LandingPage_Activity.txtProfile.setTextColor(getResources().getColor(R.color.white));

        // Runs after the header setup; it needs the inflated view to find the text fields.
        init(view);
        return view;
    }


    /**
     * Each preference is read twice, once for the null check and once for the text. Prefixing ""
     * turns the value into a String before setText.
     */
    private void init(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        // A name not stored leaves its view blank.
        if (sharedPreference.readPatientName() != null) {
            tv_name.setText("" + sharedPreference.readPatientName());
        }

        if (sharedPreference.readDoctorName() != null) {
            tv_doctor_name.setText("" + sharedPreference.readDoctorName());
        }

        // A null specialisation shows as empty.
        if (sharedPreference.readSpecilaisation() != null) {
            tvSpecilisation.setText("" + sharedPreference.readSpecilaisation());
        } else {
            tvSpecilisation.setText("");
        }
    }


    @Override
    public void onClick(View view) {
        // Identity checks in this order: a tap on a view that is not one of the listed fields does
        // nothing.
        if (view == bt_phone) {

        } else if (view == liCaseSheet) {

            Intent intent = new Intent(getActivity(), PrescriptionActivity.class);
            getActivity().startActivity(intent);

        } else if (view == liFavouriteDoctor) {
            startActivity(new Intent(getActivity(), VatialDetailsActivity.class));
        } else if (view == liBookAppointment) {
            // Each value is built as "" plus the stored preference, so a missing preference
            // arrives as the four-letter string "null", not as null. For example, with no doctor
            // id saved, doctorId is "null". The image path is always empty.
            Bundle bundle = new Bundle();
            bundle.putString("specilisation", "" + sharedPreference.readSpecilaisation());
            bundle.putString("doctorName", "" + sharedPreference.readDoctorName());
            bundle.putString("doctorId", "" + sharedPreference.readDocterId());
            bundle.putString("facilityId", "" + sharedPreference.readFacilityId());
            bundle.putString("hospitalLocationId", "" + sharedPreference.readHospitalId());
            bundle.putString("doctorImagePath", "");
            bundle.putString("doctorEducation", "" + sharedPreference.readDoctorEducation1());
            bundle.putString("doctorCharge", "" + sharedPreference.readFirstConsultationCharge());
            bundle.putString("bookBundle", "DoctorNameList");
            FavDoctor_Fragment favDoctorFragment = new FavDoctor_Fragment();
            favDoctorFragment.setArguments(bundle);
            // The host swaps this fragment for the booking fragment, which receives these
            // arguments from setArguments.
            LandingPage_Activity.Changing_Fragment(fragmentManager, favDoctorFragment);
        } else if (view == liCancelAppointment) {
            // The cancel-appointment tile opens CaseSheetActivity; the li_to_come tile, held in
            // liPayment, opens PendingTestActivity.
            startActivity(new Intent(getActivity(), CaseSheetActivity.class));
        } else if (view == liLabReport) {
            Intent intent = new Intent(getActivity(), LabResultActivity.class);
            getActivity().startActivity(intent);
        } else if (view == liPayment) {
            startActivity(new Intent(getActivity(), PendingTestActivity.class));
        }
    }


    /**
     * Builds a yes/no confirmation from custom_alert_new and hides the single-OK row. The dialog's
     * width is the screen width minus 50 pixels, so a 1080-pixel display gives 1030. The
     * transparent window background lets the layout's own shape show.
     */
    private void showExitAlertOnSignout() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout li_Alert_yes_no = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout li_Alert_ok = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);

        TextView heading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView message = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView yes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView no = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView ok = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        heading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        message.setText(getString(R.string.strAlertMessage_Logout));
        li_Alert_yes_no.setVisibility(View.VISIBLE);
        li_Alert_ok.setVisibility(View.GONE);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes clears all default SharedPreferences synchronously, dismisses the dialog and
                // then finishes the activity.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                dialog.dismiss();
                getActivity().finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Back or a touch outside dismisses the dialog the same way as No, and preferences are
        // left unchanged.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the display width in pixels from Display.getSize, which gives the size available to
     * the app.
     */
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point getSize = new Point();
        display.getSize(getSize);
        return getSize.x;
    }
}
