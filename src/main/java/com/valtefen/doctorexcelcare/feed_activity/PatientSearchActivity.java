/*
 * Runs a screen that searches registered patients by mobile number or UHID, and books an
 * appointment for an unregistered patient from a small form. The static Common_Strings flags
 * (searchByMobile, searchByUHID and others) are shared with other screens. They decide which
 * request field carries the search key. The static searchKey always holds the latest SearchView
 * text. A search goes from bt_search through requestFeedback, which builds a PatientListRequest,
 * to GetPatientListWithFilter, which fills the list through PatientSearchAdapter. A booking goes
 * from btn_book through validation and WebApiRegistration, which merge the form with
 * Common_Strings.ojectUnRegistrationData, to SaveAppointmentUnRegisteredPatient, and it ends in a
 * dialog that opens MultiUser_Fragment.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.FeedModel.PatientDetailsArray;
import com.valtefen.doctorexcelcare.FeedModel.PatientListRequest;
import com.valtefen.doctorexcelcare.FeedModel.PatientListResponse;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.VisitHistory.VisitHistoryActivity;
import com.valtefen.doctorexcelcare.adapter.PatientSearchAdapter;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.feed_adapter.ScheduleListAdapter;
import com.valtefen.doctorexcelcare.model.LoginResponse;
import com.valtefen.doctorexcelcare.model.UnRegistrationData;
import com.google.gson.Gson;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import utils.Logger;
import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Keeps the form values (newName, newMobile, newGender, newDOB, enterAge, newAgeType) in fields,
 * because listeners write them and validation and WebApiRegistration read them later.
 */
public class PatientSearchActivity extends AppCompatActivity {
    private SearchView searchView;
    private EditText et_username,et_mobile,editTextAge, editTextSelectDob;

    private RadioButton rdName, rb_years, rb_months, rb_days,rbMale, rbFemale, rdMobile, rdBedNo, rdUHID;
    private RadioGroup rg_gander, rg_Age, searchType;
    private RelativeLayout rl_layout;
    private Button btn_book,btSearch;
    private ImageView backIcon;
    private ListView listView;
    /**
     * Both helpers are static and are rebuilt from the current context in onCreate and again in
     * init, so they always point at the latest instance.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private String Response;
    private ArrayList<LoginResponse.PatientList> myMultiUserList;
    private Context context;
    private static boolean flgLoading;
    private ScheduleListAdapter listScheduleAdapter;

    private TextView tv_opd_patient, tv_ipd_patient, unreg_title,  title_name;
    private LinearLayout ll_for_ur_reg, ll_filter, llDataFound, llNotDataFound;
    private static FragmentManager fragmentManager;
    private String callbckDate = null;
    private String AppointmentType = "O";// for common appointment alerts
    /**
     * Static, so the last OPD/IPD tab choice outlives this activity instance; the tab click
     * listeners set it to "O" or "I".
     */
    private static String patientType = "I"; //default
    /**
     * Static and updated on every SearchView text change; bt_search refuses to search while it is
     * empty, and because it is static, a key typed in an earlier instance survives until the query
     * changes.
     */
    private static String searchKey = "";

