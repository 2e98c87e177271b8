/*
 * Runs the launch sequence as a chain of network callbacks. onCreate requests an access token, the
 * token result starts an app version check, and the version result either shows an update dialog
 * or moves on to login. Login uses the id and password held in Common_SharedPreference. When both
 * are present it validates them against the server and opens MultiUser_Fragment on success,
 * otherwise it opens LoginFeedBkActivity. Each step starts only from the previous step's callback,
 * so the order is fixed, and the context field and the two static helpers set in onCreate are
 * shared by every step.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.DoctorModel.LoginRequest;
import com.valtefen.doctorexcelcare.DoctorModel.LoginResponse;
import com.valtefen.doctorexcelcare.FeedModel.UpdateVersionCode;
import com.valtefen.doctorexcelcare.FeedModel.UpdateVersionCodeResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.TokenApi;
import com.valtefen.doctorexcelcare.model.TokenResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;

import utils.Logger;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SplashActivity extends AppCompatActivity {
    private Context context;
  /**
   * Static, so one instance is shared across activity instances; onCreate replaces it each time,
   * and every callback and dialog handler below reads it.
   */
  private static   Common_SharedPreference sharedPreference;
    private static Common_Functions commonFunctions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Kept as a field because the callbacks, the dialog and getWidth use it; getWidth casts it
        // to Activity, which holds because it is this activity.
        context = this;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        // Starts the chain. Everything after the splash screen happens from the token callback
        // onward, so no navigation occurs if that request yields no usable response.
        setRequestTokenApi();
    }

    //-------------------- TocKEN API------------------------------
    private void setRequestTokenApi() {
        // Builds a token request body as JSON; the network call below passes the same user name,
        // password and grant type to token() as separate arguments.
        TokenApi api = new TokenApi();
        api.setUserName("user");
        api.setPassword("YOUR_TOKEN_PASSWORD");
        api.setGrant_type("password");
//------Keeps characters like "=" unescaped in the JSON
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String result = gson.toJson(api);
        webApiGetTokenApi(result);

    }

    private void webApiGetTokenApi(final String requestJson) {
        Call<String> call = Retrofit2Connector.initRetrofitWithAuth().create(ApiDelegates.class).token("user", "YOUR_TOKEN_PASSWORD",
                "password");
        ApiCall apicall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {

                try {
                    Log.e("req_url", "token");
                    // Gson returns null for a null or empty body, and in that case nothing further
                    // runs and the splash screen stays.
                    TokenResponse response = new Gson().fromJson(result, new TokenResponse().getClass());
                    if (response != null) {
                        // The access token goes into a static field on Common_Strings before the
                        // version check starts, so it is already set when any later step runs.
                        Common_Strings.new_token_id = response.getAccess_token();
                        setUpdateData();

                    }

                } catch (Exception e) {
                    // Any exception while parsing or handling the response is only printed, which
                    // also ends the chain at this step.
                    e.printStackTrace();
                }
            }
        });
        apicall.apiHit(call, context);
    }
    /**
     * Takes the password first and the user name second; both callers pass them in that order, and
     * the pair is serialized as a LoginRequest for webApiGetDoctorDetails.
     */
    private void WebApiFeedoLogin( String password,String uname ) {
        // Checks connectivity first; with no network a long toast is shown and the user stays on
        // the splash screen.
        if (commonFunctions.isNetworkAvailable()) {
            LoginRequest request = new LoginRequest();
            request.setUserName(uname);
            request.setPassword(password);
            Gson gson = new Gson();
            String result = gson.toJson(request);
            webApiGetDoctorDetails( result);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }
    private void webApiGetDoctorDetails(final String requestJson) {
        Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).ValidateUserlogin(requestJson);
        ApiCall apicall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {

                try {
                    Log.e("req_url", "/ValidateUserlogin");
                    LoginResponse response = new Gson().fromJson(result, new LoginResponse().getClass());
                    Logger.error("Response", result);
                    if (response != null) {
                        // The status must equal "Success" exactly, case included; any other value
                        // sends the user to LoginFeedBkActivity with the server's message as a
                        // short toast.
                        if(response.getStatus().equals("Success")){
                        // Profile fields are saved before MultiUser_Fragment starts, so they are
                        // already stored when it opens; finish() takes the splash off the back
                        // stack.
                        setDataSharePreference(response);
                        Intent intent = new Intent(SplashActivity.this, MultiUser_Fragment.class);
                        startActivity(intent);
                        finish();
                        }
                        else{
                            Intent intent = new Intent(SplashActivity.this, LoginFeedBkActivity.class);
                            startActivity(intent);
                            // Prefixing with an empty string turns a null message into the text
                            // "null" instead of throwing.
                            Toast.makeText(getApplicationContext(),""+response.getMsg(),Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }
                    else{
                        Logger.error("webDoctorApi_login","null data error");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        apicall.apiHit(call, context);

    }
    /**
     * Copies the login response into Common_SharedPreference one field at a time. The empty-string
     * prefix turns each value into text, so a null field is stored as "null" and a number such as
     * 42 as "42".
     */
    private void setDataSharePreference(LoginResponse response) {
        sharedPreference.writeUserId(""+response.getUserId());
        sharedPreference.writeEmployeeId(""+response.getEmployeeId());
        sharedPreference.writeDoctorId(""+response.getEmployeeId());
        sharedPreference.writeHospitalId(""+response.getHospitalLocationId());
        sharedPreference.writeDoctorName(""+response.getDoctorName());
        sharedPreference.writeSpecilaisation(""+response.getSpecilaisation());
        sharedPreference.writeDoctorEducation1(""+response.getDoctorEducation1());
        sharedPreference.writeDoctorEducation2(""+response.getDoctorEducation2());
        sharedPreference.writeDoctorEducation3(""+response.getDoctorEducation3());
        sharedPreference.writeDepartmentName(""+response.getDepartmentName());
        sharedPreference.writeFirstConsultationCharge(""+response.getFirstConsultationCharge());
        sharedPreference.writeFollowupConsultationCharge(""+response.getFollowupConsultationCharge());



    }
//---------------- APP VERSION CONTROL
    private void setUpdateData() {
        if (commonFunctions.isNetworkAvailable()) {
            UpdateVersionCode code=new UpdateVersionCode();
            code.setHospitalId("1");

            // This local context shadows the field with the application context and is used here
            // only to read the package name.
            Context context = getApplicationContext();
            String packageName = context.getPackageName();
            code.setPackageName(""+packageName);
            // Defaults for when the package lookup fails: the request then reports version code 1
            // and an empty version name.
            int verCode = 1;
            String versionName = "";

            try {

                // Reads this app's own installed version; flag 0 asks for no extra package
                // details.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(
                        getPackageName(), 0);
                versionName = packageInfo.versionName;
                verCode = packageInfo.versionCode;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            code.setVersionCode(verCode);
            code.setVersionName(""+versionName);
            Gson gson = new Gson();
            String result = gson.toJson(code);
            Log.e("request", result);
            webApiupdateAvailableOrNot(result);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }

    }
    private void webApiupdateAvailableOrNot (final String data) {
        // Sends the serialized UpdateVersionCode built in setUpdateData; the reply decides between
        // the update prompt and the login step.
        Call<String> call = Retrofit2Connector.initRetrofitUpdate("new").create(ApiDelegates.class).GetversionStatus(data);
        ApiCall apicall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {

                try {
                    Log.e("req_url", data + "/GetversionStatus");
                    UpdateVersionCodeResponse response = new Gson().fromJson(result, new UpdateVersionCodeResponse().getClass());
                    Log.e("Response", result);
                    if (response != null) {
                        // Only the exact status "Not Updated Version" opens the update dialog; any
                        // other status value goes straight on to login.
                        if(response.getStatus().equals("Not Updated Version")){
                            String packageName = getApplicationContext().getPackageName();
                            updateUppop(packageName);

                        }
                        else {
                            String loginid = sharedPreference.readLoginId();
                            String password = sharedPreference.readLoginPassword();
                            // TextUtils.isEmpty treats null and "" alike, so automatic login runs
                            // only when both stored values are non-empty; otherwise the login
                            // screen opens.
                            if (!TextUtils.isEmpty(loginid) && !TextUtils.isEmpty(password)) {
                                WebApiFeedoLogin(password,loginid);

                            }
                            else {
                                Intent intent = new Intent(SplashActivity.this, LoginFeedBkActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        apicall.apiHit(call, context);
    }
    //----------- APp VERSION UPDATE PROMPT

    private void updateUppop(final String packageName) {
        // Builds a custom dialog from the update_version layout, with the yes/no buttons shown and
        // the single OK button hidden.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_version);
        // The dialog is the display width minus 50 pixels wide, so a 1080-pixel display gives
        // 1030; the height wraps its content.
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout layout_CustomAlert_YesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout layout_CustomAlert_OK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txt_CustomAlert_Heading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txt_CustomAlert_Message = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        final TextView txtCustomAlert_Yes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        final TextView txtCustomAlert_No = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        final TextView txtCustomAlert_OK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);


        txt_CustomAlert_Message.setText(getString(R.string.strAlertMessage_update));
        layout_CustomAlert_YesNo.setVisibility(View.VISIBLE);
        layout_CustomAlert_OK.setVisibility(View.GONE);
        txtCustomAlert_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                txtCustomAlert_Yes.setTextColor(context.getResources().getColor(R.color.white));
                txtCustomAlert_Yes.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                txtCustomAlert_No.setTextColor(context.getResources().getColor(R.color.gray));
                txtCustomAlert_No.setBackgroundColor(context.getResources().getColor(R.color.white));
                editor.commit();

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + packageName));
                startActivity(i);

            }
        });
        txtCustomAlert_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The No choice closes the dialog and then follows the same path as an up-to-date
                // version: automatic login with the stored values, or the login screen.
                dialog.dismiss();
                String loginid = sharedPreference.readLoginId();
                String password = sharedPreference.readLoginPassword();
                txtCustomAlert_No.setTextColor(context.getResources().getColor(R.color.white));
                txtCustomAlert_No.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                txtCustomAlert_Yes.setTextColor(context.getResources().getColor(R.color.gray));
                txtCustomAlert_Yes.setBackgroundColor(context.getResources().getColor(R.color.white));
                if (!TextUtils.isEmpty(loginid) && !TextUtils.isEmpty(password)) {
                    WebApiFeedoLogin(password,loginid);

                }
                else {
                    Intent intent = new Intent(SplashActivity.this, LoginFeedBkActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // The back key can still dismiss the dialog but a touch outside cannot; after a back
        // dismissal neither button handler runs, so the splash screen stays.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returns the default display's width in pixels from Display.getSize; only the update dialog
     * uses it, for its size.
     */
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
            return width;

    }

}
