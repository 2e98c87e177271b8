/*
 * Binds a list of schedule slots for one appointment date to RecyclerView cards and routes taps on
 * those cards to follow-up screens. Each card is coloured by slot state: booked appointment, open
 * slot or blocked slot. Tapping a booked card stores the patient's details in shared preferences
 * and in static fields of Common_Strings, then opens LandingPage_Activity. Tapping an open slot
 * fills the static appointment objects and opens PatientSearchActivity. The date for that time
 * check is read from Common_Strings.appointmentDetails, so it must be set before any card is
 * tapped.
 */
package com.valtefen.doctorexcelcare.feed_adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.feed_activity.PatientSearchActivity;
import com.valtefen.doctorexcelcare.model.PatietnScheduleListArray;

import java.util.ArrayList;
import java.util.Date;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class ScheduleListAdapter extends RecyclerView.Adapter {
    private boolean fabStateVolume = false;
    private ArrayList<PatietnScheduleListArray> dataSet;
    private Context mContext;
    private ArrayList<PatietnScheduleListArray> patientList;
    private MediaPlayer mPlayer;
    /**
     * Static, so it is shared by every adapter instance and replaced each time a new adapter is
     * constructed.
     */
    private static Common_SharedPreference sharedPreference;

    /**
     * Holds the views of one slot card, looked up once when the card is inflated.
     */
    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;
        ImageView image;
        TextView patientName;
        CardView cardView;
        ImageView img_call;
        TextView Apptmt_status;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            this.txtType = (TextView) itemView.findViewById(R.id.type);
            this.patientName = (TextView) itemView.findViewById(R.id.patient_name);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
            this.img_call = (ImageView) itemView.findViewById(R.id.img_call);
            this.Apptmt_status = (TextView) itemView.findViewById(R.id.Apptmt_status);
        }
    }

    /**
     * The constructor's super call already fills the inherited fields, which are the ones binding
     * reads after casting to TextTypeViewHolder. The fields declared here hide those and are
     * filled a second time from the same views.
     */
    public static class ImageTypeViewHolder extends TextTypeViewHolder {
        TextView txtType;
        ImageView image;
        TextView patientName;
        ImageView img_call;
        CardView cardView;
        TextView Apptmt_status;

        public ImageTypeViewHolder(View itemView) {
            super(itemView);
            this.txtType = (TextView) itemView.findViewById(R.id.type);
            this.patientName = (TextView) itemView.findViewById(R.id.patient_name);
            this.img_call = (ImageView) itemView.findViewById(R.id.img_call);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
            this.Apptmt_status = (TextView) itemView.findViewById(R.id.Apptmt_status);
        }
    }

    private int total_types;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up in getItemCount and in binding.
     */
    public ScheduleListAdapter(Context context, ArrayList<PatietnScheduleListArray> data) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();
        sharedPreference = new Common_SharedPreference(context);
    }

    /**
     * Only view types 0 and 1 get a holder, inflated from text_type and image_type respectively;
     * any other value reaches the final return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.text_type, parent, false);
                return new TextTypeViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.image_type, parent, false);
                return new ImageTypeViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each row's raw type field onto the model's type constants; a type other than 0 or 1
        // yields -1.
        switch (dataSet.get(position).type) {
            case 0:
                return PatietnScheduleListArray.TEXT_TYPE;
            case 1:
                return PatietnScheduleListArray.IMAGE_TYPE;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        // A null entry skips all binding, so the recycled card keeps whatever it last showed, and
        // a toast is raised instead.
        final PatietnScheduleListArray object = dataSet.get(listPosition);
        if (object != null) {
            // Both view types are bound as TextTypeViewHolder; ImageTypeViewHolder is a subclass
            // holding the same views.
            TextTypeViewHolder holderTextType = (TextTypeViewHolder) holder;
            // Every branch below sets colours and visibility explicitly, because holders are
            // reused and would otherwise keep the previous slot's styling.
            holderTextType.patientName.setVisibility(View.GONE);
            // The slot status is compared case-insensitively, so "Appointment" and "APPOINTMENT"
            // both count as a booking. A null status would fail at toLowerCase.
            if (object.getSlotStatus().toLowerCase().equals("appointment")) {
                holderTextType.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.sky_blu_base_color));
                holderTextType.patientName.setTextColor(mContext.getResources().getColor(R.color.white));
                holderTextType.txtType.setTextColor(mContext.getResources().getColor(R.color.white));
                holderTextType.Apptmt_status.setTextColor(mContext.getResources().getColor(R.color.white));
                holderTextType.patientName.setVisibility(View.VISIBLE);
                holderTextType.img_call.setVisibility(View.VISIBLE);
            } else {
                // String.valueOf turns the availability value into text whatever its type. An open
                // slot is one whose value reads exactly "1" after trimming, and any other value
                // gives the grey blocked card.
                if (String.valueOf(object.getIsAvailable()).trim().toLowerCase().equals("1")) {
                    holderTextType.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holderTextType.patientName.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderTextType.txtType.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderTextType.Apptmt_status.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderTextType.patientName.setVisibility(View.GONE);
                    holderTextType.img_call.setVisibility(View.GONE);
                } else {
                    holderTextType.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
                    holderTextType.patientName.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderTextType.txtType.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderTextType.Apptmt_status.setTextColor(mContext.getResources().getColor(R.color.black));
                    holderTextType.patientName.setVisibility(View.GONE);
                    holderTextType.img_call.setVisibility(View.GONE);
                }
            }

            // Type 0 shows age and gender from one combined field plus the mobile number, while
            // type 1 builds age and gender from separate fields.
            switch (object.type) {
                case 0:
                    if (object.getSlotStatus().toLowerCase().equals("appointment")) {
                        holderTextType.Apptmt_status.setText(object.getDoctorName() + " | " + object.getBookingStatus());
                    } else {
                        // Appending a null break name produces the text "null", which replaceAll
                        // then strips out. For example, status "Free" with no break name becomes "
                        // Free ".
                        String s = new StringBuilder()
                                .append(object.getBreakName()).toString().replaceAll("null", "");
                        holderTextType.Apptmt_status.setText(" " + object.getSlotStatus() + " " + s.trim());
                    }
                    String ageas = "";
                    // Prefixing with "" turns a null value into the text "null", so only an empty
                    // string leaves the age suffix off.
                    if (!TextUtils.isEmpty("" + object.getPatientAgeGender())) {
                        ageas = " (" + object.getPatientAgeGender() + ")";
                    }
                    holderTextType.patientName.setText(object.getPatientName() + ageas + "\nM " + object.getMobile());
                    holderTextType.txtType.setText("" + object.getAppointmentTime());
                    break;
                case 1:
                    if (object.getSlotStatus().toLowerCase().equals("appointment")) {
                        holderTextType.Apptmt_status.setText(object.getDoctorName() + " | " + object.getBookingStatus());
                    } else {
                        String s = new StringBuilder()
                                .append(object.getBreakName()).toString().replaceAll("null", "");
                        holderTextType.Apptmt_status.setText(" " + object.getSlotStatus() + " " + s.trim());    }
                    holderTextType.txtType.setText("" + object.getAppointmentTime());
                    holderTextType.patientName.setText(object.getPatientName() + " (" + object.getAgeYear() + "/" + object.getGender() + ")");
                    break;
            }
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. The
            // listener reads getMobile, while the card click below stores getMobileNo.
            holderTextType.img_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(object.getMobile())) {
                        Intent call = new Intent(Intent.ACTION_DIAL);
                        call.setData(Uri.parse("tel:" + object.getMobile()));
                        mContext.startActivity(call);
                    } else {
                        Toast.makeText(mContext,"Wrong number exist",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The listener captures this row's object, so a recycled holder gets a fresh listener
            // on every bind.
            holderTextType.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prefixing with "" keeps a null status from throwing here, unlike the checks
                    // during binding.
                    String slotStatus = ""+object.getSlotStatus();
                    if (slotStatus.toLowerCase().equals("appointment")){
                        // The patient's details are written to preferences before the registration
                        // check, so they are stored even when the landing page is not opened.
                        sharedPreference.writePatientName(object.getPatientName());
                        sharedPreference.writePatientFirstName(object.getPatientName());
                        sharedPreference.writeMobileNo(object.getMobileNo());
                        sharedPreference.writeHisRegistrationId(object.getRegistrationId());
                        sharedPreference.writeRegistrationId(object.getRegistrationId());
                        sharedPreference.writeHisRegistrationId(object.getRegistrationId());
                        sharedPreference.writeRegistrationiNo(object.getRegistrationno());
                        Common_Strings.AgePatient = object.getAgeYear();
                        // Only a patient with a non-empty registration id opens the landing page;
                        // otherwise a toast is shown.
                        if (!TextUtils.isEmpty(object.getRegistrationId())){
                            Intent registered = new Intent(mContext,LandingPage_Activity.class);
                            mContext.startActivity(registered);
                        }else {
                            Toast.makeText(mContext, "UnRegister User", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // The slot start is built from the shared appointment date plus this
                        // slot's time string, and it is parsed whether or not the slot is
                        // available.
                        Date startDate = Common_Functions.getConvertStringToDateTime(Common_Strings.appointmentDetails.getAppointmeentDate()
                                + " " +object.getAppointmentTime());
                        if (String.valueOf(object.getIsAvailable()).toLowerCase().trim().equals("1")) {
                            // Only a future slot can be booked. For example, a slot at 10:00 on
                            // today's date, tapped at 10:05, falls to the blocked-slot toast.
                            if (Common_Functions.getCurrentDateTime().before(startDate)) {
                                // Both the start and end time of the new booking are set to the
                                // same slot time, and the doctor, hospital and facility ids come
                                // from preferences.
                                Common_Strings.ojectUnRegistrationData.setAppToTime(object.getAppointmentTime());
                                Common_Strings.ojectUnRegistrationData.setAppFromTime(object.getAppointmentTime());
                                Common_Strings.appointmentDetails.setDoctorId(sharedPreference.readEmployeeId());
                                Common_Strings.appointmentDetails.setPatientName(sharedPreference.readDoctorName());
                                Common_Strings.appointmentDetails.setAppointmentTimeSlot("" + object.getAppointmentTime());
                                Common_Strings.ojectUnRegistrationData.setHospitalLocationId("" + sharedPreference.readHospitalId());
                                Common_Strings.ojectUnRegistrationData.setFacilityID("" + sharedPreference.readFacilityId());
                                Common_Strings.ojectUnRegistrationData.setDoctorId("" + sharedPreference.readEmployeeId());
                                // The screen that opens presumably reads the static Common_Strings
                                // objects just filled, rather than anything sent in the Intent.
                                Intent unregisted = new Intent(mContext, PatientSearchActivity.class);
                                mContext.startActivity(unregisted);
                            } else {
                                Toast.makeText(mContext, "Selected slot is blocked by the doctor, Please select other slot", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Selected slot is blocked by the doctor, Please select other slot", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }else {
            Toast.makeText(mContext, "This Slot is not available", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getItemCount() {
        // The row count is read live from the list, not from total_types, which was fixed in the
        // constructor.
        return dataSet.size();
    }

}
