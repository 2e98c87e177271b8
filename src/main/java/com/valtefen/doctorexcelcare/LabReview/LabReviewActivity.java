/*
 * Shows a lab result review list for the hospital and facility stored in shared preferences, under
 * a header of patient, visit, doctor, date and specialization. onCreate prepares the helpers and
 * the toolbar, and init binds the header and the save button. setRequest then builds a
 * LabReviewRequest, serializes it with Gson and passes the JSON to webApiGetLabResultReview. That
 * call parses the reply into a LabReviewResponse and, on success, attaches a LabReviewNewAdapter
 * to the RecyclerView found in init. The save button reads entries from the shared static map
 * Common_Strings.labpreviewData into a SaveLabPreviewRequest.
 */
package com.valtefen.doctorexcelcare.LabReview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabReviewActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate before any helper is built, and used afterwards by the
     * adapter, the toasts and the API call.
     */
    private Context context;

    private Toolbar toolbar;
    private RecyclerView list;
    private LabReviewNewAdapter adapter;
    private Button btSave;

    /**
     * Static, so one instance is shared by every LabReviewActivity and replaced each time onCreate
     * runs.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;

    private TextView tv_name, tv_encounter_no;
    public TextView tv_doctor_name, tv_date;
    public TextView tvSpecilisation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_review);
        context = this;

        // Both helpers take context, so it must be assigned first; sharedPreference must exist before
        // init and setRequest, which read stored ids and names from it.
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btSave= (Button) findViewById(R.id.btSave);

        // setSupportActionBar must come first, otherwise getSupportActionBar returns null and the
        // next line throws.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init runs before setRequest so that the RecyclerView field is already found and has a
        // layout manager when the response handler sets its adapter.
        init();
        setRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press; any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void init() {
        list = (RecyclerView) findViewById(R.id.list_lab_review);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that adapter changes won't change its own size, so it can skip
        // measuring itself again when items change.
        list.setHasFixedSize(true);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);


        if (sharedPreference.readPatientName() + "" != null) {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (sharedPreference.readLastVisitEncounterId() + "" != null) {
            tv_encounter_no.setText("Visit Id:-" + sharedPreference.readLastVisitEncounterId());
        }
        if (sharedPreference.readDoctorName() + "" != null) {
            tv_doctor_name.setText("" + sharedPreference.readDoctorName());
        }
        if (sharedPreference.readLastVisitEncounterDate() + "" != null) {
            tv_date.setText("" + sharedPreference.readLastVisitEncounterDate());

        }
        // Specialization comes from a static field rather than shared preferences; when it is null
        // the label is cleared instead of keeping the layout's text.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else
            tvSpecilisation.setText("");


        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first entry fills the request
                boolean setValue= true ;
                SaveLabPreviewRequest saveLabPreviewRequest= new SaveLabPreviewRequest();
                // Iteration order depends on the map implementation behind
                // Common_Strings.labpreviewData, so this code does not fix which entry comes
                // first; an empty map leaves every field of the request unset.
                for (Map.Entry<String,LabReviewResponse.LabReviewList> labpreviewData : Common_Strings.labpreviewData.entrySet())
                {
                    String keyserviceId= labpreviewData.getKey();
                    LabReviewResponse.LabReviewList obj= labpreviewData.getValue();

                    DiagSampleIdsData diagSampleIdsData= new DiagSampleIdsData();

                    if(setValue)
                    {
                        saveLabPreviewRequest.setActive("1");
                        saveLabPreviewRequest.setLabFlagValue("");
                        // Looks the value up again by its own key, so it reads the same object as
                        // obj.
                        saveLabPreviewRequest.setOpip(""+Common_Strings.labpreviewData.get(keyserviceId).getOPIP());
                        saveLabPreviewRequest.setNoSMS("0");
                        saveLabPreviewRequest.setLabFlagValue("");
                        saveLabPreviewRequest.setReviewedBy("1");
                        saveLabPreviewRequest.setReviewedDate("2019-07-29");
                        saveLabPreviewRequest.setReviewedStatus("sample ReviewedStatus");
                        saveLabPreviewRequest.setReviewedComments("Some Comments");
                        saveLabPreviewRequest.setTestResultStatus("ss");

                        setValue= false ;
                    }
                }

            }
        });
    }

    private void setRequest() {

        // Without a network only a toast is shown and no request is made, so the list stays empty.
        if ((CustomToast.isNetworkAvailable(context))) {

            LabReviewRequest labReviewRequest = new LabReviewRequest();
            // Stored ids are turned into strings by concatenation, because every field of the
            // request is a string.
            labReviewRequest.setInyHospitalLocationId("" + sharedPreference.readHospitalId());
            labReviewRequest.setIntLoginFacilityId("" + sharedPreference.readFacilityId());
            labReviewRequest.setIntFacilityId("" + sharedPreference.readFacilityId());
            labReviewRequest.setIntUserId("0");
            labReviewRequest.setChvRegistrationNo("");
            labReviewRequest.setChvEncounterNo("");
            String cdate = "" + Common_Functions.getCurrentDateNetWayYYYYMMDD();
            String addThreeMonthDate = "" + Common_Functions.getCurrentDateNetWayAddThreeMonthYYYYMMDD();
            labReviewRequest.setChvDateFrom(cdate);
            labReviewRequest.setChvDateTo(addThreeMonthDate);

            labReviewRequest.setBitCriticalResult("0");
            labReviewRequest.setReviewedStatus("0");
            labReviewRequest.setBitAbnormalResult("");
            labReviewRequest.setIntProviderId("" + sharedPreference.readDoctorId());

            labReviewRequest.setIntStatusId("51");

            labReviewRequest.setBitMaxLabel("0");
            labReviewRequest.setBitMinLabel("0");
            labReviewRequest.setIsER("0");

            // Gson turns the request's fields into a JSON string, which is logged and then sent as
            // the call's argument.
            Gson gson = new Gson();
            String request = gson.toJson(labReviewRequest);
            Log.e("request", request);
            webApiGetLabResultReview(request);


        } else {
            Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetLabResultReview(String request) {
        // A fresh Retrofit instance and ApiDelegates proxy are created on every call.
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates api = retrofit.create(ApiDelegates.class);
        Call<String> call = api.LabResultReview(request);
        // ApiCall receives the Retrofit call through apiHit below and hands the raw body string to
        // onResult.
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Gson gson = new Gson();
                    // Malformed JSON throws a JsonSyntaxException, which the catch below only
                    // prints, so the list gets no adapter.
                    LabReviewResponse response = gson.fromJson(result, new LabReviewResponse().getClass());
                    android.util.Log.e("Response", result);
                    if (response != null) {
                        // Status is matched case-insensitively, so "Success" and "SUCCESS" both
                        // pass; a null status throws inside the try and is only printed.
                        if (response.getStatus().toLowerCase().equals("success")) {
                            final ArrayList<LabReviewResponse.LabReviewList> list = response.getLabResultReview();

                            adapter = new LabReviewNewAdapter(context, list);
                            // The local variable list shadows the RecyclerView field, so the field
                            // has to be reached through LabReviewActivity.this.
                            LabReviewActivity.this.list.setAdapter(adapter);
                        } else {
                            Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        apiCall.apiHit(call, context);

    }

}
