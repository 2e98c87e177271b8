/*
 * Shows a patient's visit history with one tab per visit. onCreate clears the shared
 * Common_Strings.pendingTestList map, then sends the stored registration number as JSON to
 * MobGetVisitHistory through Retrofit and ApiCall. The callback parses the reply into
 * DischargeSummaryResponse. On success it titles each tab with that visit's date, stores the first
 * visit's encounter id in the static Common_Strings.encounterId, and hands the titles and visits
 * to ViewPagerAdapter. Every other outcome, including an exception, finishes the activity and
 * shows a toast.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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
import utils.common_functions.Common_Strings;

public class PendingTestActivity extends AppCompatActivity{

    /**
     * These fields are static, yet every onCreate reassigns them with the new activity's context,
     * so they always hold helpers built for the most recent instance.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    /**
     * The field initialiser runs once the Activity object exists, so context is this activity
     * itself.
     */
    private  Context context = this;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RecyclerView recyclerView;
    private RecyclerViewLabTestDetails adapterRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar, viewpager and tabs ids that are looked up below.
        setContentView(R.layout.case_sheet_new);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar only after setSupportActionBar has
        // run on the line above. This call must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager =  findViewById(R.id.viewpager);
        tabLayout =  findViewById(R.id.tabs);
        // ticks left on an earlier screen are not this patient's
        Common_Strings.pendingTestList.clear();
        // The registration number read from shared preferences travels in the request's MobileNo
        // field.
        setRequestVisitHistory(sharedPreference.readRegistrationNo());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow on the toolbar is handled here. It acts like the back button and
        // returns true to consume the event, and every other item goes to the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds the request body as a CommonRequest with only MobileNo set, then turns it into a JSON
     * string with Gson. That string, not a URL, is what webApiGetVisitHistory receives.
     */
    private void setRequestVisitHistory(String mobileNo) {
        CommonRequest mCase = new CommonRequest();
        mCase.setMobileNo(mobileNo);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(mCase);
        Log.e("request", jsonParams);
        webApiGetVisitHistory(jsonParams);
    }

    /**
     * Despite its name, the url parameter carries the JSON body. It is passed unchanged to
     * MobGetVisitHistory, and the callback only logs it with a path suffix.
     */
    private void webApiGetVisitHistory(String url) {

        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates api = retrofit.create(ApiDelegates.class);
        Call<String> call = api.MobGetVisitHistory(url);

        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {


            @Override
            public void onResult(String response, String err_msg) {
                try {

                    // on "Success" show the visit history in tabs, otherwise close and show the message
                    Log.e("req_url", url + "/MobGetVisitHistory");
                    // Gson returns null for a null or empty response. The screen then closes
                    // with the error, as it does for any other failure.
                    DischargeSummaryResponse dischargeSummaryResponse = new Gson().fromJson(response, new DischargeSummaryResponse().getClass());
                    // This runs before the null check, so it also runs when Gson returned null.
                    // Any exception raised from here on lands in the catch below, which closes the
                    // screen.
                    Log.e("Response", response);


                    if (dischargeSummaryResponse != null) {

                        // Status must equal "Success" exactly, including case, with at least one
                        // visit. Anything else closes the screen and shows the server message.
                        if (dischargeSummaryResponse.getStatus().equals("Success") && dischargeSummaryResponse.getVisitHistory() != null && !dischargeSummaryResponse.getVisitHistory().isEmpty()) {
                            // The empty list created here is replaced at once, so visits ends up
                            // referring to the list that getVisitHistory returns.
                            ArrayList<DischargeSummaryResponse.SummaryResponse> visits = new ArrayList<>();
                            visits = dischargeSummaryResponse.getVisitHistory();
                            // The titles array has one slot per visit.
                            String name[] = new String[visits.size()];
                            // every visit gets a title; the first one sets the current encounter
                            for (int i = 0; i < name.length; i++) {
                                // Each tab is titled with its visit's date.
                                name[i] = visits.get(i).getEncDate();
                            }
                            // Common_Strings.encounterId is a static shared across the app.
                            Common_Strings.encounterId = visits.get(0).getEncounterId();

                            // name[i] is the date of visits.get(i), so the titles and visits reach
                            // the adapter in matching order.
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), name, visits);
                            viewPager.setAdapter(adapter);
                            // Links the tabs to the pager, so tapping a tab pages to its visit and
                            // swiping moves the selected tab.
                            tabLayout.setupWithViewPager(viewPager);

                        } else {
                            // Reached when Status is not "Success" or the visit list is null or
                            // empty. The "" + prefix turns a null Msg into the text "null" instead
                            // of throwing.
                            finish();
                            Toast.makeText(context, "" + dischargeSummaryResponse.getMsg(), Toast.LENGTH_LONG).show();
                        }


                    } else {
                        // Reached when Gson produced no object. err_msg from ApiCall is shown, and
                        // it reads "null" when absent.
                        finish();
                        Toast.makeText(context, "" + err_msg, Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    Toast.makeText(context, "" + (err_msg != null ? err_msg : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The request is handed to ApiCall with the listener built above, and the result is
        // handled in onResult.
        apiCall.apiHit(call, context);
    }
}
