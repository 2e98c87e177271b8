/*
 * Shows a doctor's details above a month calendar. When the user picks today or a later date, the
 * code posts a JSON request for that doctor's time slots and replaces the calendar with a grid of
 * slots. The picked date, weekday and service date are first written to shared preferences, and
 * the response handler reads them back to label the grid and to build the slot adapter. The static
 * backFlag links the header back button to the two views: at zero, back swaps in the categories
 * fragment; otherwise it brings the calendar back. The header controls it changes are static
 * members of LandingPage_Activity, so the fragment depends on that activity having set them.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.Categories.Categroies_Fragment;
import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.TimeSlotBookingRequest;
import com.valtefen.doctorexcelcare.model.TimeSlotBookingResponse;
import com.valtefen.doctorexcelcare.model.TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray;
import com.google.gson.Gson;
import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CalendarDummey_Fragment extends Fragment {

    /**
     * Static, like the other static fields here, so each instance's onCreateView replaces the
     * value for every instance; the back listener and the API callback read whatever value is
     * current when they run.
     */
    private static FragmentManager fragmentManager;
    private Bundle bundle;
    private static Context context;
    /**
     * Day of month of the most recent pick, taken from the split "dd-MM-yyyy" string in
     * onDateSelected.
     */
    private int selectedDate;
    /**
     * Replaced with a fresh empty list on every pick of today or a later date.
     */
    private ArrayList<AppointmentTimeSlotListPojo> myAppointmentTimeSlotListPojo;
    /**
     * dateToPassForHittingService starts as "dd-MM-yy" for today and is overwritten with
     * "yyyy-MM-d" on every accepted pick, before createRequestForApi runs; the response handler
     * parses it again to decide whether the pick was today.
     */
    private String strCaledarYear, calendarStringYear, DatePassBook, DoctorId,
            FacilityId, selectedDay, selectedDateStr, dateToPassForHittingService, appointmentTimeSlotCheck, DoctorName, HospitalLocationId, doctorCharge, doctorImagePath;
    // 0 while the calendar is shown, non-zero while the time slot list is shown
    private static int backFlag;
    private ImageView imageDoctor;
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static CustomCalendarView calendarView;
    private static ScrollView calender_scroller;
    private GridView listViewTimeSlot;
    private ProgressBar progressBar;
    private AppointmentTimeSlotAdapter adapter;
    /**
     * Header of the slot grid, set to "Date : " followed by the stored selected date.
     */
    TextView txt_selectdate;

    public CalendarDummey_Fragment() {
        // Required empty public constructor
    }

    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.calendar_dummy, container, false);
        context = getActivity();
        backFlag = 0;
        fragmentManager = getActivity().getSupportFragmentManager();
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        calendarView = (CustomCalendarView) view.findViewById(R.id.calendar_view);
        calender_scroller = (ScrollView) view.findViewById(R.id.calender_scroller);
        TextView textDoctorName = (TextView) view.findViewById(R.id.text_doctor_name);
        TextView textSpecialisation = (TextView) view.findViewById(R.id.txt_specilisaton);
        listViewTimeSlot = (GridView) view.findViewById(R.id.listView_time_slot);
        imageDoctor = (ImageView) view.findViewById(R.id.imageView_doctor);
        progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
         txt_selectdate = (TextView)view.findViewById(R.id.txt_selectdate);
        // Arguments must be set before the fragment is shown; the bundle is read without a null
        // check, so a missing bundle throws here.
        bundle = this.getArguments();
        textDoctorName.setText(bundle.getString("doctorName"));
        textSpecialisation.setText(bundle.getString("specilisation") + " (" + bundle.getString("doctorEducation") + ")");
        FacilityId = bundle.getString("facilityId");
        DoctorId = bundle.getString("doctorId");
        DoctorName = bundle.getString("doctorName");
        // The name is stored with an empty-string prefix, so a missing name is saved as the text
        // "null".
        sharedPreference.writeDoctorName("" + DoctorName);
        // The facilityId argument read just above is overwritten by the value in shared
        // preferences, which is also the value the request sends.
        FacilityId = sharedPreference.readFacilityId();
        HospitalLocationId = bundle.getString("hospitalLocationId");
        doctorImagePath = bundle.getString("doctorImagePath");
        doctorCharge = bundle.getString("doctorCharge");
        // Puts the shared activity header into its appointment-booking state: the book tab is
        // highlighted in blue and the other tabs are drawn white.
        LandingPage_Activity.imagePower.setVisibility(View.VISIBLE);
        LandingPage_Activity.viewMain.setVisibility(View.GONE);
        LandingPage_Activity.viewInside.setVisibility(View.GONE);
        LandingPage_Activity.riHeader.setVisibility(View.VISIBLE);
        LandingPage_Activity.txtMenu.setText("Choose Appointment");
        LandingPage_Activity.imageBookAppointment.setImageResource(R.mipmap.ic_book_appointment);
        LandingPage_Activity.txtBookAppintment.setTextColor(getResources().getColor(R.color.blue_background));
        LandingPage_Activity.imageCaseSheet.setImageResource(R.mipmap.ic_casesheet_white);
        LandingPage_Activity.txtCaseSheet.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageCancelAppointment.setImageResource(R.mipmap.ic_view_appointment_white);
        LandingPage_Activity.txtCancelAppointment.setTextColor(getResources().getColor(R.color.white));
        LandingPage_Activity.imageLabReport.setImageResource(R.mipmap.ic_lab_report_white);
        LandingPage_Activity.txtLabReport.setTextColor(getResources().getColor(R.color.white));
        // Replaces any earlier back handler. While backFlag is 0 the user sees the calendar, and
        // back leaves the screen; otherwise back only hides the slot grid.
        LandingPage_Activity.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backFlag == 0) {
                    // Leaves this screen for the categories list through the activity's fragment
                    // swap helper.
                    LandingPage_Activity.Changing_Fragment(fragmentManager, new Categroies_Fragment());
                } else {
                    // Undoes the switch made after a successful slot response; resetting backFlag
                    // lets the next back press leave the screen.
                    calendarView.setVisibility(View.VISIBLE);
                    calender_scroller.setVisibility(View.VISIBLE);
                    listViewTimeSlot.setVisibility(View.GONE);
                    backFlag = 0;

                }

            }
        });
        // An empty listener replaces any earlier click handler on the menu text, so taps on it do
        // nothing while this screen is set up.
        LandingPage_Activity.txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
        final Calendar calendar = Calendar.getInstance();
        final int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(currentYear, currentMonth, currentDate));
        Calendar c = Calendar.getInstance();
        int currentYearNew = c.get(Calendar.YEAR);
        int currentMonthNew = c.get(Calendar.MONTH);
        int currentDateNew = c.get(Calendar.DAY_OF_MONTH);
        String yearStr;
        String monthStr;
        String currentDateStr;

        // Pads the day to two digits, for example 5 becomes "05".
        if (currentDateNew < 10) {
            currentDateStr = "0" + currentDateNew;
        } else {
            currentDateStr = String.valueOf(currentDateNew);
        }
        // Calendar.MONTH is zero-based
        if (currentMonthNew + 1 < 10) {
            monthStr = "0" + (currentMonthNew + 1);
        } else {
            monthStr = String.valueOf((currentMonthNew + 1));

        }
        String strCaledarNewYear = String.valueOf(currentYearNew);
        // Keeps only the last two characters of the year, matching the "yy" part of the initial
        // service date.
        yearStr = strCaledarNewYear.substring(strCaledarNewYear.length() - 2);
        dateToPassForHittingService = currentDateStr + "-" + monthStr + "-" + yearStr;
        System.out.println("Date to pass.." + dateToPassForHittingService);

        String titleConvert = strCaledarNewYear + "-" + monthStr + "-" + currentDateStr;
        Calendar currentCalendar = null;
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        // Weeks start on Monday, and days from the neighbouring months are not drawn.
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setShowOverflowDate(false);

        // Draws the month that contains the current device date.
        calendarView.refreshCalendar(currentCalendar);

        calendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                // The picked date is formatted and split to get numbers; the month that comes out
                // is 1-based, hence the month - 1 when cal is built below.
                SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                String selectedDate = format1.format(date);
                String[] tempDate = selectedDate.split("-");
                int year = Integer.parseInt(tempDate[2]);
                int month = Integer.parseInt(tempDate[1]);
                int date_ = Integer.parseInt(tempDate[0]);
                System.out.println("month" + month);
                CalendarDummey_Fragment.this.selectedDate = date_;
                Calendar cal = Calendar.getInstance();
                cal.set(year, month - 1, date_);
                calendarStringYear = String.valueOf(year);
                strCaledarYear = calendarStringYear;
                SimpleDateFormat sdf;
                try {
                    // selectedDateStr looks like "05 Mar 2024" style text and selectedDay is the
                    // full weekday name, both in the default locale.
                    sdf = new SimpleDateFormat("dd MMM yyyy");
                    selectedDateStr = sdf.format(cal.getTime());
                    sdf = new SimpleDateFormat("EEEE");
                    selectedDay = sdf.format(cal.getTime());


                    System.out.println("Current Date." + currentDate + "selected date" + date_);
                    // Today is formatted with the same "dd MMM yyyy" pattern and both strings are
                    // parsed back, which drops the time of day, so the comparisons below work on
                    // whole days.
                    long date1 = System.currentTimeMillis();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
                    Date date2 = new Date(date1);
                    String dateString = sdf1.format(date2);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                    String monthLatest;
                    // Only the month is padded. Day 5 of month 3 gives "yyyy-03-5", not
                    // "yyyy-03-05".
                    if (month < 10) {
                        monthLatest = "0" + month;
                    } else {
                        monthLatest = month + "";
                    }
                    System.out.println("Current cogestion time.." + dateString + "Current selected " + selectedDateStr);
                    Date d1 = formatter.parse(selectedDateStr);
                    Date d2 = formatter.parse(dateString);
                    // Stored before the date comparison, so a past pick still replaces the saved
                    // date and day even though no request follows.
                    sharedPreference.writeSelectedDate(selectedDateStr);
                    sharedPreference.writeSelectedDay(selectedDay);


                    // Strictly later than today: build the service date and ask for slots.
                    if (d2.before(d1)) {
// if was newer than CurTime
                        DatePassBook = year + "-" + monthLatest + "-" + date_;
                        dateToPassForHittingService = strCaledarYear + "-" + monthLatest + "-" + date_;
                        myAppointmentTimeSlotListPojo = new ArrayList<AppointmentTimeSlotListPojo>();
                        sharedPreference.writeDateToPassForHittingService(dateToPassForHittingService);
                        // Without a network connection only a toast is shown and no request is
                        // sent.
                        if (commonFunctions.isNetworkAvailable()) {
                            createRequestForApi(dateToPassForHittingService, DoctorId, FacilityId);
                        } else {
                            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }

                    }
                    // A past date only shows an alert; views and backFlag stay as they are.
                    if (d2.after(d1)) {
                        commonFunctions.showAlertDialogOK("No Back Date & Time appointment allowed!");
                    }
                    // Today takes the same path as a future date; the response handler tells the
                    // two apart later.
                    if (d2.equals(d1)) {
                        DatePassBook = year + "-" + monthLatest + "-" + date_;
                        dateToPassForHittingService = strCaledarYear + "-" + monthLatest + "-" + date_;
                        myAppointmentTimeSlotListPojo = new ArrayList<AppointmentTimeSlotListPojo>();
                        sharedPreference.writeDateToPassForHittingService(dateToPassForHittingService);
                        if (commonFunctions.isNetworkAvailable()) {
                            createRequestForApi(dateToPassForHittingService, DoctorId, FacilityId);
                        } else {
                            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                        }

                    }


                } catch (Exception ex) {
                }


            }

            // Moving between months sends no request and changes no state.
            @Override
            public void onMonthChanged(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("MM-yyyy");

            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The FacilityID parameter is not used; the facility id in the request comes from shared
     * preferences.
     */
    private void createRequestForApi(String selectedDate, String DoctorId, String FacilityID) {
        TimeSlotBookingRequest myRequest = new TimeSlotBookingRequest();
        myRequest.setAppointmentDate(selectedDate);
        myRequest.setDoctorId(DoctorId);
        myRequest.setFacilityID(sharedPreference.readFacilityId());
        Gson gson = new Gson();
        // The request object is turned into a JSON string by Gson and sent as the call's argument.
        String jsonNew = gson.toJson(myRequest);
        Log.e("request", jsonNew);

        webApiGetData(jsonNew);
    }
    private void webApiGetData(String json) {

        retrofit2.Retrofit retrofit = Retrofit2Connector.initRetrofitWrite("new");
        ApiDelegates delegate = retrofit.create(ApiDelegates.class);

        // MobGetDoctorWiseSlot takes the JSON string and yields the raw response body as a String,
        // which is parsed in onResult.
        Call<String> call = delegate.MobGetDoctorWiseSlot(json);

        // ApiCall runs the call and reports back through onResult with the body string and an
        // error string.
        new ApiCall(new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String result, String error) {
                Gson gson2 = new Gson();
                TimeSlotBookingResponse res = null;
                try {
                    // An unparseable body throws into the catch below, which shows the error and
                    // leaves the screen unchanged.
                    res = gson2.fromJson(result, new TimeSlotBookingResponse().getClass());
                    Log.e("Response", result);
                    if (res != null) {
                        // The status must equal "Success" exactly, case included; any other status
                        // only shows the server message.
                        if (res.getStatus().equals("Success")) {
                            // Swaps the calendar for the slot grid before the slot list is
                            // checked; an empty list swaps back below.
                            calendarView.setVisibility(View.GONE);
                            calender_scroller.setVisibility(View.GONE);
                            listViewTimeSlot.setVisibility(View.VISIBLE);
                            txt_selectdate.setText("Date : "+ sharedPreference.readSelectedDate());
                            // Incremented, not set to 1, but the back handler only tests for zero,
                            // so any value above 0 means the grid is showing.
                            backFlag++;
                            ArrayList<GetDoctorAppointmentSlotJsonListArray> appointmentSlotJsonList = res.getGetDoctorAppointmentSlotJsonListArray();
                            ArrayList<GetDoctorAppointmentSlotJsonListArray> myAppointmentList = new ArrayList<GetDoctorAppointmentSlotJsonListArray>();
                            String currentDate = null;
                            // Today is formatted with a two-digit year and parsed back, while the
                            // service date has a four-digit year. SimpleDateFormat reads a
                            // four-digit year literally and a two-digit one within its century
                            // window, and a one-digit day also parses against "dd". Both dates
                            // therefore fall on the same day when today was picked.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
                            java.util.Date date = Calendar.getInstance().getTime();
                            currentDate = dateFormat.format(date);
                            Date sessionDate = dateFormat.parse(currentDate);
                            Date passedDate = dateFormat.parse(dateToPassForHittingService);
                            // For today, every slot is copied unchanged into a new list; no slot
                            // is filtered out on this path.
                            if (sessionDate.equals(passedDate)) {
                                for (int i = 0; i < appointmentSlotJsonList.size(); i++) {
                                    try {
                                        myAppointmentList.add(appointmentSlotJsonList.get(i));
                                    } catch (Exception edd) {
                                        edd.printStackTrace();
                                    }
                                }
                                // An empty list sends the user back to the calendar with a toast
                                // and resets backFlag.
                                if (myAppointmentList.size() > 0) {

                                    // The adapter gets what a booking needs: the date in
                                    // DatePassBook form, doctor and facility ids, location, the
                                    // stored display date and weekday, and the charge.
                                    adapter = new AppointmentTimeSlotAdapter(context, myAppointmentList, fragmentManager,
                                            DatePassBook, bundle.getString("doctorName"), bundle.getString("specilisation"), DoctorId,
                                            FacilityId, HospitalLocationId, sharedPreference.readSelectedDate() + "", sharedPreference.readSelectedDay() + "", doctorCharge);
                                    listViewTimeSlot.setAdapter(adapter);
                                } else {
                                    Toast.makeText(context, "Time slot are not available", Toast.LENGTH_SHORT).show();
                                    calendarView.setVisibility(View.VISIBLE);
                                    calender_scroller.setVisibility(View.VISIBLE);
                                    listViewTimeSlot.setVisibility(View.GONE);
                                    backFlag = 0;
                                }
                            } else {
                                // A future date uses the response list directly, without copying
                                // it.
                                if (appointmentSlotJsonList.size() > 0) {
                                    adapter = new AppointmentTimeSlotAdapter(context, appointmentSlotJsonList, fragmentManager,
                                            DatePassBook, bundle.getString("doctorName"), bundle.getString("specilisation"), DoctorId,
                                            FacilityId, HospitalLocationId, sharedPreference.readSelectedDate() + "", sharedPreference.readSelectedDay() + "", doctorCharge);
                                    listViewTimeSlot.setAdapter(adapter);
                                } else {
                                    // When there are no slots the calendar is restored, and
                                    // backFlag with it.
                                    Toast.makeText(context, "Time slot are not available", Toast.LENGTH_SHORT).show();
                                    calendarView.setVisibility(View.VISIBLE);
                                    calender_scroller.setVisibility(View.VISIBLE);
                                    listViewTimeSlot.setVisibility(View.GONE);
                                    txt_selectdate.setText("Date : "+ sharedPreference.readSelectedDate());
                                    backFlag = 0;
                                }
                            }
                        } else {
                            // Views and backFlag stay unchanged, so the calendar remains visible.
                            Toast.makeText(getActivity(), ""+res.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Shows the error string from the call if there is one, otherwise the
                    // exception message.
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }



    /**
     * Checks whether a time-slot string is still ahead of the current time of day. The current
     * time is formatted with "kk:mm" and parsed back, and the slot is parsed with the same
     * pattern. Both values therefore land on the same base day, and only hours and minutes are
     * compared. It returns true when the slot is not earlier than now and false when it is. For
     * example, at 14:30 a slot of "14:00" gives false and "15:00" gives true. A slot string that
     * does not parse also returns false.
     */
    private boolean checktimings(String timeSlot) {
        boolean checkStatus;
        SimpleDateFormat formatter1 = new SimpleDateFormat("kk:mm");
        java.util.Date currentTime = Calendar.getInstance().getTime();
        String currentTimeString = formatter1.format(currentTime);
        try {
            Date currentTimeWorking = formatter1.parse(currentTimeString);
            Date slotTime = formatter1.parse(timeSlot);
            // A slot equal to the current minute is not "after", so it counts as still open.
            boolean after = currentTimeWorking.after(slotTime);
            if (after) {
                checkStatus = false;
            } else {
                checkStatus = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return checkStatus;
    }

    public void refreshAppointmentSlotList() {
    }

}
