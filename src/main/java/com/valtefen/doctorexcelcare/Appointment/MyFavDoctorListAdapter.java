/*
 * Backs a ListView with team doctors. Each row shows the doctor's name, the facility on a second
 * line, and the phone number. Tapping a row writes that doctor's identity and charges into shared
 * preferences, sets the login type to "team", and then starts MultiUser_Fragment through an
 * Intent. The inflater and preference helpers are static, so all instances share them.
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
import com.valtefen.doctorexcelcare.feed_activity.MultiUser_Fragment;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class MyFavDoctorListAdapter   extends BaseAdapter {
    String CityName, CityId;
    private Context context;
    /**
     * These static fields are reassigned by every constructor call, so every instance uses the
     * helpers built for the most recently created adapter.
     */
    private static Common_Functions commonFunctions;
    private static Common_SharedPreference sharedPreference;
    private static LayoutInflater inflater = null;
    private String searchstring = "";
    /**
     * A separate copy of the list as it was at construction, so later changes to the caller's list
     * do not alter it.
     */
    private final ArrayList<DoctorListUnderTeamResponce.DoctorList> arraylist;
    private ArrayList<DoctorListUnderTeamResponce.DoctorList> myFavDoctorList = null;
    private final FragmentManager fragmentManager;

    public MyFavDoctorListAdapter(Context context, ArrayList<DoctorListUnderTeamResponce.DoctorList> list, FragmentManager fragmentManager) {
        // Keeps the caller's list by reference; count, items and rows are all read from it.
        myFavDoctorList = list;
        this.context = context;
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<DoctorListUnderTeamResponce.DoctorList>();
        // The list must not be null here, because addAll would throw, even though getCount treats
        // a null list as zero rows.
        arraylist.addAll(list);
        this.fragmentManager=fragmentManager;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        if(myFavDoctorList!=null)
            return myFavDoctorList.size();
        else
            return 0;
    }

    @Override
    public DoctorListUnderTeamResponce.DoctorList getItem(int position) {
        return myFavDoctorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; item ids carry no meaning for this adapter.
        return 0;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        Holder holder;
        // Row views are recycled: the first inflation looks up the children once and stores them
        // in a Holder tag, and later binds reuse that Holder.
        if (vi == null) {
            holder = new Holder();
            vi = inflater.inflate(R.layout.row_fav_doctor, parent, false);
            holder.txtDoctorName = vi.findViewById(R.id.text_doctor_name);
            holder.txtDoctorDesignation = vi.findViewById(R.id.text_doctor_designation);
            holder.txtEducation = vi.findViewById(R.id.text_doctor_education);
            holder.imageDoctor = vi.findViewById(R.id.image_doctor);
            holder.progressBar = vi.findViewById(R.id.progressBar);
            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }
        // For example, name "Dr A" with facility "Clinic B" is shown as "Dr A" over "Clinic B",
        // because of the newline.
        holder.txtDoctorName.setText(myFavDoctorList.get(position).getDoctorName() + "\n" + myFavDoctorList.get(position).getFacilityName());
        // The "" + prefix shows "null" when the phone number is null, instead of throwing.
        holder.txtDoctorDesignation.setText("" + myFavDoctorList.get(position).getPhoneNo());

        // A new listener is set on every bind and captures the current position, so a recycled row
        // always acts on the doctor it is now showing.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setDataSharePreference(myFavDoctorList.get(position));

                Intent intent = new Intent(context, MultiUser_Fragment.class);
                context.startActivity(intent);
            }
        });

        return vi;
    }
    /**
     * Overwrites the stored identity with the tapped doctor's details. The employee id is saved as
     * both the employee id and the doctor id, and the facility id is passed as is while the other
     * values are turned into Strings.
     */
    private void setDataSharePreference(DoctorListUnderTeamResponce.DoctorList doctorList)
    {
        sharedPreference.writeUserId(""+doctorList.getUserId());
        sharedPreference.writeLoginType("team");
        sharedPreference.writeEmployeeId(""+doctorList.getEmployeeId());
        sharedPreference.writeDoctorId(""+doctorList.getEmployeeId());
        sharedPreference.writeHospitalId(""+doctorList.getHospitalLocationId());
        sharedPreference.writeFacilityId(doctorList.getFacilityId());
        sharedPreference.writeDoctorName(""+doctorList.getDoctorName());
        sharedPreference.writeSpecilaisation(""+doctorList.getSpecilaisation());
        sharedPreference.writeDoctorEducation1(""+doctorList.getDoctorEducation1());
        sharedPreference.writeDoctorEducation2(""+doctorList.getDoctorEducation2());
        sharedPreference.writeDoctorEducation3(""+doctorList.getDoctorEducation3());
        sharedPreference.writeDepartmentName(""+doctorList.getDepartmentName());
        sharedPreference.writeFirstConsultationCharge(""+doctorList.getFirstConsultationCharge());
        sharedPreference.writeFollowupConsultationCharge(""+doctorList.getFollowupConsultationCharge());

    }

    /**
     * The cached child views of a single row, kept as the row view's tag.
     */
    class Holder{
        TextView txtDoctorName,txtDoctorDesignation,txtEducation;
        ImageView imageDoctor;
        ProgressBar progressBar;
    }
}
