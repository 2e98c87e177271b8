/*
 * Shows one visit's current medications as a pager page. getInstance packs the page position and
 * the whole visit list into the fragment's arguments, and onCreate picks that visit back out.
 * onCreateView inflates the layout and builds the helpers, then onViewCreated fills the header
 * labels and sends the medication request. The asynchronous result either installs a
 * MedicationAdapter on the list or shows a toast. The callback order matters, because init and
 * setRequest use the context, shared preferences and selected visit set up in the earlier
 * callbacks.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SelectTabFragment extends Fragment {
    String[] arrayBillDate;
    Integer[] arrayCounter;
    private Context context;
    private View view;
    private int position;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private DischargeSummaryResponse.SummaryResponse mObject;
    private ListView listLabReport;
    private MedicationAdapter adapter;
    private TextView tv_name, tv_encounter_no;
    public TextView tvSpecilisation, tv_date, tv_doctor_name;
    private RelativeLayout rl_notRegistered;
    private Common_Functions commonFunctions;
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();
    private static final String NOT_AVAILABLE = "N/A";
    private Common_SharedPreference sharedPreference;
    private TextView tv_display_msg;
    private FragmentManager fragmentManager;
    /**
     * The full list is stored, not just the selected visit, so each page carries every visit.
     * Fragment arguments are restored when the fragment is re-created, which is why the data
     * travels through the Bundle rather than through fields.
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> list) {

        Bundle b = new Bundle();
        b.putInt("pos", position);
        b.putSerializable("data", list);
        Fragment f = new SelectTabFragment();
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position must be a valid index into the stored list, or data.get throws. mObject is the
        // visit that every later step reads.
        this.position = getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        mObject = data.get(this.position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.current_medication_fragment, container, false);
        // The context and helpers are created here, before onViewCreated, because init reads the
        // patient name through sharedPreference.
        context = getActivity();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        setRequest();
    }

    private void init(View view) {
        listLabReport = (ListView) view.findViewById(R.id.list_lab_report);
        rl_notRegistered = (RelativeLayout) view.findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView) view.findViewById(R.id.tv_display_msg);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        // A null value leaves its label unset.
        if (sharedPreference.readPatientName() != null) {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        // The encounter id gets a "Visit Id:-" prefix, so an id of 42 shows as "Visit Id:-42".
        if (mObject.getEncounterId() != null) {
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        }
        if (mObject.getDoctorName() != null) {
            tv_doctor_name.setText("" + mObject.getDoctorName());
        }
        if (mObject.getEncounterDate() != null) {
            tv_date.setText("" + mObject.getEncounterDate());
        }
        // The specialization comes from a static field shared across the app, not from the visit.
        // A null value clears whatever text the layout had.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }
    }

    private void setRequest() {
        // With no network the request is not built and only a toast is shown, so the list stays
        // empty.
        if (CustomToast.isNetworkAvailable(context)) {
            PatientMedication patientMedication = new PatientMedication();
            // Each id is concatenated onto "" to make a String, so a null value becomes the text
            // "null" rather than a null field.
            patientMedication.setHospitalLocationId("" + sharedPreference.readHospitalId());
            patientMedication.setEncounterId("" + mObject.getEncounterId());
            patientMedication.setFacilityId("" + mObject.getFacilityID());
            patientMedication.setRegistrationId("" + mObject.getRegistrationId());
            // The from and to dates are sent as empty strings, not left out, so the JSON carries
            // both keys.
            patientMedication.setFromDate("");
            patientMedication.setToDate("");
            // Gson writes the fields under their declared names, so the request keys are
            // RegistrationId, FromDate, ToDate, HospitalLocationId, FacilityId and EncounterId.
            String request = new Gson().toJson(patientMedication);
            Log.e("request", request);
            webApiGetDataCurrentPatient(request);
        } else {
            Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
        }

    }

    private void webApiGetDataCurrentPatient(String request) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        // The request body is the JSON string itself. ApiCall runs the call with the context and
        // reports back through onResult with the response body or the error body.
        Call<String> responseCall = apiDelegates.PatientMedication(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responseBody, String errorBody) {
                CurrentPatientMedicationResponse response = null;
                try {
                    // A missing or null status makes the status check throw. The catch below
                    // shows the error and leaves the list as it was.
                    response = new Gson().fromJson(responseBody, new CurrentPatientMedicationResponse().getClass());
                    Log.e("Response", responseBody);

                    // Gson returns null for a null or empty body, and in that case both the list
                    // update and the toast are skipped.
                    if (response != null) {
                        // The status is lowercased before it is compared, so "Success" and
                        // "SUCCESS" both count as success.
                        if (response.getStatus().toLowerCase().equals("success")) {

                            // The response list may be null. The adapter then shows no rows.
                            ArrayList<CurrentPatientMedicationResponse.CurrentPatientMedicationArray> currentPatientArrayList = response.getCurrentPatientMedicationArray();

                            // Each successful response puts a new adapter on the list in place of
                            // the old one.
                            adapter = new MedicationAdapter(context, currentPatientArrayList, fragmentManager);
                            listLabReport.setAdapter(adapter);


                        } else {
                            Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast shows the server's error body when there is one and falls back to
                    // the exception message otherwise.
                    Toast.makeText(context, "" + (errorBody != null ? errorBody : e.getMessage()), Toast.LENGTH_SHORT).show();
                }

            }
        }).apiHit(responseCall, context);
    }
}
