/*
 * Sets up a toolbar with an up arrow and finds the pager and tab views in case_sheet_new. It then
 * asks the server for the stored patient's visit history. The request JSON is built with Gson from
 * a CommonRequest and sent through a Retrofit service. An ApiCall callback receives the raw
 * result. That callback parses a DischargeSummaryResponse and, only when the status is "Success",
 * collects one encounter date per visit.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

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

public class LabReportActivity extends AppCompatActivity{

    private Context context = this;
    private Toolbar toolbar;
    /**
     * These fields are static, so every onCreate replaces them with instances bound to the newest
     * activity.
     */
    private static Common_SharedPreference sharedPreference;
    private static Common_Functions commonFunctions;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The stored registration id is sent in the request's mobile-number field;
        // setRequestVisitHistory puts it there with setMobileNo.
        setRequestVisitHistory(sharedPreference.readHisRegistrationId());
    }
    private void setRequestVisitHistory(String patienNo) {
        CommonRequest request = new CommonRequest();
        request.setMobileNo(patienNo);

        String curRequest = new Gson().toJson(request);
        Log.e("request", curRequest);
        webApiGetVisitHistory(curRequest);

    }

    private void webApiGetVisitHistory(final String requestJson) {
        // A new Retrofit service is created on every call, and the callback is registered before
        // apiHit runs the call.
        final ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.MobGetVisitHistory(requestJson);
        final ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String message) {
                try {
                    Log.e("req_url", requestJson + "/MobGetVisitHistory");
                    DischargeSummaryResponse visitHistoryResponse = new Gson().fromJson(result, DischargeSummaryResponse.class);
                    Log.e("Response", result);
                    // The status must equal "Success" exactly, case included. A null status,
                    // malformed JSON or a null visit list throws, and the catch below handles it.
                    if (visitHistoryResponse != null && visitHistoryResponse.getStatus().equals("Success")) {
                        ArrayList<DischargeSummaryResponse.SummaryResponse> summaryResponses = new ArrayList<>();

                        summaryResponses = visitHistoryResponse.getVisitHistory();
                        // One date per visit; an empty list gives an empty array.
                        String [] visitDates = new String[summaryResponses.size()];
                        for (int i = 0; i < visitDates.length; i++) {
                            visitDates[i] = summaryResponses.get(i).getEncounterDate();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        apiCall.apiHit(call, context);
    }
}
