/*
 * Shows a patient's visit history, taking the header text from Common_SharedPreference and
 * Common_Strings and fetching the visits from the web API each time the screen starts.
 * setRequestVisitHistory wraps the stored registration number in a CommonRequest as JSON, and
 * webApiGetVisitHistory sends it through ApiCall. A "Success" reply is parsed into
 * DischargeSummaryResponse and bound to the ListView through a new NewVisitListAdapter. Back
 * navigation depends on the static Common_Strings.throwMultPatient: when it equals "no", both the
 * back icon and the back key ask to sign out instead of leaving.
 */
package com.valtefen.doctorexcelcare.VisitHistory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class VisitHistoryActivity extends AppCompatActivity {
    public ImageView imageHome;
    public ImageView imageBack;
    public ImageView imagePower;
    public RelativeLayout riHeader;
    private Common_Functions commonFunctions;
    private FragmentManager fragmentManager;
    private ListView listView;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> visitList;
    private ImageView backIcon;
    /**
     * The activity itself, used wherever a Context is needed and, in getWidth, where an Activity
     * is needed.
     */
    private Context context = this;
    private Common_SharedPreference sharedPreference;

    private TextView tvSonOf, tvGender, tvPatientName;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_history);

        imageHome = (ImageView) findViewById(R.id.imageHome);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        imagePower = (ImageView) findViewById(R.id.imageLogout);
        riHeader = (RelativeLayout) findViewById(R.id.header);
        listView = (ListView) findViewById(R.id.lv_data);
        backIcon = (ImageView) findViewById(R.id.imageBack);

        tvPatientName = (TextView) findViewById(R.id.tv_patient_name);
        tvGender = (TextView) findViewById(R.id.tv_gender);
        tvSonOf = (TextView) findViewById(R.id.tv_sonof);

        fragmentManager = getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        recyclerView = (RecyclerView) findViewById(R.id.rv_visit_history);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same rule as onBackPressed, so the header icon and the system back
                // key behave alike.
                if (Common_Strings.throwMultPatient.equals("no")) {
                    showExitAlertOnSignout();
                } else {
                    onBackPressed();
                }
            }
        });

        tvPatientName.setText(sharedPreference.readPatientFirstName() + "");

        // Gender comes from preferences, while the age comes from the static
        // Common_Strings.AgePatient.
        tvGender.setText(sharedPreference.readGender() + " " + Common_Strings.AgePatient);
        tvSonOf.setText(sharedPreference.readRole() + "");


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart rather than onCreate reloads the list each time the screen becomes
        // visible again, for example after returning from LandingPage_Activity.
        setRequestVisitHistory(sharedPreference.readRegistrationNo());
    }

    private void setRequestVisitHistory(String mobileNo) {

        CommonRequest request;
        request = new CommonRequest();

        // The registration number read in onStart is sent in the request's mobile-number field.
        request.setMobileNo(mobileNo);


        Gson gson = new Gson();
        // The request is serialized to a JSON string and passed to the call as a single string
        // argument.
        String jsonVaue = gson.toJson(request);
        Log.e("request", jsonVaue);
        webApiGetVisitHistory(jsonVaue);
    }

    private void webApiGetVisitHistory(final String requestJson) {
        Call<String> call;
        // Builds the call from the ApiDelegates interface; apiHit below runs it and hands the body
        // and any error text to onResult.
        call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobGetVisitHistory(requestJson);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String results, String ErrorMessage) {
                try {
                    Log.e("req_url", requestJson + "/MobGetVisitHistory");



                    // Class implements Type, so Gson maps the reply straight onto
                    // DischargeSummaryResponse.
                    Type type = new DischargeSummaryResponse().getClass();
                    DischargeSummaryResponse response = new Gson().
                            fromJson(results, type);
                    Log.e("Response", results);

                    // A null result parses to null, and a status other than exactly "Success" also
                    // returns quietly, so any list already shown stays as it is; a null status
                    // throws and is handled by the catch.
                    if (response == null ||
                            !(response.getStatus().equals("Success"))) {

                        return;

                    } else {
                        visitList = new ArrayList<>();
                        visitList = response.getVisitHistory();


                        // Each successful reply gets a new adapter that replaces the previous one,
                        // and a null visit list gives zero rows.
                        NewVisitListAdapter visitListAdapter = new NewVisitListAdapter(context,
                                visitList,
                                fragmentManager);

                        listView.setAdapter(visitListAdapter);


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Shows the error text from ApiCall if there is one, otherwise the exception
                    // message; if both are null, the toast shows "null".
                    Toast.makeText(context, "" + (ErrorMessage != null ? ErrorMessage : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiCall.apiHit(call, context);

    }


    @Override
    public void onBackPressed() {

        // When throwMultPatient is "no", back opens the sign-out prompt instead of leaving; the
        // value must not be null, because equals is called on it.
        if (Common_Strings.throwMultPatient.equals("no")) {
            showExitAlertOnSignout();
        } else {
            super.onBackPressed();
        }

    }

    private void showExitAlertOnSignout() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        // The dialog is the screen width less 50 pixels wide, so a 1080-pixel display gives 1030,
        // and its height wraps its content.
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Removes the default dialog background so that only the inflated layout's own drawing
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout llYesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout llOK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView tvHeading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView tvYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView tvNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView tvOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);


        tvHeading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        tvMessage.setText(getString(R.string.strAlertMessage_Logout));
        // The shared alert layout has both a Yes/No row and an OK row; this prompt shows only the
        // Yes/No row.
        llYesNo.setVisibility(View.VISIBLE);

        llOK.setVisibility(View.GONE);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every key in the app's default SharedPreferences, and commit writes the
                // change synchronously before the activity finishes.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.commit();
                // Dismisses the dialog and closes only this activity; other activities on the
                // back stack stay.
                dialog.dismiss();
                finish();


            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Pressing back or tapping outside dismisses the dialog, just like No.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @SuppressLint("NewApi")
    private int getWidth() {
        // The cast holds because context is this activity; getSize fills in the display size in
        // pixels, and x is its width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
}
