/*
 * Binds a list of visit records to ListView rows and turns a row tap into the selection of that
 * visit. getView reuses row views through a Holder kept in each row's tag and fills in the date,
 * visit type, doctor and specialization. On a tap, the tapped visit's fields are copied into
 * Common_SharedPreference and static Common_Strings values, and LandingPage_Activity is started.
 * The data field is shared by every row and listener, so it is reloaded from visitList by position
 * before use.
 */
package com.valtefen.doctorexcelcare.VisitHistory;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class NewVisitListAdapter extends BaseAdapter {

    private final Context context;
    private final Common_Functions commonFunctions;
    private LayoutInflater inflater = null;
    private FragmentManager fragmentManager;
    private ArrayList<DischargeSummaryResponse.SummaryResponse> visitList;
    private Common_SharedPreference sharedPreference;
    /**
     * Holds whichever visit was bound or clicked most recently, not a fixed row, so it must be
     * reloaded by position before it is read.
     */
    private DischargeSummaryResponse.SummaryResponse data;


    public NewVisitListAdapter(Context context, ArrayList<DischargeSummaryResponse.SummaryResponse> visitList, FragmentManager fragmentManager) {

        this.context = context;
        this.visitList = visitList;
        this.fragmentManager = fragmentManager;
        commonFunctions = new Common_Functions(context);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.visitList = visitList;

        sharedPreference = new Common_SharedPreference(context);
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing instead of failing.
        if (visitList != null) {
            return visitList.size();
        }
        return 0;
    }


    @Override
    public DischargeSummaryResponse.SummaryResponse getItem(int position) {
        // There is no bounds or null check here, because the ListView only asks for positions
        // below getCount.
        return visitList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Every row reports id 0, and hasStableIds is not overridden, so BaseAdapter treats ids as
        // unstable.
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView;


        // A new row has its views looked up once and cached in a Holder on its tag, while a
        // recycled row gets its Holder back from the tag.
        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.row_visit_list_user, null);

            holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            holder.tv_gender = (TextView) rowView.findViewById(R.id.tv_gender);
            holder.tv_age = (TextView) rowView.findViewById(R.id.tv_age);
            holder.tv_uhid = (TextView) rowView.findViewById(R.id.tv_uhid);
            holder.llVisitLayout = (RelativeLayout) rowView.findViewById(R.id.rl);


            rowView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }

        // Any exception while binding is logged and the row is still returned, keeping whatever
        // text it held before.
        try {
            data = new DischargeSummaryResponse.SummaryResponse();
            data = visitList.get(position);
            String current_age = sharedPreference.readAge();
            // position + 1 is added as ints before string concatenation, so position 0 with OPIP
            // "O" reads "1. <date> (OP)".
            holder.tv_name.setText(position + 1 + ". " + data.getEncounterDate() + " (" + data.getOPIP() + "P)");
            holder.tv_gender.setText("   " + data.getDoctorName()+ "\n" +"   " + data.getSpecialization() + "\n   ");

            // Each bind replaces the row's listener, so a recycled row opens the visit at its
            // current position.
            holder.llVisitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    String facId = "" + data.getFacilityID();
                    // Reloads the clicked visit, because the shared field may point at a row that
                    // was bound after this one.
                    data = new DischargeSummaryResponse.SummaryResponse();
                    data = visitList.get(position);

                    Common_Strings.doctorName= "" + data.getDoctorName();
                    Common_Strings.specialization= "" + data.getSpecialization();

                    sharedPreference.writePatientFirstName(data.getFirstName());
                    // Appending "" turns each value into a string, and a null value is stored as
                    // the text "null".
                    sharedPreference.writePatientName("" + data.getName());
                    sharedPreference.writeRegId("" + data.getRegistrationId());
                    sharedPreference.writeRegistrationid("" + data.getRegistrationId());
                    sharedPreference.writeFacilityId("" + data.getFacilityID());
                    sharedPreference.writeDoctorName("" + data.getDoctorName());
                    sharedPreference.writeEncounterId(data.getEncounterId());
                    sharedPreference.writeEncounterId(data.getEncounterId() + "");
                    data.getEncounterNo();

                    sharedPreference.writeEncounterNo(data.getEncounterNo() + "");
                    sharedPreference.writeMobileNo(data.getMobileNo() + "");
                    sharedPreference.writeRegistrationiNo(data.getRegNo() + "");
                    sharedPreference.writeRegistrationId(data.getRegistrationId() + "");
                    sharedPreference.writeOPIP(data.getOPIP() + "");
                    sharedPreference.writeDocterId(data.getDoctorId() + "");
                    sharedPreference.writeDoctorName(data.getDoctorName() + "");
                    sharedPreference.writeEncounterDate(data.getEncounterDate() + "");

                    String registrationId = data.getRegistrationId() + "";
                    // The selection is written before the activity starts, so the values are
                    // already in place when LandingPage_Activity opens.
                    showNewCaseSheet();

                }
            });

        } catch (Exception e) {
            Log.e("error", "" + e);
        }
        return rowView;
    }

    private void showNewCaseSheet() {

        // Uses the context given to the constructor, which VisitHistoryActivity passes as itself.
        Intent landingPage = new Intent(context, LandingPage_Activity.class);
        context.startActivity(landingPage);


    }

    class Holder {
        TextView tv_name, tv_gender, tv_age, tv_uhid;
        RelativeLayout llVisitLayout;

    }


}
