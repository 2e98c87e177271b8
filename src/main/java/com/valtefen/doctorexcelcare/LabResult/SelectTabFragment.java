/*
 * Shows one visit's lab reports as a page of the visit pager. getInstance packs the tab position
 * and the whole visit list into the fragment's arguments. onCreate picks the visit at that
 * position and, when the page is visible, publishes it in Common_Strings.mObjectForLabDetails;
 * setUserVisibleHint refreshes that global each time the page becomes visible. Once the view
 * exists, init fills the header from the saved patient name and the visit. setRequest then sends a
 * LIS lab-report request for that visit, and the reply fills the list through LabReportAdapterNew
 * or shows the server's message in a toast.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.valtefen.doctorexcelcare.DoctorActivity.LabReportAdapterNew;
import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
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
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragment extends Fragment {
    public TextView tv_date;
    public TextView tv_doctor_name;
    private static final String NOT_AVAILABLE = "N/A";
    private LabReportAdapterNew adapter;
    /**
     * Static, so each instance's onCreateView replaces it and the most recently created page's
     * context is used by all.
     */
    private static Common_SharedPreference sharedPreference;
    private Context context;
    private View view;
    private static Common_Functions commonFunctions;
    private ListView listLabReport;
    private RelativeLayout rl_notRegistered;
    private TextView tv_display_msg;
    private TextView tv_name;
    private TextView tv_encounter_no;
    private FragmentManager fragmentManager;
    public TextView tvSpecilisation;
    private int position=0;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private DischargeSummaryResponse.SummaryResponse mObject;
    String[] arrayBillDate;
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    Integer[] arrayCounter;
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();
    /**
     * The list is stored with putSerializable, so its elements must be serializable for the
     * arguments to be saved with the fragment's state.
     */
    public static Fragment getInstance(int position,ArrayList<DischargeSummaryResponse.SummaryResponse>data)
    {
        Bundle bundle=new Bundle();
        bundle.putInt("pos",position);
        bundle.putSerializable("data",data);
        SelectTabFragment selectTabFragment=new SelectTabFragment();
        selectTabFragment.setArguments(bundle);
        return selectTabFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed present, as getInstance always sets them.
        position=getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>)getArguments().getSerializable("data");
        mObject = new DischargeSummaryResponse.SummaryResponse();
        // The list needs an entry at this position. For example, with three tab titles but two
        // visits, page 2 throws IndexOutOfBoundsException here.
        mObject=data.get(position);
        // Global shared with the detail screens: it holds the visible tab, whose rows can be opened.
        if (getUserVisibleHint()) Common_Strings.mObjectForLabDetails=data.get(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can mark a page visible before onCreate has run. The null check skips that
        // call, and onCreate's own getUserVisibleHint check publishes the visit instead.
        if (isVisibleToUser && mObject != null) Common_Strings.mObjectForLabDetails = mObject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the pager attaches it.
        view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        context = getActivity();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, because it finds the list view that the reply callback fills.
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
            String opips = "";
            // getOPIP must be non-null here. Case is ignored, so "I" gives IP, "o" gives OP and
            // "E" gives EP; any other value leaves the brackets empty, as in "Name ()".
            if (mObject.getOPIP().toLowerCase().equals("i")) {
                opips = "IP";
            } else if (mObject.getOPIP().toLowerCase().equals("o")) {
                opips = "OP";
            }else if (mObject.getOPIP().toLowerCase().equals("e")) {
                opips = "EP";
            }
            tv_name.setText(sharedPreference.readPatientName() + " (" + opips + ")");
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
        // Read from a global set elsewhere; a null value clears any old text rather than leaving
        // it.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + (Common_Strings.specialization));
        } else {
            tvSpecilisation.setText("");
        }
    }

    private void setRequest() {
        // Without a network the request is skipped and only a toast appears, so the list stays
        // empty.
        if (CustomToast.isNetworkAvailable(context)) {
            LabReportRequest request = new LabReportRequest();
            // Concatenating with "" turns a null value into the text "null", so a visit with no
            // facility ID sends "null" as its FacilityId.
            request.setHospitalId(sharedPreference.readHospitalId() + "");
            request.setEncounterId(mObject.getEncounterId() + "");
            request.setFacilityId(mObject.getFacilityID() + "");
            // The fixed range spans 1900 to 2079, which keeps the date filter from excluding any
            // report of the encounter.
            request.setFromDate("1900-01-01 00:00");
            request.setTodate("2079-01-01 23:59");
            request.setLabType("LIS");
            request.setRegistrationId(mObject.getRegistrationId() + "");
            request.setOPIP(mObject.getOPIP() + "");

            Gson gson = new Gson();
            String requestString = gson.toJson(request);
            Log.e("request", requestString);
            webApiGetData(requestString);
        } else {
            Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetData(String requestString) {
        // PatientLabInfo is sent the JSON string, and ApiCall.apiHit delivers the reply text to
        // onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientLabInfo(requestString);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String msg) {

                try {
                    Gson gson = new Gson();
                    LabReportResponce labReportResponces = new LabReportResponce();
                    ArrayList<LabReportResponce.LabReport> arrayLabReport = new ArrayList<LabReportResponce.LabReport>();
                    labReportResponces = gson.fromJson(result, labReportResponces.getClass());
                    // getLabReports is called before the null check, so a null parse result throws
                    // here and the catch tells the user.
                    arrayLabReport = labReportResponces.getLabReports();
                    Log.e("Response", result);
                    if (labReportResponces != null) {
                        // Only an exact "Success" fills the list. Any other status shows the
                        // server's message, and a null message prints as "null".
                        if (labReportResponces.getStatus().equals("Success")) {
                            // Each successful reply creates a fresh adapter over the parsed
                            // reports, replacing the previous one.
                            adapter = new LabReportAdapterNew(context, arrayLabReport, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        } else {
                            Toast.makeText(context, "" + labReportResponces.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Uses the API message when one is given, otherwise the exception's own
                    // message.
                    Toast.makeText(context, "" + (msg != null ? msg : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }
}
