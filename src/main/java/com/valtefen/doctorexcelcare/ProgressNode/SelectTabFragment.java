/*
 * One tab page showing a single visit's header and its progress notes. getInstance packs the
 * position and the whole visit list into the arguments, and onCreate unpacks them and picks out
 * the visit at that position. onCreateView inflates the layout and creates the helpers.
 * onViewCreated then runs init to fill the header, followed by setRequest. If the network is
 * available, setRequest sends a DoctorProgressnote call built from the stored hospital id and the
 * visit's ids. On "Success" the callback attaches a ProgressNoteAdapter to the list; otherwise it
 * toasts the server message.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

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
import retrofit2.Retrofit;

import utils.CustomToast;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragment extends Fragment {
    private static final String NOT_AVAILABLE = "N/A";
    private int position;
    private FragmentManager fragmentManager;
    private DischargeSummaryResponse.SummaryResponse mObject;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private View view;
    /**
     * Static, so every instance of this fragment shares these helpers, and each onCreateView
     * replaces them.
     */
    private static Common_Functions commonFunctions;
    private Context context;
    private static Common_SharedPreference sharedPreference;
    private ProgressNoteAdapter adapter;
    private ListView listLabReport;
    private TextView tv_display_msg;
    public TextView tv_doctor_name, tv_date, tvSpecilisation;
    private RelativeLayout rl_notRegistered;
    private TextView tv_name, tv_encounter_no;
    String[] arrayBillDate;
    Integer[] arrayCounter;
    private final ArrayList<String> arrayListBillDate = new ArrayList<>();
    private ArrayList<Integer> arrayListCounter = new ArrayList<>();

    /**
     * The data goes into the arguments Bundle rather than constructor parameters, so it is still
     * there when the system rebuilds the fragment. For that to work, the list's elements must be
     * Serializable when the Bundle is saved.
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle args = new Bundle();
        args.putInt("pos", position);
        args.putSerializable("data", data);
        Fragment fragment = new SelectTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("pos");
        // An unchecked cast that relies on getInstance having stored this exact ArrayList type
        // under "data".
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        // The position must be lower than the list size. That holds when ViewPagerAdapter creates
        // the page, because its page count is the title array length, which equals the list size.
        mObject = data.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lab_report_fragment, container, false);
        // The context is captured here, which needs the fragment to be attached; the helpers,
        // request and toasts all use it.
        context = getActivity();

        commonFunctions = new Common_Functions(context);
        // sharedPreference must exist before onViewCreated, because init and setRequest both read
        // from it.
        sharedPreference = new Common_SharedPreference(context);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run before setRequest, because the network callback sets the adapter on
        // listLabReport, which init looks up.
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

        if (sharedPreference.readPatientName() != null) {
            // A missing patient name leaves the view untouched.
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (mObject.getEncounterId() != null) {
            // The visit id is shown with a fixed prefix; for example, encounter id 42 gives "Visit
            // Id:-42".
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());
        }
        if (mObject.getDoctorName() != null) {
            tv_doctor_name.setText("" + mObject.getDoctorName());
        }
        if (mObject.getEncounterDate() != null) {
            tv_date.setText("" + mObject.getEncounterDate());
        }
        // The specialization comes from a static field on Common_Strings; a null value shows as
        // empty text.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else
            tvSpecilisation.setText("");

    }

    private void setRequest() {
        // With no network, only a toast is shown and no request is sent, so the list stays empty.
        if (CustomToast.isNetworkAvailable(context)) {
            ProgressNoteRequest progressNoteRequest = new ProgressNoteRequest();
            // A null id is left out of the JSON.
            progressNoteRequest.setHospitalId(sharedPreference.readHospitalId());
            progressNoteRequest.setEncounterId(mObject.getEncounterId());
            progressNoteRequest.setFacilityId(mObject.getFacilityID());
            progressNoteRequest.setRegId(mObject.getRegistrationId());

            Gson gson = new Gson();
            String request = gson.toJson(progressNoteRequest);
            Log.e("request", request);
            webApiGetProgressNotes(request);
        } else Toast.makeText(context, "Please ", Toast.LENGTH_LONG).show();
    }

    private void webApiGetProgressNotes(String request) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");

        ApiDelegates iapi = retrofit.create(ApiDelegates.class);
        // This uses a different endpoint from the visit-history call, DoctorProgressnote, and
        // sends the JSON string as its only argument.
        final Call<String> call = iapi.DoctorProgressnote(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {
                try {
                    Gson gson = new Gson();
                    // A null or empty reply makes Gson return null, and the check below then skips
                    // everything.
                    ProgressNoteResponse listData = gson.fromJson(result, new ProgressNoteResponse().getClass());
                    Log.e("Response", result);

                    if (listData != null) {

                        // A reply with no Status throws here; the catch block prints and shows it.
                        if (listData.getStatus().equals("Success")) {



                            ArrayList<ProgressNoteResponse.ProgressNoteList> progressNoteListArray = new ArrayList<>();

                            // The server's list can be null; the adapter's getCount turns that
                            // into zero rows.
                            progressNoteListArray = listData.getProgressNoteListArray();

                            adapter = new ProgressNoteAdapter(context, progressNoteListArray, fragmentManager);
                            listLabReport.setAdapter(adapter);
                        } else
                            Toast.makeText(context, "" + listData.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Parsing failures and null fields are printed and shown; the list keeps its
                    // earlier contents.
                    ex.printStackTrace();
                    Toast.makeText(context, "" + (errorMsg != null ? errorMsg : ex.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }

}
