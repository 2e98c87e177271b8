/*
 * Lists the patient's current medications for the last recorded visit. onCreate sets up the
 * toolbar, fills the header from shared preferences, and sends one request built from the stored
 * hospital, encounter, facility and registration ids. The JSON reply is parsed into
 * CurrentPatientMedicationResponse. A status of success in any case binds its rows to a
 * MedicationAdapter; any other status closes the activity and shows the server's message. The home
 * arrow acts as the back button.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 *  this class used for get api data from current patient medication(list)
 */

public class CurrentMedicationActivity extends AppCompatActivity
{
    private View view;
    private int position;
    private TextView tv_display_msg, tv_encounter_no, tv_name;
    public TextView tvSpecilisation;
    public TextView tv_date;
    public TextView tv_doctor_name;
    private static final String NOT_AVAILABLE = "N/A";
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private Context context;
    private RelativeLayout rl_notRegistered;

    private ListView listLabReport;
    private FragmentManager fragmentManager;
    private MedicationAdapter adapter;
    private Toolbar toolbar;
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();
    String[] arrayBillDate;
    Integer[] arrayCounter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, or the lookups return null.
        setContentView(R.layout.current_medication_activity);

        context = this;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar just above installs the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init fills the header and finds the list view before the request, whose callback writes
        // to listLabReport.
        init();
        setRequest();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Treats the toolbar's up arrow like the back button, so it leaves the screen with no
            // separate navigation target.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init()
    {
        listLabReport = (ListView) findViewById(R.id.list_lab_report);
        rl_notRegistered = (RelativeLayout) findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView) findViewById(R.id.tv_display_msg);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);


        // Unlike the cross-referral tabs, every header value here comes from shared preferences
        // and describes the last visit, not a chosen one.
        if (sharedPreference.readPatientName() != null)
        {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (sharedPreference.readLastVisitEncounterId() != null)
        {
            // A stored encounter id of 42 is shown as "Visit Id:-42".
            tv_encounter_no.setText("Visit Id:-" + (sharedPreference.readLastVisitEncounterId()));
        }
        if (sharedPreference.readDoctorName() != null)
        {
            tv_doctor_name.setText("" + (sharedPreference.readDoctorName()));
        }
        if (sharedPreference.readLastVisitEncounterDate() != null)
        {
            tv_date.setText("" + (sharedPreference.readLastVisitEncounterDate()));
        }
        // The label is cleared when no specialization has been set in Common_Strings.
        if (Common_Strings.specialization != null)
        {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        }
        else
        {
            tvSpecilisation.setText("");
        }

    }

    private void setRequest()
    {
        // With no network, no request is made and the list stays empty.
        if (CustomToast.isNetworkAvailable(context))
        {
            PatientMedication patientMedication = new PatientMedication();

            // Each stored id is turned into a string by concatenation. A null read becomes the
            // text "null" in the JSON.
            patientMedication.setHospitalLocationId(""+sharedPreference.readHospitalId());
            patientMedication.setEncounterId(""+sharedPreference.readLastVisitEncounterId());
            patientMedication.setFacilityId(""+sharedPreference.readFacilityId());
            patientMedication.setRegistrationId(""+sharedPreference.readRegistrationId());
            // Both dates are sent as empty strings rather than null, so Gson still writes these
            // keys into the request.
            patientMedication.setFromDate("");
            patientMedication.setToDate("");



            Gson gson = new Gson();
            String json = gson.toJson(patientMedication);
            Log.e("request", json);

            webApiGetDataCurrentPatient(json);
        }
        else
        {
            Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetDataCurrentPatient(String paramsRequest)
    {

        // The JSON string goes to the PatientMedication endpoint. ApiCall.apiHit runs the call and
        // passes the body back to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientMedication(paramsRequest);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                CurrentPatientMedicationResponse mObjMadicationResponse;
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and the null check below then skips all
                    // handling.
                    mObjMadicationResponse = gson.fromJson(result, new CurrentPatientMedicationResponse().getClass());
                    Log.e("Response", result);

                    if (mObjMadicationResponse != null)
                    {

                        // Lower-casing makes the check ignore case, so both "Success" and
                        // "SUCCESS" pass. A null status throws into the catch below.
                        if (mObjMadicationResponse.getStatus().toLowerCase().equals("success"))
                        {
                            ArrayList<CurrentPatientMedicationResponse.CurrentPatientMedicationArray> currentPatientMedicationArray = mObjMadicationResponse.getCurrentPatientMedicationArray();
                            // Binds the parsed rows to the list as they are. A reply without the
                            // array key gives the adapter a null list.
                            adapter = new MedicationAdapter(context, currentPatientMedicationArray,fragmentManager);
                            listLabReport.setAdapter(adapter);
                        }
                            else
                        {
                            // Closes this activity first and then shows the server's message as a
                            // short toast.
                            finish();
                            Toast.makeText(context, "" + mObjMadicationResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                catch (Exception ex)
                {
                    // A parse or binding failure is printed and its message shown.
                    ex.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : ex.getMessage()), Toast.LENGTH_SHORT).show();

                }
            }

        }).apiHit(call, context);
    }


}