    private List<String> DateList;
    private PatientSearchAdapter adapter;
    private Calendar now;
    /**
     * newGender stays null until the gender group reports a change; newAgeType holds the unit word
     * that WebApiRegistration uses to place the age in years, months or days; enterAge is the raw
     * text of editTextAge.
     */
    private String newName, newMobile, newGender, newDOB = "", newAgeType = "year", age = "", enterAge = "";
    public static DayScrollDatePicker mPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_search);
        // context has to be set before the helpers below are built, because both take it in their
        // constructors.
        context = this;
        hideSoftKeyboard();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);

        title_name = findViewById(R.id.title_name);
        unreg_title = findViewById(R.id.unreg_title);
        // Common_Strings.appointmentDetails is dereferenced here, so it has to be non-null before
        // this activity starts, or onCreate throws.
        String appointmentDate = Common_Functions.convertDateOneFrmatToOtherFrmat(Common_Strings.appointmentDetails.getAppointmeentDate());
        unreg_title.setText("Appointment\n" + "Unregistered Patient" + "\n" + appointmentDate + ", " + Common_Strings.appointmentDetails.getAppointmentTimeSlot());
        btn_book = findViewById(R.id.btn_book);
        et_username = findViewById(R.id.et_username);
        et_mobile = findViewById(R.id.et_mobile);
        editTextAge = findViewById(R.id.editTextAge);
        rg_gander = findViewById(R.id.rg_gander);
        rg_Age = findViewById(R.id.rg_Age);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        rb_years = findViewById(R.id.rb_years);
        rb_months = findViewById(R.id.rb_months);
        rb_days = findViewById(R.id.rb_days);
        editTextSelectDob = findViewById(R.id.editTextDOB);
        String doctorName = sharedPreference.readDoctorName();
        title_name.setText("Patient Search");

        // Resets the shared search flags so that mobile search is the default, which matches
        // rdMobile being checked further down.
        newAgeType = "year";
        Common_Strings.searchByName="";
        Common_Strings.searchByMobile="yes";
        Common_Strings.searchByUHID="";
        Common_Strings.searchByBedNo="";
        // Puts the doctor's name on the first line of the title when one is stored; any exception
        // here is swallowed and the plain title set above stays.
        try {
            if (!TextUtils.isEmpty(doctorName)) {
                title_name.setText(doctorName + "\nPatient Search");
            }
        }
        catch (Exception e){
            e.getMessage();
        }

        //Calendar Picker
        editTextSelectDob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    editTextSelectDob.setText("");
                    dateofBirth_Picker(view);
                }
                return true;
            }
        });
        // Turns the gender choice into the code sent to the server: male gives "2" and female
        // gives "1". The rbMale.setChecked(true) call below fires this listener, so newGender
        // starts as "2".
        rg_gander.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male:
                        newGender = "2";
                        break;
                    case R.id.rb_female:
                        newGender = "1";
                        break;
                }
            }
        });
        // When the unit changes, the unit words and any "s" are stripped from enterAge and the
        // number is parsed to choose the singular or plural unit word. Example: "5" with months
        // gives "months"; "14" with months is out of the 1..12 range, so the type falls back to
        // "years" and a toast is shown.
        rg_Age.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Years takes any number; only the value 1 picks the singular "year".
                    case R.id.rb_years:
                        if(!TextUtils.isEmpty(enterAge)) {
                            int getEntryAge = Integer.parseInt(enterAge.replace("year", "").replace("month", "").replace("day", "").replace("s", ""));
                            if (getEntryAge == 1)
                                newAgeType = "year";
                            else
                                newAgeType = "years";
                        }
                        break;
                    case R.id.rb_months:
                        if(!TextUtils.isEmpty(enterAge)) {
                            int getEntryAge = Integer.parseInt(enterAge.replace("year", "").replace("month", "").replace("day", "").replace("s", ""));
                            if (getEntryAge <= 12 && getEntryAge > 0) {
                                if (getEntryAge == 1)
                                    newAgeType = "month";
                                else
                                    newAgeType = "months";
                            } else {
                                newAgeType = "years";
                                Toast.makeText(context, "Please enter valid month", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case R.id.rb_days:
                        // Days takes 1 to 30; for example, 31 falls back to "years" with a toast.
                        if(!TextUtils.isEmpty(enterAge)) {
                            int getEntryAge = Integer.parseInt(enterAge.replace("year", "").replace("month", "").replace("day", "").replace("s", ""));
                            if (getEntryAge < 31 && getEntryAge > 0) {
                                if (getEntryAge == 1)
                                    newAgeType = "day";
                                else
                                    newAgeType = "days";
                            } else {
                                newAgeType = "years";
                                Toast.makeText(context, "Please enter valid day", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
                // Writes the bare number back into the age field. That fires the TextWatcher, so
                // enterAge never keeps a unit suffix.
                String ageNumber = enterAge.replace("year", "").replace("month", "").replace("day", "").replace("s", "");
                if(!TextUtils.isEmpty(ageNumber))
                    editTextAge.setText(ageNumber);
            }
        });

        tv_opd_patient = findViewById(R.id.tv_opd_patient);
        tv_ipd_patient = findViewById(R.id.tv_ipd_patient);
        rl_layout = findViewById(R.id.rl_layout);
        ll_for_ur_reg = findViewById(R.id.ll_for_ur_reg);
        listView = findViewById(R.id.listView);
        // Results stay hidden until a search is made; requestFeedback makes the list visible.
        listView.setVisibility(View.GONE);
        llDataFound = findViewById(R.id.ll_data_found);
        ll_filter = findViewById(R.id.ll_filter);
        llNotDataFound = findViewById(R.id.ll_not_found);
        llDataFound.setVisibility(View.VISIBLE);
        llNotDataFound.setVisibility(View.GONE);
        searchView = findViewById(R.id.searchview);
        btSearch = findViewById(R.id.bt_search);
        searchType = findViewById(R.id.searchType);
        rdName = findViewById(R.id.rdName);
        rdMobile = findViewById(R.id.rdMobile);
        rdBedNo = findViewById(R.id.rdBedNo);
        rdUHID = findViewById(R.id.rdUHID);
        // Only the mobile and UHID radios stay visible, so a user can pick only those two search
        // modes on this screen.
        rdName.setVisibility(View.INVISIBLE);
        rdBedNo.setVisibility(View.INVISIBLE);
        ll_filter.setVisibility(View.VISIBLE);
        ll_for_ur_reg.setVisibility(View.GONE);
        tv_opd_patient.setTextColor(context.getResources().getColor(R.color.black));
        tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
        tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.white));
        tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.app_background));

        backIcon = findViewById(R.id.imageBack);
        // The gender and age groups already have listeners at this point, so these calls run them:
        // newGender becomes "2", while the age listener does nothing because enterAge is still
        // empty. The searchType listener is attached later, so rdMobile.setChecked does not reach
        // it here.
        rbMale.setChecked(true);
        rdMobile.setChecked(true);
        rb_years.setChecked(true);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The OPD tab swaps the search filter for the unregistered-patient booking form, hides old
        // results and resets the search mode to mobile.
        tv_opd_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patientType = "O";
                tv_opd_patient.setTextColor(context.getResources().getColor(R.color.white));
                tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.black));
                tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
                ll_for_ur_reg.setVisibility(View.VISIBLE);
                ll_filter.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                Common_Strings.searchByName="";
                Common_Strings.searchByMobile="yes";
                Common_Strings.searchByUHID="";
                Common_Strings.searchByBedNo="";
            }
        });
        // The IPD tab brings back the search filter and clears patientTypeData. Rechecking
        // rdMobile fires the searchType listener, if it was not already checked, which clears the
        // query.
        tv_ipd_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patientType = "I";
                tv_opd_patient.setTextColor(context.getResources().getColor(R.color.black));
                tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.white));
                tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
                tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                listView.setVisibility(View.GONE);
                Common_Strings.patientTypeData = "";
                Common_Strings.searchByName="";
                Common_Strings.searchByMobile="yes";
                Common_Strings.searchByUHID="";
                Common_Strings.searchByBedNo="";
                ll_for_ur_reg.setVisibility(View.GONE);
                ll_filter.setVisibility(View.VISIBLE);
                rdMobile.setChecked(true);
            }
        });

        // enterAge follows the field on every keystroke, and validation, the age-unit listener and
        // WebApiRegistration all read it instead of the view.
        editTextAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterAge = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A touch anywhere on the SearchView expands it and gives it focus. The event is consumed
        // (true), so the SearchView's own touch handling does not run.
        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchView.setIconifiedByDefault(true);
                searchView.setFocusable(true);
                searchView.setIconified(false);
                searchView.clearFocus();
                searchView.requestFocusFromTouch();
                return true;
            }
        });

        // Both callbacks only store the text and return false, so submitting does not search; a
        // search runs only from bt_search.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchKey = newText;
                return false;
            }
        });

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // searchKey is never null (it starts as "" and the query callbacks always pass the
                // current text), so equals("") alone tells whether a key is present.
                if(!searchKey.equals("")){
                    requestFeedback(searchKey);
                }
                else Toast.makeText(context, "Please enter Mobile No and UHID. ", Toast.LENGTH_SHORT).show();
            }
        });

        // The three blank arguments are the date and time parameters; WebApiRegistration then
        // takes the appointment date and times from Common_Strings.ojectUnRegistrationData.
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation())
                    WebApiRegistration("", "", "");
            }

        });
        Common_Strings.searchByMobile="yes";
        // Every change of search mode first clears all the mode flags and patientTypeData and then
        // sets exactly one. setQuery("") also runs onQueryTextChange, which empties searchKey, so
        // a key typed for one mode is not sent as another.
        searchType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Common_Strings.patientTypeData="";
                Common_Strings.searchByName="";
                Common_Strings.searchByMobile="";
                Common_Strings.searchByUHID="";
                Common_Strings.searchByBedNo="";
                switch (checkedId) {
                    case R.id.rdMobile:
                        searchView.setQuery("",false);
                        Common_Strings.searchByMobile="yes";
                        break;
                    case R.id.rdUHID:
                        Common_Strings.searchByUHID="yes";
                        searchView.setQuery("",false);
                        break;
                }
            }
        });
    }

    /**
     * Opens a date dialog for the date of birth and accepts only dates up to today. The chosen
     * date is stored in newDOB as yyyy-MM-dd, and the field shows it as dd-MM-yyyy.
     */
    private void dateofBirth_Picker(View view) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // Today's parts are copied into finals because the anonymous listener compares against
        // them, while mYear, mMonth and mDay may be replaced by the prefill below.
        final int currentYear = mYear;
        final int currentMonth = mMonth;
        final int currentDay = mDay;
        // date picker dialog

        if (commonFunctions.getTextFromView(editTextSelectDob).length() != 0) {
            String selectdText = commonFunctions.getTextFromView(editTextSelectDob);
            // The prefill expects day/month/year separated by "/". The month is made zero-based
            // again because DatePickerDialog counts months from 0.
            String[] separated = selectdText.split("/");
            mYear = Integer.valueOf(separated[2]);
            mMonth = Integer.valueOf(separated[1]) - 1;// for get value minus 1
            mDay = Integer.valueOf(separated[0]);

        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                // Compares year, then month, then day, so any date after today is rejected.
                // Example: if today is day 15 of month index 5, picking month 5, day 16 fails,
                // while month 5, day 15 passes.
                if (year < currentYear ||
                        (year == currentYear && (month < currentMonth
                                || (month == currentMonth && day <= currentDay)))) {
                    String strDay = "";
                    String strMonth = "";
                    String strYear = String.valueOf(year);

                    // Pads to two digits, so day 7 with month index 2 becomes "07" and "03"; the
                    // month is shifted by 1 from the picker's zero-based value.
                    if (day < 10)
                        strDay = "0" + String.valueOf(day);
                    else
                        strDay = String.valueOf(day);
                    if ((month + 1) < 10)
                        strMonth = "0" + String.valueOf(month + 1);
                    else
                        strMonth = String.valueOf(month + 1);

                    // The field briefly holds the yyyy-MM-dd form so that newDOB is read in that
                    // order before the display switches to dd-MM-yyyy.
                    editTextSelectDob.setText(strYear + "-" + strMonth + "-" + strDay);
                    newDOB = String.valueOf(editTextSelectDob.getText());
                    Common_Functions.getAge(newDOB);
                    newDOB = String.valueOf(editTextSelectDob.getText());
                    editTextSelectDob.setText(strDay + "-" + strMonth + "-" + strYear);
                } else {
                    System.out.println("Invalid Date!");
                    Toast.makeText(context, "Please enter DOB ", Toast.LENGTH_SHORT).show();
                }


            }
        }, mYear, mMonth, mDay);
            datePickerDialog.show();
    }

    /**
     * Returns the date ten days after today as strings in day, month, year order. It formats the
     * date as yyyy-MM-dd, splits it on "-" and adds the parts in reverse. If anything throws, the
     * list returned holds whatever was added before the failure.
     */
    public List<String> endDate() {
        List<String> dateList = null;
        try {
            dateList = new ArrayList<String>();
            Date currentDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            c.add(Calendar.DATE, 10);
            Date currentDatePlusOne = c.getTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String endDate[] = dateFormat.format(currentDatePlusOne).split("-");
            dateList.add(endDate[2]);
            dateList.add(endDate[1]);
            dateList.add(endDate[0]);
        } catch (Exception e) {
            Log.e("End error","end error-- writeus");
        }
        return dateList;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Stores the login response's patient list, marks HomePage as the next page after login and
     * records in Common_Strings.throwMultPatient whether the list has several entries; a single
     * patient opens at once.
     */
    private void init(LoginResponse loginRespons) {
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        sharedPreference.writeLoggedNextPage("HomePage");
        myMultiUserList = new ArrayList<>();
        myMultiUserList = loginRespons.getPatientList();

        if (myMultiUserList.size() > 1) {
            Common_Strings.throwMultPatient = "yes";
        } else if (myMultiUserList.size() == 1) {
            Common_Strings.throwMultPatient = "no";// single patient
            singlePatientDetails(0);
        }
    }

    /**
     * Copies patient i from myMultiUserList into shared preferences, builds a display age, opens
     * VisitHistoryActivity and finishes this screen. myMultiUserList has to be filled first, as
     * init does.
     */
    public void singlePatientDetails(int i) {
        sharedPreference.writeAge(myMultiUserList.get(i).getAge());

        sharedPreference.writeEmail(myMultiUserList.get(i).getEmail());
        sharedPreference.writeEncounterId(myMultiUserList.get(i).getEncounterId());
        sharedPreference.writeFacilityId(myMultiUserList.get(i).getFacilityId());
        sharedPreference.writeHisRegistrationId(myMultiUserList.get(i).getHISRegistrationId());
        sharedPreference.writeHospitalId(myMultiUserList.get(i).getHospitalID());
        sharedPreference.writeUHID_Msg(myMultiUserList.get(i).getUHID_MSG());
        sharedPreference.writeImagePath(myMultiUserList.get(i).getImagePath());
        sharedPreference.writeMobileNo(myMultiUserList.get(i).getMobileNo());
        sharedPreference.writePatientName(myMultiUserList.get(i).getPatientName());
        sharedPreference.writePatientFirstName(myMultiUserList.get(i).getFirstName());
        sharedPreference.writePatientLastName(myMultiUserList.get(i).getLasttName());
        sharedPreference.writePatientMiddleName(myMultiUserList.get(i).getMiddleName());
        sharedPreference.writeRole(myMultiUserList.get(i).getRole());
        sharedPreference.writeUserType(myMultiUserList.get(i).getUserType());
        sharedPreference.writeRegistrationid(myMultiUserList.get(i).getRegistrationId());
        // Concatenating with "" turns the numeric age parts into strings so they can be compared
        // with "0".
        String yearAge = myMultiUserList.get(i).getAgeYear() + "";
        String monthAge = myMultiUserList.get(i).getAgeMonth() + "";
        String dayAge = myMultiUserList.get(i).getAgeDays() + "";
        String AgePatientt = "";
        // Uses the largest non-zero unit. Example: ageYear 0 and ageMonth 4 give "4month"; all
        // three at zero give "0days". This replaces the raw age written to preferences at the top
        // of the method.
        if (!yearAge.equals("0"))
            AgePatientt = myMultiUserList.get(i).getAgeYear() + "Yrs";
        else if (!monthAge.equals("0"))
            AgePatientt = myMultiUserList.get(i).getAgeMonth() + "month";
        else
            AgePatientt = myMultiUserList.get(i).getAgeDays() + "days";

        sharedPreference.writeAge(AgePatientt); //age
        Common_Strings.AgePatient = AgePatientt; // calling for view age only

        Intent intent = new Intent(PatientSearchActivity.this, VisitHistoryActivity.class);
        context.startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();

    }

    /**
     * Returns the width of the default display in pixels.
     */
    @SuppressLint("NewApi")
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Returns true whenever an active network exists; it does not check whether that network is
     * actually connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Builds a PatientListRequest with the key in exactly one field, chosen by the first non-empty
     * Common_Strings flag in this order: name, UHID, mobile, bed number. The list view is made
     * visible before the network check, so old results stay on screen if the device is offline.
     */
    private void requestFeedback(String key) {
        listView.setVisibility(View.VISIBLE);
        if (isNetworkAvailable()) {

            PatientListRequest rec = new PatientListRequest();
            String jsonObject = "";
            /*patientType @ "I","O" patientTypeData @ "ip_type","op_type" @ registration(No.) */

            if (Common_Strings.patientTypeData.equals("ip_type") && key.equals("") || Common_Strings.patientTypeData.equals("op_type") && key.equals("")) {
                rec.setPatientName("");
                rec.setRegistrationNo("");
                rec.setMobile("");
                rec.setBEDNo("");

                jsonObject = new Gson().toJson(rec);
                Log.e("request", jsonObject);
                GetPatientListWithFilter(jsonObject);

            } else if (!Common_Strings.searchByName.equals("") ) { // search by name
                rec.setPatientName(key);
                rec.setRegistrationNo("");
                rec.setMobile("");
                rec.setBEDNo("");
                jsonObject = new Gson().toJson(rec);
                Log.e("request", jsonObject);
                GetPatientListWithFilter(jsonObject);
            } else if (!Common_Strings.searchByUHID.equals("") ) { // serch by uhid
                rec.setPatientName("");
                rec.setRegistrationNo(key);
                rec.setMobile("");
                rec.setBEDNo("");
                jsonObject = new Gson().toJson(rec);
                Log.e("request", jsonObject);
                GetPatientListWithFilter(jsonObject);
            } else if (!Common_Strings.searchByMobile.equals("") ) { //serch by mobile
                rec.setPatientName("");
                rec.setRegistrationNo("");
                rec.setMobile(key);
                rec.setBEDNo("");
                jsonObject = new Gson().toJson(rec);
                Log.e("request", jsonObject);
                if(key.length()>=10)
                    GetPatientListWithFilter(jsonObject);
                else{
                    GetPatientListWithFilter(jsonObject);
                    Toast.makeText(context, "Please enter valid Mobile No.", Toast.LENGTH_SHORT).show();
                }
            } else if(!Common_Strings.searchByBedNo.equals("")){//search by bedno
                rec.setPatientName("");
                rec.setRegistrationNo(key);
                rec.setMobile("");
                rec.setBEDNo(key); //bedNo
                rec.setFilter("BySearch");
                jsonObject = new Gson().toJson(rec);
                Log.e("request", jsonObject);
                GetPatientListWithFilter(jsonObject);
            }
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideSoftKeyboard();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing its toast: name,
     * mobile present, mobile exactly 10 characters, age or date of birth present, age under four
     * characters. Example: mobile "98765" fails the length check; age "1000" strips to four
     * characters and is rejected.
     */
    private boolean validation() {
        boolean flagData = true;
        newName = String.valueOf(et_username.getText());
        newMobile = String.valueOf(et_mobile.getText());
        // Strips the unit words and "s" from enterAge, so only the digit count is checked by the
        // last rule.
        String ageNumber = enterAge.replace("year", "").replace("month", "").replace("day", "").replace("s", "");

        if (TextUtils.isEmpty(String.valueOf(et_username.getText()))) {
            newName = String.valueOf(et_username.getText());
            Toast.makeText(context, "Please enter your name", Toast.LENGTH_SHORT).show();
            flagData = false;
        } else if (TextUtils.isEmpty(String.valueOf(et_mobile.getText()))) {
            Toast.makeText(context, "Please enter mobile no.", Toast.LENGTH_SHORT).show();
            flagData = false;
        }else if (String.valueOf(et_mobile.getText()).length() != 10) {
            newMobile = String.valueOf(et_mobile.getText());
            Toast.makeText(context, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
            flagData = false;
        } else if (TextUtils.isEmpty(enterAge) && TextUtils.isEmpty(newDOB)) {
            Toast.makeText(context, "Please enter DOB or Age.", Toast.LENGTH_SHORT).show();
            flagData = false;
        } else if (ageNumber.length()>= 4) {
            Toast.makeText(context, "Please enter right age.", Toast.LENGTH_SHORT).show();
            flagData = false;
        }
        return flagData;
    }

    /**
     * Does nothing if no view has focus, since the keyboard is hidden through the focused view's
     * window token.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Sends the JSON request body built by requestFeedback to GetRegisteredPatientList on the
     * "new" Retrofit base. ApiCall delivers the raw response string to onResult.
     */
    private void GetPatientListWithFilter(String requestJson) {
        retrofit2.Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetRegisteredPatientList(requestJson);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", requestJson +"/" +"GetRegisteredPatientList");
                    // Gson returns null for a null or empty response, which the null check below
                    // turns into a silent no-op; parse errors are caught at the end.
                    PatientListResponse patientListResponse = new Gson().fromJson(result, new PatientListResponse().getClass());
                    Log.e("Response", result);
                    if (patientListResponse != null) {
                        if (patientListResponse.getStatus().equals("Success") && patientListResponse.getPatientDetailsArray().size() > 0) {
                            ArrayList<PatientDetailsArray> pList=patientListResponse.getPatientDetailsArray();

                            // A non-empty list replaces the adapter and shows the found panel; a
                            // successful response with an empty list is not found.
                            if (pList.size() > 0) {
                                Common_Strings.throwMultPatient = "yes";
                                adapter = new PatientSearchAdapter(context, pList, fragmentManager);
                                listView.setAdapter(adapter);
                                llDataFound.setVisibility(View.VISIBLE);
                                llNotDataFound.setVisibility(View.GONE);
                                hideSoftKeyboard();
                            }
                        }
                        else{
                            Toast.makeText(context, "Patient not found", Toast.LENGTH_LONG).show();
                            llDataFound.setVisibility(View.GONE);
                            llNotDataFound.setVisibility(View.VISIBLE);
                            hideSoftKeyboard();
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    hideSoftKeyboard();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Builds an UnRegistrationData request from the form fields and
     * Common_Strings.ojectUnRegistrationData, which has to be non-null, and posts it as JSON. The
     * fromTime argument is set first and then overwritten by the stored appointment's from time.
     */
    private void WebApiRegistration(String date, String fromTime, String endTime) {
        if (commonFunctions.isNetworkAvailable()) {
            UnRegistrationData postSaveDrDetailsForAppointmentRequestGetSet = new UnRegistrationData();
            postSaveDrDetailsForAppointmentRequestGetSet.setFullName(newName);
            postSaveDrDetailsForAppointmentRequestGetSet.setAppFromTime(fromTime);
            postSaveDrDetailsForAppointmentRequestGetSet.setGender(newGender);
            postSaveDrDetailsForAppointmentRequestGetSet.setDoctorId(Common_Strings.ojectUnRegistrationData.getDoctorId());
            postSaveDrDetailsForAppointmentRequestGetSet.setAppointmentDate(""+Common_Strings.ojectUnRegistrationData.getAppointmentDate());
            postSaveDrDetailsForAppointmentRequestGetSet.setAppToTime(""+Common_Strings.ojectUnRegistrationData.getAppToTime());
            postSaveDrDetailsForAppointmentRequestGetSet.setAppFromTime(""+Common_Strings.ojectUnRegistrationData.getAppFromTime());
            postSaveDrDetailsForAppointmentRequestGetSet.setDOB(""+newDOB);
            postSaveDrDetailsForAppointmentRequestGetSet.setFacilityID(""+Common_Strings.ojectUnRegistrationData.getFacilityID());
            postSaveDrDetailsForAppointmentRequestGetSet.setHospitalLocationId(""+Common_Strings.ojectUnRegistrationData.getHospitalLocationId());
            postSaveDrDetailsForAppointmentRequestGetSet.setVisitTypeId("1");
            postSaveDrDetailsForAppointmentRequestGetSet.setMobile(newMobile);
            String ageNumber = enterAge.replace("year", "").replace("month", "").replace("day", "").replace("s", "");

            // "year" is tested first, and contains("year") already matches "years", so the plural
            // test never changes the outcome. Example: enterAge "3" with newAgeType "months" sends
            // AgeYear "0", AgeMonth "3", AgeDay "0". If no unit matches, the age fields are left
            // unset.
            if (newAgeType.contains("year") || newAgeType.contains("years")) {
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeYear("" + ageNumber);
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeMonth("0");
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeDay("0");
            } else if (newAgeType.contains("month") || newAgeType.contains("months")) {
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeYear("0");
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeMonth("" + ageNumber);
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeDay("0");
            } else if (newAgeType.contains("day") || newAgeType.contains("days")) {
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeYear("0");
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeMonth("0");
                postSaveDrDetailsForAppointmentRequestGetSet.setAgeDay("" + ageNumber);
            }

            postSaveDrDetailsForAppointmentRequestGetSet.setAppointmentSource(Common_Strings.AppointmentSource);
            String jsonObject = new Gson().toJson(postSaveDrDetailsForAppointmentRequestGetSet);
            Logger.error("request", jsonObject);
            SaveAppointmentUnRegisteredPatient(jsonObject);
        } else {
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the appointment JSON to SaveAppointmentUnRegisteredPatient on the "doctor" Retrofit
     * base and parses the reply as the DoctorModel LoginResponse.
     */
    private void SaveAppointmentUnRegisteredPatient(String requestJson) {
        retrofit2.Call<String> call = Retrofit2Connector.initRetrofit("doctor").create(ApiDelegates.class).SaveAppointmentUnRegisteredPatient(requestJson);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {

                    Log.e("req_url", requestJson +"/" +"SaveAppointmentUnRegisteredPatient");
                    com.valtefen.doctorexcelcare.DoctorModel.LoginResponse loginRespons = new Gson().fromJson(result, new com.valtefen.doctorexcelcare.DoctorModel.LoginResponse().getClass());
                    Logger.error("Response", result);
                    if (loginRespons != null) {
                        // The status is compared case-insensitively. Success and failure both show
                        // the same dialog, with the server's message text, so the user always sees
                        // the server's wording.
                        if (loginRespons.getStatus().toLowerCase().equals("success")) {
                            showAppointmentDialogSucess(loginRespons.getErrorMessage());
                        } else {
                            showAppointmentDialogSucess(loginRespons.getErrorMessage());
                        }
                    } else {
                        Logger.error("web reg", "null data error");

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Shows a titleless dialog holding the server message, sized to the screen width minus 50
     * pixels. It cannot be cancelled, so btnClose is the only way out. Closing starts
     * MultiUser_Fragment with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
     */
    public Dialog showAppointmentDialogSucess(String responseMess) {
        // if book an appointment success then
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTxtSchedule = dialog.findViewById(R.id.txt_schedule);
        Button btn = (Button) dialog.findViewById(R.id.btnClose);
        tvTxtSchedule.setText(responseMess);
        System.out.println("Time." + "selected." + responseMess);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent refresh = new Intent(context, MultiUser_Fragment.class);
                refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(refresh);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
}
