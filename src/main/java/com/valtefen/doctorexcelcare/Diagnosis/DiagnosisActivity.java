/*
 * Loads a patient's visit history and shows each visit as a tab. onCreate finds the views, reads
 * the stored registration id and passes it to setRequestVisitHistory, which wraps it in a
 * CommonRequest JSON string for webApiGetDiagnosisVisit. The ApiCall callback parses the reply as
 * DiagnosisVisit; on a "Success" status it builds a ViewPagerAdapter from the visits and binds it
 * to the TabLayout, otherwise it closes the screen with the server message. viewPager and
 * tabLayout are assigned before the request goes out, because the callback uses them.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class DiagnosisActivity extends AppCompatActivity {
    private Context context = this;
    /**
     * Static, so each new instance of the activity replaces these shared helpers in onCreate.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private Toolbar toolbar;

    private ViewPager viewPager;

    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreference.readDoctorName();

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The registration id is the only field put into the request.
        String registrationId = sharedPreference.readRegistrationId();
        setRequestVisitHistory(registrationId);
    }

    /**
     * click event of activity
     * back button
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
// Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String registrationId){
        CommonRequest comonRequest = new CommonRequest();
        comonRequest.setRegistrationId(registrationId);
        Gson gson = new Gson();
        String request = gson.toJson(comonRequest);

        Log.e("request", request);
        webApiGetDiagnosisVisit(request);
    }

    private void webApiGetDiagnosisVisit(final String request){
        // Builds the call from ApiDelegates; nothing is sent until apiHit runs below.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetDiagnosisVisit(request);
        ApiCall.OnApiResult<String> onApiResult = new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    String req_url = request + "/MobGetVisitHistory";
                    Log.e("req_url", req_url);
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty reply, and the check below then does
                    // nothing.
                    DiagnosisVisit diagnosisVisitResponse = gson.fromJson(result, new DiagnosisVisit().getClass());
                    Log.e("Response", result);
                    if (diagnosisVisitResponse != null) {
                        // A missing Status makes equals throw, which the catch below prints and
                        // shows, leaving no tabs.
                        if (diagnosisVisitResponse.getStatus().equals("Success")) {
                            ArrayList<DiagnosisVisit.SummaryResponse> arrayList = new ArrayList<>();
                            arrayList = diagnosisVisitResponse.getDiagnosisVisit();

                            // One title per visit in list order: EncDate, a dash, VisitType and a
                            // trailing "P", so EncDate "E1" with VisitType "I" gives "E1-IP". A
                            // null list throws here and lands in the catch.
                            String[] visitTitles = new String[arrayList.size()];
                            for (int i = 0; i<visitTitles.length; i++) {
                                visitTitles[i] = arrayList.get(i).getEncDate()+"-"+arrayList.get(i).getVisitType()+"P";

                            }
                            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), visitTitles, arrayList);

                            viewPager.setAdapter(viewPagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);

                        } else {
                            // Any other status closes the activity and shows Msg; the empty-string
                            // prefix turns a null Msg into the text "null".
                            finish();
                            Toast.makeText(context, "" + diagnosisVisitResponse.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + (message != null ? message : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        };
        ApiCall<String> apiCall = new ApiCall<>(onApiResult);
        apiCall.apiHit(call,context);
    }

}
