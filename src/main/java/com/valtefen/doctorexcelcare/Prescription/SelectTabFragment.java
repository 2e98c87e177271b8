/*
 * Displays one entry of a discharge summary list on its own page. getInstance stores a position
 * and the whole list in the arguments, and onCreate picks the entry at that position.
 * onViewCreated fills the header views from that entry and from shared values, then posts a
 * request whose HTML answer is loaded into a WebView. The prepare methods append labelled
 * TextViews and WebViews to ll_layout from a CaseSheetBean, and setRequestOPSummery fetches a case
 * sheet that createDisplayData flattens into ReportSummeryItem rows for a RecyclerView. The
 * lifecycle order matters: onCreate sets mObject and onCreateView sets the static helpers before
 * onViewCreated reads either.
 */
package com.valtefen.doctorexcelcare.Prescription;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.DoctorActivity.DrugSummeryAdapter;
import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.FeedModel.ResponseDischargeSummary;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.CaseSheetBean;
import com.valtefen.doctorexcelcare.model.CashesheetSummary;
import com.valtefen.doctorexcelcare.model.CommonRequest;
import com.valtefen.doctorexcelcare.model.ReportSummeryItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * One instance is bound to one list entry through its arguments, held in mObject. Every header
 * value and every request id comes from that entry.
 */
public class SelectTabFragment  extends Fragment {
    /**
     * Static, so it holds the instance from the most recent onCreateView of any SelectTabFragment.
     * It is read for the patient name in onViewCreated and for the facility id in
     * setRequestOPSummery.
     */
    private static Common_SharedPreference sharedPreference;
    /**
     * Static field, separate from the inflater parameter of onCreateView;
     * preparePatientReferralHistory inflates its table layouts through this field.
     */
    private static LayoutInflater inflater=null;
    private View view;
    /**
     * The summary entry this page shows, taken from data at position in onCreate. It supplies the
     * header text and the registration and encounter ids for both requests.
     */
    private DischargeSummaryResponse.SummaryResponse mObject;
    /**
     * Index into data, read from the "pos" argument.
     */
    private int position;
    private Context context;

    private static Common_Functions commonFunctions;
    private Bundle bundle;
    private String EncounterId;
    private RecyclerView recyclerView;
    private DrugSummeryAdapter summeryAdapter;
    private LinearLayout ll_layout;
    /**
     * A field rather than a local, so it keeps the last TextView built in prepareAllergy's loop;
     * that view is the one added after the loop.
     */
    private TextView itemAllergy;
    private TextView tv_encounter_no;
    public TextView tv_date;
    public TextView tv_doctor_name;
    private TextView tv_name;
    private TextView tv_error;
    private TextView itemPatientMedication;
    private TextView itemPatientReferralHistory;
    private TextView itemProgressNotes;
    private TextView textView;
    private LinearLayout ll_container;
    /**
     * Receives the discharge summary HTML in webApiGetPatientDischargeSummary.
     */
    private WebView webView;
    private TextView tvSpecilisation;
    /**
     * Set to null by the WebViewClient that doWebViewPrint installs, once a page finishes loading.
     */
    private WebView mWebView;
    /**
     * The full entry list read back from the "data" argument; only the element at position is
     * shown.
     */
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private ArrayList<String> visitDate;
    private static FragmentManager fragmentManager;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;

