/*
 * Shows the patient's category menu inside the landing page. onCreateView inflates the layout and
 * stores the context, fragment manager and preference helper in its fields. It then
 * reconfigures the landing page's shared header views and calls init to fill the patient and
 * doctor header and setAdapter to list the categories. setdata pairs the icon and label arrays
 * into CategroiesImgName items, and the adapter reacts to taps by label text. A sign-out dialog
 * built by showExitAlertOnSignout clears the default preferences and closes the activity.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.CategroiesImgName;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class Categroies_Fragment extends Fragment {
    private FragmentManager fragmentManager;
    private RecyclerView recyclerViewCategories;
    private Context context;
    private View view;
    private CategroiesImgName categroiesImgName;
    /**
     * Parallel to categories: icon i belongs to label i, so both arrays need the same length and
     * order.
     */
    private int[] icon = {R.drawable.ic_lab_reports, R.drawable.ic_prescription, R.drawable.ic_new_book_appointment,
            R.drawable.ic_vital, R.drawable.ic_diagnosis_icon, R.drawable.ic_refferal_report_icon_outline,
            R.drawable.ic_prescription, R.drawable.ic_prescription, R.drawable.ic_diagnosis_icon, R.drawable.ic_lab_reports, R.drawable.ic_lab_reports};
    /**
     * Each label must exactly match a case in CategoriesListAdapter's click switch, or its row
     * does nothing when tapped.
     */
    private String[] categories = {"Lab Reports", "OP Prescription/Discharge Summary", "Book Appointment",
            "Vital", "Diagnosis", "Cross Referral",
            "Prescription", "Current Medication", "Progress Notes", "Pending Test", "Lab Review"};

    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private String status;
    private TextView tv_name, tv_encounter_no, tv_doctor_name, tv_date, tvSpecilisation;
    private Button bt_phone;
     DischargeSummaryResponse.SummaryResponse mObject;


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

    // this method used to add the data to arraylist for categories
    private ArrayList<CategroiesImgName> setdata() {
        // The loop makes a fresh object on each pass so the list entries stay distinct, and the
        // field ends up holding the last one. With the eleven labels the list holds eleven items, the
        // first pairing the lab reports icon with "Lab Reports".
        ArrayList<CategroiesImgName> categroiesImgNameArrayList = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) {
            categroiesImgName = new CategroiesImgName();
            categroiesImgName.setImage(icon[i]);
            categroiesImgName.setName(categories[i]);
            categroiesImgNameArrayList.add(categroiesImgName);
        }
        return categroiesImgNameArrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_categories, container, false);
        context = getActivity();
        // To initialize the fragment
        fragmentManager = getActivity().getSupportFragmentManager();
        // To initialize the commo functions
        commonFunctions = new Common_Functions(context);
        // to initialize the sharedpreference
        sharedPreference = new Common_SharedPreference(context);
        status = "0";
        sharedPreference.writeLoggedNextPage("HomePage");

        // The landing page's header widgets are static and shared by its fragments, so each
        // fragment sets their visibility, title and tab colors when it is created. Here the
        // categories tab is highlighted blue and the profile tab is shown white.
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.imageHome.setVisibility(View.GONE);
        LandingPage_Activity.imageBack.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Categories");
        String doctorName = sharedPreference.readDoctorName();
        LandingPage_Activity.imageCategories.setImageResource(R.mipmap.categories);
        LandingPage_Activity.txtCategories.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageProfile.setImageResource(R.mipmap.profile);
        LandingPage_Activity.txtProfile.setTextColor(getResources().getColor(R.color.white));
        // init must run before setAdapter, because setAdapter uses the RecyclerView that init
        // looks up.
        init(view);
        setAdapter();
        return view;
    }

    /**
     * Looks up the list and header views in the inflated layout and fills in the names from shared
     * preferences.
     */
    private void init(View view) {
        recyclerViewCategories = (RecyclerView) view.findViewById(R.id.recyclerView_categroies);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        if (sharedPreference.readPatientName() != null) {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (sharedPreference.readDoctorName() != null) {
            tv_doctor_name.setText("" + sharedPreference.readDoctorName());
        }
        // A missing specialisation shows as blank text rather than the word null.
        if (sharedPreference.readSpecilaisation() != null) {
            tvSpecilisation.setText("" + sharedPreference.readSpecilaisation());
        } else {
            tvSpecilisation.setText("");
        }
    }

    private void setAdapter() {
        /*
        Intializing and setting the adapter for list
         */
        CategoriesListAdapter listAdapter = new CategoriesListAdapter(context, setdata(), fragmentManager);

        // A vertical LinearLayoutManager shows one category per row; the adapter also gets the
        // fragment manager so Book Appointment can swap fragments.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);
        recyclerViewCategories.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCategories.setAdapter(listAdapter);


    }

    /**
     * Yes/No confirmation for signing out, built on the custom alert layout, with the OK row
     * hidden.
     */
    private void showExitAlertOnSignout() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        // The width is the screen width minus 50 pixels, so 1080 becomes 1030; the height wraps
        // the content.
        dialog.getWindow().setLayout(getWidth() - 50, RelativeLayout.LayoutParams.WRAP_CONTENT);// int x,height
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView acTxtVwHeading, acTxtVwMessage, acTxtVwYes, acTxtVwNo, acTxtVwOK;
        LinearLayout linearLayoutYesNo, linearLayoutOK;

        linearLayoutYesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        linearLayoutOK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);

        acTxtVwHeading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        acTxtVwMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);

        acTxtVwYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        acTxtVwNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);

        acTxtVwOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        acTxtVwHeading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        acTxtVwMessage.setText(getString(R.string.strAlertMessage_Logout));
        linearLayoutYesNo.setVisibility(View.VISIBLE);
        linearLayoutOK.setVisibility(View.GONE);
        acTxtVwYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every key in the default SharedPreferences; commit writes synchronously,
                // so the data is gone before the activity finishes.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor preferencesEditorLogOut = preferences.edit();
                preferencesEditorLogOut.clear();
                preferencesEditorLogOut.commit();
                dialog.dismiss();
                getActivity().finish();
            }
        });
        acTxtVwNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A back press or a tap outside also dismisses the dialog, the same as No.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the display width in pixels. The context must be an Activity, which holds because
     * onCreateView sets it from getActivity.
     */
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

}
