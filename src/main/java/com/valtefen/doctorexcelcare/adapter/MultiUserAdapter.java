/*
 * Fills a ListView with one row per patient, reusing row views through a cached Holder. Each bind
 * writes the name, gender and bed text, UHID and mobile line, doctor name, a referred icon and a
 * male or female picture. The call button opens the dialer for the patient's number. Tapping a row
 * writes that patient's details into Common_SharedPreference and Common_Strings.AgePatient, then
 * starts LandingPage_Activity, so the selection is stored before the next screen is launched.
 */
package com.valtefen.doctorexcelcare.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.FeedModel.PatientDetailsArray;
import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class MultiUserAdapter extends BaseAdapter {
    /**
     * Per instance, so each adapter shows and stores the patients of its own list.
     */
    private ArrayList<PatientDetailsArray> myMultiUserList = null;
    private final Context context;
    private final Common_Functions commonFunctions;
    private LayoutInflater inflater = null;
    private FragmentManager fragmentManager;
    private Common_SharedPreference sharedPreference;

    public MultiUserAdapter(Context context, ArrayList<PatientDetailsArray> myMultiUserList, FragmentManager fragmentManager) {
        this.context = context;
        this.myMultiUserList = myMultiUserList;
        this.fragmentManager = fragmentManager;
        commonFunctions = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.myMultiUserList = myMultiUserList;
        sharedPreference = new Common_SharedPreference(context);


    }

    @Override
    public int getCount() {
        return myMultiUserList.size();
    }

    @Override
    public PatientDetailsArray getItem(int position) {
        return myMultiUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    ;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView = convertView;

        // First use of a row inflates the layout and caches its views in a Holder stored as the
        // tag; later calls reuse the view and its tag.
        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.row_multi_user, null);

            holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            holder.tv_gender = (TextView) rowView.findViewById(R.id.tv_gender);
            holder.tv_mobile = (TextView) rowView.findViewById(R.id.tv_mobile);
            holder.tv_uhid = (TextView) rowView.findViewById(R.id.tv_uhid);
            holder.tv_doctorName = (TextView) rowView.findViewById(R.id.tv_doctorName);

            holder.imgAdmit_status = (ImageView) rowView.findViewById(R.id.admit_status);
            holder.bt_call = (ImageView) rowView.findViewById(R.id.bt_call);
            holder.user_img = (ImageView) rowView.findViewById(R.id.user_img);

            rowView.setTag(holder);


        } else
            holder = (Holder) convertView.getTag();

        String patientName = myMultiUserList.get(position).getPatientName();
        holder.tv_name.setText(patientName.trim());

        // A null or empty bed number gives no bed text.
        String bedNo =TextUtils.isEmpty(myMultiUserList.get(position).getBedNo())?"":" Bed " + myMultiUserList.get(position).getBedNo();
        // String.valueOf turns a null company type into "null", which replace then removes. For
        // example gender "25/Male", bed "12" and no company give "25/Male |  Bed 12 | ".
        holder.tv_gender.setText(myMultiUserList.get(position).getGender() + " | " + bedNo + " | " + String.valueOf(myMultiUserList.get(position).getCompanyType()).replace("null", ""));

        holder.tv_uhid.setText("UHID : " + myMultiUserList.get(position).getRegistrationNo() + " | M: " + myMultiUserList.get(position).getMobileNo());
        holder.tv_mobile.setText("");

        // The mobile view is hidden because the number already shows in the UHID line.
        holder.tv_mobile.setVisibility(View.GONE);
        holder.tv_doctorName.setText("" + myMultiUserList.get(position).getDoctorName());
        // Compared as lowercase text, so any value whose text reads "true" in any case shows the
        // icon; null becomes "null" and hides it.
        if (String.valueOf(myMultiUserList.get(position).getIsReferred()).toLowerCase().equals("true"))
            holder.imgAdmit_status.setVisibility(View.VISIBLE);
        else
            holder.imgAdmit_status.setVisibility(View.GONE);


        // The picture's gender is derived by removing the age and slashes from the gender text.
        // For "25/Female" with age 25: "/Female", then "Female", so the female icon; any other
        // result, including "null", gives the male icon.
        String ageGender = String.valueOf(myMultiUserList.get(position).getGender());
        String gender = ageGender.replace("" + myMultiUserList.get(position).getAge(), "");
        gender = gender.replace("/", "");

        if (gender.toLowerCase().equals("female")) {
            holder.user_img.setImageResource(R.drawable.ic_female_icon);
        } else {
            holder.user_img.setImageResource(R.drawable.ic_male_icon);
        }

        // A new listener is set on each bind so it captures this row's position after recycling.
        holder.bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty number shows a toast instead. ACTION_DIAL only opens the dialer
                // with the number filled in; it does not place the call.
                if (!TextUtils.isEmpty(myMultiUserList.get(position).getMobileNo())) {

                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + myMultiUserList.get(position).getMobileNo()));
                    context.startActivity(callIntent);
                } else {
                    Toast.makeText(context, "Wrong number exist", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Prefixing "" turns a null value into the text "null" before it is stored. The
                // patient name goes to both name keys, and the registration id to both id keys.
                sharedPreference.writePatientName("" + myMultiUserList.get(position).getPatientName());
                sharedPreference.writePatientFirstName("" + myMultiUserList.get(position).getPatientName());
                sharedPreference.writeMobileNo("" + myMultiUserList.get(position).getMobileNo());
                sharedPreference.writeHisRegistrationId("" + myMultiUserList.get(position).getRegistrationId());
                sharedPreference.writeRegistrationId("" + myMultiUserList.get(position).getRegistrationId());
                sharedPreference.writeRegistrationiNo("" + myMultiUserList.get(position).getRegistrationNo());
                sharedPreference.writeLastVisitEncounterNo("" + myMultiUserList.get(position).getEncounterNo());
                sharedPreference.writeLastVisitEncounterId("" + myMultiUserList.get(position).getEncounterId());
                sharedPreference.writeLastVisitEncounterDate("" + myMultiUserList.get(position).getEncounterDate());
                sharedPreference.writeDoctorName("" + myMultiUserList.get(position).getDoctorName());
                // A static field, so the selected patient's gender text is visible to any code
                // that reads Common_Strings.AgePatient.
                Common_Strings.AgePatient = myMultiUserList.get(position).getGender();

                Intent newIntent = new Intent(context, LandingPage_Activity.class);
                context.startActivity(newIntent);

            }

        });

        return rowView;
    }


    class Holder {
        TextView tv_name, tv_gender, tv_mobile, tv_uhid, tv_doctorName;
        ImageView imgAdmit_status, bt_call;
        ImageView user_img;
    }

}
