/*
 * Shows one visit's header and its progress notes inside the visit pager. getInstance stores the
 * visit's position and the whole visit list in the arguments, and onCreate picks out that visit.
 * onCreateView sets the context and shared-preference helper, and onViewCreated then relies on
 * them. It fills the header from the visit and stored preferences, then posts a progress-note
 * request for the visit. A "Success" reply fills the list through ProgressNoteAdapter, and any
 * other status is shown as a toast.
 */
package com.valtefen.doctorexcelcare;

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
import com.valtefen.doctorexcelcare.ProgressNode.ProgressNoteRequest;
import com.valtefen.doctorexcelcare.ProgressNode.ProgressNoteResponse;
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
    private final static String NOT_AVAILABLE = "N/A";
    private View view;
    /**
     * Static, so every instance shares them, and each onCreateView replaces them with ones built
     * on its own context.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private int position;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private DischargeSummaryResponse.SummaryResponse mObject;
    private ListView listLabReport;
    private Context context;
    private ProgressNoteAdapter adapter;
    private FragmentManager fragmentManager;

    private TextView tv_display_msg;
    private TextView tv_name;
    private TextView tv_encounter_no;
    public TextView tv_doctor_name;
    public TextView tv_date;
    public TextView tvSpecilisation;
    private RelativeLayout rl_notRegistered;
    String[] arrayBillDate;
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    Integer[] arrayCounter;
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();


    /**
     * Stores the whole list, not just one visit, so each fragment indexes its own visit in
     * onCreate; position must be a valid index into the list.
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", data);
        SelectTabFragment frag = new SelectTabFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        position = getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        // Throws IndexOutOfBoundsException if the stored position is outside the list.
        mObject = data.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        // init and setRequest read context and sharedPreference, so they depend on this method
        // having run first, which the fragment lifecycle ensures before onViewCreated.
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
        rl_notRegistered = (RelativeLayout)view.findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView)view.findViewById(R.id.tv_display_msg);
        tv_name = (TextView)view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView)view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView)view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView)view.findViewById(R.id.tv_date);
        tvSpecilisation =(TextView)view.findViewById(R.id.tv_specilisation);

        // Appending "" always yields a non-null string, so each of these branches runs, and a
        // missing value appears as the text "null".
        if(sharedPreference.readPatientName()+""!=null){
            tv_name.setText(sharedPreference.readPatientName()+"");
        }
        if(mObject.getEncounterId()+""!=null){
            // The encounter id is shown after the fixed prefix "Visit Id:-".
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        }
        if(mObject.getDoctorName()+""!=null){
            tv_doctor_name.setText(mObject.getDoctorName()+"");
        }
        if(mObject.getEncounterDate()+""!=null){
            tv_date.setText(mObject.getEncounterDate()+"");
        }
        // Specialization comes from a shared static string, and when it is unset the field is
        // cleared rather than keeping an old value.
        if(Common_Strings.specialization!=null){
            tvSpecilisation.setText(Common_Strings.specialization+"");
        }else {
            tvSpecilisation.setText("");
        }
    }

    /**
     * Sends a request only when a network is available. It takes the hospital id from preferences
     * and the encounter, facility and registration ids from this visit, each turned into a string,
     * so a null id is sent as "null".
     */
    private void setRequest() {
        if (CustomToast.isNetworkAvailable(context)) {
            ProgressNoteRequest request = new ProgressNoteRequest();
            request.setHospitalId(sharedPreference.readHospitalId()+"");
            request.setEncounterId(mObject.getEncounterId()+"");
            request.setFacilityId(mObject.getFacilityID()+"");
            request.setRegId(mObject.getRegistrationId()+"");
            Gson gson = new Gson();
            String json = gson.toJson(request);
            Log.e("request", json);
            webApiGetProgressNotes(json);
        }else {
            // Without a network no request is sent, and only a long toast is shown.
            Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetProgressNotes(final String requestJson) {
        // Builds the DoctorProgressnote call on the "new" Retrofit connection, with ApiCall
        // delivering the raw reply string to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).DoctorProgressnote(requestJson);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String message) {
                try {
                    // Parse failures and a null status throw, and the catch below swallows them,
                    // so the list keeps its previous contents.
                    ProgressNoteResponse progressNoteResponse = new Gson().fromJson(response, new ProgressNoteResponse().getClass());
                    Log.e("Response", response);
                    if (progressNoteResponse != null) {
                        if (progressNoteResponse.getStatus().equals("Success")) {
                            ArrayList<ProgressNoteResponse.ProgressNoteList>arrayList = new ArrayList<>();
                            arrayList = progressNoteResponse.getProgressNoteListArray();
                            // Each successful reply replaces the adapter with a new one built on
                            // the returned list.
                            adapter = new ProgressNoteAdapter(context, arrayList, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        } else {
                            // For a non-success status, the server's message is shown as a short
                            // toast, or "null" if the reply carries none.
                            Toast.makeText(context, progressNoteResponse.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
