/*
 * Shows the patient's visit history as tabs, each opening that visit's progress notes. onCreate
 * sets up the toolbar and views, then reads the registration number from shared preferences.
 * setRequestVisitHistory turns it into JSON, and webApiGetVisitHistory sends a MobGetVisitHistory
 * call through ApiCall. On "Success" the callback builds one title per visit and fits this
 * package's ViewPagerAdapter to the pager and tab strip. Any other status leaves the pager empty
 * and the screen open.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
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

public class ProgrssNoteActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Static, so all instances of this activity share these helpers, and each onCreate replaces
     * them.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        setSupportActionBar(toolbar);
        // Works only because setSupportActionBar was just called; no title is set here, so the
        // toolbar keeps its default label.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        sharedPreference.readDoctorName();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // This must come after the views are looked up, because the callback uses viewPager and
        // tabLayout.
        setRequestVisitHistory(sharedPreference.readRegistrationNo());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; other menu items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String regNo) {
        CommonRequest summaryRequest = new CommonRequest();
        // The registration number is sent in the request's mobile-number field.
        summaryRequest.setMobileNo(regNo);

        Gson gson = new Gson();
        String request = gson.toJson(summaryRequest);
        Log.e("request", request);
        webApiGetVisitHistory(request);
    }

    private void webApiGetVisitHistory(String request ) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");

        ApiDelegates iapi = retrofit.create(ApiDelegates.class);
        // Only builds the call; apiHit runs it and passes the reply text to onResult.
        final Call<String> call = iapi.MobGetVisitHistory(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {
                try {
                    Log.e("req_url", request + "/MobGetVisitHistory");
                    Gson gson = new Gson();
                    // A null or empty reply makes Gson return null, so nothing is shown.
                    DischargeSummaryResponse listData = gson.fromJson(result, new DischargeSummaryResponse().getClass());
                    Log.e("Response", result);

                    if(listData != null){

                        // A missing Status throws here and ends up in the catch block, which only
                        // prints it.
                        if(listData.getStatus().equals("Success")) {

                            ArrayList<DischargeSummaryResponse.SummaryResponse> visitHistory = new ArrayList<>();

                            visitHistory = listData.getVisitHistory();

                            // Tab titles follow list order, so tab i is visitHistory.get(i). For
                            // example, encDate "E1" and OPIP "I" give "E1-IP".
                            String[] visitTitles = new String[visitHistory.size()];

                            for (int i = 0; i < visitTitles.length; i++) {
                                visitTitles[i] = visitHistory.get(i).getEncDate()+"-"+visitHistory.get(i).getOPIP()+"P";

                            }

                            // This is the ProgressNode ViewPagerAdapter, so each page is a
                            // SelectTabFragment for that visit.
                            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), visitTitles, visitHistory);

                            viewPager.setAdapter(viewPagerAdapter);

                            tabLayout.setupWithViewPager(viewPager);

                        }
                    }
                }
                catch (Exception ex) {
                    // Failures are only printed; the screen stays open with whatever the pager
                    // already held.
                    ex.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }
}
