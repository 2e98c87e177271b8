/*
 * Shows the patient's visit history as swipeable tabs. In onCreate it sets up the toolbar with an
 * up button, reads the stored registration number and sends it as JSON to the visit-history
 * service. If the reply's status is exactly "Success", each visit becomes one tab titled from its
 * encounter date and visit type. A ViewPagerAdapter then builds one SelectTabFragment per visit.
 * Both helper objects are static fields, replaced by each onCreate.
 */
package com.valtefen.doctorexcelcare;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class ProgrssNoteActivity extends AppCompatActivity {
    /**
     * Refers to this activity and is used wherever the helpers and the API call need a Context.
     */
    private Context context = this;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreference.readDoctorName();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The registration number from shared preferences is sent in the request's mobile-number
        // field.
        setRequestVisitHistory(sharedPreference.readRegistrationNo());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Serializes a CommonRequest that carries only the given value as its mobile number into JSON,
     * then hands it to the web call.
     */
    private void setRequestVisitHistory(String mobileNo) {
            CommonRequest request = new CommonRequest();
            request.setMobileNo(mobileNo);
            Gson gson = new Gson();
            String json = gson.toJson(request);
            Log.e("request",json);
        webApiGetVisitHistory(json);

    }

    /**
     * Builds the MobGetVisitHistory call on the "new" Retrofit connection and runs it through
     * ApiCall, which passes the raw reply string to onResult.
     */
    private void webApiGetVisitHistory(final String requestJson) {
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetVisitHistory(requestJson);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String message) {
                try {
                    Log.e("req_url", requestJson + "/MobGetVisitHistory");
                    // Malformed JSON or a null status throws, and the catch below swallows it, so
                    // the pager stays empty and nothing is shown to the user.
                    DischargeSummaryResponse response1 = new Gson().fromJson(response, new DischargeSummaryResponse().getClass());
                    Log.e("Response", response);
                    if (response1 != null) {
                        // Any status other than exactly "Success" is ignored, and no tabs are
                        // built.
                        if (response1.getStatus().equals("Success")) {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> arrayList = new ArrayList<>();
                            arrayList = response1.getVisitHistory();
                            // Titles line up by index with the visits: an encounter date D with
                            // OPIP value "I" gives the title "D-IP".
                            String[] Visitarr = new String[arrayList.size()];
                            for (int i=0;i<Visitarr.length;i++){
                                Visitarr[i] = arrayList.get(i).getEncDate()+"-"+arrayList.get(i).getOPIP()+"P";
                            }
                            // Titles and visit list are passed together, so the tab title and the
                            // fragment at position i describe the same visit.
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), Visitarr, arrayList);
                            viewPager.setAdapter(adapter);
                            // Runs after setAdapter so the tabs are created from the adapter's
                            // page titles.
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
