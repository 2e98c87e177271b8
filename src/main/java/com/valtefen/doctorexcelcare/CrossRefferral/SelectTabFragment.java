/*
 * Shows one visit's cross-referral details as a page of a tabbed pager. getInstance packs a tab
 * index and the full visit list into the fragment arguments, and onCreate picks the visit at that
 * index. The view callbacks then fill the header labels and request that visit's referral list
 * from the server. The request sends the visit's encounter and facility ids as JSON, and the reply
 * is parsed with Gson. A Success status binds the rows to a CrossReferralAdapter; any other status
 * closes the host activity and shows the server's message.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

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

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Tab fragment showing the cross-referral details of one visit
 */

public class SelectTabFragment extends Fragment
{
    private View view;
    private int position;
    private TextView tv_display_msg, tv_encounter_no, tv_name;
    public TextView tvSpecilisation;
    public TextView tv_date;
    public TextView tv_doctor_name;
    private static final String NOT_AVAILABLE = "N/A";
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    /**
     * The whole visit list from the arguments. Only the entry at position is used, through
     * mObject.
     */
    private ArrayList<CrossRefferralVisit.SummaryResponse> data;
    private Context context;
    private RelativeLayout rl_notRegistered;

    private ListView listLabReport;
    private FragmentManager fragmentManager;
    private CrossReferralAdapter adapter;
    private CrossRefferralVisit.SummaryResponse mObject;
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();
    String[] arrayBillDate;
    Integer[] arrayCounter;

    /**
     * Passes the whole list, not just one visit, so every tab carries the same list and selects
     * its own entry by position in onCreate.
     */
    public static Fragment getInstance(int position, ArrayList<CrossRefferralVisit.SummaryResponse> data)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", data);
        SelectTabFragment fragment = new SelectTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are always present when the fragment is built through getInstance. The
        // position must lie inside the list, or data.get throws an IndexOutOfBoundsException
        // before any view exists.
        position = getArguments().getInt("pos");
        data = (ArrayList<CrossRefferralVisit.SummaryResponse>) getArguments().getSerializable("data");
        mObject = data.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cross_refer_fragment, container, false);
        // context and the two helpers are set here because init and setRequest read them right
        // after in onViewCreated.
        context = getActivity();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, since the response callback writes to listLabReport, which init
        // looks up.
        init(view);
        setRequest();
    }

    private void init(View v) {
        listLabReport = (ListView) v.findViewById(R.id.list_lab_report);
        rl_notRegistered = (RelativeLayout) v.findViewById(R.id.rl_notRegistered);
        tv_display_msg = (TextView) v.findViewById(R.id.tv_display_msg);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) v.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) v.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) v.findViewById(R.id.tv_specilisation);


        // The patient name comes from shared preferences, while the other header values come from
        // the selected visit.
        if (sharedPreference.readPatientName() != null)
        {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (mObject.getEncounterId() != null)
        {
            // An encounter id of 42 is shown as "Visit Id:-42".
            tv_encounter_no.setText("Visit Id:-" + (mObject.getEncounterId()));
        }
        if (mObject.getDoctorName() != null)
        {
            tv_doctor_name.setText("" + (mObject.getDoctorName()));
        }
        if (mObject.getEncounterDate() != null)
        {
            tv_date.setText("" + (mObject.getEncounterDate()));
        }
        // The specialization comes from the static Common_Strings value, and the label is cleared
        // when it is null.
        if (Common_Strings.specialization != null)
        {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        }
        else
        {
            tvSpecilisation.setText("");
        }

    }

    private void setRequest()
    {
        // Without a network the request is skipped, a toast is shown, and the list stays empty.
        if (CustomToast.isNetworkAvailable(context))
        {
            CrossReferralRequest referralRequest = new CrossReferralRequest();

            // String concatenation turns the ids into strings. A null id becomes the text "null"
            // in the request.
            referralRequest.setEncounterId(""+(mObject.getEncounterId()));
            referralRequest.setFacilityId(""+(mObject.getFacilityID()));


            Gson gson = new Gson();
            String json = gson.toJson(referralRequest);
            Log.e("request", json);

            webApiGetDataCrossReferral(json);
        }
        else
        {
            Toast.makeText(context, "Please enter api url ", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetDataCrossReferral(String paramsRequest)
    {

        // Sends the JSON string to the ReferralDetails endpoint through a Retrofit instance built
        // by initRetrofit("new"). ApiCall.apiHit runs the call and passes the body to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).ReferralDetails(paramsRequest);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                CrossRefferralResponse mObjCrossRefferralResponse;
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and the null check below then skips all
                    // handling.
                    mObjCrossRefferralResponse = gson.fromJson(result, new CrossRefferralResponse().getClass());
                    Log.e("Response", result);

                    if (mObjCrossRefferralResponse != null)
                    {

                        // The status must equal "Success" exactly, including case. A null status
                        // throws into the catch below.
                        if (mObjCrossRefferralResponse.getStatus().equals("Success"))
                        {
                            ArrayList<CrossRefferralResponse.ReferralVisitArray> referralVisitDetails = mObjCrossRefferralResponse.getReferralVisitDetails();

                            // The adapter gets the parsed referral rows as they are. A missing key
                            // in the reply gives it a null list.
                            adapter = new CrossReferralAdapter(context, referralVisitDetails, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        }
                        else
                        {
                            // Finishes the host activity first and then shows the server's message
                            // as a short toast through the stored context.
                            getActivity().finish();
                            Toast.makeText(context, "" + mObjCrossRefferralResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (Exception ex)
                {
                    // A parse or binding failure is printed and its message shown.
                    ex.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : ex.getMessage()), Toast.LENGTH_SHORT).show();

                }
            }

        }).apiHit(call, context);
    }
}
