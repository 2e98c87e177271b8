/*
 * Adapts a list of team doctors to row_fav_doctor rows. Each row shows the doctor's name, first
 * education entry and the appointment date and slot from Common_Strings.appointmentDetails.
 * Tapping a row writes that doctor's hospital location, facility and employee id into
 * Common_Strings.ojectUnRegistrationData, then opens PatientSearchActivity, which shares the
 * selection through that static object.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeamResponce;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.feed_activity.PatientSearchActivity;

import java.util.ArrayList;
import java.util.List;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_Strings;

public class DoctorListAdapter extends BaseAdapter {

    String CityName,CityId;

    /**
     * Static, so every new adapter overwrites the inflater used by all instances.
     */
    private static LayoutInflater inflater = null;
    private String searchstring = "";
    private List<DoctorListUnderTeamResponce.DoctorList> myFavDoctorList = null;
    private Context context;
    private final FragmentManager fragmentManager;
    private final Common_Functions commonFunctions;
    private final ArrayList<DoctorListUnderTeamResponce.DoctorList> arraylist;
    /**
     * The list passed in is kept by reference for display and also copied into arraylist. It must
     * not be null, because addAll on it throws.
     */
    public DoctorListAdapter(Context context, List<DoctorListUnderTeamResponce.DoctorList> myFavDoctorListArrayList, FragmentManager fragmentManager) {
        myFavDoctorList = myFavDoctorListArrayList;
        this.context = context;
        commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(myFavDoctorListArrayList);
        this.fragmentManager = fragmentManager;
    }


    @Override
    public int getCount() {
        if (myFavDoctorList != null)
            return myFavDoctorList.size();
        else
            return 0;
    }

    @Override
    public DoctorListUnderTeamResponce.DoctorList getItem(int position) {
        return myFavDoctorList.get(position);
    }
    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row inflates its views once and caches them in a Holder tag, and recycled rows
        // reuse that tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.row_fav_doctor, parent, false);
            holder.txtDoctorName = (TextView) convertView.findViewById(R.id.text_doctor_name);
            holder.txtDoctorDesignation = (TextView) convertView.findViewById(R.id.text_doctor_designation);
            holder.txtEducation = (TextView) convertView.findViewById(R.id.text_doctor_education);
            holder.imageDoctor = (ImageView) convertView.findViewById(R.id.image_doctor);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.txtDoctorName.setText(""+myFavDoctorList.get(position).getDoctorName());
        // The text is education, a line break, then the date and slot. With "E", "D" and "S" it
        // reads "E\nD, S". Common_Strings.appointmentDetails must be set beforehand.
        holder.txtDoctorDesignation.setText(myFavDoctorList.get(position).getDoctorEducation1()+ "\n" + Common_Strings.appointmentDetails.getAppointmeentDate()+", "+Common_Strings.appointmentDetails.getAppointmentTimeSlot());

        // The listener is replaced on each bind and captures the final position, so a recycled row
        // opens the doctor it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Common_Strings.ojectUnRegistrationData.setHospitalLocationId(myFavDoctorList.get(position).getHospitalLocationId());
                Common_Strings.ojectUnRegistrationData.setFacilityID(myFavDoctorList.get(position).getFacilityId());
                // The employee id serves as the doctor id and is turned into a String by
                // concatenation.
                Common_Strings.ojectUnRegistrationData.setDoctorId(myFavDoctorList.get(position).getEmployeeId() + "");

                Intent intent = new Intent(context, PatientSearchActivity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }




    class Holder {
        TextView txtDoctorName, txtDoctorDesignation, txtEducation;
        ImageView imageDoctor;
        ProgressBar progressBar;
    }
}
