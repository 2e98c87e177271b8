/*
 * Shows the diagnoses recorded for one visit as a page of the visit pager. getInstance stores the
 * page position and the full visit list in the arguments, and onCreate picks the visit at that
 * position. onViewCreated fills the header and then requests that visit's diagnoses. A success
 * status shows the returned list through a DiagnosisAdapter, and any other status closes the host
 * activity and toasts the message. The helper fields are static, so all instances share them and
 * each new view replaces them.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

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

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragment extends Fragment {
    private View view;
    private Context context;
    private FragmentManager fragmentManager;
    private ListView listLabReport;
    String[] arrayBillDate;
    private RelativeLayout rl_notRegistered;
    private TextView tv_display_msg, tv_encounter_no, tv_date, tv_name;
    private DiagnosisVisit.SummaryResponse mObject;
    public TextView tv_doctor_name,tvSpecilisation;
    private final ArrayList<String> arrayListBillDate = new ArrayList<String>();
    private static final String NOT_AVAILABLE = "N/A";
    Integer[] arrayCounter;
    private ArrayList<Integer> arrayListCounter = new ArrayList<Integer>();
    private DiagnosisAdapter adapter;
    private int position;
    private ArrayList<DiagnosisVisit.SummaryResponse> data;
    /**
     * This field is static: all instances share it, and each onCreateView reassigns it, so it
     * holds helpers built on the context of the latest page created.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;

    /**
     * Position must be a valid index into data, because onCreate reads data.get(position); for
     * example, position 1 with three visits shows the second visit. Each bundle gets the whole
     * list, not just one visit.
     */
    public static Fragment getInstance(int position, ArrayList<DiagnosisVisit.SummaryResponse> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", data);

        SelectTabFragment fragment = new SelectTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only through getInstance, so a fragment built with the plain
        // constructor and no arguments fails here with a NullPointerException.
        position = getArguments().getInt("pos");
        data = (ArrayList<DiagnosisVisit.SummaryResponse>) getArguments().getSerializable("data");
        mObject = data.get(position);
    }

    /**
     * Android recreates fragments through this no-argument constructor and restores their
     * arguments, so all setup must come from the bundle and not from constructor parameters.
     */
    public SelectTabFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.diagnosis_fragment, container, false);
        context = getActivity();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before setRequest, because it binds listLabReport, which the response
        // callback fills.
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
        tvSpecilisation = (TextView)view.findViewById(R.id.tv_specilisation);

        // A missing value leaves its view untouched; the specialisation falls back to empty text.
        if (sharedPreference.readPatientName() != null) {
            tv_name.setText(sharedPreference.readPatientName() + "");
        }
        if (mObject.getEncounterId() != null) {
            // For an encounter id of 123, the text reads Visit Id:-123.
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        }
        if (mObject.getDoctorName() != null) {
            tv_doctor_name.setText(mObject.getDoctorName() + "");
        }
        if (mObject.getEncounterDate() != null) {
            tv_date.setText(mObject.getEncounterDate() + "");
        }
        // This value is read from a static field on Common_Strings, so the page shows whatever
        // specialisation was last stored there, not a value taken from this visit.
        if (Common_Strings.specialization != null){
            tvSpecilisation.setText(Common_Strings.specialization +"");
        }else {
            tvSpecilisation.setText("");
        }

    }

    private void setRequest() {
        // Without a network the request is never built, only a toast appears, and the list stays
        // empty.
        if (CustomToast.isNetworkAvailable(context)) {
            PatientMedication patientMedication = new PatientMedication();
            // A null id is left out of the JSON.
            patientMedication.setEncounterId(mObject.getEncounterId());
            patientMedication.setFacilityId(mObject.getFacilityID());
            patientMedication.setRegistrationId(mObject.getRegistrationId());

            String strRequest = new Gson().toJson(patientMedication);
            Log.e("request", strRequest);
            webApiGetDataDiagnosis(strRequest);
        } else Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
    }

    private void webApiGetDataDiagnosis(String strRequest) {
        final Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates request = retrofit.create(ApiDelegates.class);
        // The body comes back as a raw String, and the callback below parses it by hand.
        Call<String> requestDiagnosis = request.PatientDiagnosis(strRequest);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            public void onResult(String response, String error) {
                try {
                    Gson gson = new Gson();
                    MainDiagnosisResponse mainDiagnosisResponse = gson.fromJson(response, new MainDiagnosisResponse().getClass());
                    Log.e("Response", response);
                    if (mainDiagnosisResponse != null) {
                        // Status is compared without regard to case, so "Success" and "SUCCESS"
                        // also pass. A response with no status throws here and the catch below
                        // shows the error.
                        if(mainDiagnosisResponse.getStatus().toLowerCase().equals("success")){
                            ArrayList<PatientDiagnosisResponse> list = new ArrayList<>();
                            // The adapter receives the list object taken from the response, which
                            // replaces the empty list created on the line above.
                            list = mainDiagnosisResponse.getPatientDiagnosisArray();
                            adapter = new DiagnosisAdapter(context, list, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        }else {
                            // Any status other than success finishes the host activity, and the
                            // null check skips that step when the fragment is no longer attached.
                            // The toast still uses the context saved in onCreateView, and a null
                            // Msg shows as the text null.
                            if (getActivity() != null) getActivity().finish();
                            Toast.makeText(context, mainDiagnosisResponse.getMsg()+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error passed by ApiCall is shown first; only when it is null does the
                    // toast show the exception's own message.
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(requestDiagnosis,context);
    }
}
