/*
 * An activity that shows the detail of one lab report. onCreate inflates the layout, sets up the
 * toolbar and views, reads a LabDetailsRequest from the intent extra "ObjectLabDetails", turns it
 * into JSON with Gson and shows its service name. init fills the patient header from stored
 * preferences and from the shared Common_Strings.mObjectForLabDetails. callApi then sends the JSON
 * through PatientLabInfoDetails if a network check passes. On a "Success" reply, the parsed
 * DoctorLabDetails list is shown in a RecyclerView.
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
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_Fragment extends AppCompatActivity {


    /**
     * These statics are reassigned in every onCreate, so all instances share the helpers of the
     * latest one.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private com.valtefen.doctorexcelcare.DoctorActivity.RecyclerViewLabDetails adapterRecycler;
    public ListView listLabDetails;
    public TextView tv_date, tvSpecilisation, tv_doctor_name;
    private com.valtefen.doctorexcelcare.DoctorActivity.LabDetailAdapter adapter;
    /**
     * The field initializer runs during construction, so context already points at this activity
     * before onCreate.
     */
    private Context context = this;
    private RecyclerView recyclerView;
    private Bundle bundle;
    private TextView txtServiceName,  txtDoctorName, titleResult, tvReportBy, tv_name, tv_encounter_no;
    private com.valtefen.doctorexcelcare.model.LabDetailsRequest request = new com.valtefen.doctorexcelcare.model.LabDetailsRequest();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lab_report_detail);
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
        titleResult.setText("Result/Unit/Range");
        recyclerView = findViewById(R.id.rv_details_list);
        listLabDetails = findViewById(R.id.list_lab_detail);
        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);
        // The rows of RecyclerViewLabDetails show or hide the graph link through this shared view.
        com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment.tv_graphic_view = findViewById(R.id.tv_graphic_view);


        // The launching intent must carry extras with a serializable LabDetailsRequest under
        // "ObjectLabDetails". With no extras at all, getExtras returns null and onCreate throws.
        request = (com.valtefen.doctorexcelcare.model.LabDetailsRequest) getIntent().getExtras().getSerializable("ObjectLabDetails");
        final Gson gson = new Gson();
        // This JSON string is logged and later passed unchanged to callApi as the request body.
        final String jsonData = gson.toJson(request);
        Log.e("request", jsonData);

        txtServiceName.setText("" + request.getServiceName());


        // init must run after setContentView. It reads Common_Strings.mObjectForLabDetails, which
        // the caller must already have set, or the header lookups throw.
        init();
        callApi(jsonData);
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
     * Checks connectivity first; when offline it only shows a long toast and sends no request.
     */
    private void callApi(String jsonData) {
        if (CustomToast.isNetworkAvailable(context)) {
            webApiGetData(jsonData);
        } else {
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the Retrofit client with "new", sends the JSON through PatientLabInfoDetails, and
     * lets ApiCall deliver the raw reply body to onResult.
     */
    private void webApiGetData(String jsonData) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.PatientLabInfoDetails(jsonData);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Gson gson = new Gson();
                    com.valtefen.doctorexcelcare.model.LabDetailsResponce labDetailsResponseModel = new com.valtefen.doctorexcelcare.model.LabDetailsResponce();
                    ArrayList<com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails> resultList = new ArrayList<>();
                    // Parses the body into LabDetailsResponce by class. Anything that throws while
                    // parsing or reading the reply lands in the catch, which prints the stack
                    // trace and tells the user.
                    labDetailsResponseModel = gson.fromJson(result, labDetailsResponseModel.getClass());
                  resultList = labDetailsResponseModel.getDoctorLabDetails();
                  com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails labDetailsData = new com.valtefen.doctorexcelcare.model.LabDetailsResponce.DoctorLabDetails();
                    Log.e("Response", result);
                    if (labDetailsResponseModel != null) {
                        // The status is compared with "Success" case-sensitively. Any other value,
                        // or an empty list, shows the server's message as a short toast.
                        if (labDetailsResponseModel.getStatus().equals("Success") && !resultList.isEmpty()) {
                            // The blank entry is the slot the adapter draws as its footer.
                            resultList.add(labDetailsData);
                            // The reporter's name comes from the first list entry only.
                            tvReportBy.setText("Reported By :" + resultList.get(0).getProvider());
                           LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                             // Each successful reply sets a fresh layout manager and adapter,
                             // replacing any list shown before.
                             adapterRecycler = new com.valtefen.doctorexcelcare.DoctorActivity.RecyclerViewLabDetails(context, resultList);
                            recyclerView.setAdapter(adapterRecycler);
                        } else {
                            Toast.makeText(context, "" + labDetailsResponseModel.getMsg(), Toast.LENGTH_SHORT).show();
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
