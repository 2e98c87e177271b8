/*
 * Shows one tab per cross-referral visit of the patient whose registration id is stored in shared
 * preferences. onCreate finds the view pager and tab layout first, then sends the request, because
 * the response callback needs both views. The request is a Gson-serialized CommonRequest sent
 * through Retrofit and ApiCall. On a "Success" status, the callback builds tab titles and a
 * ViewPagerAdapter and links the tabs to the pager. On any other status, it finishes the activity
 * and shows the server message.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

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

/**
 * Activity showing the patient's cross referral visits as tabs
 */
public class CrossRefrerralActivity extends AppCompatActivity {

    /**
     * Static, so a new instance created on each onCreate replaces the one used by any earlier
     * instance of this activity.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    /**
     * Set when the instance is constructed. The helpers, the API call and the toast all use it.
     */
    private Context context = this;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cross_referral);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Cross Referral");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.white));

        commonFunctions = new Common_Functions(this.context);
        sharedPreference = new Common_SharedPreference(this.context);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreference.readDoctorName();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Must run after viewPager and tabLayout are assigned, since the response callback
        // dereferences both.
        this.setRequestVisitHistory(sharedPreference.readRegistrationId());

    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the visit request for the registration and sends it
     *
     * @param registrationId : registration id of the patient
     */
    private void setRequestVisitHistory(String registrationId) {

        // Only the registration id is set. Any other fields of the request keep their defaults
        // when serialized.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setRegistrationId(registrationId);

        Gson gson = new Gson();

        String strCommonRequet = gson.toJson(commonRequest);

        Log.e("request", strCommonRequet);

        webApiGetCrossRefferralVisit(strCommonRequet);


    }

    private void webApiGetCrossRefferralVisit(final String requestJson) {

        // The service method takes the whole request as a JSON string and returns the raw response
        // text, which the callback parses itself.
        ApiDelegates service = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        final Call<String> call = service.GetReferralVisit(requestJson);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String Errormsg) {
                try {
                    Log.e("req_url",requestJson + "/GetReferralVisit");
                    Gson gson = new Gson();
                    // Gson fills the fields by their names. Missing keys stay null, and a null
                    // response string makes fromJson return null, which the next check skips.
                    CrossRefferralVisit summaryResponse = gson.fromJson(response, new CrossRefferralVisit().getClass());
                    Log.e("Response", response);
                    if (summaryResponse != null) {
                        if (summaryResponse.getStatus().equals("Success")) {

                            ArrayList<CrossRefferralVisit.SummaryResponse> arrSummary = summaryResponse.getReferralVisit();


                            // One tab title per visit, in list order, formatted as EncDate + "-" +
                            // VisitType + "P". An empty list gives zero tabs.
                            String[] mTabList = new String[arrSummary.size()];
                            for (int i = 0; i < mTabList.length; i++) {
                                mTabList[i] = arrSummary.get(i).getEncDate() + "-" + arrSummary.get(i).getVisitType() + "P";
                            }


                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTabList, arrSummary);
                            viewPager.setAdapter(adapter);
                            // TabLayout creates its tabs from the adapter's page titles and keeps
                            // the selection in sync with pager swipes.
                            tabLayout.setupWithViewPager(viewPager);


                        } else {
                            // finish only schedules the activity to close, so the context is still
                            // usable for the toast shown right after it.
                            finish();
                            Toast.makeText(context, "" + summaryResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or binding error is only printed. The screen then stays open
                    // with no tabs.
                    e.printStackTrace();

                }
            }
        }).apiHit(call,context);
    }



}
