/*
 * Opens a radiology report by handing a fixed address to whatever app handles ACTION_VIEW. It does
 * this once as the screen is created, and again from the download row's click listener. Both the
 * web view and that row end up hidden. Two private helpers sit beside this. One reads the text
 * asset demobase.txt into a single string. The other pair serializes a registration number into a
 * JSON request, sends it through the app's Retrofit connector, and parses the reply as a
 * discharge-summary response.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.DoctorActivity.DrugSummeryAdapter;
import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_SharedPreference;

public class RediologyViewActivity extends AppCompatActivity {
    private Context context;
    private String EncounterId;
    private TextView tvSpecilisation;
    public TextView tv_date;
    public TextView tv_doctor_name;
    private TextView tv_name;
    private TextView tv_encounter_no;
    private TextView tv_error;
    private DrugSummeryAdapter summeryAdapter;
    private ArrayList<String> visitDate;
    private Common_SharedPreference sharedPreference;
    private static FragmentManager fragmentManager;
    private static LayoutInflater inflater;
    private RecyclerView recyclerView;
    private TextView itemProgressNotes;
    private TextView itemPatientReferralHistory;
    private TextView itemPatientMedication;
    private TextView itemAllergy;
    private WebView webView;
    private Bundle bundle;
    private LinearLayout tvDownload;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radiology);
        context = this;
        sharedPreference = new Common_SharedPreference(context);
        webView = (WebView) findViewById(R.id.wvWebView);
        // The report is shown by another app rather than inline, so the web view stays out of the
        // layout.
        webView.setVisibility(View.GONE);
        tvDownload = (LinearLayout) findViewById(R.id.tvDownload);
        tvDownload.setVisibility(View.VISIBLE);
        // The second call wins, so the download row ends up gone.
        tvDownload.setVisibility(View.GONE);
        // An https ACTION_VIEW intent lets the system pick a browser or viewer. If no installed
        // app can handle it, startActivity throws ActivityNotFoundException.
        Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reports.example/PatientDetails/ViewAttachment.aspx?FTPFolder=w1seBH7Yn00pF4yU4g6T0yjS8VgGG2UP3byS6WQgJdw=&FileName=6YsnB%2Byg2/rL01UqmaYjN0nui02Lt1Na"));
        startActivity(intent5);
        // The listener repeats exactly the same hand-off as the launch above, for when the user
        // wants the report again.
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reports.example/PatientDetails/ViewAttachment.aspx?FTPFolder=w1seBH7Yn00pF4yU4g6T0yjS8VgGG2UP3byS6WQgJdw=&FileName=6YsnB%2Byg2/rL01UqmaYjN0nui02Lt1Na"));
                startActivity(intent5);
            }
        });
    }

    /**
     * Reads the asset line by line and joins the lines with their line breaks dropped, so "ab\ncd"
     * becomes "abcd". If the asset cannot be opened it returns "", and on a later read error it
     * returns the lines gathered so far.
     */
    private String readDemoBase() {
        String text = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("demobase.txt")));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                // Each pass builds a new string from the old one plus the line.
                text = text + mLine;
            }
        } catch (IOException e) {
            // return whatever was read so far
        } finally {
            // Closing in finally releases the asset stream whether or not reading threw; a failure
            // while closing is swallowed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore close failure
                }
            }
        }
        return text;
    }
    /**
     * Wraps only the registration number in a CommonRequest and passes its Gson JSON form on, so
     * the server sees no other field set by this code.
     */
    private void requestRadiologyReport(String pId) {
        CommonRequest request = new CommonRequest();
        request.setRegistrationNo(pId);

        Gson gson = new Gson();
        String requestString = gson.toJson(request);
        Log.e("request", requestString);
        webApirequestRadiologyReport(requestString);
    }

    private void webApirequestRadiologyReport(String requestString) {
        // The JSON string goes to GetInvestigationVisit. ApiCall.apiHit then runs the call with
        // the activity context and delivers the reply text to onResult.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetInvestigationVisit(requestString);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String msg) {
                try {
                    Log.e("req_url", requestString + "/webApirequestRadiologyReport");
                    Gson gson = new Gson();
                    DischargeSummaryResponse response = new DischargeSummaryResponse();
                    // The pre-built instance only supplies the class to parse into, and the parsed
                    // object replaces it. An empty reply yields null, which the check below skips.
                    response = gson.fromJson(result, response.getClass());
                    Log.e("Response", result);
                    if (response != null) {
                        // The comparison is case-sensitive. A missing status throws, and the catch
                        // below only prints it, so the user sees nothing.
                        if (response.getStatus().equals("Success")) {
                            ArrayList<DischargeSummaryResponse.SummaryResponse> DischargeList = new ArrayList<>();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);

    }
}
