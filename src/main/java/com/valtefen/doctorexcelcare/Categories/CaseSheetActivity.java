/*
 * Shows a patient's visit history as swipeable tabs, one per encounter date. onCreate wires the
 * toolbar, tabs and pager, reads the stored registration number and hands it to
 * setRequestVisitHistory. That method wraps the number in a CommonRequest, serializes it with Gson
 * and passes the JSON to webApiGetVisitHistory. webApiGetVisitHistory sends it through Retrofit's
 * MobGetVisitHistory call, and the ApiCall callback parses the reply and fills the pager only on
 * success. The pager and tab views are looked up in onCreate before the request is sent, because
 * the callback uses them.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CaseSheetActivity extends AppCompatActivity {
    //Tabs
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private Context context = this;
    /**
     * These fields are static, so each new instance of this activity replaces the helpers shared
     * by all instances; onCreate builds both from the current activity.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private ViewPager viewPager;
    public CaseSheetActivity() {
        // Required empty public constructor
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        // Shows the up arrow in the toolbar; tapping it arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreference.readDoctorName();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The registration number read here is sent in the request's mobile number field.
        String enumber = sharedPreference.readRegistrationNo();
        setRequestVisitHistory(enumber);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up in the toolbar behaves like the system back button and closes this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void setRequestVisitHistory(String mobileNo) {

        CommonRequest requestModel = new CommonRequest();
        requestModel.setMobileNo(mobileNo);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestModel);
        Log.e("request", requestJson);
        webApiGetVisitHistory(requestJson);
    }
    private void webApiGetVisitHistory(String requestJson) {

        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates request = retrofit.create(ApiDelegates.class);
        Call<String> call = request.MobGetVisitHistory(requestJson);
        // ApiCall runs the call and reports back through onResult with the response text and an
        // error string; only the response text is parsed, and the error string is shown when
        // that fails.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", requestJson + "/MobGetVisitHistory");
                    // Parsing json
                    Gson gson = new Gson();
                    DischargeSummaryResponse visitHistoryResponse = gson.fromJson(response, new DischargeSummaryResponse().getClass());
                    Log.e("Response", response);
                    if (visitHistoryResponse != null) {
                        // The status must equal "Success" exactly, including case; any other value
                        // takes the error branch.
                        if(visitHistoryResponse.getStatus().equals("Success")) {
                            List<DischargeSummaryResponse.SummaryResponse> list = new ArrayList<>();
                            ArrayList<DischargeSummaryResponse.SummaryResponse> visit_history = visitHistoryResponse.getVisitHistory();
                            // One tab title per visit: with three visits the array holds three
                            // encounter dates in the order the server sent them. The adapter gets
                            // the same list, so tab i shows visit i.
                            String[] visitDates = new String[visit_history.size()];
                            for (int i = 0; i < visitDates.length; i++) {
                                visitDates[i] = visit_history.get(i).getEncDate();
                            }
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), visitDates, visit_history);
                            viewPager.setAdapter(adapter);
                            // Linking the tabs after the adapter is set lets TabLayout build its
                            // tabs from the adapter's page titles.
                            tabLayout.setupWithViewPager(viewPager);
                        }else {
                            // Handling error
                            CaseSheetActivity.this.finish();
                            Toast.makeText(context, "" + visitHistoryResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }  catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }
}
