/*
 * An activity that shows the parameters of one lab report. It takes a LabDetailsRequest from the
 * intent extra "ObjectLabDetails" and fills the header from shared preferences, the static
 * Common_Strings values and the request. It then sends the request, serialized as JSON, through
 * the PatientLabInfoDetails call. On a "Success" reply with at least one parameter, it appends an
 * empty entry and hands the list to RecyclerViewLabDetails; otherwise it shows the server message
 * as a toast. The request must be read before init runs, because init reads its encoded date.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.graphview.GraphViewActivity;
import com.valtefen.doctorexcelcare.model.LabDetailsRequest;
import com.valtefen.doctorexcelcare.model.LabDetailsResponce;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabDetail_Fragment extends AppCompatActivity{
    private TextView txtServiceName, txtDoctorName, titleResult,tvReportBy;
    /**
     * Static and reassigned by every onCreate, so the latest instance of this activity sets it for
     * all instances.
     */
    private static Common_SharedPreference sharedPreference;
    private LabDetailAdapter adapter;
    private RecyclerViewLabDetails adapterRecycler;
    public ListView listLabDetails;
    private RecyclerView recyclerView;
    private LabDetailsRequest request = new LabDetailsRequest();
    private TextView tv_name, tv_encounter_no;
    public TextView tv_doctor_name, tvSpecilisation, tv_date;
    /**
     * The activity itself is the context for toasts, the adapter and starting the graph screen.
     */
    private Context context = this;
    public static TextView tv_graphic_view;
    private static Common_Functions commonFunctions;
    private Bundle bundle;
    private static FragmentManager fragmentManager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lab_report_detail);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreference.readDoctorName();
        txtServiceName = (TextView) findViewById(R.id.txt_service_name);
        txtDoctorName = (TextView) findViewById(R.id.txt_doctor_name);
        titleResult = (TextView) findViewById(R.id.txt_tstresult);
        tvReportBy = (TextView) findViewById(R.id.t_doctor);
        titleResult.setText("Result/Unit/Range");

        recyclerView = (RecyclerView) findViewById(R.id.rv_details_list);

        listLabDetails = (ListView) findViewById(R.id.list_lab_detail);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);
        tv_graphic_view = (TextView) findViewById(R.id.tv_graphic_view);
        // The activity must be started with extras that hold a LabDetailsRequest under this key,
        // as LabReportAdapterNew does. Without extras, getExtras returns null and onCreate throws.
        request = (LabDetailsRequest)
                getIntent().getExtras().getSerializable("ObjectLabDetails");


        Gson gson = new Gson();
        // The JSON string that is logged is also the body sent to the server.
        String reqSt = gson.toJson(request);

        Log.e("request", reqSt);
        txtServiceName.setText("" + request.getServiceName());

        tv_graphic_view.setVisibility(View.GONE);
        // Resets the shared IsGraph value to empty for this screen.
        Common_Strings.IsGraph = "";
        // init must run after request is assigned, because it reads the request's encoded date.
        // Called earlier, it would see the empty default request.
        init();

        callApi(reqSt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
/**
 * Common_Strings.mObjectForLabDetails must already be set; if it is null, the calls on it throw.
 */
private void init(){
    tv_name = (TextView) findViewById(R.id.tv_name);
    tv_encounter_no = (TextView) findViewById(R.id.tv_encounter_no);
    tv_doctor_name = (TextView) findViewById(R.id.tv_doctor_name);
    tv_date = (TextView) findViewById(R.id.tv_date);
    tvSpecilisation = (TextView) findViewById(R.id.tv_specilisation);

    // A null value leaves its label unset.
    if(sharedPreference.readPatientName()!=null){
        tv_name.setText(""+sharedPreference.readPatientName());
    }

    if(Common_Strings.mObjectForLabDetails.getEncounterId()!=null){
        tv_encounter_no.setText("Visit Id:-"+ Common_Strings.mObjectForLabDetails.getEncounterId());
    }

    if(Common_Strings.mObjectForLabDetails.getDoctorName()!=null){
        tv_doctor_name.setText(""+ Common_Strings.mObjectForLabDetails.getDoctorName());
    }

    if(request.getEncodedDate()!=null){
        tv_date.setText(""+request.getEncodedDate());
    }

    if(Common_Strings.specialization!= null){
        tvSpecilisation.setText(""+ Common_Strings.specialization);
    }
    else {
        // Sets the text explicitly, so a missing specialization shows nothing rather than any text
        // the layout supplies.
        tvSpecilisation.setText("");
    }

    tv_graphic_view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Starts GraphViewActivity with no extras attached.
            Intent intent = new Intent(context, GraphViewActivity.class);
            context.startActivity(intent);
        }
    });
}
    private void callApi(String reqSt) {

        // Without a connection, the request is never sent and only the header is filled in.
        if (CustomToast.isNetworkAvailable(context)) {
            webApiGetData(reqSt);
        } else {
            Toast.makeText(context, "Network do not available", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetData(String reqSt) {
        // The response body arrives as a raw String. ApiCall.apiHit runs the call and passes the
        // body and any error message to onResult.
        ApiDelegates delegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = delegates.PatientLabInfoDetails(reqSt);
        new com.valtefen.doctorexcelcare.api.ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {

                try {

                    Gson gson = new Gson();
                    LabDetailsResponce response = new LabDetailsResponce();
                    ArrayList<LabDetailsResponce.DoctorLabDetails> data = new ArrayList<>();
                    // If result is null or not valid JSON, Gson fails or returns null and the
                    // catch below prints the error and tells the user.
                    response = gson.fromJson(result, response.getClass());
                    data = response.getDoctorLabDetails();

                        LabDetailsResponce.DoctorLabDetails doctorLabDetails= new LabDetailsResponce.DoctorLabDetails();
                    Log.e("Response", result);
                    if (response != null) {
                        // getStatus must not be null, or equals throws into the catch.
                        // An empty list takes the message branch: its blank row would be bound as a
                        // detail row.
                        if (response.getStatus().equals("Success") && !data.isEmpty()) {

                            // An empty DoctorLabDetails is appended as the slot RecyclerViewLabDetails
                            // draws as its footer.
                            data.add(doctorLabDetails);
                            // The list is known to be non-empty here, so index 0 is still a real
                            // parameter after the footer entry is appended. Its provider labels
                            // the whole report.
                            tvReportBy.setText("Reported By :"+data.get(0).getProvider());
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                            // Each successful reply creates a new layout manager and adapter,
                            // replacing any earlier list.
                            recyclerView.setLayoutManager(mLayoutManager);
                            adapterRecycler = new RecyclerViewLabDetails(context,data);
                            recyclerView.setAdapter(adapterRecycler);

                        } else {
                            // Covers both a status other than "Success" and a successful reply
                            // with no parameters.
                            Toast.makeText(context,""+response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // The error message from ApiCall takes precedence; the exception text is shown
                    // only when that message is null.
                    Toast.makeText(context, "" + (errorMsg != null ? errorMsg : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }
}
