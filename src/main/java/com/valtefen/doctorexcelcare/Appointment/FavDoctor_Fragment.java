/*
 * Shows the doctors of a team, with a header for the current patient visit. onCreateView reads the
 * stored employee id and sends it as the team id. ApiDataSetTeamDoctor wraps that id in a
 * DoctorListUnderTeam request and turns it into JSON with Gson. webApiGetData posts the JSON
 * through Retrofit and ApiCall. Its callback parses the reply and, on "Success", passes the doctor
 * list to setAdapter, which binds a MyFavDoctorListAdapter to the ListView. The header is filled
 * from shared preferences and the static Common_Strings.specialization.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.Categories.Categroies_Fragment;
import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeam;
import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeamResponce;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class FavDoctor_Fragment extends Fragment  {

    private ListView listFavDoctor;
    private static final String NOT_FOUND = "N/A";
    private ArrayList<FavDoctorListData> myFavDoctorList;
    private MyFavDoctorListAdapter adapter;
    private Context context;
    private Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    private FragmentManager fragmentManager;
    private TextView tv_name, tv_encounter_no;
    public TextView tv_doctor_name, tv_date;
    public TextView tvSpecilisation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fav_doctor_fragment, container, false);
        // The context, fragment manager and helpers of this view, used by the adapter and the
        // callbacks.
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        listFavDoctor = (ListView) view.findViewById(R.id.list_fav_doctor);

        // The request goes out before the header views are looked up; the list is filled only when
        // the callback runs. The "" + prefix turns the stored id into a String, whatever type it
        // has.
        ApiDataSetTeamDoctor("" + sharedPreference.readEmployeeId());

        // Writes to a static view owned by the hosting LandingPage_Activity, so that activity must
        // already have set txtMenu.
        LandingPage_Activity.txtMenu.setText("Consult Doctor");

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        // For patient type "i" the name reads "Name (IP)" and for "o" it reads "Name (OP)",
        // matched without regard to case. Any other value shows the name alone.
        if (!TextUtils.isEmpty(sharedPreference.readPatientName())) {
            String OpType ="";
            if (sharedPreference.readOPIP().equalsIgnoreCase("i"))
                OpType = "IP";
            else if (sharedPreference.readOPIP().equalsIgnoreCase("o"))
                OpType = "OP";

            if (!TextUtils.isEmpty(OpType))
                tv_name.setText(sharedPreference.readPatientName() + " (" + OpType +")");
            else
                tv_name.setText(sharedPreference.readPatientName() + "");
        }

        if (sharedPreference.readEncounterNo() + "" != null)
        tv_encounter_no.setText("Visit Id:-" + sharedPreference.readEncounterNo());

        if (sharedPreference.readDoctorName() + "" != null)
        tv_doctor_name.setText(sharedPreference.readDoctorName() + "");

        if (sharedPreference.readEncounterDate() + "" != null)
        tv_date.setText(sharedPreference.readEncounterDate() + "");

        // The specialization is static state shared across screens. When it is null the field is
        // cleared, so no earlier text stays on screen.
        if (Common_Strings.specialization != null)
            tvSpecilisation.setText(Common_Strings.specialization +"");
        else
            tvSpecilisation.setText("");

        // Replaces the activity's back-button handler each time this view is created, so back
        // leads to Categroies_Fragment while this screen is showing.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
            }
        });

        return view;
    }

    /**
     * Each successful response builds a new adapter and drops the previous one, instead of
     * updating the old adapter in place.
     */
    private void setAdapter(ArrayList<DoctorListUnderTeamResponce.DoctorList> doctorList ){
        adapter = new MyFavDoctorListAdapter(context, doctorList, fragmentManager);
        // Binds the Adapter to the ListView
        listFavDoctor.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * EmpId is used as the team id of the request, so the server returns the doctors under that
     * employee.
     */
    private void ApiDataSetTeamDoctor(String EmpId) {
        DoctorListUnderTeam doctorListUnderTeam = new DoctorListUnderTeam();
        doctorListUnderTeam.setTeamId(EmpId);

        String json = new Gson().toJson(doctorListUnderTeam);
        Log.e("request", json);
        webApiGetData(json);
    }

    private void webApiGetData(String json) {
        // Builds the Retrofit call from ApiDelegates.GetTeamDoctors, with the JSON request string
        // as its argument; ApiCall runs the call and delivers the reply to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetTeamDoctors(json);
        new ApiCall(
                new ApiCall.OnApiResult<String>() {
                    @Override
                    public void onResult(String result, String error) {
                        try {
                            DoctorListUnderTeamResponce doctorListUnderTeamResponce;
                            // Gson fills the response object from the raw reply text; a null reply
                            // gives a null object, which the check below skips.
                            doctorListUnderTeamResponce = (new Gson()).fromJson(result, new DoctorListUnderTeamResponce().getClass());
                            Log.e("Response", result);
                            if(doctorListUnderTeamResponce!=null){
                                // Status is compared case-sensitively. Only an exact "Fail" shows
                                // the server message to the user, and any other status is only
                                // logged. A null status throws here and falls through to the catch
                                // block.
                                if(doctorListUnderTeamResponce.getStatus().equals("Success")){
                                    ArrayList<DoctorListUnderTeamResponce.DoctorList> doctorList = doctorListUnderTeamResponce.getTeamDoctorList();
                                    setAdapter(doctorList);
                                }else if(doctorListUnderTeamResponce.getStatus().equals("Fail")){
                                    Toast.makeText(getActivity(), ""+doctorListUnderTeamResponce.getMsg(), Toast.LENGTH_SHORT).show();
                                }else {
                                    Log.e("Fav_doctor_S_error", ""+doctorListUnderTeamResponce.getMsg());
                                }
                            }
                        }catch(Exception e){
                            // Any parse or runtime failure ends here. The toast shows the
                            // transport error when ApiCall passed one, otherwise the exception
                            // message.
                            e.printStackTrace();
                            Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ).apiHit(call, context);
    }

}
