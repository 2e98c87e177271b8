/*
 * Lists one patient's visits as tabs and shows each visit's vitals on its own page. onCreate sets
 * up the toolbar, the shared-preference helper and the pager views, then sends the registration id
 * stored in preferences as a visit-history request. On a "Success" reply the visit list becomes
 * both the tab labels and the data for ViewPagerAdapter, which gives each tab a SelectTabFragment;
 * any other status finishes the activity with the server's message.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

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
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class VatialDetailsActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Static, so each new instance's onCreate replaces these helpers and all instances share the
     * latest ones.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected turns into a
        // back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreference.readDoctorName();
        // Both views are found before the request is sent because the response callback sets them
        // up.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        setRequestVisitHistory(sharedPreference.readRegistrationId());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String registrationId) {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setRegistrationId(registrationId);
        Gson gson = new Gson();
        // The JSON text, not an object, is what GetVitalVisit receives.
        String requestJson = gson.toJson(commonRequest);
        Log.e("request", "" + requestJson);
        webApiGetVitalVisit(requestJson);
    }

    private void webApiGetVitalVisit(String requestJson) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates service = retrofit.create(ApiDelegates.class);
        Call<String> call = service.GetVitalVisit(requestJson);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String responseString, String error) {
                try {
                    Log.e("req_url", requestJson + "/GetVitalVisit");
                    Gson gson = new Gson();
                    VitalVisit vitalVisitResponse = gson.fromJson(responseString, new VitalVisit().getClass());
                    Log.e("Response", "" + responseString);
                    if (vitalVisitResponse != null) {
                        // A missing status throws NullPointerException here, which the catch below
                        // only prints, leaving the pager empty.
                        if (vitalVisitResponse.getStatus().equals("Success")) {
                            // A null list throws at size() and is swallowed.
                            ArrayList<VitalVisit.SummaryResponse> arrSummaryResponse = vitalVisitResponse.getVitalVisit();
                            // One label per visit, built from the encounter date, "-", the visit
                            // type and a trailing "P"; for example a date text "D1" and type "OP"
                            // give "D1-OPP", and a null part prints as "null".
                            String[] visitStr = new String[arrSummaryResponse.size()];
                            for (int i = 0; i < visitStr.length; i++) {
                                visitStr[i] = arrSummaryResponse.get(i).getEncDate() + "-"
                                        + arrSummaryResponse.get(i).getVisitType() + "P";
                            }
                            // Labels and list have the same length, which keeps the page count
                            // equal to the list size that each SelectTabFragment indexes into.
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), visitStr, arrSummaryResponse);
                            // Setting ViewPager for each Tabs
                            viewPager.setAdapter(adapter);
                            // Link the tabs with the ViewPager
                            tabLayout.setupWithViewPager(viewPager);

                        } else {
                            VatialDetailsActivity.this.finish();
                            Toast.makeText(VatialDetailsActivity.this, "" + vitalVisitResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }


                } catch (Exception e) {
                    // Failures are only printed; unlike SelectTabFragment, no toast is shown and
                    // the screen stays without tabs.
                    e.printStackTrace();
                }

            }
        });
        apiCall.apiHit(call, context);
    }


}
