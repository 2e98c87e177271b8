/*
 * Opens a tabbed view of the patient's visits. onCreate sets up the toolbar, shared preferences,
 * ViewPager and TabLayout, and then requests the visit history using the stored registration
 * number. On a Success reply, the visits become tab titles and a pager adapter is built from the
 * titles and the full visit list. The TabLayout is then tied to the pager. Any other status, an
 * empty body or a parse failure adds no tabs.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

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

public class MedicationActivity extends AppCompatActivity
{
    private Toolbar toolbar;
    private Context context;
    private Common_Functions commonFunctions;

    private  ViewPager viewPager;
    private TabLayout tabLayout;
    private Common_SharedPreference sharedPreference;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_medication);
        context = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        setSupportActionBar(toolbar);
        // The toolbar was installed just above, so the action bar exists and can show the up
        // arrow, which onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreference.readDoctorName();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The pager and tabs must be found before this call, because the response callback
        // attaches the adapter to them.
        setRequestVisitHistory(sharedPreference.readRegistrationNo());

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRequestVisitHistory(String mobileNo)
    {
        CommonRequest mObj = new CommonRequest();

        // The registration number read in onCreate is sent in the request's mobile number field.
        mObj.setMobileNo(mobileNo);
        Gson gson = new Gson();
        String json = gson.toJson(mObj);
        Log.e("request", json);
        webApiGetVisitHistory(json);
    }

    private void webApiGetVisitHistory(String paramsRequest)
    {

        // Sends the JSON to the MobGetVisitHistory endpoint. ApiCall.apiHit runs the call and
        // calls onResult with the body.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetVisitHistory(paramsRequest);
        new ApiCall(new ApiCall.OnApiResult<String>()
        {
            @Override
            public void onResult(String result, String error)
            {
                DischargeSummaryResponse mObjDischargeSummaryResponse;
                try {
                    // Logs the request JSON with the endpoint name added at the end.
                    Log.e("req_url",paramsRequest+"/MobGetVisitHistory");
                    Gson gson = new Gson();
                    mObjDischargeSummaryResponse = gson.fromJson(result, new DischargeSummaryResponse().getClass());
                    Log.e("Response", result);

                    if (mObjDischargeSummaryResponse != null)
                    {

                        // Only the exact text "Success" builds the tabs, and there is no else
                        // branch, so any other status leaves the screen without tabs and shows no
                        // message.
                        if (mObjDischargeSummaryResponse.getStatus().equals("Success"))
                        {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> VisitData = mObjDischargeSummaryResponse.getVisitHistory();

                            String[] VisitStr=new String[VisitData.size()];
                            for (int i=0;i<VisitData.size();i++)
                            {
                                // A title joins the encounter date and the OPIP value with a dash
                                // and adds "P". An OPIP of "O" gives a title ending in "-OP".
                                VisitStr[i]=VisitData.get(i).getEncDate()+"-"+VisitData.get(i).getOPIP()+"P";
                            }
                            // The pager adapter gets the titles and the whole visit list.
                            // setupWithViewPager then creates one tab per page, labelled with the
                            // page titles.
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), VisitStr,VisitData);
                            viewPager.setAdapter(adapter);
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }
                }
                catch (Exception ex)
                {
                    // A failure while parsing or building the tabs is printed and its message
                    // shown; the pager stays empty.
                    ex.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : ex.getMessage()), Toast.LENGTH_SHORT).show();

                }
            }

        }).apiHit(call, context);
    }


}
