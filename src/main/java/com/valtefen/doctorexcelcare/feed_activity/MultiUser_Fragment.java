/*
 * Lets a doctor switch between an appointment-slot schedule and outpatient or inpatient patient
 * lists, with search, all fetched as JSON over Retrofit. Tab clicks, radio groups and the search
 * box set static fields and Common_Strings flags. requestFeedback turns them into a
 * PatientListRequest whose result webApiGetDataFeed shows in the ListView through
 * MultiUserAdapter. requestSchedule sends a ScheduleRequest whose result webApiGetDataSchedule
 * shows in the RecyclerView through ScheduleListAdapter. Every request reads doctor and facility
 * ids from sharedPreference, so onCreate must build that helper before init wires listeners and
 * customDatePicker sends the first schedule request.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.valtefen.doctorexcelcare.MyApplication;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.VisitHistory.VisitHistoryActivity;
import com.valtefen.doctorexcelcare.adapter.MultiUserAdapter;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.feed_adapter.ScheduleListAdapter;
import com.valtefen.doctorexcelcare.model.LoginResponse;
import com.valtefen.doctorexcelcare.model.PatietnScheduleListArray;
import com.valtefen.doctorexcelcare.model.ScheduleList;
import com.valtefen.doctorexcelcare.model.ScheduleRequest;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.harrywhewell.scrolldatepicker.DayScrollDatePicker;
import com.harrywhewell.scrolldatepicker.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Runs as an activity, since it extends AppCompatActivity. Its lifecycle callbacks and
 * findViewById on fragment_multi_user drive everything below.
 */
public class MultiUser_Fragment extends AppCompatActivity {

    private static boolean flgLoading;
    private String Response;
    private Context context;
    private MultiUserAdapter adapter;
    private ListView listView;
    private ArrayList<LoginResponse.PatientList> myMultiUserList;

    private LinearLayout llDataFound, llNotDataFound,ll_not_found_for_Appoint_list;
    /**
     * Static and reassigned in onCreate, so each new instance of the activity replaces these
     * helpers with ones bound to itself as context.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private SearchView searchView;
    /**
     * Holds the latest SearchView text, set by both query callbacks. btSearch sends it only when
     * it is non-empty. Being static, it keeps its value across instances of this activity in the
     * same process.
     */
    private static String searchKey = "";
    /**
     * Sent as OPIP in every patient-list request. The OPD tab sets "O", and the IPD and schedule
     * tabs set "I". It starts as "I".
     */
    private static String patientType = "I";// O - opd patient, I - ipd patient
    private Button btSearch;
    private RadioGroup searchType,rgfilter;
    private static FragmentManager fragmentManager;
    private RadioButton rdName, rdMobile, rdBedNo, rdUHID,tv_un_booked,tv_All_slot,tv_booked;
    private TextView title_name,tv_not_found;
    private TextView tv_opd_patient,tv_ipd_patient,tv_schedule;
    private RelativeLayout rl_layout;
    private ImageView backIcon;

    private RelativeLayout my_recycler_view_rlayout;

    private RecyclerView recyclerViewPatientList;
    private ScheduleListAdapter listScheduleAdapter;

    private LinearLayout schedule_filter;
    private LinearLayout ll_filter;
    public static DayScrollDatePicker mPicker;
    public boolean currentDateSelectedFlg = true;
    private Calendar now;
    /**
     * Filled by endDate in day, month, year order, as strings that customDatePicker parses with
     * Integer.valueOf.
     */
    private List<String> DateList;
    /**
     * Holds the last picked date as yyyy-MM-dd text, overwriting the Date.toString form set just
     * before it.
     */
    private String callbckDate = null;
    private MyApplication application;
    private Tracker mTracker;
    /**
     * Last slot filter chosen: "A" all, "O" booked, "U" free. The date picker and pull-to-refresh
     * reuse it, so changing the date keeps the filter. It starts as "O" to match tv_booked being
     * checked at start.
     */
    private static String AppointmentType ="O";
    SwipeRefreshLayout pullToRefresh,pullToRefresh_appointment;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {

        // Context is set first and the helpers next, because init's listeners and
        // customDatePicker's initial request read doctor, facility and hospital ids through
        // sharedPreference.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_multi_user);
        context = this;
        currentDateSelectedFlg=true;
        // Has no effect unless some view already has focus.
        hideSoftKeyboard();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        init();
    }


