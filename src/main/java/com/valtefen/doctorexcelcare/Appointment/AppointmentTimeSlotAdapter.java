/*
 * Lists one day's appointment slots for a doctor and books the one the patient taps. Each row
 * shows a slot time, coloured and made clickable by its booked flag. Tapping a free slot checks
 * the date and time against now and opens a confirm dialog. Booking first fetches the patient's
 * details by the stored registration number, then builds a request from the first record plus the
 * doctor, facility and date given to the constructor, and saves it. A good reply shows a success
 * dialog that pops the back stack, finishes the activity and opens the landing page. TimeNew, set
 * on the tap, carries the chosen time through the later steps.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.valtefen.doctorexcelcare.model.FullPatientDetails;
import com.valtefen.doctorexcelcare.model.TimeSlotBookingResponse.GetDoctorAppointmentSlotJsonListArray;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Holds both the slot list and the booking state, so one adapter serves one doctor, facility and
 * selected date, all fixed by the constructor.
 */
public class AppointmentTimeSlotAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, show toasts and build dialogs, and cast to Activity in the success
     * dialog, so it must be an Activity.
     */
    Context context;
    /**
     * Static, so each new adapter's constructor replaces it for all instances.
     */
    private static LayoutInflater inflater = null;
    private ArrayList<GetDoctorAppointmentSlotJsonListArray> myAppointmentList;
    /**
     * Static like inflater; supplies the registration number and mobile number sent with a
     * booking.
     */
    private static Common_SharedPreference sharedPreference;
    private final Common_Functions commonFunctions;
    /**
     * Date goes into the booking request unchanged as the appointment date; DoctorId, FacilityId
     * and HospitalId fill the request's doctor, facility and hospital location fields.
     */
    private String Date, DoctorId, FacilityId, HospitalId, DoctorName, Specilisation;
    /**
     * selectedDate must start with the day of month and parse as "dd MMM yyyy" in the default
     * locale; selectedDay only appears in dialog text.
     */
    String selectedDate, selectedDay, doctorCharge;
    private Date currentTime = null;
    private String currentDateTimeString;
    /**
     * Guards the future-date path: it is set to 1 before that path's dialog opens and reset to 0
     * by the cross, Close and Book controls, so a second tap there opens no second dialog.
     */
    int count = 0;
    /**
     * TimeNew is the tapped slot's time with colons turned to dashes, read later when the request
     * and the success dialog are built; GenderId ends as "1" or "2".
     */
    String EmailCheck, TimeNew, PatientName, PatientAgeGender, DOB, TitleId,GenderId;
    String[] SplitAgeGender;
    String Email, FirstName, LastName, RegistrationNo,ErrorMEssage,AppintmentId;
    /**
     * Static; set by the constructor and used to pop the back stack after a successful booking.
     */
    private static FragmentManager fragmentManager;

    public final int ACTIVITY_RESULT_PAY = 1;

    /**
     * Only stores its arguments and builds helpers; no network call happens until a free slot is
     * tapped and booked.
     */
    public AppointmentTimeSlotAdapter(Context context, ArrayList<GetDoctorAppointmentSlotJsonListArray> myAppointmentList, FragmentManager appointmentsTimeSlot, String date, String doctorName, String specilisation, String doctorId, String facilityId, String hospitalId, String selectedDate, String selectedDay, String doctorCharge) {
        this.context = context;
        this.myAppointmentList = myAppointmentList;
        sharedPreference = new Common_SharedPreference(context);
        commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.Date = date;
        this.DoctorName = doctorName;
        this.Specilisation = specilisation;
        this.DoctorId = doctorId;
        this.FacilityId = facilityId;
        this.HospitalId = hospitalId;
        this.selectedDate = selectedDate;
        this.selectedDay = selectedDay;
        this.doctorCharge = doctorCharge;

        currentTime = Calendar.getInstance().getTime();
        final SimpleDateFormat myFormat1 = new SimpleDateFormat("hh:mm");
        currentDateTimeString = myFormat1.format(currentTime);
        currentDateTimeString = currentDateTimeString.replace(" ", "");

        fragmentManager = appointmentsTimeSlot;
    }

    @Override
    public int getCount() {
        // A null list shows no rows rather than failing.
        return myAppointmentList != null ? myAppointmentList.size() : 0;
    }

    @Override
    public GetDoctorAppointmentSlotJsonListArray getItem(int i) {
        return myAppointmentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View rowView;
        // Rows are recycled: a new row is inflated only when none is passed in, and the Holder
        // kept in its tag saves the findViewById on reuse.
        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.row_appointment_list, null);
            holder.txtTime = (TextView) rowView.findViewById(R.id.textTimeSlot);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (Holder) rowView.getTag();
        }

            // Text, background and click listener are all set again on every bind, since a
            // recycled row may still hold another slot's values.
            holder.txtTime.setText(myAppointmentList.get(position).getAppointmentTimeAmPm());
            final String timetoDisplay = myAppointmentList.get(position).getAppointmentTimeAmPm();

            // String.valueOf compares the flag as text whatever its type; "1" means booked, and
            // anything else, including a null that becomes "null", means free.
            if (String.valueOf(myAppointmentList.get(position).getStatusBooked()).equals("1")) {
                //if 1 - Busy means booked slots
                holder.txtTime.setBackgroundResource(R.drawable.bg_time);
                // Booked rows stay clickable but only show a toast.
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "Selected time slot is already booked!",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                //if not 1 - Free mean non booked active slot
                holder.txtTime.setBackgroundResource(R.drawable.bg_time_green);
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example "02:30 PM" becomes "02-30 PM"; the dashed form is what the
                        // dialogs show and the request sends.
                        TimeNew = myAppointmentList.get(position).getAppointmentTimeAmPm().replace(":", "-");
                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        System.out.println("Selected Date with time" + selectedDate);

                        // Only the day-of-month number is compared: "25 ..." against today's 20
                        // takes this branch with no time-of-day check. A later month with a
                        // smaller day number goes to the else branch, whose full date compare
                        // still finds it in the future.
                        if (Integer.parseInt(selectedDate.split(" ")[0]) > day) {
                            System.out.println("Check if");
                            //For Future Date
                            if (commonFunctions.isNetworkAvailable()) {
                                // Only this branch checks count; the today and later-month
                                // branches below open a dialog on every tap.
                                if (count == 0) {
                                    count = 1;
                                    showAppointmentDialog(TimeNew);
                                }
                            } else {
                                Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Any parse failure lands in the catch below, and the tap then shows
                            // nothing.
                            try {
                                System.out.println("Check else");
                                //For Today Date
                                Long elapsedTime = System.currentTimeMillis();

                                Date now = new Date(elapsedTime);
                                java.text.SimpleDateFormat onlyDate = new java.text.SimpleDateFormat(
                                        "dd MMM yyyy");
                                java.text.SimpleDateFormat sd = new java.text.SimpleDateFormat(
                                        "dd MMM yyyy kk mm");
                                String currentdatetime = onlyDate.format(now);
                                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                                        "dd MMM yyyy");

                                System.out.println("Current time" + currentdatetime + "selected time.." + timetoDisplay);
                                Date slotDate = sdf.parse(selectedDate);
                                // Formatting now and parsing it back with the same pattern drops
                                // the clock time, so today and slotDate both sit at midnight and
                                // compare by day alone.
                                Date today = sdf.parse(currentdatetime);
                                // Exactly one of before, after and equals holds, so exactly one of
                                // the three branches runs.
                                if (today.before(slotDate)) {
                                    System.out.println("Time.before.");

                                    if (commonFunctions.isNetworkAvailable()) {
                                        showAppointmentDialog(TimeNew);
                                    } else {
                                        Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // A past date is refused with an alert.
                                if (today.after(slotDate)) {
                                    System.out.println("Time.after.");
                                    commonFunctions.showAlertDialogOK("Please select Valid Time!");
                                }
                                // On the same day the slot is checked against the time now. The
                                // time now is parsed with "kk:mm" and the slot with "hh:mm a", so
                                // they share the same base date and compare by clock time alone.
                                if (today.equals(slotDate)) {
                                    System.out.println("Time.eqals.");
                                    SimpleDateFormat onlytime = new SimpleDateFormat(
                                            "kk:mm");
                                    String currentTime = onlytime.format(now);
                                    SimpleDateFormat slotTimeFormat = new SimpleDateFormat(
                                            "hh:mm a", java.util.Locale.ENGLISH);
                                    Date timeNow = onlytime.parse(currentTime);
                                    // The slot text keeps its AM/PM: "02:30 PM" is read as 14:30.
                                    Date slotTime = slotTimeFormat
                                            .parse(timetoDisplay);
                                    // A slot equal to the current minute is not before it and can
                                    // be booked: at 14:30, "02:30 PM" passes while "02:00 PM" is
                                    // refused.
                                    if (slotTime.before(timeNow)) {
                                        System.out.println("Time.end.");
                                        commonFunctions.showAlertDialogOK("Please select Valid Time!");
                                    } else {

                                        if (commonFunctions.isNetworkAvailable()) {
                                            showAppointmentDialog(TimeNew);
                                        } else {
                                            Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        return rowView;
    }

    /**
     * Show popup - asks to book the selected time slot
     */
    public Dialog showAppointmentDialog(String timeNew) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        // Width is getWidth() minus 50 pixels and height wraps the content; the transparent window
        // background lets the layout's own background show.
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgCross = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView txtSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button) dialog.findViewById(R.id.btnBook);

        // With TimeNew passed in, this reads as "02-30 PM on " followed by selectedDay and
        // selectedDate.
        txtSchedule.setText(timeNew + " on " + selectedDay + ", " + selectedDate);

        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Resetting count lets the future-date path open a dialog again.
                count = 0;
            }
        });

        System.out.println("Time.selected." + timeNew);

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                count = 0;
            }
        });
        btnBook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog closes before the lookup starts, and count resets here too.
                count = 0;
                if (commonFunctions.isNetworkAvailable()) {

                    // The lookup request carries only the registration number from preferences;
                    // its JSON string is passed on as the lookup's argument.
                    CommonRequest request = new CommonRequest();
                    request.setRegistrationNo("" + sharedPreference.readRegistrationNo());
                    Gson gson = new Gson();
                    String req = gson.toJson(request);
                    Log.e("request", req);
                    webApiGetDataPatientDetails(req);

                } else {
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }

            }
        });

        // Back presses and outside taps are ignored, so the three controls are the only ways out
        // and the only places count resets.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
    /**
     * Show popup - booking confirmed, offers the payment options
     */
    public Dialog showConfirmAppointmentDialog(String timeNew) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgCross = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView txtSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        TextView txtAp = (TextView) dialog.findViewById(R.id.txt_ap);
        TextView txtS = (TextView) dialog.findViewById(R.id.txt_s);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button) dialog.findViewById(R.id.btnBook);
        LinearLayout liBook = (LinearLayout) dialog.findViewById(R.id.li_book);

        txtAp.setText("Thanks!!");
        txtS.setText(timeNew);

        int dps = 0;
        // Zero padding on three sides and 100 pixels at the bottom, replacing any layout padding.
        txtSchedule.setPadding(dps, dps, dps, 100);
        txtSchedule.setText("Dear " + PatientName+", " + context.getString(R.string.strAppointment));
        btnClose.setText("PAY NOW");
        btnBook.setText("PAY ON ARRIVAL");

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Comming Soon...", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, PayUBazActivity.class);
                context.startActivity(i);

                dialog.dismiss();
            }
        });


        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Caches the row's single text view so recycled rows skip the lookup.
     */
    class Holder {
        TextView txtTime;
    }

    /**
     * Finds the fragment by its class name used as tag, removes and re-adds it in one transaction,
     * then asks calendarFragment to reload its slots; it relies on the fragment having been added
     * under that tag.
     */
    void refreshFragment(CalendarDummey_Fragment calendarFragment, Fragment fragment) {
        String tag = fragment.getClass().getName();
        Fragment frg = null;
        frg = fragmentManager.findFragmentByTag(tag);
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(frg);
        ft.add(frg, tag);
        ft.commit();

        //Reload of a Fragment
        calendarFragment.refreshAppointmentSlotList();
    }
    private void webApiConfirmAppointment(String url) {

        // This call's client is built by initRetrofit("new"), while the patient lookup uses
        // initRetrofitWrite("new"); the booking JSON is the call's argument.
        final Call<String> call = Retrofit2Connector.initRetrofit("new")
                .create(ApiDelegates.class)
                .MobSaveAppointment(url);

        // apiHit runs the call and hands the body and a message to onResult; every outcome below
        // ends in a toast or the success dialog.
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String message) {
                try {
                    Log.e("req_url", url + "/MobSaveAppointment");
                    Gson gson = new Gson();
                    // Gson maps the body onto AppointSaveResponce by field name.
                    AppointSaveResponce resp = gson.fromJson(response, new AppointSaveResponce().getClass());
                    Log.e("Response", response);
                    if (resp != null) {
                        // A null Status throws NullPointerException, which the catch below
                        // shows. Status "true" with an AppointmentId other than "0" shows the
                        // success dialog; AppointmentId "0" or a Status other than "true" shows
                        // the server's error text.
                        if (resp.getStatus().equals("true")) {
                            if (resp.getAppointmentId().equals("0")) {
                                Toast.makeText(context, "" + resp.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                // TimeNew is the field set by the last tap, the same time sent in
                                // the request.
                                showAppointmentDialogSucess(TimeNew);
                            }
                        } else {

                            Toast.makeText(context, "" + resp.getErrorMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // With no parsed body, ApiCall's message is shown instead.
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Prefers ApiCall's message and falls back to the exception text when the
                    // message is null.
                    Toast.makeText(context, "" + (message != null ? message : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }

    private void webApiGetDataPatientDetails(String url) {

        // Sends the registration number JSON through MobGetPatientDetailsByRegistrationNo; the
        // reply's first patient record feeds the booking.
        final Call<String> call = Retrofit2Connector.initRetrofitWrite("new")
                .create(ApiDelegates.class)
                .MobGetPatientDetailsByRegistrationNo(url);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String message) {
                try {
                    Log.e("Patient List", url + "/MobGetPatientDetailsByRegistrationNo");

                    Gson gson = new Gson();
                    FullPatientDetails resp = gson.fromJson(response, new FullPatientDetails().getClass());
                    ArrayList<FullPatientDetails.PatientDetailsArray> patientDetailsArray = new ArrayList<>();
                    // A null reply leaves the list null too, and the resp check below keeps it
                    // from being read.
                    patientDetailsArray = resp != null ? resp.getPatientDetailsArray() : null;

                    Log.e("Response", response);

                    if (resp != null) {
                        // Status must match "Success" exactly, case included; any other value
                        // shows the server's Msg instead.
                        if (resp.getStatus().equals("Success")) {

                            String mobileNo = sharedPreference.readMobileNo();

                            BookNowRequest requestNow = new BookNowRequest();
                            // Date is the constructor's date argument, not selectedDate; start and
                            // end time are both TimeNew, so they are sent equal.
                            requestNow.setAppointmentDate(Date);
                            requestNow.setAppFromTime(TimeNew);
                            requestNow.setAppToTime(TimeNew);
                            requestNow.setDoctorId(DoctorId);
                            // Only the first patient record is used; an empty array throws and the
                            // booking stops with the error shown.
                            requestNow.setFullName("" + patientDetailsArray.get(0).getPatientName());
                            requestNow.setTitleId("" + patientDetailsArray.get(0).getTitleId());
                            requestNow.setRegistrationNo("" + patientDetailsArray.get(0).getRegistrationNo());
                            requestNow.setDOB("" + patientDetailsArray.get(0).getDOB());
                            String male_female = "Male";
                            // GenderId defaults to "1" and changes only when the age/gender text
                            // is longer than 8 characters and splits on "/" into at least two
                            // parts. "30 Yrs/Female" gives "2", "30 Yrs/Male" gives "1", and a
                            // short "30/F" keeps "1". Any second part other than exactly "Male",
                            // spacing included, gives "2".
                            GenderId = "1";
                            if (patientDetailsArray.get(0).getPatientAgeGender() != null && patientDetailsArray.get(0).getPatientAgeGender().length() > 8) {

                                SplitAgeGender = patientDetailsArray.get(0).getPatientAgeGender().split("/");
                                if (SplitAgeGender != null && SplitAgeGender.length >= 2) {

                                    male_female = SplitAgeGender[1];
                                    if (SplitAgeGender[1].equals("Male")) {
                                        GenderId = "1";
                                    } else {
                                        GenderId = "2";
                                    }
                                }
                            }
                            requestNow.setGender(GenderId);
                            requestNow.setEmail("" + patientDetailsArray.get(0).getEmail());
                            requestNow.setFacilityID(FacilityId);
                            requestNow.setHospitalLocationId(HospitalId);
                            // Age parts, authorization, payment mode and package go as "0",
                            // remarks as fixed text and visit type as "1", whatever the patient
                            // record holds.
                            requestNow.setAgeMonth("0");
                            requestNow.setAgeYear("0");
                            requestNow.setAgeDay("0");
                            requestNow.setRemarks("Remarks");
                            // Mobile comes from preferences, not from the patient record.
                            requestNow.setMobile(sharedPreference.readMobileNo());
                            requestNow.setAuthorizationNo("0");
                            requestNow.setPaymentModeId("0");
                            requestNow.setVisitTypeId("1");//default value 1
                            requestNow.setPackageId("0");
                            requestNow.setAppointmentSource(Common_Strings.AppointmentSource);
                            Gson gson1 = new Gson();

                            String request = gson1.toJson(requestNow);

                            Log.e("request", request);
                            // The booking is saved only after a Success lookup; other statuses
                            // stop with a toast.
                            webApiConfirmAppointment(request);
                        } else {
                            Toast.makeText(context, "" + resp.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A null Status also ends here, before any save is sent, with ApiCall's
                    // message or the exception text.
                    e.printStackTrace();
                    Toast.makeText(context, "" + (message != null ? message : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }
    /**
     * Show popup - appointment booked successfully
     */
    public Dialog showAppointmentDialogSucess(String timeNew) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtSchedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);


        System.out.println("Time.selected." + timeNew);
        // Repeats the dashed time with selectedDay and selectedDate under the success line.
        txtSchedule.setText("Your appointment has been succesfully booked.\n" + timeNew + " on " + selectedDay + ", " + selectedDate);

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();

                // The loop bound is read again on each pass, so it shrinks as entries are popped.
                if (fragmentManager.getBackStackEntryCount() > 0) {

                    for (int i = 0; i <= fragmentManager.getBackStackEntryCount(); i++) {
                        fragmentManager.popBackStackImmediate();
                    }
                }

                ((Activity) context).finish();

                // The cast above needs context to be an Activity; the landing page is started
                // after finish is called.
                Intent intent = new Intent(context, LandingPage_Activity.class);
                context.startActivity(intent);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }
}
