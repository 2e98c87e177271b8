/*
 * Lists patients and drives a two-step booking for the appointment slot held in the shared static
 * Common_Strings.appointmentDetails. Tapping a row writes that patient's identifiers to shared
 * preferences and opens a confirmation dialog. Book then sends the stored registration number to
 * fetch full patient details. From the first patient returned it builds a booking request and
 * posts it to the save-appointment endpoint. The server's message appears in a result dialog whose
 * Close button starts MultiUser_Fragment and finishes the current activity.
 * Common_Strings.appointmentDetails must be filled before rows are drawn, since both the rows and
 * the requests read it.
 */
package com.valtefen.doctorexcelcare.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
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

import com.valtefen.doctorexcelcare.FeedModel.PatientDetailsArray;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.feed_activity.MultiUser_Fragment;
import com.valtefen.doctorexcelcare.Appointment.AppointSaveResponce;
import com.valtefen.doctorexcelcare.Appointment.BookNowRequest;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.valtefen.doctorexcelcare.model.FullPatientDetails;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class PatientSearchAdapter extends BaseAdapter {
    private final Context context;
    private final Common_Functions commonFunctions;
    private Common_SharedPreference sharedPreference;
    /**
     * Reset to 0 by each button of the booking dialog.
     */
    private int count = 0;

    /**
     * Per instance, so each adapter shows and books the patients of its own list.
     */
    private ArrayList<PatientDetailsArray> myMultiUserList;

    private LayoutInflater inflater;
    private FragmentManager fragmentManager;


    /**
     * The context must be an Activity: the result dialog casts it to Activity to finish it, so any
     * other context throws ClassCastException there.
     */
    public PatientSearchAdapter(Context context, ArrayList<PatientDetailsArray> myMultiUserList, FragmentManager fragmentManager) {

        this.context = context;
        this.myMultiUserList = myMultiUserList;
        this.fragmentManager = fragmentManager;
        commonFunctions = new Common_Functions(this.context);
        // Kept for getView, which inflates one row layout per new row from it.
        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.myMultiUserList = myMultiUserList;
        sharedPreference = new Common_SharedPreference(this.context);

    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the number of rows the list view asks for.
        return myMultiUserList.size();

    }

    @Override
    public PatientDetailsArray getItem(int position) {
        return myMultiUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row; the holder rides in
     * the row's tag.
     */
    class Holder {

        TextView tv_name;
        TextView tv_gender;
        TextView tv_mobile;
        TextView tv_uhid;
        ImageView bt_call;
        ImageView imgAdmit_status;
        TextView tv_doctorName;
        ImageView user_img;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        View rowView = convertView;
        // A non-null convertView is a row inflated earlier whose Holder sits in its tag. Every
        // field below is set again, because a recycled row still shows the previous patient.
        if (rowView == null) {

            holder = new Holder();
            // With a null root, the layout params of the row layout's own root are not applied.
            rowView = inflater.inflate(R.layout.row_multi_user, null);


            /*********** Initialize Custom List Row Item **********/
            holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            holder.tv_gender = (TextView) rowView.findViewById(R.id.tv_gender);
            holder.tv_mobile = (TextView) rowView.findViewById(R.id.tv_mobile);
            holder.tv_uhid = (TextView) rowView.findViewById(R.id.tv_uhid);
            holder.tv_doctorName = (TextView) rowView.findViewById(R.id.tv_doctorName);
            holder.imgAdmit_status = (ImageView) rowView.findViewById(R.id.admit_status);
            holder.bt_call = (ImageView) rowView.findViewById(R.id.bt_call);
            holder.user_img = (ImageView) rowView.findViewById(R.id.user_img);

            rowView.setTag(holder);

        } else {

            holder = (Holder) rowView.getTag();
        }


        String patientName = myMultiUserList.get(position).getPatientName();
        // The patient name must be non-null, or trim throws.
        holder.tv_name.setText(patientName.trim());

        String tempBedNo = "";
        // The text check runs on the bed number concatenated with "". For example, gender
        // "32/Female" and bed "12" give "32/Female, Bed No 12".
        if (!TextUtils.isEmpty(myMultiUserList.get(position).getBedNo() + "")) {
            tempBedNo = ", Bed No " + myMultiUserList.get(position).getBedNo();

        }

        holder.tv_gender.setText(myMultiUserList.get(position).getGender() + tempBedNo);


        holder.tv_uhid.setText("UHID " + myMultiUserList.get(position).getRegistrationNo() + ", M " + myMultiUserList.get(position).getMobileNo());
        // Date and time come from the shared appointment details, not from the row's patient, so
        // every row shows the same schedule line.
        String temp=Common_Functions.convertDateOneFrmatToOtherFrmat(Common_Strings.appointmentDetails.getAppointmeentDate());
        holder.tv_mobile.setText(temp+", "+Common_Strings.appointmentDetails.getAppointmentTimeSlot());

       holder.tv_mobile.setVisibility(View.VISIBLE);
        holder.tv_doctorName.setText("" + myMultiUserList.get(position).getDoctorName());
        holder.imgAdmit_status.setVisibility(View.GONE);
        // String.valueOf turns a null status into "null", which stays hidden; only a status equal
        // to "admit" in any letter case shows the icon.
        if (String.valueOf(myMultiUserList.get(position).getPatientStatus()).toLowerCase().equals("admit"))
        {
            holder.imgAdmit_status.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.imgAdmit_status.setVisibility(View.GONE);
        }

        // Gender text contains the age and a slash, e.g. "32/Female"
        if (String.valueOf(myMultiUserList.get(position).getGender()).replace(String.valueOf(myMultiUserList.get(position).getAge()), "").replace("/", "").toLowerCase().equals("female"))
            holder.user_img.setImageResource(R.drawable.ic_female_icon);
        else {
            // Reached when stripping the age and slashes leaves anything but "female". For
            // example, age 32 with "32/Female" becomes "/Female", then "female", and gets the
            // female icon above, while "32/Male" lands here.
            holder.user_img.setImageResource(R.drawable.ic_male_icon);
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. A row with an empty or null mobile number does nothing on tap.
        holder.bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(myMultiUserList.get(position).getMobileNo())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + myMultiUserList.get(position).getMobileNo()));
                    context.startActivity(intent);
                }

            }
        });

        // The listeners are set again on every getView call, so a recycled row acts on its current
        // position. These preference writes must happen before the dialog, because Book reads the
        // registration number back from preferences. Both registration-id keys get the same value,
        // and the first-name key gets the full name.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedPreference.writePatientName(myMultiUserList.get(position).getPatientName());
                sharedPreference.writePatientFirstName(myMultiUserList.get(position).getPatientName());

                sharedPreference.writeMobileNo(myMultiUserList.get(position).getMobileNo());
                sharedPreference.writeHisRegistrationId(myMultiUserList.get(position).getRegistrationId());
                sharedPreference.writeRegistrationId(myMultiUserList.get(position).getRegistrationId());
                sharedPreference.writeRegistrationiNo(myMultiUserList.get(position).getRegistrationNo());
                // The gender text, which carries the age (for example "32/Female"), is what lands
                // in AgePatient.
                Common_Strings.AgePatient=myMultiUserList.get(position).getGender();
                // The shared time slot is passed in, so it appears twice in the dialog text.
                showAppointmentDialog(Common_Strings.appointmentDetails.getAppointmentTimeSlot());



            }
        });


        return rowView;
    }

    /**
     * reqDetails is the JSON of a CommonRequest holding only the registration number; url is the
     * same JSON and is used only in the log line. On "Success" it builds a BookNowRequest from the
     * first returned patient and chains straight into webApiConfirmAppointment. Any other status
     * shows the server's message.
     */
    private void webApiGetDataPatientDetails(String reqDetails) {
        final String url = "" + reqDetails;
        Call<String> call = Retrofit2Connector.initRetrofitWrite("new").create(ApiDelegates.class).MobGetPatientDetailsByRegistrationNo(url);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                // Any failure (an unparsable body, a null status or an empty patient list, where
                // get(0) throws) is printed and shown to the user.
                try {
Log.e("Patient List",url+ "/MobGetPatientDetailsByRegistrationNo");
                    Gson gson = new Gson();
                    FullPatientDetails patientDetails = gson.fromJson(result, new FullPatientDetails().getClass());
                    ArrayList<FullPatientDetails.PatientDetailsArray > patientDetailsArray =new ArrayList<>();
                    patientDetailsArray = patientDetails.getPatientDetailsArray();

                    Log.e("Response", result);

                    if (patientDetails != null) {
                        // Matching is exact and case-sensitive: "success" would fall to the else
                        // branch.
                        if (patientDetails.getStatus().equals("Success")) {

                            String mobileNo = sharedPreference.readMobileNo();

                            BookNowRequest requestInfo = new BookNowRequest();
                            // From and to times are both the single stored slot.
                            requestInfo.setAppointmentDate(Common_Functions.convertDateOneFrmatToOtherFrmat(Common_Strings.appointmentDetails.getAppointmeentDate()));
                            requestInfo.setAppFromTime(Common_Strings.appointmentDetails.getAppointmentTimeSlot());

                            requestInfo.setAppToTime(Common_Strings.appointmentDetails.getAppointmentTimeSlot());
                            requestInfo.setDoctorId(Common_Strings.appointmentDetails.getDoctorId());
                            // Concatenating with "" sends a null field as the text "null".
                            requestInfo.setFullName(""+patientDetailsArray.get(0).getPatientName());
                            requestInfo.setTitleId(""+patientDetailsArray.get(0).getTitleId());
                            requestInfo.setRegistrationNo(""+patientDetailsArray.get(0).getRegistrationNo());
                            requestInfo.setDOB(""+patientDetailsArray.get(0).getDOB());
                            // Defaults to "1". The text is only split when it is longer than 8
                            // characters, and then the part after the first slash decides: exactly
                            // "Male" keeps "1", anything else gives "2". For example, "32/Female"
                            // (9 characters) gives "2", while "32/Male" (7 characters) is never
                            // split and stays "1". A text with no slash gives one part and keeps
                            // "1".
                            String gender="1";
                            if (patientDetailsArray.get(0).getPatientAgeGender() != null &&
                                    patientDetailsArray.get(0).getPatientAgeGender().length() > 8) {
                                String a[] = patientDetailsArray.get(0).getPatientAgeGender().split("/");
                                if (a.length >= 2) {
                                    String s = patientDetailsArray.get(0).getPatientAgeGender().split("/")[1];
                                    if (patientDetailsArray.get(0).getPatientAgeGender().split("/")[1].equals("Male")) {
                                        gender = "1";
                                    } else {
                                        gender = "2";
                                    }

                                }
                            }
                            requestInfo.setGender(gender);
                            requestInfo.setEmail(""+patientDetailsArray.get(0).getEmail());
                            requestInfo.setFacilityID(""+sharedPreference.readFacilityId());
                            requestInfo.setHospitalLocationId(""+sharedPreference.readHospitalId());
                            // These fields go out as fixed values, whatever the patient's data.
                            requestInfo.setAgeMonth("0");
                            requestInfo.setAgeYear("0");
                            requestInfo.setAgeDay("0");
                            requestInfo.setRemarks("Remarks");
                            // This is the mobile number the row tap stored, that is, the selected
                            // patient's.
                            requestInfo.setMobile(sharedPreference.readMobileNo());
                            requestInfo.setAuthorizationNo("0");
                            requestInfo.setPaymentModeId("0");
                            requestInfo.setVisitTypeId("1");
                            requestInfo.setPackageId("0");
                            requestInfo.setAppointmentSource(Common_Strings.AppointmentSource);

                            String jsonString = gson.toJson(requestInfo);
                            Log.e("request", jsonString);
                            // The save runs only after the details call returns "Success" with at
                            // least one patient.
                            webApiConfirmAppointment(jsonString );


                        }else{
                            // getMsg is concatenated with "", so a null message shows as "null".
                            Toast.makeText(context, "" + patientDetails.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);

    }

    /**
     * Shows the confirm-booking dialog for the patient stored by the row tap. Cross and Close just
     * dismiss it and zero count. Book dismisses it and, when the network is available, starts the
     * details-then-save chain.
     */
    public Dialog showAppointmentDialog(final String tmpAppointmentTimeSlot) {


        final Dialog dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment);

        // The width is 50 less than commonFunctions.getWidth(); the height wraps the content.
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A transparent window background leaves only what the dialog layout itself draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        ImageView img_cross = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
        Button btnBook = (Button) dialog.findViewById(R.id.btnBook);

        String temp=Common_Functions.convertDateOneFrmatToOtherFrmat(Common_Strings.appointmentDetails.getAppointmeentDate());

        // Reads as "<slot> on <date>, <slot>", with the date converted by
        // convertDateOneFrmatToOtherFrmat.
        txt_schedule.setText(tmpAppointmentTimeSlot+" on "+temp+", "+Common_Strings.appointmentDetails.getAppointmentTimeSlot());


        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                count=0;
            }
        });
        System.out.println("Time.selected." +tmpAppointmentTimeSlot);


        /******** Set On Click Listener on Close Button  *******/
        btnClose.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                count=0;
            }
        });

        /******** Set On Click Listener on Book to Confirm Appointment  *******/
        btnBook.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                count=0;
                // Without a network it only shows a toast, and the dialog is already gone, so the
                // user must tap the row again. The request body carries only the registration
                // number read back from preferences.
                if (commonFunctions.isNetworkAvailable()) {
                    CommonRequest read = new CommonRequest();
                    read.setRegistrationNo(""+sharedPreference.readRegistrationNo());
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(read);
                    Log.e("request", jsonString);
                    webApiGetDataPatientDetails(jsonString);

                } else {
                    Toast.makeText(context, commonFunctions.getString(R.string.strAlertMessage_NetProb), Toast.LENGTH_LONG).show();
                }

            }
        });


        // Back and outside touches are ignored, so the dialog closes only through cross, Close or
        // Book.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        return dialog;
    }

    /**
     * reqDetails is the BookNowRequest JSON; url only feeds the log line. The reply is parsed into
     * AppointSaveResponce, and the user sees its message in the result dialog.
     */
    private void webApiConfirmAppointment(String reqDetails) {
        final String url = "" + reqDetails;

        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).MobSaveAppointment(url);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", url + "/MobSaveAppointment");
                    Gson gson = new Gson();

                    AppointSaveResponce saveResponse = gson.fromJson(result, new AppointSaveResponce().getClass());
                    Log.e("Response", result);

                    // A null parse result shows nothing. A null status throws on equals and lands
                    // in the catch, which tells the user.
                    if (saveResponse != null) {
                        // Each of the three branches (status "true" with id "0", status "true"
                        // with another id, any other status) shows getErrorMessage(), so the
                        // server's text alone tells the user the outcome. A null appointment id
                        // throws and ends in the catch's toast.
                        if (saveResponse.getStatus().equals("true")) {
                            if (saveResponse.getAppointmentId().equals("0")) {
                                showAppointmentDialogSucess(saveResponse.getErrorMessage());

                            } else {
                                showAppointmentDialogSucess(saveResponse.getErrorMessage());
                            }


                        }else{
                            showAppointmentDialogSucess(saveResponse.getErrorMessage());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);

    }


    /**
     * The result dialog; its Close button is the only way out and leaves this screen.
     */
    public Dialog showAppointmentDialogSucess(String msg){


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_appointment_sucess);

        // The size and background match the booking dialog, so both dialogs look alike.
        dialog.getWindow().setLayout(commonFunctions.getWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        TextView txt_schedule = (TextView) dialog.findViewById(R.id.txt_schedule);
        Button btnClose = (Button) dialog.findViewById(R.id.btnClose);

        txt_schedule.setText(msg);
        System.out.println("Time.selected." +msg);
        /******** Set On Click Listener on Close Button  *******/
        btnClose.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                Intent share = new Intent(context, MultiUser_Fragment.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MultiUser_Fragment is already in the task, the
                // activities above it are closed rather than a second copy being stacked.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(share);
                ((Activity) context).finish();
            }
        });
        // Back and outside touches are ignored, so the user can leave only through Close, which
        // navigates away.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        return dialog;
    }
}
