/*
 * Opens the lab-report screen for the patient whose registration number is saved in shared
 * preferences, and shows one tab per visit. onCreate sets up the toolbar and finds the pager and
 * the tab strip. It then builds a CommonRequest and passes it as JSON to the GetInvestigationVisit
 * call. The callback parses the reply into DischargeSummaryResponse. On "Success" it builds tab
 * titles and a ViewPagerAdapter from the visit list. On any other status it closes the screen and
 * toasts the server message.
 */
package com.valtefen.doctorexcelcare.LabResult;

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

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class LabResultActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Context context = this;
    /**
     * These fields are static, so each onCreate replaces the shared instances with new ones bound
     * to the newest activity.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);
        toolbar = findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        sharedPreference.readDoctorName();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lab Reports");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The views must be found before the request starts, because the callback attaches the
        // adapter and the tabs to them.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The registration number is the only field set on the request, so it alone selects whose
        // visits are loaded.
        String registrationNo = sharedPreference.readRegistrationNo();

        setRequestVisitHistory(registrationNo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow (android.R.id.home) behaves like the back button; every other
        // item goes to the default handling.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

     /*
     * This API is to get Patient visit History
     * 1. webApiGetVisitHistory(requestJson)
     * */

    private void setRequestVisitHistory(String registrationNumber) {
        // Serializes the request with Gson, and the resulting JSON string is passed as the
        // argument of the Retrofit call.
        CommonRequest mRequest = new CommonRequest();
        mRequest.setRegistrationNo(registrationNumber);
        String requestJson = new Gson().toJson(mRequest);
        Log.e("request", requestJson);

        webApiGetVisitHistory(requestJson);
    }
    private void webApiGetVisitHistory(String requestJson) {
        // The call returns the raw body as a String; all parsing happens in the callback.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetInvestigationVisit(requestJson);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String data, String error) {
                try {
                    Log.e("req_url", requestJson + "/GetInvestigationVisit");

                    // Gson returns null for a null or empty body, and the next check ends the
                    // callback quietly in that case.
                    DischargeSummaryResponse response = new Gson().fromJson(data, new DischargeSummaryResponse().getClass());
                    Log.e("Response", data);
                    if (response == null) return;
                    // The status must be exactly "Success", case included; any other value takes
                    // the else branch.
                    if (response.getStatus().equals("Success")) {
                        ArrayList<DischargeSummaryResponse.SummaryResponse> visitList = new ArrayList<>();
                        visitList = response.getVisitHistory();
                        // There is one title per visit: for example, if getEncDate returns "E" and
                        // getOPIP returns "I", the title is "E-IP".
                        String[] arrTitles = new String[visitList.size()];
                        for (int i = 0; i < arrTitles.length; i++)
                            arrTitles[i] = visitList.get(i).getEncDate() + "-" + visitList.get(i).getOPIP() + "P";
                        // Titles and visits are passed in the same order, so tab i shows
                        // visitList.get(i).
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), arrTitles, visitList);
                        viewPager.setAdapter(adapter);
                        // Creates one tab per page of the adapter and keeps tab selection and page
                        // swipes in step.
                        tabLayout.setupWithViewPager(viewPager);
                    } else {
                        // The toast is built with this activity's context after finish(); the
                        // message still appears while the screen closes.
                        finish();
                        Toast.makeText(context, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure in parsing or in setting up the tabs is only printed, and the
                    // screen stays without tabs.
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }


}
