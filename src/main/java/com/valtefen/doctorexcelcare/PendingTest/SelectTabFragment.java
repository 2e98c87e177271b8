/*
 * Shows one visit's pending lab samples and saves the samples the user has picked. getInstance
 * stores the tab index and the whole visit list as arguments, onCreate picks the visit at that
 * index, and onViewCreated fills the patient header, wires the Save action and then requests the
 * visit's pending samples, mounting RecyclerViewLabTestGrouping when the reply has status Success.
 * Saving reads the picks from the static Common_Strings.pendingTestList, posts them as a
 * SavePendingTest JSON body, and on success hands the joined keys to the barcode screen through
 * Common_Strings.DiagSampleId. The static helpers are reassigned by each view created, so every
 * instance uses the latest ones.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.DoctorActivity.DrugSummeryAdapter;
import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.valtefen.doctorexcelcare.zebar_printer.connectivity.ReceiptDemoAkhil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragment extends Fragment {
    private TextView textView;
    private int position;
    /**
     * Static, so every instance shares the one created by the latest onCreateView.
     */
    private static Common_Functions commonFunctions;
    public TextView tv_doctor_name;
    public TextView tv_date;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;
    /**
     * The full visit list from the arguments; only the entry at position is used.
     */
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private DischargeSummaryResponse.SummaryResponse mObject;
    private LinearLayout ll_layout;
    /**
     * Static like commonFunctions; the save request reads the facility and doctor ids through it.
     */
    private static Common_SharedPreference sharedPreference;
    private Bundle bundle;
    private Context context;
    private TextView tv_error, txt_save;
    private ArrayList<String> visitDate;
    private DrugSummeryAdapter summeryAdapter;
    private static LayoutInflater inflater = null;
    private RecyclerView recyclerView;
    private View view;
    private RecyclerViewLabTestGrouping adapterRecycler;
    private TextView tv_name, tv_encounter_no, tvSpecilisation;
    private String EncounterId;
    private TextView itemPatientReferralHistory;
    private TextView itemProgressNotes;
    private TextView itemAllergy;
    private TextView itemPatientMedication;
    private static FragmentManager fragmentManager = null;

    /**
     * Every tab receives the whole list and selects by index. putSerializable keeps the list in
     * the arguments Bundle, so its elements must be Serializable for the fragment state to be
     * saved. Example: position 2 makes onCreate use data.get(2).
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", data);
        SelectTabFragment f = new SelectTabFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built by getInstance; position must be below
        // data's size or get throws.
        position = getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        mObject = data.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pending_test_fragment, container, false);
        context = getActivity();
        // Rebinds the static helpers to this fragment's activity.
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Button btnWrite = (Button) view.findViewById(R.id.print);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);

        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        txt_save = (TextView) view.findViewById(R.id.txt_save);

        tv_error = (TextView) view.findViewById(R.id.tv_error);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_drug_details);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);


        // Stays empty when OPIP is neither i nor o, so the header reads the name followed by "()".
        // Matching ignores case: "I" gives "(IP)".
        String visitType = "";
        // Appending "" turns null into the text "null", so these checks are always true; getOPIP
        // must be non-null or equalsIgnoreCase throws.
        if (mObject.getName() + "" != null) {
            if (mObject.getOPIP().equalsIgnoreCase("i")) {
                visitType = "IP";
            } else if (mObject.getOPIP().equalsIgnoreCase("o")) {
                visitType = "OP";
            }
            tv_name.setText(mObject.getName() + "(" + visitType + ")");
        }

        if (mObject.getEncounterId() + "" != null) {
            // Example: encounter id 45 shows "Visit Id:-45".
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        }
        if (mObject.getDoctorName() + "" != null) {
            tv_doctor_name.setText("" + mObject.getDoctorName());
        }

        if (mObject.getEncounterDate() + "" != null) {
            tv_date.setText("" + mObject.getEncounterDate());
        }

        // The specialization is read from shared static state; null clears the text instead of
        // showing "null".
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }


        // Save posts only when the shared selection map has at least one entry; otherwise a toast
        // asks for a pick and nothing is sent.
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selections live in a static shared map, so picks from other tabs count here
                // too.
                if (Common_Strings.pendingTestList.size() > 0) {
                    // The argument is not read by PandingSampleDataSave.
                    PandingSampleDataSave("");
                } else {
                    Toast.makeText(context, "Please select any one test", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The argument is ignored; the request asks for this tab's own visit.
        setRequestPandingSample(sharedPreference.readEncounterId());
    }

    /**
     * Builds a CommonRequest holding only the encounter id and sends it as JSON. The "" + turns
     * the id into text, so 45 becomes "45" and a null id becomes "null".
     */
    private void setRequestPandingSample(String encounterId) {

        CommonRequest requestClass = new CommonRequest();

        requestClass.setEncounterId("" + mObject.getEncounterId());
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestClass);
        Log.e("request", requestJson);

        webApiGetPandingSample(requestJson);
    }

    /**
     * The reply is parsed into PendingTestResponse and replaces the list's adapter only when
     * status equals "Success" exactly, case included; a null reply or any other status leaves the
     * list as it was. Parsing errors and a null status end in the catch, which only prints the
     * stack trace.
     */
    private void webApiGetPandingSample(final String requestJson) {
        // The call is only built here; ApiCall.apiHit below sends it and delivers the reply to
        // onResult.
        Call<String> connectCall = Retrofit2Connector.initRetrofitPendingTest("new").create(ApiDelegates.class).GetPatientPendingSamples(requestJson);

        ApiCall.OnApiResult apiResult = new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String stringResponse, String error) {
                try {

                    Log.e("req_url", requestJson + "/GetPatientPendingSamples");

                    // The throwaway instance only supplies the class for Gson.
                    PendingTestResponse response = new Gson().fromJson(stringResponse, new PendingTestResponse().getClass());
                    Log.e("Response", stringResponse);

                    if (response != null) {
                        if (response.getStatus().equals("Success")) {

                            // The empty list is replaced at once by the reply's groups; a fresh
                            // layout manager and adapter are set so a repeat request shows only
                            // the latest groups.
                            ArrayList<PendingTestResponse.PendingTestGrouping> pendingTestGroupings = new ArrayList<>();
                            pendingTestGroupings = response.getPendingSampleDetails();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            recyclerView.setLayoutManager(layoutManager);
                            adapterRecycler = new RecyclerViewLabTestGrouping(context, pendingTestGroupings);
                            recyclerView.setAdapter(adapterRecycler);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        };
        ApiCall api = new ApiCall(apiResult);
        api.apiHit(connectCall, context);
    }


    /**
     * Turns every entry of the shared selection map into one DiagSampleIds with its sample id left
     * as "", adds the facility and doctor ids from preferences, and posts the JSON. Example: two
     * picked tests give a DiagSampleIds list of two. The encounterId argument is not used.
     */
    private void PandingSampleDataSave(String encounterId) {


        SavePendingTest savePendingTest = new SavePendingTest();

        String facilityId = sharedPreference.readFacilityId();
        // Appending "" makes the id text whatever its type; a null becomes "null".
        String userId = sharedPreference.readDocterId() + "";

        savePendingTest.setFacilityId("" + facilityId);
        savePendingTest.setEncodedBy("" + userId);


        ArrayList<DiagSampleIds> list = new ArrayList<DiagSampleIds>();


        // Entries are visited in the map's own iteration order, which sets the order of the list
        // sent.
        Iterator myVeryOwnIterator = Common_Strings.pendingTestList.entrySet().iterator();
        while (myVeryOwnIterator.hasNext()) {
            Map.Entry<String, PendingTestResponse.PendingTestList> e = (Map.Entry) myVeryOwnIterator.next();
            String key = e.getKey();
            PendingTestResponse.PendingTestList myTestImpl = e.getValue();

            DiagSampleIds model = new DiagSampleIds();
            // Both ids go out as text; a null value would be sent as "null".
            model.setDiagSampleId(myTestImpl.getDiagSampleId() + "");
            model.setServiceId(myTestImpl.getServiceId() + "");
            model.setSampleId("");
            list.add(model);
        }


        savePendingTest.setDiagSampleIds(list);
        Gson gson = new Gson();

        String requestJson = gson.toJson(savePendingTest);
        Log.e("request", requestJson);
        webApiPandingSampleDataSave(requestJson);
    }

    /**
     * Same pattern as the fetch: the reply is parsed into PendingTestResponse and only its status
     * is read. A null reply shows nothing, any status other than "Success" shows "Fail", and
     * exceptions are only printed.
     */
    private void webApiPandingSampleDataSave(final String requestJson) {
        Call<String> connectCall = Retrofit2Connector.initRetrofitPendingTest("new").create(ApiDelegates.class).SaveSampleCollection(requestJson);

        ApiCall.OnApiResult apiResult = new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String stringResponse, String error) {
                try {

                    Log.e("req_url", requestJson + "/SaveSampleCollection");

                    PendingTestResponse response = new Gson().fromJson(stringResponse, new PendingTestResponse().getClass());
                    Log.e("Response", stringResponse);


                    if (response != null) {
                        if (response.getStatus().equals("Success")) {
                            Toast.makeText(context, "Record saved Successfully", Toast.LENGTH_SHORT).show();
                            // the saved ids go to the barcode screen; the next save starts afresh
                            Common_Strings.DiagSampleId = TextUtils.join(",", Common_Strings.pendingTestList.keySet());
                            // Joining has to come before this clear, or DiagSampleId would be
                            // empty. Example: keys 11 and 12 become "11,12".
                            Common_Strings.pendingTestList.clear();
                            // The barcode screen opens only after a successful save.
                            Intent k=new Intent(getActivity(),ReceiptDemoAkhil.class);
                            getActivity().startActivity(k);

                        } else {
                            Toast.makeText(context, "Fail", Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        };
        ApiCall api = new ApiCall(apiResult);
        api.apiHit(connectCall, context);
    }

}
