/*
 * An activity that shows sensitivity results for one lab entry. onCreate loads the layout and
 * views, reads a LabDetailsResponce.DoctorLabDetails from the intent extra "ObjectLabDetails" and
 * shows its service name. init fills the patient header from preferences and
 * Common_Strings.mObjectForLabDetails, as the lab detail screen does. callApi copies the sample
 * id, result id and source into a RequestSensitivity, turns it into JSON with Gson and, when
 * online, sends it through SensitivityDetails. On a "Success" reply, the sensitivity array is
 * bound to a RecyclerView through RecyclerViewLabDetailsSensitivity.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.RequestSensitivity;
import com.valtefen.doctorexcelcare.model.ResponseSensitivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_Sensitivity extends AppCompatActivity {


    /**
     * These statics are reassigned in every onCreate, so all instances share the helpers of the
     * latest one.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private com.valtefen.doctorexcelcare.DoctorActivity.LabDetailAdapter adapter;
    private RecyclerViewLabDetailsSensitivity adapterRecycler;
    public ListView listLabDetails;
    public TextView tv_date, tvSpecilisation, tv_doctor_name;
    private Context context = this;
    private RecyclerView recyclerView;
    private Bundle bundle;
    private TextView txtServiceName, txtDoctorName, titleResult, tvReportBy, tv_name, tv_encounter_no;
    /**
     * onCreate replaces this with the object from the intent before callApi reads it, so this
     * empty starting instance is never sent.
     */
    private com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails request = new com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lab_report_detail_sensitivity);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar running on the line before, so that an action bar exists
        // to show the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String doctorName = sharedPreference.readDoctorName();
        txtServiceName = findViewById(R.id.txt_service_name);
        txtDoctorName = findViewById(R.id.txt_doctor_name);
        titleResult = findViewById(R.id.txt_tstresult);
        tvReportBy = findViewById(R.id.t_doctor);
        recyclerView = findViewById(R.id.rv_details_list);
        listLabDetails = findViewById(R.id.list_lab_detail);
        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);


        // The intent must carry extras holding a DoctorLabDetails under "ObjectLabDetails". With
        // no extras, getExtras returns null and this throws; an object of another type fails the
        // cast.
        request = (com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails) getIntent().getExtras().getSerializable("ObjectLabDetails");

        txtServiceName.setText("" + request.getServiceName());


        // init must run after setContentView and reads Common_Strings.mObjectForLabDetails, which
        // the caller must already have set.
        init();
        callApi(request);

    }


    /**
     * Fills the header with the patient name from preferences, the visit id, doctor and date from
     * the shared lab-details object, and the specialization, which falls back to an empty string
     * when it is null.
     */
    private void init() {

        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);

        if (sharedPreference.readPatientName() != null) {

            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (Common_Strings.mObjectForLabDetails.getEncounterId() != null) {
            tv_encounter_no.setText("Visit Id:-" + Common_Strings.mObjectForLabDetails.getEncounterId());

        }
        if (Common_Strings.mObjectForLabDetails.getDoctorName() != null) {
            tv_doctor_name.setText("" + Common_Strings.mObjectForLabDetails.getDoctorName());

        }
        if (Common_Strings.mObjectForLabDetails.getEncounterDate() != null) {
            tv_date.setText("" + Common_Strings.mObjectForLabDetails.getEncounterDate());

        }
        if (Common_Strings.specialization != null) {

            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }


    }


    /**
     * Builds the request only after the network check passes, so when offline nothing is
     * serialized or sent and only a long toast appears.
     */
    private void callApi(com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails request) {
        if (CustomToast.isNetworkAvailable(context)) {
            RequestSensitivity requestSensitivity= new RequestSensitivity();
            // Prefixing with "" sends each value as text whatever its type. For example, a sample
            // id of 42 becomes "42", and a null becomes the text "null".
            requestSensitivity.setDiagSampleId(""+request.getDiagSampleId());
            requestSensitivity.setResultId(""+request.getResultId());
            requestSensitivity.setSource(""+request.getSource());
            Gson gson= new Gson();
            final String jsonData = gson.toJson(requestSensitivity);
            Log.e("request", jsonData);
            webApiGetData(jsonData);
        } else {
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the Retrofit client with "new", sends the JSON through SensitivityDetails, and lets
     * ApiCall deliver the raw reply body to onResult.
     */
    private void webApiGetData(String jsonData) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.SensitivityDetails(jsonData);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Gson gson = new Gson();
                    ResponseSensitivity sensitivityResponse = new ResponseSensitivity();
                    ArrayList<ResponseSensitivity.ArraySensitivity> resultList = new ArrayList<>();
                    // Parses the body into ResponseSensitivity by class. Anything that throws
                    // while parsing or reading the reply lands in the catch, which prints the
                    // stack trace and tells the user.
                    sensitivityResponse = gson.fromJson(result, sensitivityResponse.getClass());
                    resultList = sensitivityResponse.getSensitivityDetailsarray();
                    Log.e("Response", result);
                    if (sensitivityResponse != null) {
                        // The status is compared with "Success" case-sensitively. Any other value
                        // shows the server's message as a short toast.
                        if (sensitivityResponse.getStatus().equals("Success")) {

                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            // The parsed sensitivity list goes to the adapter as it is. Each
                            // successful reply sets a fresh layout manager and adapter, replacing
                            // any list shown before.
                            adapterRecycler = new RecyclerViewLabDetailsSensitivity(context, resultList);
                            recyclerView.setAdapter(adapterRecycler);
                        } else {
                            Toast.makeText(context, "" + sensitivityResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }
}
