/*
 * Shows a doctor's appointment slots for a chosen date in a grid, fetched from a web service.
 * createRequestForApi puts the date, doctor and facility into a TimeSlotBookingRequest, turns it
 * into JSON with Gson and hands it to webApiGetData. webApiGetData calls the MobGetDoctorWiseSlot
 * endpoint through Retrofit and ApiCall. On a "Success" status the slots are bound to
 * listViewTimeSlot through an AppointmentTimeSlotAdapter; when the requested date is today,
 * checktimings first removes slots whose time has already passed. The response handler reads
 * context, bundle, fragmentManager, sharedPreference, listViewTimeSlot and
 * dateToPassForHittingService, so these must be set before a request is sent.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.TimeSlotBookingRequest;
import com.valtefen.doctorexcelcare.model.TimeSlotBookingResponse;
import com.google.gson.Gson;
import com.stacktips.view.CustomCalendarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Retrofit;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class CalendarActivity extends AppCompatActivity
{
    /**
     * Fields marked static are shared by every instance of this activity rather than held per
     * screen.
     */
    private static Common_SharedPreference sharedPreference;
    private ArrayList<AppointmentTimeSlotListPojo> myAppointmentTimeSlotListPojo;
    private AppointmentTimeSlotAdapter adapter;
    private GridView listViewTimeSlot;
    /**
     * Compared against today's date in the response handler, using the same "yy-MM-dd" pattern, so
     * it must be text that this pattern can parse.
     */
    private String dateToPassForHittingService;
    private String doctorCharge, doctorImagePath;
    private String selectedDateStr, selectedDay;
    private String DatePassBook = null;
    private int selectedDate;

    private static CustomCalendarView calendarView;
    private static Context context;
    private Bundle bundle;
    private static Common_Functions commonFunctions;
    private ImageView imageDoctor;
    private String DoctorName = null;
    private String FacilityId = null;
    private String HospitalLocationId = null;
    private String DoctorId = null;


    private static FragmentManager fragmentManager;
    private static ScrollView calender_scroller;
    private ProgressBar progressBar;
    private String calendarStringYear;
    private String strCaledarYear;
    private String appointmentTimeSlotCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_dummy);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the slot query and sends it straight away; the JSON is also written to the log at
     * error level under the tag "request".
     */
    private void createRequestForApi(String appointmentDate, String doctorId, String facilityID) {
        TimeSlotBookingRequest request = new TimeSlotBookingRequest();
        request.setAppointmentDate(appointmentDate);
        request.setDoctorId(doctorId);
        request.setFacilityID(facilityID);

        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.e("request", data);
        webApiGetData(data);
    }

    private void webApiGetData(String request) {
        Retrofit retrofit = Retrofit2Connector.initRetrofit("new");
        ApiDelegates mApiDelegates = retrofit.create(ApiDelegates.class);
        Call<String> hitApi = mApiDelegates.MobGetDoctorWiseSlot(request);
        // The callback runs when ApiCall delivers the raw response string. Every failure inside
        // it, whether in parsing, a missing field or a date problem, lands in the outer catch,
        // which only prints the stack trace, so the grid is left unchanged.
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String message) {
                try {
                    // Gson.fromJson returns null for a null or empty response, which the null
                    // check below turns into a silent no-op.
                    TimeSlotBookingResponse mTimeSlotBooking = new Gson().fromJson(response, new TimeSlotBookingResponse().getClass());
                    Log.e("Response", response);
                    if (mTimeSlotBooking != null) {
                        // The match is exact and case-sensitive. A null status throws here and
                        // ends in the outer catch, so neither slots nor a message are shown.
                        if (mTimeSlotBooking.getStatus().equals("Success")) {
                            ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> myForResult=mTimeSlotBooking.getGetDoctorAppointmentSlotJsonListArray();
                            ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray> listFinal = new ArrayList<TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray>();

                            // Formatting and then re-parsing with a pattern that has no time part
                            // drops the time of day. For example, today at 15:40 becomes today at
                            // midnight, so it equals a requested date for the same day.
                            DateFormat  sdf = new SimpleDateFormat("yy-MM-dd");
                            String currentDate = sdf.format(Calendar.getInstance().getTime());

                            Date FirstDate = sdf.parse(currentDate);
                            Date SecondDate = sdf.parse(dateToPassForHittingService);
                            // For today, only slots that have not yet passed are shown
                            if (FirstDate.equals(SecondDate))
                            {
                                for (int i=0; i<myForResult.size(); i++)
                                {
                                    try
                                    {
                                        // Each slot is checked on its own. A slot whose check
                                        // throws is logged and skipped, and the loop carries on
                                        // with the rest.
                                        if(checktimings(myForResult.get(i).getAppointmentTimeAmPm()))
                                        {
                                            TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray obj=myForResult.get(i);
                                            listFinal.add(obj);
                                        }}
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                // The filtered list goes to the adapter together with the doctor
                                // details from the bundle. Prefixing "" turns the
                                // shared-preference values into Strings, and a null becomes the
                                // text "null".
                                adapter = new AppointmentTimeSlotAdapter(context, listFinal,
                                        fragmentManager, DatePassBook,
                                        bundle.getString("doctorName"),
                                        bundle.getString("specilisation"),
                                        DoctorId,
                                        FacilityId, HospitalLocationId,
                                        "" + sharedPreference.readSelectedDate(),
                                        "" + sharedPreference.readSelectedDay(), doctorCharge);
                                listViewTimeSlot.setAdapter(adapter);
                            }
                            else
                            {
                                // For any date other than today, whether past or future, every
                                // slot the server returned is shown without filtering.
                                adapter = new AppointmentTimeSlotAdapter(context, myForResult,
                                        fragmentManager, DatePassBook,
                                        bundle.getString("doctorName"),
                                        bundle.getString("specilisation"),
                                        DoctorId,
                                        FacilityId, HospitalLocationId,
                                        "" + sharedPreference.readSelectedDate(),
                                        "" + sharedPreference.readSelectedDay(), doctorCharge);
                                listViewTimeSlot.setAdapter(adapter);
                            }

                        } else {
                            // A non-Success reply shows the server's message as a short toast, and
                            // the existing grid is left as it was.
                            Toast.makeText(context, "" + mTimeSlotBooking.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        apiCall.apiHit(hitApi, context);
    }

    // Returns true if the given time is not earlier than the current time
    private boolean checktimings(String timings) {
        // "kk" numbers hours 1 to 24, so just after midnight the current time is formatted as
        // "24:xx" and parsed back as 00:xx. The slot keeps its AM/PM ("02:30 PM" is 14:30); both
        // parse onto the same base day, so only the hours and minutes are compared.
        DateFormat  sdf = new SimpleDateFormat("kk:mm");
        String currentTime = sdf.format(Calendar.getInstance().getTime());

        Date FirstDate = null;
        try {
            FirstDate = sdf.parse(currentTime);

            Date SecondDate = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(timings);
            // A slot is kept when it is at or after the current minute. For example, at 14:05 the
            // slot "02:05 PM" is kept and "01:30 PM" is dropped.
            return !FirstDate.after(SecondDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when parsing fails, so a slot time that cannot be parsed counts as
        // passed and is hidden.
        return false;
    }

    public void refreshAppointmentSlotList()
    {

    }

}
