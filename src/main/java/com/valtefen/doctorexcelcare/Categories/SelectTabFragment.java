/*
 * Shows one visit's case-sheet summary inside a tab. getInstance packs a position and the visit
 * list into the fragment arguments, onCreate picks the visit at that position, and onViewCreated
 * fills the header texts and then sends the case-sheet request. setRequestOPSummery turns the
 * visit's hospital, registration, encounter and facility ids into JSON, and webApiGetDataOPSummery
 * sends it through Retrofit's GetPatientCashsheet call. On a "true" status, the first returned
 * group goes through createDisplayData, whose flat list of ReportSummeryItem rows feeds a
 * DrugSummeryAdapter in the RecyclerView. The prepare methods instead append TextViews (and
 * WebViews for HTML template values) straight into ll_layout from a CaseSheetBean, while
 * getBitmapFromView paints a view onto a bitmap and doWebViewPrint loads the medication part of an
 * HTML report into a WebView.
 */
package com.valtefen.doctorexcelcare.Categories;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; it stays null until then.
     */
    private View view;
    /**
     * Host activity, captured in onCreateView. Every prepare method, every toast and the API
     * callback use it, so none of them can run before the view is created.
     */
    private Context context;
    /**
     * Static, so all instances of this fragment share one object, and each onCreateView replaces
     * it with one bound to the newest activity.
     */
    private static Common_Functions commonFunctions;
    private WebView webView;
    private DrugSummeryAdapter summeryAdapter;
    private RecyclerView recyclerView;
    /**
     * Static and shared like commonFunctions. It supplies the patient name shown in the header and
     * the facility id sent with the request.
     */
    private static Common_SharedPreference commonPreference;
    /**
     * Vertical container from the layout. Each prepare method appends its section header and item
     * views here, in call order, and never clears it first.
     */
    private LinearLayout ll_layout;
    private static FragmentManager fragmentManager;
    private Bundle bundle;
    private ArrayList<String> visitDate;
    private WebView mWebView, mWebViewNotes;
    private static LayoutInflater inflater = null;
    /**
     * tv_date is written twice: first with the visit's encounter date in onViewCreated, then with
     * the group date from the response.
     */
    public TextView tv_date, tv_doctor_name;
    private TextView tvSpecilisation, itemAllergy;
    private TextView tv_name, tv_encounter_no, tv_error, textView, itemPatientMedication, itemProgressNotes, itemPatientReferralHistory;
    /**
     * The visit shown by this tab. It is the source of the ids in the request and of the doctor
     * name and date in the header.
     */
    private DischargeSummaryResponse.SummaryResponse mObject;
    private int position;
    /**
     * Visit list passed through the arguments; position must index into it.
     */
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;
    private String EncounterId;


    /**
     * Builds the fragment with its arguments under the keys "pos" and "data", which onCreate reads
     * back. A fragment made any other way has no arguments, and onCreate then fails on
     * getArguments(). The list goes in as Serializable, so its element type must be serializable
     * for the Bundle to be saved.
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", data);
        Fragment f = new SelectTabFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here rather than in a constructor so they are also present when the
        // system recreates the fragment from its saved arguments.
        position = getArguments().getInt("pos");
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        mObject = new DischargeSummaryResponse.SummaryResponse();
        // Throws IndexOutOfBoundsException if "pos" is outside the list, for example position 3
        // with a 3-element list.
        mObject = data.get(position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.casesheet_fragment, container, false);
        context = getActivity();
        // These two statics are reassigned on every view creation, so they always point at the
        // latest activity's context.
        commonFunctions = new Common_Functions(context);
        commonPreference = new Common_SharedPreference(context);
        Button print = (Button) view.findViewById(R.id.print);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScrollView scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        webView = (WebView) view.findViewById(R.id.wvWebView);
         tv_error = (TextView) view.findViewById(R.id.tv_error);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_drug_details);
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        tv_encounter_no=(TextView)view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name=(TextView)view.findViewById(R.id.tv_doctor_name);
         tv_date=(TextView)view.findViewById(R.id.tv_date);
         tvSpecilisation=(TextView)view.findViewById(R.id.tv_specilisation);

        // Each header text is set only when its source is non-null, so a missing value leaves the
        // layout's default text. The empty-string prefix turns the value into its String form.
        if(commonPreference.readPatientName()!=null){
            tv_name.setText(""+commonPreference.readPatientName());
        }
        if(mObject.getEncounterId()!=null){
            tv_encounter_no.setText("Visit Id:-"+mObject.getEncounterId());
        }
        if(mObject.getDoctorName()!=null){
            tv_doctor_name.setText(""+mObject.getDoctorName());
        }
        if(mObject.getEncounterDate()!=null){
            tv_date.setText(""+mObject.getEncounterDate());
        }
        // Specialization comes from a static in Common_Strings, not from mObject, so every tab
        // shows the same value.
        if(Common_Strings.specialization!=null){
            tvSpecilisation.setText(""+Common_Strings.specialization);
        }else{
            tvSpecilisation.setText("");
        }
        // Sent only after the header views are bound, because the result callback writes into
        // tv_date and recyclerView.
        setRequestOPSummery();
    }

    /**
     * Adds an "Alergies:" header and allergy names to ll_layout. The first allergy entry's status
     * decides whether the section appears at all, so an empty allergy list throws
     * IndexOutOfBoundsException at get(0).
     */
    private void prepareAllergy(CaseSheetBean caseSheet) {


        // equalsIgnoreCase accepts "true", "True" or "TRUE"; a null status throws
        // NullPointerException.
        if (caseSheet.getAllergy().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tv = new TextView(context);
            tv.setText("Alergies:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);
            for (int i = 0; i < caseSheet.getAllergy().size(); i++) {
                if (caseSheet.getStatus().equalsIgnoreCase("true")) {
                    itemAllergy = new TextView(context);
                    itemAllergy.setTextColor(this.getResources().getColor(R.color.gray));
                    StringBuffer displayText = new StringBuffer();

                    // Blank or null names leave the buffer empty, so that entry's view gets empty
                    // text.
                    if (null != caseSheet.getAllergy().get(i).getAllergyName()
                            && !caseSheet.getAllergy().get(i).getAllergyName().equals(""))
                    {
                        displayText.append(caseSheet.getAllergy().get(i).getAllergyName());
                        displayText.append("");
                    }

                itemAllergy.setText(displayText);
                }
            }
            if (itemAllergy != null) {
                ll_layout.addView(itemAllergy);
            }
        }
    }

    /**
     * Adds a "Chief Complaints:" header and one gray TextView per complaint. Like the other
     * prepare methods, it is gated by the first entry's status and throws on an empty list.
     */
    private void prepareChiefComplain(CaseSheetBean caseSheet) {

        // Only entry 0's status is tested; later entries are shown whatever their own status is.
        if (caseSheet.getChiefComplain().get(0).getStatus().equalsIgnoreCase("true"))
        {
            TextView tv = new TextView(context);
            tv.setText("Chief Complaints:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);
            for (int i = 0; i < caseSheet.getChiefComplain().size(); i++)
            {
                TextView itemChiefComplain = new TextView(context);
                itemChiefComplain.setTextColor(this.getResources().getColor(R.color.gray));

                StringBuilder displayText = new StringBuilder();

                if (null != caseSheet.getChiefComplain().get(i).getProblemDescription()
                        && !caseSheet.getChiefComplain().get(i).getProblemDescription().equals(""))
                {
                    displayText.append(caseSheet.getChiefComplain().get(i).getProblemDescription());
                }


                // The description may carry HTML line breaks; each literal "<br/>" becomes a
                // newline, while other tags stay as raw text.
                itemChiefComplain.setText(displayText.toString().replaceAll("<br/>", "\n"));
                ll_layout.addView(itemChiefComplain);
            }
        }
    }

    /**
     * Adds a "Diagnosis:" header and one line per diagnosis: the ICD description, then a primary
     * marker when set.
     */
    private void prepareDiagnosis(CaseSheetBean caseSheet) {

        if (caseSheet.getDiagnosis().get(0).getStatus().equalsIgnoreCase("true"))
        {
            TextView tv = new TextView(context);
            tv.setText("Diagnosis:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);
            for (int i = 0; i < caseSheet.getDiagnosis().size(); i++)
            {
                TextView itemDiagnosis = new TextView(context);
                itemDiagnosis.setTextColor(this.getResources().getColor(R.color.gray));

                StringBuffer displayText = new StringBuffer();

                // The description is followed by a space so the marker reads, for example, "Fever
                // ( Primary )".
                if (null != caseSheet.getDiagnosis().get(i).getICDDescription()
                        && !caseSheet.getDiagnosis().get(i).getICDDescription().equals(""))
                {
                    displayText.append(caseSheet.getDiagnosis().get(i).getICDDescription());
                    displayText.append(" ");
                }

                // Only a primary flag equal to "true", ignoring case, adds the marker; any other
                // value, null or empty adds nothing.
                if (null != caseSheet.getDiagnosis().get(i).getPrimaryDiagnosis()
                        && !caseSheet.getDiagnosis().get(i).getPrimaryDiagnosis().equals("") && caseSheet.getDiagnosis().get(i).getPrimaryDiagnosis().equalsIgnoreCase("true"))
                {
                    displayText.append("( Primary )");
                }


                itemDiagnosis.setText(displayText);
                ll_layout.addView(itemDiagnosis);
            }
        }
    }

    /**
     * Adds an "Orders:" header and numbered order lines, each with an optional CPT code suffix.
     */
    private void prepareEMRPatientOrders(CaseSheetBean caseSheet) {


        if (caseSheet.getEMRPatientOrders().get(0).getStatus().equalsIgnoreCase("true"))
        {
            TextView tv = new TextView(context);
            tv.setText("Orders:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);
            for (int i = 0; i < caseSheet.getEMRPatientOrders().size(); i++)
            {
                TextView itemEMRPatientOrders = new TextView(context);
                itemEMRPatientOrders.setTextColor(context.getResources().getColor(R.color.gray));

                StringBuilder displayText = new StringBuilder();

                if (null != caseSheet.getEMRPatientOrders().get(i).getOrders()
                        && !caseSheet.getEMRPatientOrders().get(i).getOrders().equals(""))
                {
                    displayText.append(caseSheet.getEMRPatientOrders().get(i).getOrders());
                    displayText.append("");
                }

                // Numbering follows the list index, so the third order reads "3. " followed by its
                // text, even if earlier orders were blank.
                itemEMRPatientOrders.setText((i+1)+". "+displayText.toString());


                // A code made only of spaces is treated as absent. Otherwise the line becomes, for
                // example, "3. X( CPTCode Y )", with no space before the parenthesis.
                if(caseSheet.getEMRPatientOrders().get(i).getCPTCode()!= null && !caseSheet.getEMRPatientOrders().get(i).getCPTCode().trim().equals("")){
                    itemEMRPatientOrders.append("( CPTCode "+caseSheet.getEMRPatientOrders().get(i).getCPTCode()+" )");
                }
                ll_layout.addView(itemEMRPatientOrders);
            }
        }
    }

    /**
     * Adds a "Patient Medication:" header and one "name: details" line per medication whose own
     * status is "true".
     */
    private void preparePatientMedication(CaseSheetBean caseSheet)
    {
        if (caseSheet.getPatientMedication().get(0).getStatus().equalsIgnoreCase("true"))
        {
            TextView tv = new TextView(context);
            tv.setText("Patient Medication:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);
            for (int i = 0; i < caseSheet.getPatientMedication().size(); i++)
            {
                if (caseSheet.getPatientMedication().get(i).getStatus().equalsIgnoreCase("true"))
                {
                    itemPatientMedication = new TextView(context);
                    itemPatientMedication.setTextColor(this.getResources().getColor(R.color.gray));
                    StringBuffer displayText = new StringBuffer();

                    // The ": " separator is appended only together with a name, so an entry with
                    // details but no name shows the details alone.
                    if (null != caseSheet.getPatientMedication().get(i).getItemName()
                            && !caseSheet.getPatientMedication().get(i).getItemName().equals(""))
                    {
                        displayText.append(caseSheet.getPatientMedication().get(i).getItemName());
                        displayText.append(": ");
                    }

                    if (null != caseSheet.getPatientMedication().get(i).getPrescriptionDetails()
                            && !caseSheet.getPatientMedication().get(i).getPrescriptionDetails().equals(""))
                    {
                        displayText.append(caseSheet.getPatientMedication().get(i).getPrescriptionDetails());
                        displayText.append("");
                    }

                    itemPatientMedication.setText(displayText);
                }
                if (itemPatientMedication != null)
                {
                    ll_layout.addView(itemPatientMedication);
                }
            }

        }
    }

    /**
     * Adds a "Patient Referral History:" header, then, for each distinct target doctor, a doctor
     * header, an inflated table header and one inflated row per referral to that doctor.
     */
    private void preparePatientReferralHistory(CaseSheetBean caseSheet) {

        if (caseSheet.getPatientReferralHistory().get(0).getStatus().equalsIgnoreCase("true"))
        {
            TextView tv = new TextView(context);
            tv.setText("Patient Referral History:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);




            // Group referrals by target doctor: count per doctor and first index of each
            HashMap<String, Integer> listRemainderCount = new HashMap <String, Integer>();
            ArrayList <String> toDocId = new ArrayList <String>();
            ArrayList <Integer> positionIndex = new  ArrayList <Integer>();
            for (int i = 0; i < caseSheet.getPatientReferralHistory().size(); i++) {
                if(!listRemainderCount.containsKey(caseSheet.getPatientReferralHistory().get(i).getToDoctorId()))
                {
                    listRemainderCount.put(caseSheet.getPatientReferralHistory().get(i).getToDoctorId(), 1);
                    toDocId.add(caseSheet.getPatientReferralHistory().get(i).getToDoctorId());
                    positionIndex.add(i);
                }else
                {
                    listRemainderCount.put(caseSheet.getPatientReferralHistory().get(i).getToDoctorId(), listRemainderCount.get(caseSheet.getPatientReferralHistory().get(i).getToDoctorId())+1);
                }
            }

            ArrayList <Integer> rr = new  ArrayList <Integer>();
            for (int j = 0; j < toDocId.size(); j++) {
                for (int i = 0; i < caseSheet.getPatientReferralHistory().size(); i++) {
                    if(toDocId.get(j).equals(caseSheet.getPatientReferralHistory().get(i).getToDoctorId()))
                    {
                        rr.add(i);
                    }
                }
            }
            // m is a single cursor into rr shared across all doctor groups. The group loops
            // consume rr in sequence instead of restarting per doctor.
            int m=0;
            for (int j = 0; j < toDocId.size(); j++) {
                TextView doctorHeader = new TextView(context);
                // Doctor names come from the first referral to that doctor (positionIndex), so
                // later referrals to the same doctor do not change the header.
                doctorHeader.setText("Referral Doctor: " + caseSheet.getPatientReferralHistory().get(positionIndex.get(j)).getReferralDoctor()
                        +"Reffer to Doctor name: "+caseSheet.getPatientReferralHistory().get(positionIndex.get(j)).getToDoctorName());
                doctorHeader.setPadding(0, 20, 0, 0);
                ll_layout.addView(doctorHeader);

                View vi1 = inflater.inflate(R.layout.reffral_history_table, null);
                ll_layout.addView(vi1);
                // The row count per doctor comes from the map built above, so group A in the
                // example gets two rows.
                int mm = listRemainderCount.get(toDocId.get(j));
                for (int k = 0; k < mm; k++) {

                    View inflatedLayout1 = inflater.inflate(R.layout.refrral_history_table_row, null);
                    TextView Date = (TextView) inflatedLayout1.findViewById(R.id.tv_ref_date_val);
                    TextView Rease = (TextView) inflatedLayout1.findViewById(R.id.tv_reason_ref_val);
                    TextView Reply = (TextView) inflatedLayout1.findViewById(R.id.tv_ref_reply_val);
                    TextView ReplyBy = (TextView) inflatedLayout1.findViewById(R.id.tv_ref_reply_by_val);
                    TextView ReplyReplyDate = (TextView) inflatedLayout1.findViewById(R.id.tv_ref_rep_date_val);

                    // The row is filled only when the referral date is non-empty. The other fields
                    // are trimmed without a null check, so a null reason, reply, reply-by or reply
                    // date throws NullPointerException.
                    if (null != caseSheet.getPatientReferralHistory().get(rr.get(m)).getReferralDate()
                            && !caseSheet.getPatientReferralHistory().get(rr.get(m)).getReferralDate().equals("")) {

                        Date.setText(caseSheet.getPatientReferralHistory().get(rr.get(m)).getReferralDate().trim());
                        Rease.setText(caseSheet.getPatientReferralHistory().get(rr.get(m)).getReasonforReferral().trim());
                        Reply.setText(caseSheet.getPatientReferralHistory().get(rr.get(m)).getReferralReply().trim());
                        ReplyBy.setText(caseSheet.getPatientReferralHistory().get(rr.get(m)).getReferralReplyBy().trim());
                        ReplyReplyDate.setText(caseSheet.getPatientReferralHistory().get(rr.get(m)).getReferralReplyReplyDate().trim());

                        // The cursor advances only when a row is filled from rr.
                        m++;
                    }

                    ll_layout.addView(inflatedLayout1);

                }
            }

            for (int j = 0; j < caseSheet.getPatientReferralHistory().size(); j++) {
            }
        }
    }





    /**
     * Adds a "Progress Notes:" header and one plain-text line per note whose own status is "true".
     */
    private void prepareProgressNotes(CaseSheetBean caseSheet) {

        if (caseSheet.getProgressNotes().get(0).getStatus().equalsIgnoreCase("true"))
        {
            TextView tv = new TextView(context);
            tv.setText("Progress Notes:");
            tv.setTextColor(context.getResources().getColor(R.color.app_blue));
            tv.setTextSize(15);
            tv.setPadding(0, 30, 0, 5);
            ll_layout.addView(tv);

            for (int i = 0; i < caseSheet.getProgressNotes().size(); i++)
            {
                if (caseSheet.getProgressNotes().get(i).getStatus().equalsIgnoreCase("true"))
                {
                    itemProgressNotes = new TextView(context);
                    itemProgressNotes.setTextColor(this.getResources().getColor(R.color.gray));
                    StringBuilder displayText = new StringBuilder();

                    if (null != caseSheet.getProgressNotes().get(i).getProgressNote()
                            && !caseSheet.getProgressNotes().get(i).getProgressNote().equals(""))
                    {
                        displayText.append(caseSheet.getProgressNotes().get(i).getProgressNote());
                        displayText.append("\n");
                    }


                    // Html.fromHtml parses the note as HTML and toString keeps only its text, so
                    // tags are dropped and entities such as &amp; become characters.
                    itemProgressNotes.setText(Html.fromHtml(displayText.toString()).toString());
                }
                if (itemProgressNotes != null)
                {
                    ll_layout.addView(itemProgressNotes);
                }
            }

        }
    }





    /**
     * Renders every template as a blue title, followed by each section field as either a "name:
     * value" line or, for HTML values, a label plus a WebView.
     */
    private void prepareTemplate(CaseSheetBean caseSheet) {


        List<CaseSheetBean.Template> templates = caseSheet.getTemplate();

        // Only the first template's status gates the whole loop; an empty template list throws
        // IndexOutOfBoundsException.
        if (caseSheet.getTemplate().get(0).getTemplateStatus().equalsIgnoreCase("true"))
        {
            for (int i = 0; i < templates.size(); i++) {
                TextView tv2 = new TextView(context);
                tv2.setText(templates.get(i).getTemplateName());
                tv2.setTextColor(context.getResources().getColor(R.color.app_blue));
                tv2.setTextSize(15);
                tv2.setPadding(0, 30, 0, 5);
                ll_layout.addView(tv2);


                // Sections have no header of their own; their fields follow one another under the
                // template title.
                ArrayList<CaseSheetBean.Template.Section> sections = templates.get(i).getSection();
                for (int j = 0; j < sections.size(); j++) {
                    for (int k = 0; k < sections.get(j).getField().size(); k++) {

                    String textvalue = sections.get(j).getField().get(k).getTextValue();
                    String filedName = sections.get(j).getField().get(k).getFieldName();

                        // Values containing HTML tags are rendered in a WebView
                        Pattern pater= Pattern.compile(".*\\<[^>]+>.*", Pattern. DOTALL);
                        // The pattern must match the whole value, and DOTALL lets the leading and
                        // trailing .* cross newlines, so any text with a tag anywhere counts.
                        // "<p>Fine</p>" goes to a WebView, while "Fine" becomes "FieldName: Fine".
                        // A null value throws NullPointerException here.
                        Matcher matc=pater.matcher(textvalue);
                        if( matc.matches() )
                        {
                            TextView tv3 = new TextView(context);
                            tv3.setText(sections.get(j).getField().get(k).getFieldName());
                            tv3.setTextColor(context.getResources().getColor(R.color.black));
                            tv3.setTextSize(14);
                            ll_layout.addView(tv3);


                            WebView web = new WebView(context);

                            // Black inline text colors are swapped for the same gray used
                            // elsewhere, and the "font-family: &quot" prefix is replaced with
                            // sans-serif. The whole value is wrapped in a small gray font tag.
                            String mainData="<font color=#4a4a4a size=2px>"+textvalue.replaceAll("color: #000000", "color: #4a4a4a")
                                    .replaceAll("font-family: &quot", "font-family: sans-serif")+"</font>";
                            // loadData takes the markup as given. A literal # or % in the value
                            // can be read by the WebView as URL syntax, because loadData receives
                            // the content as a data URL.
                            web.loadData(mainData, "text/html", "utf-8");

                            web.setBackgroundColor((context.getResources().getColor(R.color.gray)));
                            // WRAP_CONTENT sizing lets each WebView take the height of its loaded
                            // content inside the linear layout.
                            ll_layout.addView(web,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        else{
                            // Plain values are shown with the WebView path's label and value
                            // joined as "name: value".
                            TextView tv = new TextView(context);
                            tv.setText(filedName+": "+textvalue );
                            ll_layout.addView(tv);
                        }
                    }
                }
            }
        }

    }




    /**
     * Paints the view into a new bitmap of the given size, with the background first so the view's
     * content lands on top. Both sizes must be positive, or createBitmap throws
     * IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1920 bitmap needs 1080 * 1920 * 4 =
        // 8,294,400 bytes, about 8 MB.
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth,totalHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        // Views with no background get white, so transparent areas do not come out black or
        // see-through in the image.
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);


        // draw uses the view's current layout size. Content beyond the bitmap's width or height is
        // clipped, and a view that has not been laid out draws nothing.
        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Sets up the given WebView and loads only the "Medications Prescribed" part of an HTML report
     * string, or shows a toast if no part has that heading.
     */
    private void doWebViewPrint(WebView mWebView, final String mString) {
        // Returning false from shouldOverrideUrlLoading keeps link clicks inside this WebView
        // instead of handing them to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "page finished loading " + url);
                // Clears the fragment's mWebView field once loading ends. That field is set at the
                // end of this method, so for a page that finishes later, the assignment below
                // comes first and the clear comes second.
                SelectTabFragment.this.mWebView = null;
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);

        Log.e("string",Html.fromHtml(mString).toString()+"");

        // split removes each "<br><u><b>" marker, so each piece starts with the text that followed
        // a marker. For "A<br><u><b>Diagnosis…<br><u><b>Medications Prescribed…", the pieces are
        // "A", "Diagnosis…" and "Medications Prescribed…".
        String[] split = mString.split("<br><u><b>");

        boolean diagnosis = split[0].contains("Diagnosis");

        // Show only the section starting with "Medications Prescribed"
        for (int i = 0; i < split.length; i++) {

            if(split[i].contains("Medications Prescribed")){
                // The removed marker is added back so the heading keeps its break, underline and
                // bold. break stops at the first matching piece, and the null base URL gives the
                // page no origin for relative links.
                mWebView.loadDataWithBaseURL(null, "<br><u><b>"+split[i], "text/HTML", "UTF-8",null);
                break;
            }else if(i ==split.length-1){
                Toast.makeText(context, "Patient Report do not ready", Toast.LENGTH_SHORT).show();
            }
        }

        mWebView.addView(mWebView);
        // Remembers the WebView being loaded; onPageFinished above sets this back to null.
        this.mWebView=mWebView;

    }

    /**
     * Builds the case-sheet request from the current visit and sends it. It must run after mObject
     * is set in onCreate and after commonPreference is set in onCreateView.
     */
    private void setRequestOPSummery(){
        CommonRequest mRegistrationRequest = new CommonRequest();
        mRegistrationRequest.setHospitalId(mObject.getHospitalId());
        mRegistrationRequest.setRegistrationId(mObject.getRegistrationId());
        mRegistrationRequest.setEncounterId(mObject.getEncounterId());
        // The empty-string prefix turns whatever readFacilityId returns into its String form.
        mRegistrationRequest.setFacilityId(""+commonPreference.readFacilityId());
        // The from and to dates are fixed literals, not taken from the visit, so the date range
        // never changes between calls.
        mRegistrationRequest.setFromDate("1900-01-01");
        mRegistrationRequest.setTodate("2059-01-01");

        Gson gson = new Gson();
        // Gson leaves out null fields by default, so an id missing from mObject is absent from the
        // JSON rather than sent as null.
        String json = gson.toJson(mRegistrationRequest);
        Log.e("request",json);
        webApiGetDataOPSummery(json);
    }

    /**
     * Sends the JSON and, when the reply's status is "true", turns its first group into rows for
     * the RecyclerView. Every failure inside the callback ends in a toast.
     */
    private void webApiGetDataOPSummery(final String requestJson) {

        // The request body is the JSON built in setRequestOPSummery.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientCashsheet(requestJson);

        // The callback writes into tv_date and recyclerView, so those views must still exist when
        // the result arrives.
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {

            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url",requestJson+"/GetPatientCashsheet");

                    CashesheetSummary mBean2 = new CashesheetSummary();
                    Gson gson = new Gson();
                    // mBean2 only supplies the target class. Malformed JSON throws
                    // JsonSyntaxException, which is handled by the catch below.
                    CashesheetSummary mBean23 = gson.fromJson(result,mBean2.getClass());
                    Log.e("Response",result);

                    if(null!=mBean23){
                        // The status test is case-sensitive, so "True" takes the "Data not
                        // updated" branch; a null status throws NullPointerException and ends in
                        // the catch.
                        if(mBean23.getStatus().equals("true")) {

                            ArrayList<CashesheetSummary.PatientSummeryResponseNew> mArrayList = mBean23.getCashesheetSummary();
                            // Only the first case-sheet group in the response is shown. An empty
                            // group list throws here, and the catch below shows the error.
                            ArrayList<CashesheetSummary.PatientMedication> medications = mArrayList.get(0).getPatientMedication();
                            CashesheetSummary.PatientSummeryResponseNew mObject = mBean23.getCashesheetSummary().get(0);

                            // The second argument is not read by createDisplayData; the rows
                            // depend only on the group object.
                            ArrayList<ReportSummeryItem> mSummeryItems = createDisplayData(mObject,0);

                            // Replaces the encounter date set in onViewCreated with the group date
                            // from the response.
                            tv_date.setText(mArrayList.get(0).getGroupDate());

                            // The application context outlives the activity, so the layout manager
                            // does not keep the activity alive.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context.getApplicationContext());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            summeryAdapter = new DrugSummeryAdapter(context, mSummeryItems);
                            recyclerView.setAdapter(summeryAdapter);
                        }
                        else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error text from ApiCall is preferred. Without one, the exception message
                    // is shown, and a null message appears as the text "null" because of the
                    // string concatenation.
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // apiHit hands the call and context to ApiCall, which reports the outcome to onResult
        // above.
        apiCall.apiHit(call,context);
    }


    /**
     * Flattens one case-sheet group into display rows in a fixed order: allergy, chief complaint,
     * orders, diagnosis, medication, referral history, progress notes, then vitals. Each section
     * needs its group status to equal "true" exactly, and each item needs its own status,
     * lowercased, to equal "true" (orders use "success"). If no section qualifies, the list is
     * empty.
     */
    public ArrayList<ReportSummeryItem> createDisplayData(CashesheetSummary.PatientSummeryResponseNew mObject,int number) {
        ArrayList<ReportSummeryItem> mItemArrayList = new ArrayList<>();

        StringBuilder mStringBuilder = new StringBuilder();
        ArrayList<CashesheetSummary.PatientMedication> medications = mObject.getPatientMedication();

        if (null != mObject) {


            // Group status checks are case-sensitive with equals, while item checks lowercase
            // first. A null status at either level throws NullPointerException.
            if (mObject.getAllergyStatus().equals("true")) {

                ArrayList<CashesheetSummary.Allergy> mItemList = mObject.getAllergy();

                if (null != mItemList) {
                    mStringBuilder.append("Allergy " + mObject.getGroupDate());

                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {

                            ReportSummeryItem obj1 = new ReportSummeryItem();
                            // The section title is attached only to the row for index 0. If the
                            // first item fails its status check, no row in the section carries the
                            // title.
                            if(i==0){
                                obj1.setTitleName("Allergy");
                            }else{
                                obj1.setTitleName("");
                            }
                            obj1.setSubTitleName("");
                            // Numbers follow the list index, not the count of rows shown. For
                            // allergies [a (true), b (false), c (true)], the rows read "1.a" and
                            // "3.c".
                            obj1.setFirstLinedetails((i+1)+"."+mItemList.get(i).getAllergyName());
                            obj1.setSecLinedetails(""+mItemList.get(i).getRemarks());
                            obj1.setThirdLinedetails("");
                            obj1.setDate("" +mItemList.get(i).getAllergyDate());
                            obj1.setEnterBy("");

                            mItemArrayList.add(obj1);
                        }
                    }
                }

            }

            if (mObject.getChiefComplainStatus().equals("true")) {

                ArrayList<CashesheetSummary.ChiefComplain> mItemList = mObject.getChiefComplain();

                if (null != mItemList) {
                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {

                            ReportSummeryItem obj1 = new ReportSummeryItem();
                            obj1.setTitleName("");
                            if(i==0){
                                obj1.setTitleName("Chief Complaint");
                            }else{
                                obj1.setTitleName("");
                            }
                            // For chief complaints the numbered description is the subtitle, with
                            // location and duration on the detail lines.
                            obj1.setSubTitleName(i+1+"."+mItemList.get(i).getProblemDescription());
                            obj1.setFirstLinedetails(""+mItemList.get(i).getLocation());
                            obj1.setSecLinedetails(""+mItemList.get(i).getDuration());
                            obj1.setThirdLinedetails("");
                            obj1.setDate("" +mItemList.get(i).getEncodedDate());
                            obj1.setEnterBy("");

                            mItemArrayList.add(obj1);
                        }
                    }
                }

            }

            if (mObject.getEMRPatientOrdersStatus().equals("true")) {

                ArrayList<CashesheetSummary.EMRPatientOrders> mItemList = mObject.getEMRPatientOrders();

                if (null != mItemList) {
                    // Only the first order row gets the "Orders" title
                    int flag_diag = 1;
                    for (int i = 0; i < mItemList.size(); i++) {
                        String subDepartment = mItemList.get(i).getSubDepartment();
                        // Order groups are filtered by the word "success", unlike every other
                        // section, which uses "true".
                        if (mItemList.get(i).getStatus().toLowerCase().equals("success")) {

                            ArrayList<CashesheetSummary.SubEMRPatientOrders> subEMRPatientOrders = mItemList.get(i).getSubEMRPatientOrders();

                            // Each sub-order becomes a row; its group's number and sub-department
                            // appear only on the group's first sub-order. Two groups with 2 and 1
                            // sub-orders give the rows "Orders"/"1.X", ""/"", ""/"2.Y", where the
                            // title row comes from flag_diag.
                            for (int j = 0; j < subEMRPatientOrders.size(); j++) {

                                ReportSummeryItem obj1 = new ReportSummeryItem();

                                obj1.setTitleName("");
                                if (flag_diag != 0) {
                                    obj1.setTitleName("Orders");
                                    flag_diag = 0;
                                }else{
                                    obj1.setTitleName("");
                                }
                                if(j==0) {
                                    obj1.setSubTitleName(i+1+"." + subDepartment);
                                }else{
                                    obj1.setSubTitleName("");
                                }
                                obj1.setFirstLinedetails("" + subEMRPatientOrders.get(j).getOrders());
                                obj1.setSecLinedetails("");
                                obj1.setThirdLinedetails("");
                                obj1.setDate("" + subEMRPatientOrders.get(j).getDate());
                                obj1.setEnterBy("" + subEMRPatientOrders.get(j).getEnteredby());

                                mItemArrayList.add(obj1);

                            }

                        }
                    }
                }

            }

            if (mObject.getDiagnosisStatus().equals("true")) {

                ArrayList<CashesheetSummary.Diagnosis> mItemList = mObject.getDiagnosis();

                if (null != mItemList) {

                    if (null != mItemList) {
                        for (int i = 0; i < mItemList.size(); i++) {
                            if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {

                                ReportSummeryItem obj1 = new ReportSummeryItem();
                                obj1.setTitleName("");
                                if(i==0){
                                    obj1.setTitleName("Diagnosis");
                                }else{
                                    obj1.setTitleName("");
                                }
                                // The ICD description is the numbered subtitle and remarks go on
                                // the second line; the onset date fills the date column.
                                obj1.setSubTitleName(i+1+"."+mItemList.get(i).getICDDescription());
                                obj1.setFirstLinedetails("");
                                obj1.setSecLinedetails("" +mItemList.get(i).getRemarks());
                                obj1.setThirdLinedetails("");
                                obj1.setDate("" +mItemList.get(i).getOnsetDate());
                                obj1.setEnterBy("");

                                mItemArrayList.add(obj1);
                            }
                        }
                    }

                }

            }

            // Medication rows number by list index and carry name, prescription details and
            // instructions on the three detail lines, plus the indent date and who entered it.
            if (mObject.getPatientMedicationStatus().equals("true")) {

                ArrayList<CashesheetSummary.PatientMedication> mItemList = mObject.getPatientMedication();

                if (null != mItemList) {

                    mStringBuilder.append("\n\nMedications " + mObject.getGroupDate());
                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {
                            mStringBuilder.append("\n" + mItemList.get(i).getItemName());
                            mStringBuilder.append("\n" + mItemList.get(i).getPrescriptionDetails());
                            ReportSummeryItem obj1 = new ReportSummeryItem();
                            obj1.setTitleName("Medications");
                            if(i==0){
                                obj1.setTitleName("Medications");
                            }else{
                                obj1.setTitleName("");
                            }
                            obj1.setSubTitleName("");
                            obj1.setFirstLinedetails((i+1)+"."+mItemList.get(i).getItemName());
                            obj1.setSecLinedetails("" + mItemList.get(i).getPrescriptionDetails());
                            // Concatenating with "" shows a null instruction as the text "null"
                            // rather than failing; the other "" + fields in this method behave the
                            // same way.
                            obj1.setThirdLinedetails("" + mItemList.get(i).getInstructions());
                            obj1.setDate("" +mItemList.get(i).getIndentDate());
                            obj1.setEnterBy("" +mItemList.get(i).getEnteredby());

                            mItemArrayList.add(obj1);
                        }
                    }
                }

            }

            // Referral rows show the reason as the numbered subtitle, then the reply and who
            // replied, with the referral date and referring doctor in the date and entered-by
            // columns.
            if (mObject.getPatientReferralHistoryStatus().equals("true")) {

                ArrayList<CashesheetSummary.PatientReferralHistory> mItemList = mObject.getPatientReferralHistory();

                if (null != mItemList) {

                    mStringBuilder.append("\n\nPatient Referral History" + mObject.getGroupDate());
                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {

                            ReportSummeryItem obj1 = new ReportSummeryItem();
                            obj1.setTitleName("");
                            if(i==0){
                                obj1.setTitleName("Referral History");
                            }else{
                                obj1.setTitleName("");
                            }
                            // The number comes before the reason with no space, for example
                            // "2.reason".
                            obj1.setSubTitleName(i+1+"."+mItemList.get(i).getReasonforReferral());
                            obj1.setFirstLinedetails("" + mItemList.get(i).getReferralReply());
                            obj1.setSecLinedetails("" + mItemList.get(i).getReferralReplyBy());
                            obj1.setThirdLinedetails("");
                            obj1.setDate("" + mItemList.get(i).getReferralDate());
                            obj1.setEnterBy("" + mItemList.get(i).getReferralDoctor());

                            mItemArrayList.add(obj1);
                        }
                    }
                }

            }


            // Progress note rows put the doctor name on the first detail line and repeat the
            // encoded date on both the second line and the date column.
            if (mObject.getProgressNotesStatus().equals("true")) {

                ArrayList<CashesheetSummary.ProgressNotes> mItemList = mObject.getProgressNotes();

                if (null != mItemList) {

                    if (null != mItemList) {
                        for (int i = 0; i < mItemList.size(); i++) {
                            if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {

                                ReportSummeryItem obj1 = new ReportSummeryItem();
                                obj1.setTitleName("");
                                if(i==0){
                                    obj1.setTitleName("Progress Notes");
                                }else{
                                    obj1.setTitleName("");
                                }
                                // The note goes in as given, so any HTML in it is passed through
                                // to the adapter as raw text.
                                obj1.setSubTitleName(i+1+"."+mItemList.get(i).getProgressNote());
                                obj1.setFirstLinedetails("" + mItemList.get(i).getDoctorName());
                                obj1.setSecLinedetails(""+mItemList.get(i).getEncodedDate());
                                obj1.setThirdLinedetails("");
                                obj1.setDate("" +mItemList.get(i).getEncodedDate());
                                obj1.setEnterBy("" +mItemList.get(i).getEnteredby());

                                mItemArrayList.add(obj1);
                            }
                        }
                    }

                }

            }



            // Each vital entry becomes one row listing its measurements in three blocks across the
            // three detail lines.
            if (mObject.getVitalStatus().equals("true")) {

                ArrayList<CashesheetSummary.Vital> mItemList = mObject.getVital();

                if (null != mItemList) {
                    mStringBuilder.append("\n\nVital" + mObject.getGroupDate());
                    for (int i = 0; i < mItemList.size(); i++) {
                        if (mItemList.get(i).getStatus().toLowerCase().equals("true")) {
                            mStringBuilder.append("\n" + mItemList.get(i).getTemperature());

                            ReportSummeryItem obj1 = new ReportSummeryItem();
                            obj1.setTitleName("");
                            if(i==0){
                                obj1.setTitleName("Vital");
                            }else{
                                obj1.setTitleName("");
                            }
                            obj1.setSubTitleName("");
                            // Measurements are numbered 1 to 10 in a fixed order, and each block
                            // but the last ends its entries with newlines, so a null reading shows
                            // as "null" in its slot.
                            obj1.setFirstLinedetails("" + " 1. Height " + mItemList.get(i).getHeight() + "\n"
                                    + " 2. Weight " + mItemList.get(i).getWeight() + "\n"
                                    + " 3. Temperature " + mItemList.get(i).getTemperature() + "\n"
                                    + " 4. Pulse " + mItemList.get(i).getPulse() + "" );
                            obj1.setSecLinedetails("5. BP Diastolic " + mItemList.get(i).getBPDiastolic() + "\n"
                                    + "6. BP Systolic " + mItemList.get(i).getBPSystolic() + "" );
                            obj1.setThirdLinedetails("7. Head Circumference " + mItemList.get(i).getHeadCircumference() + "\n"
                                    + "8. BMI " + mItemList.get(i).getBMI() + "" + "9. SPO2 " + mItemList.get(i).getSPO2() + "\n"
                                    + "10. MAC " + mItemList.get(i).getMAC() + "" );
                            // Vitals have no date column; the row leaves it empty and shows only
                            // who entered it.
                            obj1.setDate("");
                            obj1.setEnterBy("" +mItemList.get(i).getEnteredby());

                            mItemArrayList.add(obj1);
                        }
                    }
                    // The "Enter By" text uses the last vital entry, whatever its status; an empty
                    // list adds none.
                    if (!mItemList.isEmpty()) mStringBuilder.append("\nEnter By :" + mItemList.get(mItemList.size()-1).getEnteredby());
                }

            }
        }


        // The list is newly built on each call and owned by the caller; here it is handed straight
        // to the adapter.
        return mItemArrayList;
    }


}
