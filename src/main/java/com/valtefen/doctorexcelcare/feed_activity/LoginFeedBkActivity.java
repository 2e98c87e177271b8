/*
 * Login screen that validates a user, stores the doctor profile locally and then routes by the
 * doctors on that user's team. A login tap sends the typed name and password as JSON to
 * ValidateUserlogin. On success the reply is written to shared preferences and the stored employee
 * id is sent to GetTeamDoctors. That second reply picks the next screen: MultiUser_Fragment with
 * the first doctor stored, or DoctorListActivity with the whole list. A radio group switches the
 * global login type, and two date rows open date pickers.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.Appointment.DoctorListActivity;
import com.valtefen.doctorexcelcare.DoctorModel.LoginRequest;
import com.valtefen.doctorexcelcare.DoctorModel.LoginResponse;
import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeam;
import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeamResponce;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;

import utils.Logger;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class LoginFeedBkActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields are static and set in onCreate, so every new instance of this screen replaces
     * the values the previous one left. The API callbacks below use context to run calls and start
     * screens.
     */
    public static Context context;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    public static List<NameValuePair> nameValuePairs;
    private EditText et_username, et_password;
    private Button btn_login;
    private LinearLayout ll_from_date, ll_to_date, login_view;
    private boolean scrolledForKeyboard = false;
    private RelativeLayout rootLayout, rootView;
    private RadioGroup rg_language;
    private String mLanguageCode = "fr";
    private TextView tvFromDate, tvToDate;
    private String uName, uPassword;
    private RadioButton rd_english, rd_gujrati;
    private LinearLayout ll_date;
    private ScrollView mainScrollView;

    /**
     * Converts density-independent pixels to pixels with the screen's display metrics; at a
     * density of 2.0, 200 dp gives 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_login_activity);

        context = LoginFeedBkActivity.this;
        commonFunctions = new Common_Functions(LoginFeedBkActivity.this);
        sharedPreference = new Common_SharedPreference(LoginFeedBkActivity.this);

        btn_login = (Button) findViewById(R.id.btn_login);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        rg_language = (RadioGroup) findViewById(R.id.rg_language);
        ll_from_date = (LinearLayout) findViewById(R.id.ll_from_date);
        ll_to_date = (LinearLayout) findViewById(R.id.ll_to_date);
        login_view = (LinearLayout) findViewById(R.id.login_view);
        tvFromDate = (TextView) findViewById(R.id.tv_from_date);
        tvToDate = (TextView) findViewById(R.id.tv_to_date);
        // Seeds the range with Common_Functions' past date and current date; the date pickers
        // later overwrite each with their own text.
        tvFromDate.setText("" + Common_Functions.getPastDate());
        tvToDate.setText("" + Common_Functions.getCurrentDate());
        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        // The date row starts hidden, and every branch of the radio listener hides it again.
        ll_date.setVisibility(View.GONE);

        btn_login.setOnClickListener(this);
        ll_from_date.setOnClickListener(this);
        ll_to_date.setOnClickListener(this);

        et_username.setText("");
        et_password.setText("");

        // The default login type is Staff, the same value the rd_gujrati option sets. It is a
        // static field, so it stays set after this screen closes.
        Common_Strings.loginType = "Staff";

        hideSoftKeyboard();

        // each option clears the login fields and switches the login type
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case empties both fields so credentials typed under one type are not
                // carried into another. The patient case also hides the username and password
                // block.
                switch (checkedId) {
                    case R.id.rd_english:
                        et_username.setText("");
                        et_password.setText("");
                        Common_Strings.loginType = "Admin";
                        ll_date.setVisibility(View.GONE);
                        login_view.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rd_gujrati:
                        et_username.setText("");
                        et_password.setText("");
                        Common_Strings.loginType = "Staff";
                        ll_date.setVisibility(View.GONE);
                        login_view.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rd_patient:
                        et_username.setText("");
                        et_password.setText("");
                        Common_Strings.loginType = "patient";
                        ll_date.setVisibility(View.GONE);
                        login_view.setVisibility(View.GONE);
                        break;
                }
            }

        });
    }

    /**
     * Hides the keyboard only when some view has focus; with no focused view there is no window
     * token to pass, so it does nothing.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {

        if (view == btn_login) {
            // Values are taken as typed, without trimming, so a name made only of spaces passes
            // the empty check and is sent.
            uName = et_username.getText().toString();
            uPassword = et_password.getText().toString();
            if (!uName.isEmpty() && !uPassword.isEmpty()) {

                // Password goes first, matching the parameter order of WebApiFeedoLogin.
                WebApiFeedoLogin(uPassword, uName);

            } else {
                Toast.makeText(context, "UID or password cannot be empty", Toast.LENGTH_LONG).show();
            }
        } else if (view == ll_from_date) {
            datapicker("from");
        } else if (view == ll_to_date) {
            datapicker("to");
        }
    }

    /**
     * Opens a date picker starting on today; the chosen date replaces the from or to text
     * depending on dateType.
     */
    private void datapicker(final String dateType) {
        int mYear;
        int mMonth;
        int mDay;
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(LoginFeedBkActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yearFinal, int monthOfYearFinal, int dayOfMonthFinal) {
                if (dateType.equals("from")) {
                    // Calendar months are zero-based, so one is added. There is no zero padding,
                    // so the 5th of the third month gives "5-3-" followed by the year.
                    tvFromDate.setText(dayOfMonthFinal + "-" + (monthOfYearFinal + 1) + "-" + yearFinal);
                } else {
                    tvToDate.setText(dayOfMonthFinal + "-" + (monthOfYearFinal + 1) + "-" + yearFinal);
                }
            }
        }, mYear, mMonth, mDay).show();
    }

    private void WebApiFeedoLogin(String pasword, String uName) {
        // Without a network connection no request is built; the user only sees the network-problem
        // toast.
        if (commonFunctions.isNetworkAvailable()) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUserName(uName);
            loginRequest.setPassword(pasword);

            Gson gson = new Gson();
            // The request body is the LoginRequest serialized to a JSON string; only the user name
            // is logged, not the password.
            String request = gson.toJson(loginRequest);
            Logger.error("request", "login request for " + uName);
            webApiGetDoctorDetails(request);

        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    private void webApiGetDoctorDetails(String request) {

        // Builds the ValidateUserlogin call on the connector set up with "doctor". ApiCall.apiHit
        // takes it with the context and reports back through onResult.
        retrofit2.Call<String> call = Retrofit2Connector.
                initRetrofit("doctor").
                create(ApiDelegates.class).
                ValidateUserlogin(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {

                    Log.e("req_url", "/ValidateUserlogin");

                    Gson gson = new Gson();
                    // new LoginResponse().getClass() is just LoginResponse.class. Gson returns
                    // null for a null response string, which the null check below catches.
                    LoginResponse loginResponse = gson.fromJson(response, new LoginResponse().getClass());
                    Logger.error("Response", response);


                    if (loginResponse != null) {
                        // Status must be exactly "Success", case-sensitive. A missing Status makes
                        // equals throw, which the catch below only prints.
                        if (loginResponse.getStatus().equals("Success")) {

                            setDataSharePreference(loginResponse);
                            // Order matters: the employee id is read back from preferences, so
                            // setDataSharePreference must write it first. That id is then sent as
                            // the team id.
                            ApiDataSetTeamDoctor(sharedPreference.readEmployeeId());

                        } else {
                            Toast.makeText(getApplicationContext(), "" + loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Logger.error("webDoctorApi_login", "null data error");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Copies the login reply into shared preferences, together with the name and password typed in
     * onClick. Concatenating with an empty string turns each value into text, so a null field is
     * stored as the text "null". The doctor id is set to the employee id. The employee type stored
     * here is the one the team-doctor step later tests for "tm".
     */
    private void setDataSharePreference(LoginResponse r_data) {

        List<LoginResponse.Facility> facility = new ArrayList<>();
        facility = r_data.getFacility();

        // set scharedPrefrence
        sharedPreference.writeLoginId(uName);
        sharedPreference.writeLoginPassword(uPassword);
        sharedPreference.writeLoginType("");
        sharedPreference.writeUserId("" + r_data.getUserId());
        sharedPreference.writeEmployeeId("" + r_data.getEmployeeId());
        sharedPreference.writeDoctorId("" + r_data.getEmployeeId());
        sharedPreference.writeHospitalId("" + r_data.getHospitalLocationId());
        sharedPreference.writeDoctorName("" + r_data.getDoctorName());
        sharedPreference.writeSpecilaisation("" + r_data.getSpecilaisation());
        sharedPreference.writeDoctorEducation1("" + r_data.getDoctorEducation1());
        sharedPreference.writeDoctorEducation2("" + r_data.getDoctorEducation2());
        sharedPreference.writeDoctorEducation3("" + r_data.getDoctorEducation3());
        sharedPreference.writeDepartmentName("" + r_data.getDepartmentName());
        sharedPreference.writeFirstConsultationCharge("" + r_data.getFirstConsultationCharge());
        sharedPreference.writeFollowupConsultationCharge("" + r_data.getFollowupConsultationCharge());

        sharedPreference.writeEmployeeType("" + r_data.getEmployeeType());


    }

    /**
     * Wraps the employee id as the team id of a DoctorListUnderTeam request, serializes it to JSON
     * and sends it to GetTeamDoctors.
     */
    private void ApiDataSetTeamDoctor(String empId) {

        DoctorListUnderTeam team = new DoctorListUnderTeam();

        team.setTeamId(empId);

        Gson gson = new Gson();
        String request1 = gson.toJson(team);
        Log.e("request", request1);
        webApiGetData(request1);

    }

    private void webApiGetData(String request) {
        // Uses the connector set up with "new", not the one used for login.
        retrofit2.Call<String> call = Retrofit2Connector.
                initRetrofit("new").
                create(ApiDelegates.class).
                GetTeamDoctors(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {

                    Gson gson = new Gson();
                    DoctorListUnderTeamResponce team = gson.fromJson(response, new DoctorListUnderTeamResponce().getClass());
                    Log.e("Response", response);

                    if (team != null) {
                        // A "Success" reply with a null doctor list leaves the screen as it is. So
                        // does any status other than "Success" or "Fail", which is only logged.
                        if (team.getStatus().equals("Success")) {

                            if (team.getTeamDoctorList() != null) {

                                // The employee type comes from the login reply and is compared
                                // without case, so "TM" and "tm" both match. With type "TM" and
                                // three doctors, the first doctor is stored and MultiUser_Fragment
                                // opens. With any other type and three doctors, control falls to
                                // the else branch and opens DoctorListActivity.
                                if (sharedPreference.readEmployeeType().toLowerCase().equals("tm") && team.getTeamDoctorList().size() > 0) {
                                    setDataSharePreference(team.getTeamDoctorList().get(0));
                                    Intent intent = new Intent(LoginFeedBkActivity.context, MultiUser_Fragment.class);
                                    LoginFeedBkActivity.context.startActivity(intent);
                                    // finish removes this login screen from the back stack once
                                    // the next screen is started.
                                    finish();
                                } else {

                                    // Outside the tm case, exactly one doctor goes straight to
                                    // MultiUser_Fragment; zero or several doctors go to the list
                                    // screen.
                                    if (team.getTeamDoctorList().size() == 1) {
                                        setDataSharePreference(team.getTeamDoctorList().get(0));

                                        Intent intent = new Intent(LoginFeedBkActivity.context, MultiUser_Fragment.class);
                                        LoginFeedBkActivity.context.startActivity(intent);
                                        finish();

                                    } else {
                                        ArrayList<DoctorListUnderTeamResponce.DoctorList> doctorLists = team.getTeamDoctorList();

                                        Intent intent = new Intent(LoginFeedBkActivity.this, DoctorListActivity.class);
                                        // The whole list is passed under the key "data", and
                                        // DoctorList must be Serializable for this extra to be
                                        // written. Unlike the other two branches this one does not
                                        // call finish, so back returns to the login screen.
                                        intent.putExtra("data", doctorLists);
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else if (team.getStatus().equals("Fail")) {
                            Toast.makeText(getApplicationContext(), "" + team.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("Fav_doctor_S_error", "" + team.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, LoginFeedBkActivity.context);
    }

    /**
     * Overload that overwrites the stored profile with one team doctor's details while keeping the
     * typed name and password. It also stores the facility id as is, without concatenation, and
     * leaves the employee type from the login reply untouched.
     */
    private void setDataSharePreference(DoctorListUnderTeamResponce.DoctorList list) {

        sharedPreference.writeLoginId(uName);
        sharedPreference.writeLoginPassword(uPassword);
        sharedPreference.writeLoginType("");
        sharedPreference.writeUserId("" + list.getUserId());
        sharedPreference.writeEmployeeId("" + list.getEmployeeId());
        sharedPreference.writeDoctorId("" + list.getEmployeeId());
        sharedPreference.writeHospitalId("" + list.getHospitalLocationId());
        sharedPreference.writeFacilityId(list.getFacilityId());
        sharedPreference.writeDoctorName("" + list.getDoctorName());
        sharedPreference.writeSpecilaisation("" + list.getSpecilaisation());
        sharedPreference.writeDoctorEducation1("" + list.getDoctorEducation1());
        sharedPreference.writeDoctorEducation2("" + list.getDoctorEducation2());
        sharedPreference.writeDoctorEducation3("" + list.getDoctorEducation3());
        sharedPreference.writeDepartmentName("" + list.getDepartmentName());
        sharedPreference.writeFirstConsultationCharge("" + list.getFirstConsultationCharge());
        sharedPreference.writeFollowupConsultationCharge("" + list.getFollowupConsultationCharge());

    }

}