    /**
     * Method to create and return the new Fragment instance
     * @param _pos the page position
     */
    public static Fragment getInstance(int _pos, ArrayList<DischargeSummaryResponse.SummaryResponse> array_data) {
        // Both keys must match the ones read in onCreate. Keeping the list in the arguments bundle
        // rather than in a field lets the system rebuild the fragment from the same bundle when it
        // recreates it.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", _pos);
        bundle.putSerializable("data", array_data);
        SelectTabFragment frag = new SelectTabFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built through getInstance or given
        // arguments some other way. position must lie inside data: pos 2 needs at least three
        // entries, or get throws IndexOutOfBoundsException.
        position  = getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        mObject = data.get(position);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.casesheet_fragment, container, false);
        // context is kept for the views the prepare methods build later and for the API calls and
        // toasts in the callbacks.
        context = getActivity();
        // commonFunctions and sharedPreference are static fields, so the instances created here are
        // shared by every SelectTabFragment. They are reset each time any of these fragments creates
        // its view.
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Button btPrint = view.findViewById(R.id.print);
        ll_container = view.findViewById(R.id.ll_container);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScrollView sv = view.findViewById(R.id.scroll_view);
        // Every prepare method appends to ll_layout, so it must be bound before any of them runs.
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        webView = view.findViewById(R.id.wvWebView);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        recyclerView = (RecyclerView)view. findViewById(R.id.rv_drug_details);
        tv_name = (TextView)view. findViewById(R.id.tv_name);
        tv_encounter_no = (TextView)view. findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView)view. findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);

        // sharedPreference was assigned in onCreateView, which the framework runs before
        // onViewCreated. Appending "" turns the returned value into a String for setText.
        if(sharedPreference.readPatientName()!=null){
            tv_name.setText(sharedPreference.readPatientName()+"");
        }
        if(mObject.getEncounterId()!=null){
            // A null field is skipped and leaves the layout's own text. An encounter id of 42
            // shows as "Visit Id:-42".
            tv_encounter_no.setText("Visit Id:-"+mObject.getEncounterId()+"");
        }
        if(mObject.getDoctorName()!=null){
            tv_doctor_name.setText((mObject.getDoctorName()+""));
        }
        if(mObject.getEncounterDate()!=null){
            tv_date.setText((mObject.getEncounterDate()+""));
        }
        // Common_Strings.specialization is a static value shared across the app. The else branch
        // clears the view so it does not keep the layout's text. The discharge summary response
        // may later overwrite this text with the finalize status.
        if(Common_Strings.specialization!=null){
            tvSpecilisation.setText(Common_Strings.specialization+"");
        }else {
            tvSpecilisation.setText("");
        }
        mObject.getOPIP();
        // Called last so the header is filled before the response arrives. Its callback writes to
        // tvSpecilisation and webView, both of which are bound above.
        GetPatientDischargeSummary();


    }

    // Allergy
    private void prepareAllergy(CaseSheetBean caseSheetBean) {
        // The first allergy's status gates the whole section, so the list must hold at least one
        // element; get(0) on an empty list throws IndexOutOfBoundsException.
        if ((caseSheetBean.getAllergy().get(0).getStatus()).equalsIgnoreCase("true")) {
            final TextView textView = new TextView(context);
            textView.setText("Alergies:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            for (int i = 0; i < caseSheetBean.getAllergy().size(); i++) {
                // Each iteration tests the bean's own status, not the allergy's. For a given bean,
                // either every allergy gets a TextView or none does.
                if ((caseSheetBean.getStatus()).equalsIgnoreCase("true")) {
                    itemAllergy = new TextView(context);
                    itemAllergy.setTextColor(getResources().getColor(R.color.gray));
                    StringBuffer stringBuffer1 = new StringBuffer();
                    // A null or empty name leaves the buffer empty, which gives a blank text
                    // rather than skipping the item.
                    if (caseSheetBean.getAllergy().get(i).getAllergyName() != null && !caseSheetBean.getAllergy().get(i).getAllergyName().equals("")) {
                        stringBuffer1.append(caseSheetBean.getAllergy().get(i).getAllergyName());
                        stringBuffer1.append("");
                    }
                    itemAllergy.setText(stringBuffer1);
                }
            }
            // The view still held in itemAllergy is the one built on the last passing iteration.
            // The null check covers the case where none has ever been built.
            if(itemAllergy != null){
                ll_layout.addView(itemAllergy);
            }

        }
    }

    // Chief Complain
    private void prepareChiefComplain(CaseSheetBean caseSheetBean) {
        // Gated on the first complaint's status, like the other sections. Every complaint then
        // gets its own gray TextView, even one with an empty description.
        if ((caseSheetBean.getChiefComplain().get(0).getStatus()).equalsIgnoreCase("true")) {
            TextView textView = new TextView(context);
            textView.setText("Chief Complaints:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            for (int i = 0; i < caseSheetBean.getChiefComplain().size(); i++) {
                TextView itemChiefComplain = new TextView(context);
                    itemChiefComplain.setTextColor(getResources().getColor(R.color.gray));
                    StringBuilder stringBuilder = new StringBuilder();

                    if (caseSheetBean.getChiefComplain().get(i).getProblemDescription() != null && !caseSheetBean.getChiefComplain().get(i).getProblemDescription().equals("")) {
                        stringBuilder.append(caseSheetBean.getChiefComplain().get(i).getProblemDescription());
                    }
                    // Server text uses the exact tag "<br/>" for line breaks, and replacing it
                    // lets a plain TextView show them, so "Fever<br/>Cough" becomes two lines.
                    // Other spellings such as "<br>" are shown as written.
                    itemChiefComplain.setText((stringBuilder.toString()).replaceAll("<br/>", "\n"));

                ll_layout.addView(itemChiefComplain);
            }
        }
    }



    // Diagnosis
    private void prepareDiagnosis(CaseSheetBean caseSheetBean) {
        // Gated on the first diagnosis status. Each diagnosis then yields one gray line built from
        // its ICD description and its primary flag.
        if (caseSheetBean.getDiagnosis().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView textView = new TextView(context);
            textView.setText("Diagnosis:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            for (int i = 0; i < caseSheetBean.getDiagnosis().size(); i++) {
                TextView itemDiagnosis = new TextView(context);
                itemDiagnosis.setTextColor(getResources().getColor(R.color.gray));
                StringBuffer stringBuffer2 = new StringBuffer();
                if (caseSheetBean.getDiagnosis().get(i).getICDDescription()!= null && !caseSheetBean.getDiagnosis().get(i).getICDDescription().equals("")) {
                    stringBuffer2.append(caseSheetBean.getDiagnosis().get(i).getICDDescription());
                    stringBuffer2.append(" ");
                }
                // The primary marker needs the flag to be non-null, non-empty and "true" in any
                // case. The description "Asthma" with the flag "TRUE" shows "Asthma ( Primary )",
                // the space coming from the append above.
                if (!(caseSheetBean.getDiagnosis().get(i).getPrimaryDiagnosis()==null) && !caseSheetBean.getDiagnosis().get(i).getPrimaryDiagnosis().equals("") && caseSheetBean.getDiagnosis().get(i).getPrimaryDiagnosis().equalsIgnoreCase("true")) {
                    stringBuffer2.append("( Primary )");
                }
                itemDiagnosis.setText(stringBuffer2);
                ll_layout.addView(itemDiagnosis);
            }

        }
    }

    // EMR Patient Orders
    private void prepareEMRPatientOrders(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getEMRPatientOrders().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView textView = new TextView(context);
            textView.setText("Orders:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            for (int i = 0; i < caseSheetBean.getEMRPatientOrders().size(); i++) {
                TextView itemEMRPatientOrders = new TextView(context);
                itemEMRPatientOrders.setTextColor(context.getResources().getColor(R.color.gray));
                StringBuilder stringBuilder = new StringBuilder();
                if (caseSheetBean.getEMRPatientOrders().get(i).getOrders()!=null && !caseSheetBean.getEMRPatientOrders().get(i).getOrders().equals("")) {
                    stringBuilder.append(caseSheetBean.getEMRPatientOrders().get(i).getOrders());
                    stringBuilder.append("");
                }
                // Numbering uses the loop index, so the third order reads "3. " followed by its
                // text, even when that text is empty.
                itemEMRPatientOrders.setText((i + 1) + ". " + stringBuilder.toString());
                // A code that is blank after trimming is not shown; otherwise it follows the order
                // text directly, as in "1. CBC( CPTCode A1 )".
                if (!caseSheetBean.getEMRPatientOrders().get(i).getCPTCode().trim().equals("") && caseSheetBean.getEMRPatientOrders().get(i).getCPTCode() != null) {
                    itemEMRPatientOrders.append("( CPTCode " + caseSheetBean.getEMRPatientOrders().get(i).getCPTCode() + " )");
                }
                ll_layout.addView(itemEMRPatientOrders);
            }

        }
    }
    //patient Medication
    private void preparePatientMedication(CaseSheetBean caseSheetBean) {
        // After the first item gates the section, each medication is also tested on its own
        // status, unlike allergies.
        if (caseSheetBean.getPatientMedication().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView textView = new TextView(context);
            textView.setText("Patient Medication:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            for (int i = 0; i < caseSheetBean.getPatientMedication().size(); i++) {
                if ((caseSheetBean.getPatientMedication().get(i).getStatus()).equalsIgnoreCase("true")) {
                    itemPatientMedication = new TextView(context);
                    itemPatientMedication.setTextColor(getResources().getColor(R.color.gray));
                    StringBuffer  stringBuffer2 = new StringBuffer();
                    // Name and details are joined by ": ", so "Paracetamol" with "1 tab twice
                    // daily" shows "Paracetamol: 1 tab twice daily". A missing name drops the
                    // prefix and leaves only the details.
                    if (caseSheetBean.getPatientMedication().get(i).getItemName() != null && !caseSheetBean.getPatientMedication().get(i).getItemName().equals("")) {
                        stringBuffer2.append(caseSheetBean.getPatientMedication().get(i).getItemName());
                        stringBuffer2.append(": ");
                    }
                    if (caseSheetBean.getPatientMedication().get(i).getPrescriptionDetails() != null && !caseSheetBean.getPatientMedication().get(i).getPrescriptionDetails().equals("")) {
                        stringBuffer2.append(caseSheetBean.getPatientMedication().get(i).getPrescriptionDetails());
                        stringBuffer2.append("");
                    }
                    itemPatientMedication.setText(stringBuffer2);

                }
                if(itemPatientMedication != null) {
                    ll_layout.addView(itemPatientMedication);
                }
            }

        }
    }
    private void preparePatientReferralHistory(CaseSheetBean caseSheetBean) {
        if (caseSheetBean.getPatientReferralHistory().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView textView = new TextView(context);
            textView.setText("Patient Referral History:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            // referral count per target doctor, in order of first appearance
            Map<String,Integer> map = new HashMap();
            // myList holds each distinct target doctor id in first-seen order, and listIndex holds
            // the referral index where that id first appeared. The map built alongside counts the
            // referrals per id.
            List<String> myList = new ArrayList<String>();
            List<Integer> listIndex = new ArrayList<Integer>();
            for (int i = 0; i < caseSheetBean.getPatientReferralHistory().size(); i++){
                if (map.containsKey(caseSheetBean.getPatientReferralHistory().get(i).getToDoctorId())) {
                    map.put(caseSheetBean.getPatientReferralHistory().get(i).getToDoctorId(),map.get(caseSheetBean.getPatientReferralHistory().get(i).getToDoctorId())+1);
                } else {
                    map.put(caseSheetBean.getPatientReferralHistory().get(i).getToDoctorId(),1);
                    myList.add(caseSheetBean.getPatientReferralHistory().get(i).getToDoctorId());
                    listIndex.add(i);
                }
            }
            // indexKey lists every referral index, grouped by doctor in myList order. For targets
            // A, B, A: myList is [A, B], the counts are A=2 and B=1, listIndex is [0, 1] and
            // indexKey is [0, 2, 1].
            ArrayList<Integer> indexKey = new ArrayList<>();
            for (int i = 0; i < myList.size();i++){
                for (int j = 0; j< caseSheetBean.getPatientReferralHistory().size(); j++){
                    if(myList.get(i).equals(caseSheetBean.getPatientReferralHistory().get(j).getToDoctorId())) {
                        indexKey.add(j);
                    }
                }
            }
            // skipIndex walks indexKey across all doctor groups in turn. With the example above,
            // A's rows read referrals 0 and 2, and B's row reads referral 1.
            int skipIndex = 0;
            for (int i = 0; i < myList.size(); i++) {
                TextView itemPatientReferralHistoryRefDoctor = new TextView(context);
                // The heading for each doctor comes from that doctor's first referral, located
                // through listIndex.
                String doctorName="Referral Doctor: "+caseSheetBean.getPatientReferralHistory().get(listIndex.get(i)).getReferralDoctor()+"Reffer to Doctor name: "+caseSheetBean.getPatientReferralHistory().get(listIndex.get(i)).getToDoctorName();
                itemPatientReferralHistoryRefDoctor.setText(doctorName);
                itemPatientReferralHistoryRefDoctor.setPadding(0, 20, 0, 0);
                ll_layout.addView(itemPatientReferralHistoryRefDoctor);
                // Each doctor gets a heading, one table header layout and then totalRow row
                // layouts, where totalRow is that doctor's referral count from the map.
                View  view = inflater.inflate(R.layout.reffral_history_table, null);
                ll_layout.addView(view);
                int totalRow = map.get(myList.get(i));
                for(int index = 0; index < totalRow;index++ ) {
                    View view1 = inflater.inflate(R.layout.refrral_history_table_row, null);
                    TextView fromToDate = view1.findViewById(R.id.tv_ref_date_val);
                    TextView tv_reason_ref_val = view1.findViewById(R.id.tv_reason_ref_val);
                    TextView tv_ref_reply_val = view1.findViewById(R.id.tv_ref_reply_val);
                    TextView tv_ref_reply_by_val = view1.findViewById(R.id.tv_ref_reply_by_val);
                    TextView tv_ref_rep_date_val = view1.findViewById(R.id.tv_ref_rep_date_val);
                    // A row is filled, and skipIndex advanced, only when its referral has a
                    // non-empty date. Otherwise the row is added with its layout defaults, and the
                    // next row reads the same referral.
                    if(caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReferralDate()!=null &&
                            !caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReferralDate().equals("")) {
                        fromToDate.setText(caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReferralDate().trim());
                        tv_reason_ref_val.setText(caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReasonforReferral().trim());
                        tv_ref_reply_val.setText(caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReferralReply().trim());
                        tv_ref_reply_by_val.setText(caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReferralReplyBy().trim());
                        tv_ref_rep_date_val.setText(caseSheetBean.getPatientReferralHistory().get(indexKey.get(skipIndex)).getReferralReplyReplyDate().trim());
                        skipIndex++;
                    }
                    ll_layout.addView(view1);
                }

            }

            for (int i = 0; i < caseSheetBean.getPatientReferralHistory().size(); i++) {

            }
        }
    }
    //Progress Notes
    private void prepareProgressNotes(CaseSheetBean caseSheetBean) {
        // Gated on the first note's status; each note is then tested on its own status before a
        // view is built.
        if (caseSheetBean.getProgressNotes().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView textView = new TextView(context);
            textView.setText("Progress Notes:");
            textView.setTextColor(context.getResources().getColor(R.color.app_blue));
            textView.setTextSize(15f);
            textView.setPadding(0, 30, 0, 5);
            ll_layout.addView(textView);
            for (int i = 0; i < caseSheetBean.getProgressNotes().size(); i++) {
                if (caseSheetBean.getProgressNotes().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    itemProgressNotes.setTextColor(getResources().getColor(R.color.gray));
                    StringBuilder stringBuilder = new StringBuilder();
                    if (caseSheetBean.getProgressNotes().get(i).getProgressNote() != null && !caseSheetBean.getProgressNotes().get(i).getProgressNote().equals("")) {
                        stringBuilder.append(caseSheetBean.getProgressNotes().get(i).getProgressNote());
                        stringBuilder.append("\n");
                    }
                    // Html.fromHtml parses the note's markup and toString keeps only its text, so
                    // "<b>Stable</b>" shows as "Stable".
                    itemProgressNotes.setText(Html.fromHtml(stringBuilder.toString()).toString());

                }
                if (itemProgressNotes != null) {
                    ll_layout.addView(itemProgressNotes);
                }
            }

        }
    }
    // Template
    private void prepareTemplate(CaseSheetBean caseSheetBean) {
        List<CaseSheetBean.Template> template = caseSheetBean.getTemplate();

        // The first template's status gates all of them. Each template then gets a blue heading
        // with its name, followed by every field of every section in order.
        if((caseSheetBean.getTemplate().get(0).getTemplateStatus()).equalsIgnoreCase("true")) {
            for (int i = 0; i < template.size(); i++) {

                TextView tv2 = new TextView(context);
                tv2.setText(caseSheetBean.getTemplate().get(i).getTemplateName());
                tv2.setTextColor(context.getResources().getColor(R.color.app_blue));
                tv2.setTextSize(15f);
                tv2.setPadding(0, 30, 0, 5);
                ll_layout.addView(tv2);
                ArrayList<CaseSheetBean.Template.Section> section = caseSheetBean.getTemplate().get(i).getSection();
                for (int j = 0; j < section.size(); j++) {
                    for (int k = 0; k < section.get(j).getField().size(); k++) {
                        String textValue = section.get(j).getField().get(k).getTextValue();
                        String fieldName = section.get(j).getField().get(k).getFieldName();

                        // HTML values are shown in a WebView, plain values as text
                        if (Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(textValue).matches()) {
                            // The pattern matches when the value contains a '<', then one or more
                            // characters other than '>', then '>'. DOTALL lets the surrounding
                            // text span line breaks. "<p>Normal</p>" takes this branch and
                            // "Normal" takes the plain one.
                            TextView textView = new TextView(context);
                            textView.setText(section.get(j).getField().get(k).getFieldName());
                            textView.setTextColor(context.getResources().getColor(R.color.black));
                            textView.setTextSize(14f);
                            ll_layout.addView(textView);
                            WebView wvField = new WebView(context);
                            // The value is wrapped in a gray font element, and inline "color:
                            // #000000" is rewritten to the same gray so black server text matches.
                            // "font-family: &quot" is rewritten to a sans-serif family.
                            String data1 = "<font color=#4a4a4a size=2px>" + textValue.replaceAll("color: #000000", "color: #4a4a4a").replaceAll("font-family: &quot", "font-family: sans-serif") + "</font>";
                            // loadData takes the string itself as the page content; the WebView is
                            // then added with WRAP_CONTENT in both directions.
                            wvField.loadData(data1, "text/html", "utf-8");
                            wvField.setBackgroundColor(context.getResources().getColor(R.color.gray));
                            ll_layout.addView(wvField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        }else {
                            TextView textViewAll = new TextView(context);
                            // Plain values are shown inline as "Name: value", so a field "Pulse"
                            // with value "72" reads "Pulse: 72".
                            textViewAll.setText(fieldName +": "+ textValue);
                            ll_layout.addView(textViewAll);
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders view into a new ARGB_8888 bitmap of the given size. The view's background drawable
     * is painted first, or white when it has none, so the image has no transparent backdrop;
     * view.draw then paints the content on top. Both sizes must be positive, or createBitmap
     * throws IllegalArgumentException. The parameters come as height then width.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);

        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Loads only the "Medications Prescribed" part of an HTML report into webView, or shows a
     * toast when no part contains that text.
     */
    private void doWebViewPrint(WebView webView, String appStrHeading) {
        // The client returns false so every link opens inside this WebView. When a page finishes,
        // it logs the URL and clears mWebView.
        WebViewClient webViewClient = new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "page finished loading " + url);
                mWebView = null;
            }
        };
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        Log.e("string",Html.fromHtml(appStrHeading).toString());
        // Section headings in the report start with "<br><u><b>". Splitting on that marker gives
        // one piece per section, with whatever came before the first heading as piece 0.
        String[] strarray =  appStrHeading.split("<br><u><b>");
        String firststring =  strarray[0];
        boolean test =  firststring.contains("Diagnosis");
        // show only the "Medications Prescribed" section
        for(int i = 0 ; i < strarray.length;i++){
            if(strarray[i].contains("Medications Prescribed")){
                // split drops the marker, so it is put back to restore the heading's markup. For
                // "Intro<br><u><b>Diagnosis..<br><u><b>Medications Prescribed.." the pieces are
                // Intro, Diagnosis.. and Medications Prescribed.., and the third is loaded with
                // its marker.
                String string = "<br><u><b>"+strarray[i];
                webView.loadDataWithBaseURL(null,string , "text/HTML", "UTF-8", null);
                break;
            }
            // This test runs after the match test, so a match in the last piece loads and breaks
            // before reaching it; the toast appears only when no piece matched. A report with no
            // marker at all is a single piece and is tested alone.
            if(i == strarray.length-1){
                Toast.makeText(context, "Patient Report do not ready",Toast.LENGTH_SHORT).show();
            }

        }
    }

    // get patient discharge summary for this encounter
    private void GetPatientDischargeSummary(){
        // Only the registration number and encounter id of this page's entry are set. The request
        // travels as a JSON string built by Gson.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setRegistrationNo(mObject.getRegNo());
        commonRequest.setEncounterId(mObject.getEncounterId());
        Gson gson = new Gson();
        String mRequest = gson.toJson(commonRequest);
        webApiGetPatientDischargeSummary(mRequest);
    }

    private void webApiGetPatientDischargeSummary(final String request) {
        // The summary is requested from the "new" Retrofit configuration. The callback handles
        // both outcomes: a body that parses to null does nothing, and any exception while parsing
        // or filling views is printed and shown, so the screen keeps whatever it showed before.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientDischargeSummary(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String _response, String error) {

                try {
                    Log.e("req_url", request + "/GetPatientDischargeSummary");
                    Gson mgson = new Gson();
                    ResponseDischargeSummary casesheetResponse = mgson.fromJson(_response, new ResponseDischargeSummary().getClass());
                    Log.e("Response", _response);
                    if (casesheetResponse != null) {
                        String status = casesheetResponse.getStatus();
                        // Status is lowercased before the comparison, so "Success" and "SUCCESS"
                        // also pass. A null status throws into the catch below.
                        if (status.toLowerCase().equals("success")) {
                            String isFinilie = casesheetResponse.getIsFinalize();
                            String FinilizeBy ="";

                            // A null isFinalize leaves the specialization text from onViewCreated.
                            // "true" in any case shows "Final, FinalizedBy" followed by the
                            // finalizer, such as "Final, FinalizedBy X", and any other value shows
                            // "Draft".
                            if(isFinilie !=null){
                                if(isFinilie.toLowerCase().equals("true")){
                                    tvSpecilisation.setText("");
                                    FinilizeBy =casesheetResponse.getFinalizeBy();
                                    tvSpecilisation.setText("Final, FinalizedBy "+FinilizeBy);
                                }else {
                                    tvSpecilisation.setText("Draft");
                                }
                            }
                            // String concatenation turns a null summary into the text "null"
                            // instead of passing null on to the WebView.
                            String patchSummary = casesheetResponse.getPatientSummary() + "";
                            // A centered, bold "Discharge Summary" heading is prepended so the
                            // title appears above the server's HTML.
                            String header = "  <div style=\"display: block; text-align: center; margin-bottom: 20px;\"><strong>Discharge Summary</strong></div>";

                            // Empty strings are passed as the base URL and history URL; the HTML
                            // string is the page content itself.
                            webView.loadDataWithBaseURL("",header+patchSummary, "text/html", "UTF-8", "");
                        } else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);


    }

    private void setRequestOPSummery() {
        CommonRequest commonRequest = new CommonRequest();
        // The hospital, registration and encounter ids come from this page's entry, and the
        // facility id comes from preferences. The fixed from and to bounds ask for the whole
        // stored range rather than a short window.
        commonRequest.setHospitalId(mObject.getHospitalId());
        commonRequest.setRegistrationId(mObject.getRegistrationId());
        commonRequest.setEncounterId(mObject.getEncounterId());
        commonRequest.setFacilityId(sharedPreference.readFacilityId()+"");
        commonRequest.setFromDate("1900-01-01");
        commonRequest.setTodate("2059-01-01");
        Gson gson = new Gson();
        String mRequest = gson.toJson(commonRequest);
        Log.e("request", mRequest);
        // api hiting
        webApiGetDataOPSummery(mRequest);
    }

    //Summery
    private void webApiGetDataOPSummery(final String request) {
        // Uses the same Retrofit configuration as the discharge summary. On success the callback
        // replaces the RecyclerView's adapter.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientCashsheet(request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String _response, String error) {

                try {
                    Log.e("req_url", request + "/GetPatientCashsheet");
                    Gson mgson = new Gson();
                    CashesheetSummary casesheetResponse = mgson.fromJson(_response, new CashesheetSummary().getClass());
                    Log.e("Response", _response);
                    if (casesheetResponse != null) {
                        String status = casesheetResponse.getStatus();
                        // This endpoint reports success as the exact string "true", unlike the
                        // discharge summary's "success". Any other value shows a toast.
                        if (status.equals("true")) {

                            ArrayList<CashesheetSummary.PatientSummeryResponseNew> arrayList = casesheetResponse.getCashesheetSummary();
                            ArrayList<CashesheetSummary.PatientMedication> patientMedication = arrayList.get(0).getPatientMedication();
                            // Only the first summary group is displayed. An empty group list
                            // throws inside the try and ends in a toast.
                            CashesheetSummary.PatientSummeryResponseNew mob = casesheetResponse.getCashesheetSummary().get(0);
                            // build summary list
                            ArrayList<ReportSummeryItem>summaryItems = createDisplayData(mob,0);

                            // Replaces the encounter date set in onViewCreated with the group's
                            // date.
                            tv_date.setText(arrayList.get(0).getGroupDate());

                            // A new layout manager and a new adapter are created on each
                            // successful response, so a repeated call replaces the list rather
                            // than appending to it.
                            LinearLayoutManager llm = new LinearLayoutManager(context.getApplicationContext());
                            recyclerView.setLayoutManager(llm);

                            summeryAdapter  = new DrugSummeryAdapter(context,summaryItems);
                            recyclerView.setAdapter(summeryAdapter);

                        } else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();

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
     * Flattens one summary group into display rows in a fixed section order: allergy, chief
     * complaint, orders, diagnosis, medications, referral history, progress notes, vitals. A
     * section is included only when its group flag equals "true" exactly, case included, and its
     * list is non-null. Items inside a section are then filtered by their own status.
     */
    public ArrayList<ReportSummeryItem> createDisplayData(CashesheetSummary.PatientSummeryResponseNew summaryGroup, int pos){
        ArrayList<ReportSummeryItem> summaryItems = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<CashesheetSummary.PatientMedication> patientMedication1 = summaryGroup.getPatientMedication();
        if(summaryGroup != null){
            boolean allergyStatus = summaryGroup.getAllergyStatus().equals("true");
            if(allergyStatus){
                ArrayList<CashesheetSummary.Allergy> allergyList = summaryGroup.getAllergy();
                if(allergyList != null){
                    stringBuilder.append("Allergy ");
                    stringBuilder.append(summaryGroup.getGroupDate());
                    for(int p = 0; p< allergyList.size();p++){
                        // An item passes when its status, lowercased, equals "true", so "True"
                        // counts here even though the section flag above must match exactly.
                        if(allergyList.get(p).getStatus().toLowerCase().equals("true")) {

                            ReportSummeryItem summaryItem = new ReportSummeryItem();
                            // The section title goes only on the item at index 0. If the first
                            // allergy fails its status, no row carries "Allergy": statuses false,
                            // true give a single row with an empty title and a first line starting
                            // "2.".
                            if (p == 0) {
                                summaryItem.setTitleName("Allergy");
                            } else {
                                summaryItem.setTitleName("");
                            }
                            summaryItem.setSubTitleName("");
                            // The expression is evaluated left to right, so p + 1 is added as
                            // numbers before the string is joined: p = 0 with "Dust" gives
                            // "1.Dust", not "01.Dust".
                            summaryItem.setFirstLinedetails(p + 1 + "." +allergyList.get(p).getAllergyName());
                            summaryItem.setSecLinedetails(allergyList.get(p).getRemarks() + "");
                            summaryItem.setThirdLinedetails("");
                            summaryItem.setDate(allergyList.get(p).getAllergyDate() + "");
                            summaryItem.setEnterBy("");
                            summaryItems.add(summaryItem);

                        }

                    }
                }
            }

            boolean chiefComplainStatus = summaryGroup.getChiefComplainStatus().equals("true");
            if(chiefComplainStatus){
                ArrayList<CashesheetSummary.ChiefComplain> chiefComplainList = summaryGroup.getChiefComplain();
                if(chiefComplainList != null){
                    for(int p = 0; p< chiefComplainList.size();p++){
                        if(chiefComplainList.get(p).getStatus().toLowerCase().equals("true")) {
                            ReportSummeryItem summaryItem = new ReportSummeryItem();
                            summaryItem.setTitleName("");
                            if (p == 0) {
                                summaryItem.setTitleName("Chief Complaint");
                            } else {
                                summaryItem.setTitleName("");
                            }
                            // The numbering keeps the list index, so skipped complaints leave
                            // gaps. The description is the subtitle, and location and duration
                            // fill the next two lines.
                            summaryItem.setSubTitleName((p + 1) + "." + chiefComplainList.get(p).getProblemDescription() + "");
                            summaryItem.setFirstLinedetails(chiefComplainList.get(p).getLocation() + "");
                            summaryItem.setSecLinedetails(chiefComplainList.get(p).getDuration() + "");
                            summaryItem.setThirdLinedetails("");
                            summaryItem.setDate(chiefComplainList.get(p).getEncodedDate() + "");
                            summaryItem.setEnterBy("");
                            summaryItems.add(summaryItem);


                        }
                    }
                }
            }

            boolean EMRPatientOrdersStatus = summaryGroup.getEMRPatientOrdersStatus().equals("true");
            if(EMRPatientOrdersStatus){
                ArrayList<CashesheetSummary.EMRPatientOrders> EMRPatientOrdersList = summaryGroup.getEMRPatientOrders();
                if(EMRPatientOrdersList != null) {
                    boolean isFirst = true;
                    for(int p = 0; p< EMRPatientOrdersList.size();p++){
                        String subDebertnant = EMRPatientOrdersList.get(p).getSubDepartment();
                        // Order groups pass on the status "success" rather than "true". Each
                        // passing group contributes one row per sub-order.
                        if(EMRPatientOrdersList.get(p).getStatus().toLowerCase().equals("success")) {
                            ArrayList<CashesheetSummary.SubEMRPatientOrders> subEMRPatientOrders = EMRPatientOrdersList.get(p).getSubEMRPatientOrders();
                            for (int k = 0; k < subEMRPatientOrders.size(); k++) {
                                ReportSummeryItem summaryItem = new ReportSummeryItem();
                                summaryItem.setTitleName("");
                                // isFirst gives the "Orders" title to the first row produced
                                // overall, whatever its group index.
                                if (isFirst){
                                    summaryItem.setTitleName("Orders");
                                    isFirst = false;
                                } else {
                                    summaryItem.setTitleName("");
                                }
                                // The subtitle "(p+1).SubDepartment" goes on the first row of each
                                // group. For Lab with two orders and Radiology with one, the rows
                                // are Orders with 1.Lab, then a row with empty title and subtitle,
                                // then an empty title with 2.Radiology.
                                if (k == 0) {
                                    summaryItem.setSubTitleName((p + 1) + "." + subDebertnant + "");
                                } else {
                                    summaryItem.setSubTitleName("");
                                }

                                summaryItem.setFirstLinedetails(subEMRPatientOrders.get(k).getOrders() + "");
                                summaryItem.setSecLinedetails("");
                                summaryItem.setThirdLinedetails("");
                                summaryItem.setDate(subEMRPatientOrders.get(k).getDate() + "");
                                summaryItem.setEnterBy(subEMRPatientOrders.get(k).getEnteredby() + "");
                                summaryItems.add(summaryItem);
                            }
                        }

                    }

                }
            }

            boolean DiagnosisStatus = summaryGroup.getDiagnosisStatus().equals("true");
            if(DiagnosisStatus){
                ArrayList<CashesheetSummary.Diagnosis> DiagnosisList = summaryGroup.getDiagnosis();
                if (DiagnosisList != null){
                    if(DiagnosisList != null){
                        for(int p = 0; p< DiagnosisList.size();p++){
                            if(DiagnosisList.get(p).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem summaryItem = new ReportSummeryItem();
                                summaryItem.setTitleName("");
                                if (p == 0) {
                                    summaryItem.setTitleName("Diagnosis");
                                } else {
                                    summaryItem.setTitleName("");
                                }
                                // Each row holds the ICD description as its subtitle, the remarks
                                // on the second line and the onset date as its date.
                                summaryItem.setSubTitleName((p + 1) + "." + DiagnosisList.get(p).getICDDescription() + "");
                                summaryItem.setFirstLinedetails("");
                                summaryItem.setSecLinedetails(DiagnosisList.get(p).getRemarks() + "");
                                summaryItem.setThirdLinedetails("");
                                summaryItem.setDate(DiagnosisList.get(p).getOnsetDate() + "");
                                summaryItem.setEnterBy("");
                                summaryItems.add(summaryItem);
                            }

                        }
                    }
                }
            }

            boolean PatientMedicationStatus = summaryGroup.getPatientMedicationStatus().equals("true");
            if(PatientMedicationStatus){
                ArrayList<CashesheetSummary.PatientMedication> patientMedication = summaryGroup.getPatientMedication();
                if (patientMedication != null){
                    if(patientMedication != null){
                        stringBuilder.append("\n\nMedications "+summaryGroup.getGroupDate());
                        for(int p = 0; p< patientMedication.size();p++){
                            if((patientMedication.get(p).getStatus().toLowerCase().equals("true"))){
                                stringBuilder.append("\n"+patientMedication.get(p).getItemName());
                                stringBuilder.append("\n"+patientMedication.get(p).getPrescriptionDetails());


                                ReportSummeryItem summaryItem = new ReportSummeryItem();
                                // The index check below decides the final title: "Medications" for
                                // index 0 and empty otherwise.
                                summaryItem.setTitleName("Medications");
                                if(p == 0){
                                    summaryItem.setTitleName("Medications");
                                }else {
                                    summaryItem.setTitleName("");
                                }
                                summaryItem.setSubTitleName("");
                                // The numbering works as for allergies, so p = 1 puts "2." before
                                // the item name. Details, instructions, indent date and enterer
                                // fill the remaining fields.
                                summaryItem.setFirstLinedetails(p+1+"."+patientMedication.get(p).getItemName());
                                summaryItem.setSecLinedetails(patientMedication.get(p).getPrescriptionDetails()+"");
                                summaryItem.setThirdLinedetails(patientMedication.get(p).getInstructions()+"");
                                summaryItem.setDate(patientMedication.get(p).getIndentDate()+"");
                                summaryItem.setEnterBy(patientMedication.get(p).getEnteredby()+"");
                                summaryItems.add(summaryItem);


                            }

                        }
                    }
                }

            }

            boolean PatientReferralHistoryStatus = summaryGroup.getPatientReferralHistoryStatus().equals("true");
            if(PatientReferralHistoryStatus){
                ArrayList<CashesheetSummary.PatientReferralHistory> PatientReferralHistory = summaryGroup.getPatientReferralHistory();
                if (PatientReferralHistory != null){
                    if(PatientReferralHistory != null){
                        stringBuilder.append("\n\nPatient Referral History"+summaryGroup.getGroupDate());
                        for(int p = 0; p< PatientReferralHistory.size();p++){
                            if((PatientReferralHistory.get(p).getStatus().toLowerCase().equals("true"))){

                                ReportSummeryItem summaryItem = new ReportSummeryItem();
                                summaryItem.setTitleName("");
                                if(p == 0){
                                    summaryItem.setTitleName("Referral History");
                                }else {
                                    summaryItem.setTitleName("");
                                }
                                // The reason, the reply and the reply author become the subtitle
                                // and the first two lines. The referral date is the row date, and
                                // the referring doctor fills enterBy.
                                summaryItem.setSubTitleName(""+(p+1)+"."+PatientReferralHistory.get(p).getReasonforReferral()+"");
                                summaryItem.setFirstLinedetails(""+PatientReferralHistory.get(p).getReferralReply()+"");
                                summaryItem.setSecLinedetails(""+PatientReferralHistory.get(p).getReferralReplyBy()+"");
                                summaryItem.setThirdLinedetails("");
                                summaryItem.setDate(""+PatientReferralHistory.get(p).getReferralDate()+"");
                                summaryItem.setEnterBy(""+PatientReferralHistory.get(p).getReferralDoctor()+"");
                                summaryItems.add(summaryItem);


                            }

                        }
                    }
                }
            }

            boolean ProgressNotesStatus = summaryGroup.getProgressNotesStatus().equals("true");
            if(ProgressNotesStatus){
                ArrayList<CashesheetSummary.ProgressNotes> ProgressNotes = summaryGroup.getProgressNotes();
                if ( ProgressNotes!= null) {
                    if (ProgressNotes != null) {
                        for (int p = 0; p < ProgressNotes.size(); p++) {
                            if ((ProgressNotes.get(p).getStatus().toLowerCase().equals("true"))) {


                                ReportSummeryItem summaryItem = new ReportSummeryItem();
                                summaryItem.setTitleName("");
                                if (p == 0) {
                                    summaryItem.setTitleName("Progress Notes");
                                } else {
                                    summaryItem.setTitleName("");
                                }
                                // The encoded date appears both as the second line and as the row
                                // date; the doctor's name is the first line.
                                summaryItem.setSubTitleName((p+1)+"."+ProgressNotes.get(p).getProgressNote() + "");
                                summaryItem.setFirstLinedetails(ProgressNotes.get(p).getDoctorName() + "");
                                summaryItem.setSecLinedetails(ProgressNotes.get(p).getEncodedDate() + "");
                                summaryItem.setThirdLinedetails("");
                                summaryItem.setDate(ProgressNotes.get(p).getEncodedDate() + "");
                                summaryItem.setEnterBy(ProgressNotes.get(p).getEnteredby() + "");
                                summaryItems.add(summaryItem);


                            }

                        }
                    }
                }
            }

            boolean VitalStatus = summaryGroup.getVitalStatus().equals("true");
            if(VitalStatus){
                ArrayList<CashesheetSummary.Vital> Vital = summaryGroup.getVital();
                if ( Vital!= null) {
                    if (Vital != null) {
                        stringBuilder.append("\n\nVital"+summaryGroup.getGroupDate());
                        for (int p = 0; p < Vital.size(); p++) {
                            if ((Vital.get(p).getStatus().toLowerCase().equals("true"))) {
                                stringBuilder.append("\n"+Vital.get(p).getTemperature());

                                ReportSummeryItem summaryItem = new ReportSummeryItem();
                                summaryItem.setTitleName("");
                                if (p == 0) {
                                    summaryItem.setTitleName("Vital");
                                } else {
                                    summaryItem.setTitleName("");
                                }
                                summaryItem.setSubTitleName("");
                                // The ten vital readings of one entry are spread over three lines
                                // and numbered 1 to 10 in the text itself. The row date is left
                                // empty.
                                summaryItem.setFirstLinedetails(" 1. Height " + Vital.get(p).getHeight() + "" + "\n 2. Weight "+Vital.get(p).getWeight()+""+"\n 3. Temperature "+Vital.get(p).getTemperature()+"" +"\n 4. Pulse "+Vital.get(p).getPulse());
                                summaryItem.setSecLinedetails("5. BP Diastolic "+Vital.get(p).getBPDiastolic()+""+"\n6. BP Systolic "+Vital.get(p).getBPSystolic());
                                summaryItem.setThirdLinedetails("7. Head Circumference "+Vital.get(p).getHeadCircumference()+""+"\n8. BMI "+Vital.get(p).getBMI()+""+"9. SPO2 "+Vital.get(p).getSPO2()+""+"\n10. MAC "+Vital.get(p).getMAC());
                                summaryItem.setDate("");
                                summaryItem.setEnterBy(Vital.get(p).getEnteredby() + "");
                                summaryItems.add(summaryItem);


                            }

                        }
                        // This reads the last vital entry whatever its status; an empty list adds
                        // no line.
                        if (!Vital.isEmpty()) stringBuilder.append("\nEnter By :"+Vital.get(Vital.size()-1).getEnteredby());
                    }
                }
            }


        }


        // The list is empty when every section flag is off or every item fails its status check.
        return summaryItems;
    }



    }
