/*
 * Shows a patient's lab reports for one visit. On creation it fills the header labels from values
 * read through Common_SharedPreference and Common_Strings. When a network is available, it then
 * serializes a LabReportRequest to JSON with Gson and sends it through
 * ApiDelegates.PatientLabInfo. The response text is parsed into LabReportResponce: a "Success"
 * status binds its report list to the ListView through a LabReportAdapterNew, and any other status
 * shows the server message in a toast. The views must be looked up before the labels are written,
 * and the request goes out only after the header is filled.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.LabReportRequest;
import com.valtefen.doctorexcelcare.model.LabReportResponce;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.CustomToast;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LabReport_Fragment extends AppCompatActivity {

    public TextView tv_date;
    public TextView tv_doctor_name;
    public TextView tvSpecilisation;
    private LabReportAdapterNew adapter;

    private Context context;
    private FragmentManager fragmentManager;
    private ListView listLabReport;
    private RelativeLayout rl_notRegistered;
    private TextView tv_display_msg;
    private TextView tv_name;
    private TextView tv_encounter_no;
    /**
     * Static, so one preference reader is shared by every instance of this activity; each run of
     * onCreate replaces it with one built on the newest activity.
     */
    private static Common_SharedPreference sharedPreference;
    Integer[] arrayCounter;

    private static final String NOT_AVAILABLE = "N/A";

    String[] arrayBillDate;

    private final ArrayList<String> arrayListBillDate = new ArrayList<>();

    private ArrayList<Integer> arrayListCounter = new ArrayList<Integer>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lab_report_fragment);

        // Kept in a field so the anonymous API callback can build toasts and the adapter with this
        // activity.
        context = this;
        sharedPreference = new Common_SharedPreference(context);
        // Must run before the label updates below, which call setText on the views it looks up.
        init();


        if (("" + sharedPreference.readPatientFirstName()!= null))
        {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (("" + sharedPreference.readEncounterId()!= null))
        {
            tv_encounter_no.setText("Visit Id:-" + sharedPreference.readEncounterId());
        
        }

        if (("" + sharedPreference.readDoctorName()!=null))
        {
            // The label text comes from Common_Strings.doctorName, not from the preference value
            // read in the condition.
            tv_doctor_name.setText(""+Common_Strings.doctorName);
        }
        if (("" + sharedPreference.readSelectedDate()!=null))
        {
            tv_date.setText("" + sharedPreference.readEncounterDate());
        }
        // Writing an empty string when no specialization is set keeps the label from showing the
        // text "null", which "" + null would produce.
        if (Common_Strings.specialization != null)
        {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        }
        else
        {
            tvSpecilisation.setText("");
        }

        // Sent last, so the header is already filled while the request is in flight.
        setRequest();

    }

    private void init() {
        listLabReport = findViewById(R.id.list_lab_report);
        rl_notRegistered = findViewById(R.id.rl_notRegistered);
        tv_display_msg = findViewById(R.id.tv_display_msg);
        tv_name = findViewById(R.id.tv_name);
        tv_encounter_no = findViewById(R.id.tv_encounter_no);
        tv_doctor_name = findViewById(R.id.tv_doctor_name);
        tv_date = findViewById(R.id.tv_date);
        tvSpecilisation = findViewById(R.id.tv_specilisation);

    }


    //SetRequset
    private void setRequest() {
        // Without a network no request is built and only a toast is shown.
        if (CustomToast.isNetworkAvailable(context)) {
            LabReportRequest request = new LabReportRequest();

            // The request is filled with the chosen visit's identifiers from the preferences, a
            // date window from 2000-01-01 to 2079-01-01, lab type LIS and OPIP flag O.
            request.setHospitalId(sharedPreference.readHospitalId());
            request.setEncounterId(sharedPreference.readEncounterId());
            request.setFacilityId(sharedPreference.readFacilityId());
            request.setFromDate("2000-01-01");
            request.setTodate("2079-01-01");
            request.setLabType("LIS");
            request.setRegistrationId(sharedPreference.readRegistrationId());
            request.setOPIP("O");

            Gson gson = new Gson();
            // The service takes the request as a JSON string, so the serialized text rather than
            // the object is passed on.
            String json = gson.toJson(request);
            Log.e("request", json);
            webApiGetData(json);

        } else {
            Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
        }
    }

    //WebApi
    //hit to web api and load data in view
    private void webApiGetData(String json) {

        // Builds the call on the Retrofit instance chosen by the key "new"; ApiCall runs it and
        // passes the response text to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientLabInfo(json);


        new ApiCall(new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String string, String error) {
                try {


                    Gson gson = new Gson();
                    LabReportResponce reportResponse = new LabReportResponce();
                    ArrayList<LabReportResponce.LabReport> labReportDetails = new ArrayList<>();

                    // The target class comes from a throwaway instance; a null or malformed body
                    // ends in an exception here or on the next calls, and the catch below handles
                    // it.
                    LabReportResponce labReportResponse = gson.fromJson(string, reportResponse.getClass());
                    labReportDetails = labReportResponse.getLabReports();

                    Log.e("Response", string);
                    if (labReportResponse != null) {
                        // Only the exact text Success binds data, and each successful response
                        // replaces the list's adapter with a new one.
                        if (labReportResponse.getStatus().equals("Success")) {
                            adapter = new LabReportAdapterNew( context,labReportDetails,fragmentManager );

                            listLabReport.setAdapter(adapter);

                        } else {
                            Toast.makeText(context, "" + labReportResponse.getMsg(), Toast.LENGTH_SHORT).show();

                        }

                    }

                } catch (Exception e) {
                    // Failures are printed and told to the user; the list keeps whatever adapter
                    // it had.
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }


            }
        }).apiHit(call, context);
    }
}
