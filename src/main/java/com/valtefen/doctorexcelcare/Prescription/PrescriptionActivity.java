/*
 * Shows the patient's visit history as swipeable tabs, one tab per visit. onCreate sets up the
 * toolbar and looks up the views, then reads the registration number from shared preferences and
 * passes it to setRequestVisitHistory. That method turns it into a JSON request, and
 * webApiGetVisitHistory sends it as a MobGetVisitHistory call through ApiCall. The callback parses
 * a DischargeSummaryResponse. On "Success" it builds the tab titles and fits a ViewPagerAdapter to
 * the pager and tab strip. On any other status it closes the screen and toasts the server message.
 */
package com.valtefen.doctorexcelcare.Prescription;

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
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class PrescriptionActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Static, so every instance of this activity shares these two helpers, and each onCreate
     * replaces them with ones bound to the newest instance.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Set when the activity is built, so it points at the activity itself; the helpers, ApiCall
     * and the toast all use it.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_sheet_new);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null here because setSupportActionBar has just installed
        // the toolbar; the up arrow it enables comes back as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("OP Prescription/Discharge Summary");


        sharedPreference.readDoctorName();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The request goes out only after viewPager and tabLayout are found, because the result
        // callback uses both fields directly.
        setRequestVisitHistory(sharedPreference.readRegistrationNo());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button; every other item is passed to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String regNo) {
        CommonRequest summaryRequest = new CommonRequest();
        // The registration number is carried in the request's mobile-number field, and that single
        // field is all the request contains.
        summaryRequest.setMobileNo(regNo);

        Gson gson = new Gson();
        String request = gson.toJson(summaryRequest);
        Log.e("request", request);
        webApiGetVisitHistory(request);
    }

    private void webApiGetVisitHistory(String request ) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");

        ApiDelegates iapi = retrofit.create(ApiDelegates.class);
        // Only builds the call; apiHit runs it below and sends the reply text to onResult.
        final Call<String> call = iapi.MobGetVisitHistory(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String errorMsg) {
                try {
                    Log.e("req_url", request + "/MobGetVisitHistory");
                    Gson gson = new Gson();
                    // A null or empty reply makes Gson return null, which the null check below
                    // turns into a silent no-op.
                    DischargeSummaryResponse listData = gson.fromJson(result, new DischargeSummaryResponse().getClass());
                    Log.e("Response", result);

                    if(listData != null){

                        // A reply with no Status throws here; the catch block prints and shows
                        // the error, and the pager stays empty.
                        if(listData.getStatus().equals("Success")) {

                            ArrayList<DischargeSummaryResponse.SummaryResponse> visitHistory = new ArrayList<>();

                            visitHistory = listData.getVisitHistory();

                            // There is one title per visit, in list order, so tab i stands for
                            // visitHistory.get(i). For example, encDate "E1" and OPIP "O" give the
                            // title "E1-OP".
                            String[] visitTitles = new String[visitHistory.size()];

                            for (int i = 0; i < visitTitles.length; i++) {
                                visitTitles[i] = visitHistory.get(i).getEncDate()+"-"+visitHistory.get(i).getOPIP()+"P";

                            }

                            // The adapter gets the titles together with the whole list, so each
                            // page can pick its own visit by position.
                            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), visitTitles, visitHistory);

                            viewPager.setAdapter(viewPagerAdapter);

                            // Builds one tab per page, using the adapter's getPageTitle for the
                            // labels.
                            tabLayout.setupWithViewPager(viewPager);
                        }else {
                            // A status other than "Success" closes the screen and shows the
                            // server's Msg; because of the "" prefix, a missing Msg shows as the
                            // text null.
                            finish();

                            Toast.makeText(context, ""+listData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (Exception ex) {
                    // Any parsing or null-field failure is printed and shown, and the screen
                    // keeps whatever it already showed.
                    ex.printStackTrace();
                    Toast.makeText(context, "" + (errorMsg != null ? errorMsg : ex.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }


}
