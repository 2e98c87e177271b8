/*
 * Shows the patient and visit header and a list of doctors for the current team, and puts a logout
 * confirmation in front of every way back out of the screen. onCreate reads header values from the
 * shared-preference helper and Common_Strings, then binds the doctor list passed in the launching
 * intent. A second path posts a team id to GetTeamDoctors and, depending on how many doctors come
 * back, shows an empty message, stores the only doctor and moves on, or rebinds the list. The
 * static helpers are created in onCreate, so they must exist before any other method runs.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.annotation.SuppressLint;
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
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeam;
import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeamResponce;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.feed_activity.LoginFeedBkActivity;
import com.valtefen.doctorexcelcare.feed_activity.MultiUser_Fragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class DoctorListActivity extends AppCompatActivity {


    private Context context;

    private ListView listFavDoctor;

    private ArrayList<FavDoctorListData> myFavDoctorList;

    private MyFavDoctorListAdapter adapter;

    /**
     * Handed as is to every adapter built in setAdapter.
     */
    private FragmentManager fragmentManager;

    private ImageView backIcon;

    /**
     * Static, so each new instance's onCreate replaces the helper shared by all instances of this
     * activity.
     */
    private static Common_Functions commonFunctions;

    /**
     * Static and replaced on every onCreate; setDataSharePreference writes through it, so onCreate
     * must run first.
     */
    private static Common_SharedPreference sharedPreference;

    private TextView  tv_name, tv_encounter_no;
    public TextView  tv_doctor_name,tv_date,tvSpecilisation;
    private TextView txt_no_record;

    private static final String NOT_FOUND = "N/A";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_list_by_team);

        context = DoctorListActivity.this;
        fragmentManager = getSupportFragmentManager();

        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(this);


        listFavDoctor = (ListView) findViewById(R.id.list_fav_doctor);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);
        txt_no_record=(TextView)findViewById(R.id.txt_no_record);


        // The name gets a visit-type suffix when the stored flag is "i" or "o" in any case. For
        // example, name "X" with flag "I" shows "X (IP)". Any other flag shows the bare name, and
        // an empty name leaves the view untouched.
        if (!TextUtils.isEmpty(sharedPreference.readPatientName())) {
            String IPOP = "";
            if (sharedPreference.readOPIP().equalsIgnoreCase("i")) {
                IPOP = "IP";
            } else if(sharedPreference.readOPIP().equalsIgnoreCase("o")) {
                IPOP = "OP";
            }
            if(!TextUtils.isEmpty(IPOP)) {
                tv_name.setText(sharedPreference.readPatientName() +" "+ "(" + IPOP + ")");
            }else{
                tv_name.setText(""+sharedPreference.readPatientName());
            }
        }

        if((""+sharedPreference.readEncounterNo())!=null){
            // The encounter number is shown after a fixed "Visit Id:-" label.
            tv_encounter_no.setText( "Visit Id:-" +(""+sharedPreference.readEncounterNo()));
        }

        if((""+sharedPreference.readDoctorName())!=null){
            tv_doctor_name.setText((""+sharedPreference.readDoctorName()));
        }

        if((""+sharedPreference.readEncounterDate())!=null){
            tv_date.setText(""+sharedPreference.readEncounterDate());
        }
        // The specialization comes from the static Common_Strings rather than preferences and is
        // shown blank when null.
        if(Common_Strings.specialization!=null){
            tvSpecilisation.setText(""+Common_Strings.specialization);
        }else{
            tvSpecilisation.setText("");
        }

        String employedID=""+sharedPreference.readEmployeeId();

        // The launching intent must carry an ArrayList of DoctorList under the key "data". A
        // different type throws ClassCastException here, and a missing extra reaches the adapter
        // as null.
        setAdapter((ArrayList<DoctorListUnderTeamResponce.DoctorList>) getIntent().getSerializableExtra("data"));

        backIcon = (ImageView) findViewById(R.id.imageBack);

        // The on-screen back icon and the system back key both open the same logout dialog.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitAlertOnSignout();
            }
        });
    }

    /**
     * Returns the default display's width in pixels. The cast to Activity holds because context is
     * this activity.
     */
    @SuppressLint("NewApi")
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        return width;
    }

    /**
     * Back is intercepted, so pressing it either logs out or leaves the user on this screen.
     */
    @Override
    public void onBackPressed() {
        showExitAlertOnSignout();
    }

    /**
     * Builds a custom Yes/No dialog from custom_alert_new. Yes logs out and No dismisses.
     */
    private void showExitAlertOnSignout() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        // The width is the screen width minus 50 pixels, for example 1080 becomes 1030, and the
        // height wraps the content.
        dialog.getWindow().setLayout(getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window background is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayoutYesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayoutOK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);

        TextView txtHeading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);

        txtHeading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessage.setText((getString(R.string.strAlertMessage_Logout)));

        // The same layout serves both alert styles; here the Yes/No row is shown and the OK row is
        // hidden, so txtOK gets no listener.
        linearLayoutYesNo.setVisibility(View.VISIBLE);
        linearLayoutOK.setVisibility(View.GONE);

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole default SharedPreferences file is wiped. commit writes synchronously,
                // so the data is gone before the login screen starts.
                SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(DoctorListActivity.this.context).edit();
                preferences.clear();
                preferences.commit();
                Intent intent = new Intent(DoctorListActivity.this, LoginFeedBkActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so back from login cannot
                // return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Back or an outside touch closes the dialog without logging out.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * A new adapter replaces the old one on each call. This happens once from onCreate and again
     * when a team lookup returns several doctors.
     */
    private void setAdapter(ArrayList<DoctorListUnderTeamResponce.DoctorList> doctorList) {
        adapter = new MyFavDoctorListAdapter(context,doctorList,fragmentManager);
        listFavDoctor.setAdapter(adapter);
    }

    /**
     * Wraps the team id in a DoctorListUnderTeam object, serializes it with Gson, logs the JSON
     * and sends it through webApiGetData.
     */
    private void ApiDataSetTeamDoctor(String teamID) {
        DoctorListUnderTeam doctorListUnderTeam =new DoctorListUnderTeam();
        doctorListUnderTeam.setTeamId(teamID);
        String jsonString = new Gson().toJson(doctorListUnderTeam);
        Log.e("request",jsonString);


        webApiGetData(jsonString);
    }

    private void webApiGetData(String jsonString) {
        // The Retrofit instance is built with the "new" key. The JSON string is the request
        // argument and the reply arrives as a raw String.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetTeamDoctors(jsonString);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    // A null or malformed result throws inside the try block. The catch only
                    // prints the stack trace, so the screen stays as it was.
                    DoctorListUnderTeamResponce response = new Gson().fromJson(result.toString(), new DoctorListUnderTeamResponce().getClass());

                    Log.e("Response",result);
                    if (response != null) {
                        // The status is compared case-sensitively with "Success" and "Fail". Any
                        // other value is only logged.
                        if (response.getStatus().equals("Success")) {
                            if(response.getTeamDoctorList() !=null){
                                // The outcome depends on the list size. With 0 doctors the list is
                                // hidden and the empty text shown, with 1 doctor the screen is
                                // skipped, and with more the list is rebound.
                                if(response.getTeamDoctorList().size() ==0){
                                    listFavDoctor.setVisibility(View.GONE);
                                    txt_no_record.setVisibility(View.VISIBLE);
                                } else if(response.getTeamDoctorList().size()==1){
                                    // A single doctor in the team is selected directly
                                    listFavDoctor.setVisibility(View.VISIBLE);
                                    txt_no_record.setVisibility(View.GONE);
                                    // Preferences are written before the next activity starts so
                                    // it can read the chosen doctor. finish then drops this screen
                                    // from the stack.
                                    setDataSharePreference(response.getTeamDoctorList().get(0));
                                    Intent intent = new Intent(context, MultiUser_Fragment.class);
                                    context.startActivity(intent);
                                    DoctorListActivity.this.finish();

                                } else{

                                    ArrayList<DoctorListUnderTeamResponce.DoctorList> doctorLists = response.getTeamDoctorList();
                                    setAdapter(doctorLists);
                                }

                            }
                        } else if (response.getStatus().equals("Fail")) {
                            // A "Fail" status shows the server's message as a short toast.
                            Toast.makeText(getApplicationContext(), "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("Fav_doctor_S_error", "" + response.getMsg());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Copies one team doctor into preferences as strings. The employee id is stored both as
     * employee id and as doctor id.
     */
    private void setDataSharePreference(DoctorListUnderTeamResponce.DoctorList doctorList) {
        sharedPreference.writeUserId(""+doctorList.getUserId());
        sharedPreference.writeEmployeeId(""+doctorList.getEmployeeId());
        sharedPreference.writeDoctorId(""+doctorList.getEmployeeId());

        sharedPreference.writeHospitalId(""+doctorList.getHospitalLocationId());
        sharedPreference.writeFacilityId(""+doctorList.getFacilityId());

        sharedPreference.writeDoctorName(""+doctorList.getDoctorName());
        sharedPreference.writeSpecilaisation(""+doctorList.getSpecilaisation());
        sharedPreference.writeDoctorEducation1(""+doctorList.getDoctorEducation1());

        sharedPreference.writeDoctorEducation2(""+doctorList.getDoctorEducation2());
        sharedPreference.writeDoctorEducation3(""+doctorList.getDoctorEducation3());

        sharedPreference.writeDepartmentName(""+doctorList.getDepartmentName());
        sharedPreference.writeFirstConsultationCharge(""+doctorList.getFirstConsultationCharge());
        sharedPreference.writeFollowupConsultationCharge(""+doctorList.getFollowupConsultationCharge());


    }
}
