/*
 * Shows the vitals for one visit as one page of a tabbed screen. getInstance stores the page
 * position and the full visit list in the arguments; onCreate reads them back and keeps the entry
 * at that position in mObject. onCreateView inflates the layout and builds the helpers, then
 * onViewCreated fills the header from stored preferences and mObject and sends a vitals request
 * for that visit. The response callback either fills the list through VitalAdapter or finishes the
 * host activity with the server's message.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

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
    public TextView tv_date;
    public TextView tv_doctor_name;
    public TextView tvSpecilisation;
    Integer[] arrayCounter;
    String[] arrayBillDate;
    private static final String NOT_AVAILABLE = "N/A";
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * The whole visit list, used only in onCreate to pick the entry at position into mObject; the
     * rest of the class reads mObject.
     */
    private ArrayList<VitalVisit.SummaryResponse> data;
    private Context context;
    private View view;
    private int position;
    private TextView tv_name;
    private TextView tv_encounter_no;
    private VitalVisit.SummaryResponse mObject;
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();

    private ListView listLabReport;
    private VitalAdapter adapter;
    private RelativeLayout rl_notRegistered;
    private TextView tv_display_msg;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;

    /**
     * Packs the page index and the whole list into the arguments Bundle, which the framework keeps
     * when it recreates the fragment, so onCreate can rebuild its state from them.
     */
    public static Fragment getInstance(int position, ArrayList<VitalVisit.SummaryResponse> arrayList) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", arrayList);
        SelectTabFragment f = new SelectTabFragment();
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("pos");
        data = (ArrayList<VitalVisit.SummaryResponse>) getArguments().getSerializable("data");
        // position must lie within data, or get throws IndexOutOfBoundsException; ViewPagerAdapter
        // asks only for positions below its label count, which the activity builds equal to the
        // list size.
        mObject = data.get(position);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context and both helpers are set here because onViewCreated runs after this method, and
        // init and setRequest read them.
        view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        context = getActivity();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs first so that listLabReport is found before the response callback gives it an
        // adapter.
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

        // A null value leaves its label as it is.
        if (sharedPreference.readPatientName() != null) {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (mObject.getEncounterId() != null) {
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        }
        if (mObject.getDoctorName() != null) {
            tv_doctor_name.setText("" + mObject.getDoctorName());
        }
        if (mObject.getEncounterDate() != null) {
            tv_date.setText("" + mObject.getEncounterDate());
        }
        // The specialization comes from a static field of Common_Strings, not from mObject; the
        // else branch clears any text the layout held.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }

    }


    private void setRequest() {
        // With no network, no request is built and only a toast appears, so the list keeps no
        // adapter and stays empty.
        if (CustomToast.isNetworkAvailable(context)) {
            VitalRequest vitalRequest = new VitalRequest();
            // The "" + turns each id into a String, so a null id becomes the text "null". OPIP is
            // never set, and Gson leaves null fields out by default, so the JSON holds only these
            // four keys.
            vitalRequest.setIntHospitalId("" + sharedPreference.readHospitalId());
            vitalRequest.setIntEncounterId("" + mObject.getEncounterId());
            vitalRequest.setIntFacilityId("" + mObject.getFacilityID());
            vitalRequest.setIntRegId("" + mObject.getRegistrationId());
            Gson gson = new Gson();
            String requestJson = gson.toJson(vitalRequest);
            Log.e("request", "" + requestJson);
            webApiGetDataVatial(requestJson);
        } else {
            Toast.makeText(context, "Please enter api url ", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetDataVatial(String requestJson) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates service = retrofit.create(ApiDelegates.class);
        // The JSON text itself is the argument of PatientvitalDetail; apiHit runs the call and the
        // result arrives in onResult as responseString and error.
        Call<String> call = service.PatientvitalDetail(requestJson);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responseString, String error) {
                try {
                    Gson gson = new Gson();
                    // Gson returns null for a null string, so an absent body skips both branches
                    // below and shows nothing, even when error holds a message.
                    VitalResponse vitalResponse = gson.fromJson(responseString, new VitalResponse().getClass());
                    Log.e("Response", "" + responseString);
                    if (vitalResponse != null) {
                        // A missing status field throws NullPointerException here, and the catch
                        // below shows its message.
                        if (vitalResponse.getStatus().equals("Success")) {
                            // Reached only when the status equals "Success" exactly, case
                            // included; "success" or any other text takes the else branch.
                            ArrayList<VitalResponse.VitalList> arrayListVital = vitalResponse.getPatietnListArray();
                            adapter = new VitalAdapter(context, arrayListVital, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        } else {
                            // getActivity() returns null once the fragment is detached; the catch
                            // then shows the exception's message.
                            getActivity().finish();
                            // A null msg shows as the text "null" because of the string
                            // concatenation.
                            Toast.makeText(context, "" + vitalResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // The error text from the call wins over the exception message; if both are
                    // null the toast reads "null".
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }

            }
        });
        apiCall.apiHit(call, context);
    }


}