    /**
     * Binds the views, shows the Schedule tab as the starting state, wires every listener, then
     * calls customDatePicker, which sends the first schedule request, and pullTorefresh. Any
     * exception is caught below and kept only in a local, so the steps after a throwing one are
     * skipped without notice.
     */
    public void init() {
        try{

            title_name = (TextView) findViewById(R.id.title_name);
            String username = sharedPreference.readDoctorName();
            // The plain title is the fallback. With a stored doctor name, the name goes on the
            // first line and "Patient Search" on the second.
            title_name.setText("Patient Search");
            if (!TextUtils.isEmpty(username)) {
                title_name.setText(username + "\nPatient Search");
            }


            application = (MyApplication) getApplication();
            mTracker = application.getDefaultTracker();

            tv_opd_patient = (TextView) findViewById(R.id.tv_opd_patient);

            tv_not_found = (TextView) findViewById(R.id.appoint_not_found);


            tv_schedule=(TextView)findViewById(R.id.tv_schedule);

            tv_ipd_patient = (TextView) findViewById(R.id.tv_ipd_patient);

            rl_layout=(RelativeLayout)findViewById(R.id.rl_layout);

            mPicker = (DayScrollDatePicker) findViewById(R.id.day_date_picker);

            my_recycler_view_rlayout=(RelativeLayout)findViewById(R.id.my_recycler_view_rlayout);
            // The schedule area starts visible and the patient ListView hidden. requestFeedback
            // and requestSchedule swap these two on every call.
            my_recycler_view_rlayout.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.listView);
            listView.setVisibility(View.GONE);


            recyclerViewPatientList = (RecyclerView) findViewById(R.id.my_recycler_view);
            recyclerViewPatientList.setVisibility(View.VISIBLE);


            llDataFound = (LinearLayout) findViewById(R.id.ll_data_found);
            ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
            schedule_filter = (LinearLayout) findViewById(R.id.schedule_filter);

            tv_All_slot=(RadioButton)findViewById(R.id.rd_all_slot);
            tv_booked=(RadioButton)findViewById(R.id.rd_book_slot);
            tv_un_booked=(RadioButton)findViewById(R.id.rd_free_slot);

            llNotDataFound = (LinearLayout) findViewById(R.id.ll_not_found);
            ll_not_found_for_Appoint_list=(LinearLayout)findViewById(R.id.ll_not_found_for_Appoint_list);

            // The patient-data panel starts shown and both "not found" panels start hidden, until
            // a response says otherwise.
            llDataFound.setVisibility(View.VISIBLE);
            llNotDataFound.setVisibility(View.GONE);
            ll_not_found_for_Appoint_list.setVisibility(View.GONE);

            searchView = (SearchView) findViewById(R.id.searchview);
            btSearch = (Button) findViewById(R.id.bt_search);
            searchType = (RadioGroup) findViewById(R.id.searchType);
            rgfilter = (RadioGroup) findViewById(R.id.fliter_slot);

            rdName = (RadioButton) findViewById(R.id.rdName);
            rdMobile = (RadioButton) findViewById(R.id.rdMobile);
            rdBedNo = (RadioButton) findViewById(R.id.rdBedNo);
            rdUHID = (RadioButton) findViewById(R.id.rdUHID);

            // The starting tab is Schedule: the search filter bar is hidden, the slot filter is
            // shown, and the schedule tab is highlighted while the other two stay black on white.
            ll_filter.setVisibility(View.GONE);
            schedule_filter.setVisibility(View.VISIBLE);

            tv_schedule.setTextColor(context.getResources().getColor(R.color.white));
            tv_schedule.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));

            tv_opd_patient.setTextColor(context.getResources().getColor(R.color.black));
            tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));

            tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.black));
            tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));



            backIcon = (ImageView) findViewById(R.id.imageBack);

            // Follows the same rule as onBackPressed. A "team" login simply closes this screen;
            // any other login gets the logout confirmation instead.
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sharedPreference.readLoginType().equals("team")) {
                        finish();
                    } else {
                           showExitAlertOnSignout();
                    }
                }
            });

            // The OPD tab highlights itself, shows the search bar without the bed-number option,
            // and hides the slot filter. It also resets the flags to "op_type" with
            // search-by-name, so the requestFeedback("") call below takes the unfiltered first
            // branch.
            tv_opd_patient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    patientType = "O";
                    tv_opd_patient.setTextColor(context.getResources().getColor(R.color.white));
                    tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                    tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.black));
                    tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_schedule.setTextColor(context.getResources().getColor(R.color.black));
                    tv_schedule.setBackgroundColor(context.getResources().getColor(R.color.white));
                    ll_filter.setVisibility(View.VISIBLE);
                    rdBedNo.setVisibility(View.GONE);
                    schedule_filter.setVisibility(View.GONE);
                    Common_Strings.patientTypeData = "op_type";
                    Common_Strings.searchByName = "yes";
                    Common_Strings.searchByMobile = "";
                    Common_Strings.searchByUHID = "";
                    Common_Strings.searchByBedNo = "";
                    // With empty text and "op_type", requestFeedback sends Filter "" and OPIP "O",
                    // which asks for the doctor's whole outpatient list.
                    requestFeedback("");
                }
            });

            // The IPD tab mirrors the OPD tab, but shows the bed-number search option and sets
            // "ip_type", so its empty request asks for the doctor's whole inpatient list with OPIP
            // "I".
            tv_ipd_patient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    patientType = "I";

                    tv_opd_patient.setTextColor(context.getResources().getColor(R.color.black));
                    tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.white));
                    tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                    tv_schedule.setTextColor(context.getResources().getColor(R.color.black));
                    tv_schedule.setBackgroundColor(context.getResources().getColor(R.color.white));
                    rdBedNo.setVisibility(View.VISIBLE);
                    Common_Strings.patientTypeData = "ip_type";
                    Common_Strings.searchByName = "yes";
                    Common_Strings.searchByMobile = "";
                    Common_Strings.searchByUHID = "";
                    Common_Strings.searchByBedNo = "";
                    ll_filter.setVisibility(View.VISIBLE);
                    schedule_filter.setVisibility(View.GONE);
                    requestFeedback("");

                }
            });

           // The schedule tab restores the slot filter, marks today on the picker and requests booked
           // slots ("O") for today's date from Common_Functions.getCurrentDate.
           tv_schedule.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   patientType = "I";

                   tv_opd_patient.setTextColor(context.getResources().getColor(R.color.black));
                   tv_ipd_patient.setTextColor(context.getResources().getColor(R.color.black));
                   tv_opd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
                   tv_ipd_patient.setBackgroundColor(context.getResources().getColor(R.color.white));
                   tv_schedule.setTextColor(context.getResources().getColor(R.color.white));
                   tv_schedule.setBackgroundColor(context.getResources().getColor(R.color.sky_blu_base_color));
                   ll_filter.setVisibility(View.GONE);
                   schedule_filter.setVisibility(View.VISIBLE);
                   Common_Strings.AppointmentViewSeclectDate = Common_Functions.getCurrentDate();
                   mPicker.currentDateSelectedFlg(true);
                   // If another slot radio was checked, this check fires the rgfilter listener,
                   // which sends its own "O" request for AppointmentViewSeclectDate and sets
                   // AppointmentType to "O" before the request below.
                   tv_booked.setChecked(true);
                   requestSchedule("O",Common_Functions.getCurrentDate());
               }
           });

            // Consumes every touch by returning true and expands the SearchView itself. Clearing
            // focus and then requesting focus from touch lets the field take input even though the
            // default touch handling never runs.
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

            // Both callbacks only record the text and return false, so no request is sent here.
            // Searching happens only through btSearch.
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
                public void onClick(View v) {
                    // An empty key sends nothing and only shows a toast. Any non-empty key goes to
                    // requestFeedback, which picks the branch from the search flags.
                    if (!searchKey.equals("")) {
                        requestFeedback(searchKey);
                    } else {
                        Toast.makeText(context, "Please inset search value", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Checked before the rgfilter listener is attached below, so this first check sends no
            // request.
            tv_booked.setChecked(true);

            // Each slot radio sends a request for the currently selected picker date and records
            // the filter. For example, picking a date and then "All" sends requestSchedule("A",
            // that date), and later date changes keep using "A".
            rgfilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rd_all_slot:
                            requestSchedule("A",Common_Strings.AppointmentViewSeclectDate);
                            AppointmentType="A";
                            break;
                        case R.id.rd_book_slot:
                            requestSchedule("O",Common_Strings.AppointmentViewSeclectDate);
                            AppointmentType="O";
                            break;
                        case R.id.rd_free_slot:
                            requestSchedule("U",Common_Strings.AppointmentViewSeclectDate);
                            AppointmentType="U";
                            break;

                    }

                }
            });



            // Checked before the searchType listener is attached, so the flag reset in that
            // listener does not run at start; only searchByName is set by hand.
            rdName.setChecked(true);
            Common_Strings.searchByName = "yes";
            // Clears every flag, patientTypeData included, then sets one search flag. After this,
            // requestFeedback("") no longer matches its unfiltered first branch. For example,
            // after choosing Mobile, a pull-to-refresh sends a mobile search with empty text and
            // shows the "valid Mobile No." toast, since the length 0 is below 10.
            searchType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Common_Strings.patientTypeData = "";
                    Common_Strings.searchByName = "";
                    Common_Strings.searchByMobile = "";
                    Common_Strings.searchByUHID = "";
                    Common_Strings.searchByBedNo = "";

                    searchView.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                    switch (checkedId) {
                        case R.id.rdName:
                            Common_Strings.searchByName = "yes";
                            // Setting an empty query clears the old text. Through the SearchView's
                            // text watcher this also reaches onQueryTextChange, so searchKey
                            // resets to "".
                            searchView.setQuery("", false);
                            searchView.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                            break;
                        case R.id.rdMobile:
                            Common_Strings.searchByMobile = "yes";
                            searchView.setQuery("", false);
                            // Mobile and UHID searches get the phone keypad; name and bed-number
                            // searches keep text input.
                            searchView.setInputType(InputType.TYPE_CLASS_PHONE);
                            break;
                        case R.id.rdBedNo:
                            Common_Strings.searchByBedNo = "yes";
                            searchView.setQuery("", false);
                            searchView.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                            break;
                        case R.id.rdUHID:
                            Common_Strings.searchByUHID = "yes";
                            searchView.setQuery("", false);
                            searchView.setInputType(InputType.TYPE_CLASS_PHONE);
                            break;
                    }
                }
            });
            // Runs after all listeners are wired. It fixes the selected date and sends the initial
            // booked-slot request.
            customDatePicker();
            pullTorefresh();
        }catch (Exception ex){
            String message=ex.getMessage();
        }

    }


    /**
     * Limits the picker to today through 30 days ahead and sets the shared selected date to today.
     * It registers the date listener, then requests today's booked slots.
     */
    public void customDatePicker()
    {
        now = Calendar.getInstance();
        DateList = endDate();
        int month = now.get(Calendar.MONTH);
        // Must be set before any filter or refresh request, because those read this global date
        // instead of taking one from the picker.
        Common_Strings.AppointmentViewSeclectDate =  Common_Functions.getCurrentDate();
        // Calendar.MONTH is zero-based, hence the +1 (March gives 2, sent as 3). The end date from
        // endDate is already one-based because it comes from formatted text.
        mPicker.setStartDate(now.get(Calendar.DATE), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        mPicker.setEndDate(Integer.valueOf(DateList.get(0)), Integer.valueOf(DateList.get(1)), Integer.valueOf(DateList.get(2)));
        mPicker.currentDateSelectedFlg(true);



        // Each picked date is formatted as yyyy-MM-dd and stored in the global date and in
        // appointmentDetails. Schedule data is then requested for it with the last chosen filter,
        // so a new date keeps "A", "O" or "U".
        mPicker.getSelectedDate(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@Nullable Date date) {
                if(date != null) {
                    callbckDate = String.valueOf(date);

                    try {
                        SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
                        // Only this parse can throw ParseException. When it does, the picked date
                        // is neither stored nor requested.
                        Date date1 = SDF.parse(SDF.format(Calendar.getInstance().getTime()));

                        callbckDate = SDF.format(date);
                        Common_Strings.AppointmentViewSeclectDate = SDF.format(date);
                        Common_Strings.appointmentDetails.setAppointmeentDate(Common_Strings.AppointmentViewSeclectDate);
                        requestSchedule(AppointmentType,Common_Strings.AppointmentViewSeclectDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }



            }
        });
        mPicker.performClick();
        // The initial request uses "O" to match the pre-checked booked radio, and AppointmentType
        // (static, so it outlives an earlier instance) is reset to it.
        AppointmentType = "O";
        requestSchedule("O",Common_Functions.getCurrentDate());
    }


    /**
     * Each view has its own swipe layout: pullToRefresh reloads the patient list and
     * pullToRefresh_appointment reloads the schedule.
     */
    public void pullTorefresh()
    {
        pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        pullToRefresh_appointment = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh_appointment);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is asynchronous, so the spinner is stopped at once rather than when
                // data arrives. With empty text the result depends on the current flags: a full
                // list after a tab tap, or an empty-value search after a search-type change.
                requestFeedback("");
                pullToRefresh.setRefreshing(false);
            }
        });

        pullToRefresh_appointment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the last filter and the last picked date, not necessarily today.
                requestSchedule(AppointmentType,Common_Strings.AppointmentViewSeclectDate);
                pullToRefresh_appointment.setRefreshing(false);
            }
        });

    }


    /**
     * Returns the date 30 days from now as day, month and year strings, for
     * DayScrollDatePicker.setEndDate.
     */
    public List<String> endDate(){
        List<String> EndDateList = null;
        try {

            EndDateList = new ArrayList<String>();
            Date todayDate = new Date();

            // the picker offers dates up to 30 days ahead
            Calendar cal = Calendar.getInstance();
            cal.setTime(todayDate);
            // Calendar.add rolls over months and years. For example, 15 December plus 30 days
            // gives 14 January of the next year.
            cal.add(Calendar.DATE, 30);
            Date resultdate = cal.getTime();

            @SuppressLint("SimpleDateFormat") SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String strDate = Format.format(resultdate);
            // The yyyy-MM-dd text splits into [year, month, day]. It is added in reverse below so
            // the list reads day, month, year, the order setEndDate takes.
            String[] sDate = strDate.split("-");


            EndDateList.add(sDate[2]);
            EndDateList.add(sDate[1]);
            EndDateList.add(sDate[0]);


        }catch (Exception e){
            Log.e("End error", "end error-- writeus");
        }
        return EndDateList;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }



    /**
     * Only a "team" login gets the normal back behaviour. Other logins see the logout confirmation
     * instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (sharedPreference.readLoginType().equals("team")) {
            super.onBackPressed();
        } else {

             showExitAlertOnSignout();
        }
    }

    /**
     * Stores the patient list from a LoginResponse and records in Common_Strings.throwMultPatient
     * whether it held several entries. A single patient continues straight to
     * singlePatientDetails with position 0. It also marks "HomePage" as the next page to open
     * after login.
     */
    private void init(LoginResponse response) {
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        sharedPreference.writeLoggedNextPage("HomePage");


        myMultiUserList = new ArrayList<>();
        myMultiUserList = response.getPatientList();
        if (myMultiUserList.size()>1) {
            Common_Strings.throwMultPatient = "yes";



        }else if (myMultiUserList.size() == 1) {
            Common_Strings.throwMultPatient = "no";
            singlePatientDetails(0);
        }

    }



    /**
     * Copies the fields of the patient at position in myMultiUserList into shared preferences,
     * builds an age label, opens VisitHistoryActivity and finishes this screen. position must be a
     * valid index of the list filled by init(LoginResponse).
     */
    public void singlePatientDetails(int position) {

        sharedPreference.writeAge(myMultiUserList.get(position).getAge());
        sharedPreference.writeEmail(myMultiUserList.get(position).getEmail());
        sharedPreference.writeEncounterId(myMultiUserList.get(position).getEncounterId());
        sharedPreference.writeFacilityId(myMultiUserList.get(position).getFacilityId());
        sharedPreference.writeHisRegistrationId(myMultiUserList.get(position).getHISRegistrationId());
        sharedPreference.writeHospitalId(myMultiUserList.get(position).getHospitalID());
        sharedPreference.writeUHID_Msg(myMultiUserList.get(position).getUHID_MSG());
        sharedPreference.writeImagePath(myMultiUserList.get(position).getImagePath());
        sharedPreference.writeMobileNo(myMultiUserList.get(position).getMobileNo());
        sharedPreference.writePatientName(myMultiUserList.get(position).getPatientName());
        sharedPreference.writePatientFirstName(myMultiUserList.get(position).getFirstName());
        sharedPreference.writePatientLastName(myMultiUserList.get(position).getLasttName());
        sharedPreference.writePatientMiddleName(myMultiUserList.get(position).getMiddleName());
        sharedPreference.writeRole(myMultiUserList.get(position).getRole());
        sharedPreference.writeUserType(myMultiUserList.get(position).getUserType());
        sharedPreference.writeRegistrationid(myMultiUserList.get(position).getRegistrationId());
        // Each age part is turned into text by concatenating "", so it can be compared with "0"
        // whatever its numeric type.
        String currentYear = myMultiUserList.get(position).getAgeYear() + "";
        String currentMth = myMultiUserList.get(position).getAgeMonth() + "";
        String currentDay = myMultiUserList.get(position).getAgeDays() + "";

        String age = "";
        // Uses the largest non-zero unit. For example, 0 years, 5 months and 12 days gives
        // "5month"; all zeros gives "0days".
        if (!currentYear.equals("0")) {
            age = myMultiUserList.get(position).getAgeYear() + "Yrs";
        } else if (!currentMth.equals("0")) {
            age = myMultiUserList.get(position).getAgeMonth() + "month";
        } else {
            age = myMultiUserList.get(position).getAgeDays() + "days";
        }
        // Replaces the raw age written at the start of this method with the label.
        sharedPreference.writeAge(age);
        Common_Strings.AgePatient =age;
        Intent intent_patient_activity = new Intent(this, VisitHistoryActivity.class);
        context.startActivity(intent_patient_activity);
        // Finishing keeps back navigation from returning to this list.
        finish();


    }


    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();
    }

    /**
     * Shows a custom Yes/No dialog, sized to the screen width minus 50 pixels with a transparent
     * background. Yes wipes the default preferences and closes the activity; No only dismisses the
     * dialog. Tapping outside or pressing back also cancels it.
     */
    private void showExitAlertOnSignout() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        dialog.getWindow().setLayout(getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout linearLayoutYesNo = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo);
        LinearLayout linearLayoutOK = (LinearLayout) dialog.findViewById(R.id.linearLayout_CustomAlert_OK);
        TextView txtHeading = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Message);
        TextView txtYes = (TextView) dialog.findViewById(R.id.txt_CustomAlert_Yes);
        TextView txtNo = (TextView) dialog.findViewById(R.id.txt_CustomAlert_No);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txt_CustomAlert_OK);
        txtHeading.setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        txtMessage.setText(getString(R.string.strAlertMessage_Logout));
        linearLayoutYesNo.setVisibility(View.VISIBLE);
        linearLayoutOK.setVisibility(View.GONE);
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every key in the app's default SharedPreferences. commit writes
                // synchronously, so the clear completes before finish runs.
                SharedPreferences.Editor editor_pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor_pref.clear();
                editor_pref.commit();
                finish();
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the default display width in pixels. The cast holds because context is this
     * activity.
     */
    @SuppressLint("NewApi")
    private int getWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Reports true whenever the system returns any active network info. It does not check whether
     * that network is connected or reaches the server.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Switches the screen to the patient ListView, then builds a PatientListRequest from the first
     * matching case, in this order: unfiltered tab load, name, UHID, mobile, bed number. If no
     * flag matches, nothing is sent but the views stay swapped.
     */
    private void requestFeedback(String searchText) {

        listView.setVisibility(View.VISIBLE);
        recyclerViewPatientList.setVisibility(View.GONE);
        my_recycler_view_rlayout.setVisibility(View.GONE);

        if (isNetworkAvailable()) {

            PatientListRequest patientListRequest = new PatientListRequest();

            // For example, an IPD tab tap sets "ip_type" and passes "", so this branch sends empty
            // search fields, Filter "" and OPIP "I".
            if ((Common_Strings.patientTypeData.equals("ip_type") && searchText.equals("")) || (Common_Strings.patientTypeData.equals("op_type") && searchText.equals(""))) {

                patientListRequest.setPatientName("");
                patientListRequest.setRegistrationNo("");
                patientListRequest.setMobile("");
                patientListRequest.setOPIP(patientType);
                patientListRequest.setBEDNo("");
                patientListRequest.setDoctorId(sharedPreference.readDoctorId());
                patientListRequest.setFacilityId(sharedPreference.readFacilityId());
                patientListRequest.setFilter("");

                String text = new Gson().toJson(patientListRequest);
                Log.e("request", text);
                webApiGetDataFeed(text);
                // If another search-type radio is still checked, this fires the searchType
                // listener. That clears patientTypeData and leaves only searchByName set, so the
                // next empty request becomes a name search.
                rdName.setChecked(true);
                searchView.setQuery("", false);




            }else if (!Common_Strings.searchByName.equals("")) { // by name
                // A name search puts the text in PatientName and marks the request "BySearch". The
                // UHID, mobile and bed branches below differ only in which field carries the text.
                patientListRequest.setPatientName(searchText);
                patientListRequest.setRegistrationNo("");
                patientListRequest.setMobile("");
                patientListRequest.setOPIP(patientType);
                patientListRequest.setBEDNo("");
                patientListRequest.setDoctorId("");
                patientListRequest.setDoctorId(sharedPreference.readDoctorId());
                patientListRequest.setFacilityId(sharedPreference.readFacilityId());
                patientListRequest.setFilter("BySearch");

                String text = new Gson().toJson(patientListRequest);
                Log.e("request", text);
                webApiGetDataFeed(text);
                rdName.setChecked(true);
                searchView.setQuery("", false);


            }else if (!Common_Strings.searchByUHID.equals("")) { // by Registration no
                // The UHID text is sent in the RegistrationNo field.
                patientListRequest.setPatientName("");
                patientListRequest.setRegistrationNo(searchText);
                patientListRequest.setMobile("");
                patientListRequest.setOPIP(patientType);
                patientListRequest.setBEDNo("");
                patientListRequest.setDoctorId(sharedPreference.readDoctorId());
                patientListRequest.setFacilityId(sharedPreference.readFacilityId());
                patientListRequest.setFilter("BySearch");

                String text = new Gson().toJson(patientListRequest);
                Log.e("request", text);
                webApiGetDataFeed(text);
            }else if (!Common_Strings.searchByMobile.equals("")) { // by mobile no

                patientListRequest.setPatientName("");
                patientListRequest.setRegistrationNo("");
                patientListRequest.setMobile(searchText);
                patientListRequest.setBEDNo("");
                patientListRequest.setOPIP(patientType);
                patientListRequest.setDoctorId(sharedPreference.readDoctorId());
                patientListRequest.setFacilityId(sharedPreference.readFacilityId());
                patientListRequest.setFilter("BySearch");

                String text = new Gson().toJson(patientListRequest);
                Log.e("request", text);
                // The request goes out in both cases. Text shorter than 10 characters also shows a
                // toast; for example, "98765" is sent and the toast appears.
                if (searchText.length()>=10){
                    webApiGetDataFeed(text);
                }
                else{
                    webApiGetDataFeed(text);
                    Toast.makeText(context, "Please enter valid Mobile No.", Toast.LENGTH_SHORT).show();
                }
            }
            else if (!Common_Strings.searchByBedNo.equals("")) { // by Bed no

                // Bed-number search is offered only after the IPD tab makes rdBedNo visible, so it
                // normally pairs with OPIP "I".
                patientListRequest.setPatientName("");
                patientListRequest.setRegistrationNo("");
                patientListRequest.setMobile("");
                patientListRequest.setDoctorId("" + sharedPreference.readDoctorId());
                patientListRequest.setFacilityId(sharedPreference.readFacilityId());
                patientListRequest.setBEDNo(searchText);
                patientListRequest.setOPIP(patientType);
                patientListRequest.setFilter("BySearch");

                String text = new Gson().toJson(patientListRequest);
                Log.e("request", text);

                webApiGetDataFeed(text);
            }




        } else {
            // Without a network nothing is sent, but the ListView has already replaced the
            // schedule area above.
            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
        }
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        hideSoftKeyboard();

    }

    /**
     * Posts the JSON request body to PatientListDoctorwise. ApiCall.apiHit runs the call and
     * hands the raw response text to onResult.
     */
    private void webApiGetDataFeed(final String requestJson) {

        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).PatientListDoctorwise(requestJson);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {

                    Log.e("req_url", requestJson+ "/PatientListDoctorwise");
                    Gson gson = new Gson();
                    // Gson parses into PatientListResponse, using the class object obtained from a
                    // throwaway instance.
                    PatientListResponse patient_list = gson.fromJson(response, new PatientListResponse().getClass());
                    Log.e("Response", response);
                    if (patient_list != null) {
                        // On "Success" with entries, a new MultiUserAdapter replaces the list and
                        // the data panel is shown. "Success" with no entries is not found, like
                        // any other status.
                        if (patient_list.getStatus().equals("Success") && patient_list.getPatientDetailsArray().size() > 0) {
                            ArrayList<PatientDetailsArray> arrPatientList = patient_list.getPatientDetailsArray();
                            if (arrPatientList.size() > 0) {
                                Common_Strings.throwMultPatient = "yes";
                                adapter = new MultiUserAdapter(context, arrPatientList, fragmentManager);
                                listView.setAdapter(adapter);
                                llDataFound.setVisibility(View.VISIBLE);
                                llNotDataFound.setVisibility(View.GONE);
                                hideSoftKeyboard();
                            }
                        } else {
                            Toast.makeText(context, "Patient not found", Toast.LENGTH_SHORT).show();
                            llDataFound.setVisibility(View.GONE);
                            llNotDataFound.setVisibility(View.VISIBLE);
                            hideSoftKeyboard();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideSoftKeyboard();
                }
            }
        }).apiHit(call, context);
    }



    /**
     * Handles results exactly like webApiGetDataFeed, but posts the body to
     * MobGetPatientDetailsByRegistrationNoForFeedBack through initRetrofitfido.
     */
    private void webApiGetDataFeedNew(final String requestJson) {

        Call<String> call = Retrofit2Connector.initRetrofitfido("new").create(ApiDelegates.class).MobGetPatientDetailsByRegistrationNoForFeedBack(requestJson);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {

                    Log.e("req_url", requestJson+ "/MobGetPatientDetailsByRegistrationNoForFeedBack");
                    Gson gson = new Gson();
                    PatientListResponse patient_list = gson.fromJson(response, new PatientListResponse().getClass());
                    Log.e("Response", response);
                    if (patient_list != null) {
                        if (patient_list.getStatus().equals("Success") && patient_list.getPatientDetailsArray().size() > 0) {
                            ArrayList<PatientDetailsArray> arrPatientList = patient_list.getPatientDetailsArray();
                            if (arrPatientList.size() > 0) {

                                Common_Strings.throwMultPatient = "yes";
                                adapter = new MultiUserAdapter(context, arrPatientList, fragmentManager);
                                listView.setAdapter(adapter);
                                llDataFound.setVisibility(View.VISIBLE);
                                llNotDataFound.setVisibility(View.GONE);

                                hideSoftKeyboard();
                            }
                        } else {
                            Toast.makeText(context, "Patient not found", Toast.LENGTH_SHORT).show();
                            llDataFound.setVisibility(View.GONE);
                            llNotDataFound.setVisibility(View.VISIBLE);
                            hideSoftKeyboard();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideSoftKeyboard();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Switches the screen to the schedule RecyclerView and sends a ScheduleRequest. AppType is the
     * slot filter "A", "O" or "U", and fromDate is yyyy-MM-dd text from getCurrentDate or the
     * picker. Concatenating with "" turns each value into a String.
     */
    private void requestSchedule(String AppType, String fromDate) {

        listView.setVisibility(View.GONE);
        recyclerViewPatientList.setVisibility(View.VISIBLE);
        my_recycler_view_rlayout.setVisibility(View.VISIBLE);
        ScheduleRequest scheduleRequest = new ScheduleRequest();
        scheduleRequest.setDoctorId(""+sharedPreference.readDoctorId());
        scheduleRequest.setFacilityId(""+sharedPreference.readFacilityId());
        scheduleRequest.setHospitalLocationId(""+sharedPreference.readHospitalId());
        scheduleRequest.setFromDate(""+fromDate);
        scheduleRequest.setFilter(""+AppType);

        String text = new Gson().toJson(scheduleRequest);
        Log.e("request", text);
        webApiGetDataSchedule(text);

    }

    /**
     * Posts the schedule body to AppointmentSchedule. A non-empty "Success" list fills the
     * RecyclerView. An empty list or any other status shows the schedule's own empty panel inside
     * the schedule area, while the patient-list not-found panel stays hidden.
     */
    private void webApiGetDataSchedule(final String requestJson) {

        Call<String> call = Retrofit2Connector.initRetrofitSchedule("new").create(ApiDelegates.class).AppointmentSchedule(requestJson);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {

                    Log.e("req_url", requestJson+ "/AppointmentSchedule");
                    Gson gson = new Gson();
                    ScheduleList patient_list = gson.fromJson(response, new ScheduleList().getClass());
                    Log.e("Response", response);
                    if (patient_list != null) {
                        if (patient_list.getStatus().equals("Success")) {
                            ArrayList<PatietnScheduleListArray> arrPatientList = patient_list.getDoctorAppAppointmentSchedule();
                            if (arrPatientList.size() > 0) {
                                Common_Strings.throwMultPatient = "yes";
                                llDataFound.setVisibility(View.VISIBLE);
                                llNotDataFound.setVisibility(View.GONE);
                                my_recycler_view_rlayout.setVisibility(View.VISIBLE);
                                recyclerViewPatientList.setVisibility(View.VISIBLE);
                                ll_not_found_for_Appoint_list.setVisibility(View.GONE);

                                // Copies the global selected date, not the date this request
                                // carried, into the two shared appointment objects.
                                Common_Strings.ojectUnRegistrationData.setAppointmentDate(Common_Strings.AppointmentViewSeclectDate);
                                Common_Strings.appointmentDetails.setAppointmeentDate(Common_Strings.AppointmentViewSeclectDate);


                                setMyAdapterSchedule(arrPatientList);

                                hideSoftKeyboard();
                            }
                            else{
                                // An empty slot list is handled the same as a failed status: a
                                // toast, the empty-schedule panel, and the RecyclerView hidden.
                                Toast.makeText(context, "No Slot Available", Toast.LENGTH_SHORT).show();
                                llDataFound.setVisibility(View.VISIBLE);
                                llNotDataFound.setVisibility(View.GONE);
                                my_recycler_view_rlayout.setVisibility(View.VISIBLE);
                                ll_not_found_for_Appoint_list.setVisibility(View.VISIBLE);
                                recyclerViewPatientList.setVisibility(View.GONE);
                                hideSoftKeyboard();
                            }
                        } else {
                            Toast.makeText(context, "No Slot Available", Toast.LENGTH_SHORT).show();
                            llDataFound.setVisibility(View.VISIBLE);
                            llNotDataFound.setVisibility(View.GONE);
                            my_recycler_view_rlayout.setVisibility(View.VISIBLE);
                            ll_not_found_for_Appoint_list.setVisibility(View.VISIBLE);
                            recyclerViewPatientList.setVisibility(View.GONE);
                            hideSoftKeyboard();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideSoftKeyboard();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Hides the keyboard with the window token of the focused view. With no focused view it does
     * nothing.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
    }

    /**
     * Builds a fresh ScheduleListAdapter and LinearLayoutManager for each response, replacing
     * whatever the RecyclerView showed before.
     */
    private void setMyAdapterSchedule(ArrayList<PatietnScheduleListArray> ScheduleList) {
        ScheduleListAdapter listScheduleAdapter = new ScheduleListAdapter(context,ScheduleList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewPatientList.setLayoutManager(layoutManager);
        recyclerViewPatientList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPatientList.setAdapter(listScheduleAdapter);
    }

}
