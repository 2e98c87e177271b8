/*
 * Shows one visit from a list of visit summaries handed in through getInstance, which packs the
 * list and an index into the fragment's arguments; onCreate reads them back and keeps the chosen
 * entry in mObject. onViewCreated fills the header views from that entry and then takes one of two
 * paths. When its OPIP value is "i" in any case, it requests a discharge summary and shows the
 * returned HTML in a WebView. Otherwise it requests a case sheet, turns the first returned group
 * into rows with createDisplayData and lists them in a RecyclerView through DrugSummeryAdapter.
 * Both network callbacks write to view fields and to the context set during view creation, so they
 * rely on onCreateView and onViewCreated having run first; the prepare methods build headings and
 * rows straight into ll_layout from a CaseSheetBean.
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
import java.util.regex.Pattern;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Most view references are fields rather than locals because the network callbacks write results
 * into them outside the method that looked them up.
 */
public class SelectTabFragmentOther extends Fragment {
    /**
     * Index into data of the entry shown, read from the "pos" argument; it must lie within the
     * list's bounds or onCreate throws.
     */
    private int position;
    private RecyclerView recyclerView;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;
    /**
     * Static, so one reference is shared by every instance of this class;
     * preparePatientReferralHistory inflates its table and row layouts through it, so it must be
     * set before that method runs.
     */
    private static LayoutInflater inflater;
    /**
     * Container the prepare methods append to; views appear in the order those methods and their
     * loops add them.
     */
    private LinearLayout ll_layout;
    private Context context;
    /**
     * itemAllergy, itemPatientMedication and itemProgressNotes are fields, so each keeps the last
     * TextView its prepare method created, even across calls; the remaining names here are looked
     * up in onViewCreated.
     */
    private TextView itemAllergy, itemPatientMedication, itemProgressNotes, itemPatientReferralHistory, tv_error, tv_name, tv_encounter_no, textView, tvSpecilisation;
    /**
     * The entry at position, chosen once in onCreate; its name, ids, doctor, date and OPIP value
     * drive the header and both requests.
     */
    private DischargeSummaryResponse.SummaryResponse mObject;
    /**
     * The full list from the arguments; only the entry at position is read from it.
     */
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    private static FragmentManager fragmentManager;
    /**
     * Root returned from onCreateView; onViewCreated receives the same view as its parameter.
     */
    private View view;
    private Bundle bundle;
    /**
     * Replaced on each successful case sheet reply.
     */
    private DrugSummeryAdapter summeryAdapter;
    /**
     * Static and rebuilt in every onCreateView with the current activity, so the latest instance's
     * context replaces any earlier one for all instances.
     */
    private static Common_Functions commonFunctions;
    /**
     * Also static and rebuilt per onCreateView; setRequestOPSummery reads the facility id through
     * it.
     */
    private static Common_SharedPreference sharedPreference;
    private String EncounterId;
    private WebView webView;
    private ArrayList<String> visitDate;
    public TextView tv_doctor_name, tv_date;
    /**
     * Cleared by the WebViewClient set in doWebViewPrint once a page finishes loading.
     */
    private WebView mWebView;

    /**
     * Builds the fragment with its arguments stored under "pos" and "data", which onCreate reads
     * back; because they are arguments, the framework hands them back when it recreates the
     * fragment. The list must be a Serializable ArrayList and position a valid index into it, e.g.
     * getInstance(2, list) later shows list.get(2).
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", data);
        SelectTabFragmentOther fragment = new SelectTabFragmentOther();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from getInstance, so creating it any
        // other way fails here.
        position = getArguments().getInt("pos");
        // Unchecked cast back to the list type stored by getInstance; a different value under
        // "data" fails with ClassCastException.
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        // data.get throws IndexOutOfBoundsException when position is outside the list, e.g.
        // position 3 on a list of 3 entries.
        mObject = data.get(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflaters, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflaters.inflate(R.layout.casesheet_fragment, container, false);
        // The host activity, kept in a field for the toasts, colors, new views and adapter that
        // later methods and callbacks create.
        context = getActivity();
        // Both helpers are rebuilt on each view creation so they hold the current activity.
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        Button button = (Button) view.findViewById(R.id.print);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ScrollView scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        // Looked up here, after inflation, so the prepare methods and callbacks can use these
        // fields; anything that reads them before onViewCreated meets null.
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        webView = (WebView) view.findViewById(R.id.wvWebView);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_drug_details);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);
        // Each header field is set only when non-null, so a missing value leaves the layout's own
        // text; "" + turns the value into its string form.
        if (mObject.getName() != null) {
            tv_name.setText("" + mObject.getName());

        }
        if (mObject.getEncounterId() != null) {
            // Example: encounter id 45 shows as "Visit Id:-45".
            tv_encounter_no.setText("Visit Id:-" + mObject.getEncounterId());

        }

        if (mObject.getDoctorName() != null) {
            tv_doctor_name.setText("" + mObject.getDoctorName());

        }
        if (mObject.getEncounterDate() != null) {
            tv_date.setText("" + mObject.getEncounterDate());

        }

        // Reads a value shared through Common_Strings, not the visit entry; in the discharge
        // branch the callback may overwrite this text with the finalize state.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else tvSpecilisation.setText("");


        // Chooses the content path: "i" or "I" shows the discharge summary HTML and hides the
        // list, while any other value, such as "o", shows the case sheet list and hides the
        // WebView. A null OPIP throws NullPointerException here.
        if (mObject.getOPIP().equalsIgnoreCase("i")) {
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The request only starts here; the WebView is filled later by the callback in
            // webApiGetPatientDischargeSummary.
            GetPatientDischargeSummary();

        } else {
            webView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Starts the case sheet request; the RecyclerView gets its adapter only when the
            // callback succeeds, so until then it stays empty.
            setRequestOPSummery();
        }
    }

    /**
     * Adds an "Alergies:" heading and allergy names to ll_layout, gated on the status of the first
     * allergy, so an empty allergy list throws IndexOutOfBoundsException at get(0).
     */
    private void prepareAllergy(CaseSheetBean casesheetResponse) {
        if (casesheetResponse.getAllergy().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvAllergy = new TextView(context);
            tvAllergy.setText("Alergies:");
            // Section headings share this style across the prepare methods: app blue, size 15 in
            // scaled pixels, 30 px of padding above and 5 px below.
            tvAllergy.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvAllergy.setTextSize(15);
            tvAllergy.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvAllergy);
            for (int i = 0; i < casesheetResponse.getAllergy().size(); i++) {
                // This checks the status of the whole response, not of the allergy, so either
                // every pass builds a view or none does.
                if (casesheetResponse.getStatus().equalsIgnoreCase("true")) {
                    itemAllergy = new TextView(context);
                    itemAllergy.setTextColor(getResources().getColor(R.color.gray));
                    StringBuffer stringBuffer = new StringBuffer();
                    // A null or empty name leaves the text empty rather than showing "null".
                    if (casesheetResponse.getAllergy().get(i).getAllergyName() != null && !casesheetResponse.getAllergy().get(i).getAllergyName().equals("")) {
                        stringBuffer.append(casesheetResponse.getAllergy().get(i).getAllergyName());
                        stringBuffer.append("");
                    }
                    itemAllergy.setText(stringBuffer);
                }
            }
            // itemAllergy is added once, after the loop, holding the view built on the last pass;
            // the null check covers the case where no pass built one and the field was never set.
            if (itemAllergy != null)
                ll_layout.addView(itemAllergy);
        }
    }

    /**
     * Adds a "Chief Complaints:" heading and one gray line per complaint, gated on the first
     * entry's status; unlike allergies, every entry is shown whatever its own status.
     */
    private void prepareChiefComplain(CaseSheetBean casesheetResponse) {
        if (casesheetResponse.getChiefComplain().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvChiefComplain = new TextView(context);
            tvChiefComplain.setText("Chief Complaints:");
            tvChiefComplain.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvChiefComplain.setTextSize(15);
            tvChiefComplain.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvChiefComplain);
            // Each complaint gets its own TextView, added inside the loop.
            for (int i = 0; i < casesheetResponse.getChiefComplain().size(); i++) {
                TextView itemChiefComplain = new TextView(context);
                itemChiefComplain.setTextColor(getResources().getColor(R.color.gray));
                StringBuilder stringBuilder = new StringBuilder();
                if (casesheetResponse.getChiefComplain().get(i).getProblemDescription() != null && !casesheetResponse.getChiefComplain().get(i).getProblemDescription().equals("")) {
                    stringBuilder.append(casesheetResponse.getChiefComplain().get(i).getProblemDescription());
                }
                // Turns HTML breaks into newlines for the plain TextView; only the exact "<br/>"
                // form matches, so "Fever<br/>Cough" becomes two lines while "<br>" stays as text.
                itemChiefComplain.setText(stringBuilder.toString().replaceAll("<br/>", "\n"));
                ll_layout.addView(itemChiefComplain);
            }
        }
    }

    /**
     * Adds a "Diagnosis:" heading and one line per diagnosis, gated on the first entry's status;
     * each line is the ICD description followed by a space, plus a primary marker.
     */
    private void prepareDiagnosis(CaseSheetBean casesheetResponse) {
        if (casesheetResponse.getDiagnosis().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvDiagnosis = new TextView(context);
            tvDiagnosis.setText("Diagnosis:");
            tvDiagnosis.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvDiagnosis.setTextSize(15);
            tvDiagnosis.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvDiagnosis);
            for (int i = 0; i < casesheetResponse.getDiagnosis().size(); i++) {
                TextView itemDiagnosis = new TextView(context);
                itemDiagnosis.setTextColor(getResources().getColor(R.color.gray));
                StringBuffer stringBuffer = new StringBuffer();
                if (casesheetResponse.getDiagnosis().get(i).getICDDescription() != null && !casesheetResponse.getDiagnosis().get(i).getICDDescription().equals("")) {
                    stringBuffer.append(casesheetResponse.getDiagnosis().get(i).getICDDescription());
                    stringBuffer.append(" ");

                }
                // The marker needs a non-empty value equal to "true" in any case; e.g. description
                // "Asthma" with primary "TRUE" gives "Asthma ( Primary )", and an empty
                // description with primary true gives just "( Primary )".
                if (casesheetResponse.getDiagnosis().get(i).getPrimaryDiagnosis() != null && !casesheetResponse.getDiagnosis().get(i).getPrimaryDiagnosis().equals("") && casesheetResponse.getDiagnosis().get(i).getPrimaryDiagnosis().equalsIgnoreCase("true")) {
                    stringBuffer.append("( Primary )");
                }
                itemDiagnosis.setText(stringBuffer);
                ll_layout.addView(itemDiagnosis);
            }
        }
    }

    /**
     * Adds an "Orders:" heading and numbered order lines, gated on the first order's status;
     * numbering follows the list index from 1.
     */
    private void prepareEMRPatientOrders(CaseSheetBean casesheetResponse) {
        if (casesheetResponse.getEMRPatientOrders().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvEMRPatientOrders = new TextView(context);
            tvEMRPatientOrders.setText("Orders:");
            tvEMRPatientOrders.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvEMRPatientOrders.setTextSize(15);
            tvEMRPatientOrders.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvEMRPatientOrders);
            for (int i = 0; i < casesheetResponse.getEMRPatientOrders().size(); i++) {
                TextView itemEMRPatientOrders = new TextView(context);
                itemEMRPatientOrders.setTextColor(context.getResources().getColor(R.color.gray));
                StringBuilder stringBuilder = new StringBuilder();
                if (casesheetResponse.getEMRPatientOrders().get(i).getOrders() != null && !casesheetResponse.getEMRPatientOrders().get(i).getOrders().equals("")) {
                    stringBuilder.append(casesheetResponse.getEMRPatientOrders().get(i).getOrders());
                    stringBuilder.append("");
                }
                // Example: the first order "CBC" shows as "1. CBC"; an empty order text still gets
                // its number, as "2. ".
                itemEMRPatientOrders.setText((i + 1) + ". " + stringBuilder.toString());
                // Appends the CPT code straight after the order text with no space, e.g. "1. CBC(
                // CPTCode X1 )", only when the trimmed code is non-empty.
                if (!casesheetResponse.getEMRPatientOrders().get(i).getCPTCode().trim().equals("") && casesheetResponse.getEMRPatientOrders().get(i).getCPTCode() != null) {
                    itemEMRPatientOrders.append("( CPTCode " + casesheetResponse.getEMRPatientOrders().get(i).getCPTCode() + " )");
                }
                ll_layout.addView(itemEMRPatientOrders);
            }
        }
    }

    /**
     * Adds a "Patient Medication:" heading, gated on the first entry's status, then a line per
     * entry whose own status is "true" in any case.
     */
    private void preparePatientMedication(CaseSheetBean casesheetResponse) {
        if (casesheetResponse.getPatientMedication().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvPatientMedication = new TextView(context);
            tvPatientMedication.setText("Patient Medication:");
            tvPatientMedication.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvPatientMedication.setTextSize(15);
            tvPatientMedication.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvPatientMedication);
            for (int i = 0; i < casesheetResponse.getPatientMedication().size(); i++) {
                if (casesheetResponse.getPatientMedication().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemPatientMedication = new TextView(context);
                    itemPatientMedication.setTextColor(getResources().getColor(R.color.gray));
                    StringBuffer stringBuffer = new StringBuffer();
                    if (casesheetResponse.getPatientMedication().get(i).getItemName() != null && !casesheetResponse.getPatientMedication().get(i).getItemName().equals("")) {
                        stringBuffer.append(casesheetResponse.getPatientMedication().get(i).getItemName());
                        // Name and details are joined by ": " only when the name is non-empty;
                        // e.g. name "Drug A" and details "1-0-1" give "Drug A: 1-0-1", and a
                        // missing name gives just the details.
                        stringBuffer.append(": ");
                    }
                    if (casesheetResponse.getPatientMedication().get(i).getPrescriptionDetails() != null && !casesheetResponse.getPatientMedication().get(i).getPrescriptionDetails().equals("")) {
                        stringBuffer.append(casesheetResponse.getPatientMedication().get(i).getPrescriptionDetails());
                        stringBuffer.append("");
                    }

                    itemPatientMedication.setText(stringBuffer);
                }
                if (itemPatientMedication != null)
                    ll_layout.addView(itemPatientMedication);
            }
        }
    }

    /**
     * Adds a "Patient Referral History:" heading, gated on the first entry's status, then groups
     * referrals by target doctor id: one caption and table per doctor, in first-seen order, with
     * one row per referral to that doctor.
     */
    private void preparePatientReferralHistory(CaseSheetBean casesheetResponse) {

        if (casesheetResponse.getPatientReferralHistory().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvPatientReferral = new TextView(context);
            tvPatientReferral.setText("Patient Referral History:");
            tvPatientReferral.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvPatientReferral.setTextSize(15);
            tvPatientReferral.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvPatientReferral);

            // number of referrals per target doctor, distinct doctor ids and the first index of each
            HashMap<String, Integer> hashMap = new HashMap<>();
            // Example: doctor ids [A, B, A] give hashMap {A=2, B=1}, arrayList [A, B] and
            // objArrayList [0, 1]; the two lists stay aligned by position.
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<Integer> objArrayList = new ArrayList<>();
            for (int i = 0; i < casesheetResponse.getPatientReferralHistory().size(); i++) {
                if (hashMap.containsKey(casesheetResponse.getPatientReferralHistory().get(i).getToDoctorId())) {
                    hashMap.put(casesheetResponse.getPatientReferralHistory().get(i).getToDoctorId(), hashMap.get(casesheetResponse.getPatientReferralHistory().get(i).getToDoctorId()) + 1);
                } else {
                    hashMap.put(casesheetResponse.getPatientReferralHistory().get(i).getToDoctorId(), 1);
                    arrayList.add(casesheetResponse.getPatientReferralHistory().get(i).getToDoctorId());
                    objArrayList.add(i);
                }
            }
            // arrayListData lists record indices grouped by doctor in first-seen order, e.g. ids
            // [A, B, A] give [0, 2, 1]. The row loop below walks it with one running counter, so
            // each doctor's rows take that doctor's records in turn; building it costs doctors
            // times records comparisons.
            List<Integer> arrayListData = new ArrayList<>();
            for (int b = 0; b < arrayList.size(); b++) {
                for (int j = 0; j < casesheetResponse.getPatientReferralHistory().size(); j++) {
                    if (arrayList.get(b).equals(casesheetResponse.getPatientReferralHistory().get(j).getToDoctorId())) {
                        arrayListData.add(j);
                    }
                }
            }
            // Running position in arrayListData, shared by all doctors' tables rather than reset
            // per doctor.
            int count = 0;
            for (int i = 0; i < arrayList.size(); i++) {
                TextView docNameText = new TextView(context);
                // Caption text comes from the first record for this doctor, found through
                // objArrayList.
                String docName = "Referral Doctor: " + casesheetResponse.getPatientReferralHistory().get(objArrayList.get(i)).getReferralDoctor() + "Reffer to Doctor name: " + casesheetResponse.getPatientReferralHistory().get(objArrayList.get(i)).getToDoctorName();
                docNameText.setText(docName);
                docNameText.setPadding(0, 20, 0, 0);
                ll_layout.addView(docNameText);
                // The header layout goes in once per doctor, before that doctor's rows; inflating
                // with a null parent means the added view gets default layout params from
                // ll_layout.
                View historyTable = inflater.inflate(R.layout.reffral_history_table, null);
                ll_layout.addView(historyTable);
                // Number of rows for this doctor, e.g. 2 for doctor A in the [A, B, A] case.
                int val = hashMap.get(arrayList.get(i));
                for (int k = 0; k < val; k++) {
                    View historyTableRow = inflater.inflate(R.layout.refrral_history_table_row, null);
                    TextView referralDate = (TextView) historyTableRow.findViewById(R.id.tv_ref_date_val);
                    TextView referralReason = (TextView) historyTableRow.findViewById(R.id.tv_reason_ref_val);
                    TextView referralReply = (TextView) historyTableRow.findViewById(R.id.tv_ref_reply_val);
                    TextView referralReplyBy = (TextView) historyTableRow.findViewById(R.id.tv_ref_reply_by_val);
                    TextView referralReplyDate = (TextView) historyTableRow.findViewById(R.id.tv_ref_rep_date_val);
                    // A row is filled, and count advances, only when the record at count has a
                    // non-empty referral date; otherwise the row is added with its layout's own
                    // text. The other fields are trimmed, so each must be non-null when the date
                    // is set.
                    if (casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReferralDate() != null && !casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReferralDate().equals("")) {
                        referralDate.setText(casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReferralDate().trim());
                        referralReason.setText(casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReasonforReferral().trim());
                        referralReply.setText(casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReferralReply().trim());
                        referralReplyBy.setText(casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReferralReplyBy().trim());
                        referralReplyDate.setText(casesheetResponse.getPatientReferralHistory().get(arrayListData.get(count)).getReferralReplyReplyDate().trim());
                        count++;
                    }
                    ll_layout.addView(historyTableRow);
                }
            }
            for (int i = 0; i < casesheetResponse.getPatientReferralHistory().size(); i++) {
            }
        }
    }

    /**
     * Adds a "Progress Notes:" heading, gated on the first note's status, then a line per note
     * whose own status is "true" in any case.
     */
    private void prepareProgressNotes(CaseSheetBean casesheetResponse) {
        if (casesheetResponse.getProgressNotes().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvProgressNotes = new TextView(context);
            tvProgressNotes.setText("Progress Notes:");
            tvProgressNotes.setTextColor(context.getResources().getColor(R.color.app_blue));
            tvProgressNotes.setTextSize(15);
            tvProgressNotes.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvProgressNotes);
            for (int i = 0; i < casesheetResponse.getProgressNotes().size(); i++) {
                if (casesheetResponse.getProgressNotes().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    itemProgressNotes.setTextColor(getResources().getColor(R.color.gray));
                    StringBuilder stringBuilder = new StringBuilder();
                    if (casesheetResponse.getProgressNotes().get(i).getProgressNote() != null && !casesheetResponse.getProgressNotes().get(i).getProgressNote().equals("")) {
                        stringBuilder.append(casesheetResponse.getProgressNotes().get(i).getProgressNote());
                        stringBuilder.append("\n");
                    }
                    // Html.fromHtml parses tags and entities and toString keeps only the text, so
                    // a note like "<b>Stable</b>" shows as plain "Stable".
                    itemProgressNotes.setText(Html.fromHtml(stringBuilder.toString()).toString());
                }
                if (itemProgressNotes != null)
                    ll_layout.addView(itemProgressNotes);
            }
        }
    }

    /**
     * Adds every template's name as a heading, gated on the first template's status, and under it
     * each field of each section in list order. A field whose value holds an HTML tag gets a name
     * line plus a WebView; any other field gets a single "name: value" line.
     */
    private void prepareTemplate(CaseSheetBean casesheetResponse) {
        List<CaseSheetBean.Template> templates = casesheetResponse.getTemplate();
        // templates.get(0) needs a non-empty list; an empty one throws IndexOutOfBoundsException.
        if (casesheetResponse.getTemplate().get(0).getTemplateStatus().equalsIgnoreCase("true")) {
            for (int i = 0; i < templates.size(); i++) {
                TextView tvTemplateName = new TextView(context);
                tvTemplateName.setText(templates.get(i).getTemplateName());
                tvTemplateName.setTextColor(context.getResources().getColor(R.color.app_blue));
                tvTemplateName.setTextSize(15);
                tvTemplateName.setPadding(0, 30, 0, 5);
                ll_layout.addView(tvTemplateName);
                ArrayList<CaseSheetBean.Template.Section> tmpLateSection = templates.get(i).getSection();
                for (int j = 0; j < tmpLateSection.size(); j++) {
                    // Fields are read section by section, then field by field within each section.
                    for (int k = 0; k < tmpLateSection.get(j).getField().size(); k++) {
                        String fieldValue = tmpLateSection.get(j).getField().get(k).getTextValue();
                        String headingValue = tmpLateSection.get(j).getField().get(k).getFieldName();
                        // values containing HTML tags are rendered in a WebView
                        Pattern tagOnly = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL);
                        // The pattern must match the whole string, which the leading and trailing
                        // ".*" allow, and DOTALL lets those span line breaks; e.g. "<p>ok</p>" or
                        // "line1\n<br>" match, "120/80" does not.
                        if (tagOnly.matcher(fieldValue).matches()) {
                            TextView tvFieldName = new TextView(context);
                            tvFieldName.setText(tmpLateSection.get(j).getField().get(k).getFieldName());
                            tvFieldName.setTextColor(context.getResources().getColor(R.color.black));
                            tvFieldName.setTextSize(14);
                            ll_layout.addView(tvFieldName);
                            WebView webview = new WebView(context);
                            // Wraps the value in a gray font tag and rewrites inline black text
                            // color to the same gray, so tagged and plain fields share a text
                            // color.
                            String htmlData = "<font color=#4a4a4a size=2px>" + fieldValue.replaceAll("color: #000000", "color: #4a4a4a").replaceAll("font-family: &quot", "font-family: sans-serif") + "</font>";
                            // loadData takes the string as the page content with the given MIME
                            // type and encoding.
                            webview.loadData(htmlData, "text/html", "utf-8");
                            webview.setBackgroundColor(context.getResources().getColor(R.color.gray));
                            // WRAP_CONTENT in both directions lets the WebView size itself to its
                            // loaded content.
                            ll_layout.addView(webview, new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            ));
                        } else {
                            TextView tvTemplateFieldData = new TextView(context);
                            // Example: field "BP" with value "120/80" shows as "BP: 120/80".
                            tvTemplateFieldData.setText(headingValue + ": " + fieldValue);
                            ll_layout.addView(tvTemplateFieldData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders view into a new ARGB_8888 bitmap of the given size. The height and width parameters
     * come in the reverse order of createBitmap's, and both must be positive; at 4 bytes per pixel
     * a 1080 by 1920 bitmap takes about 8.3 MB.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = view.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // The background, or white when there is none, is drawn first so the view's own drawing
        // lands on top; draw uses the view's current bounds, so it should already be laid out.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Sets up mWebView with a client, JavaScript and zoom controls, then loads only the part of
     * report that holds the prescribed medications, splitting on the "<br><u><b>" section marker.
     */
    private void doWebViewPrint(WebView mWebView, String report) {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "page finished loading " + url);
                // The qualified this points at the field, since the enclosing method's parameter
                // mWebView hides it.
                SelectTabFragmentOther.this.mWebView = null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load tapped links itself instead of passing
                // them to another app.
                return false;
            }
        };
        mWebView.setWebViewClient(webViewClient);
        WebSettings webSettings = mWebView.getSettings();
        // Lets scripts inside the loaded report run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        Log.e("string", "" + android.text.Html.fromHtml(report).toString());
        // Example: "Top<br><u><b>Diagnosis...<br><u><b>Medications Prescribed..." splits into
        // ["Top", "Diagnosis...", "Medications Prescribed..."]; a report without the marker gives
        // one piece, the whole report.
        String arrRep[] = report.split("<br><u><b>");
        boolean bDiag = arrRep[0].contains("Diagnosis");

        // show only the section holding the prescribed medications
        for (int i = 0; i < arrRep.length; i++) {
            if (arrRep[i].contains("Medications Prescribed")) {
                // split drops the marker, so it is put back to keep the section heading's
                // underline and bold tags.
                String medicationSection = "<br><u><b>" + arrRep[i];
                // Passes a null base URL and history URL; loadDataWithBaseURL accepts the HTML as
                // is.
                mWebView.loadDataWithBaseURL(null, medicationSection, "text/HTML", "UTF-8", null);
                break;
            }
            // Reached only when no piece matched, because a match breaks out first; an empty
            // report splits to one empty piece and lands here.
            if (i == arrRep.length - 1) {
                Toast.makeText(context, "Patient Report do not ready", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the case sheet request from the visit entry's hospital, registration and encounter
     * ids plus the stored facility id, serializes it with Gson and passes the JSON string on as
     * the request argument.
     */
    private void setRequestOPSummery() {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setHospitalId(mObject.getHospitalId());
        commonRequest.setRegistrationId(mObject.getRegistrationId());
        commonRequest.setEncounterId(mObject.getEncounterId());
        commonRequest.setFacilityId("" + sharedPreference.readFacilityId());
        // The date window is fixed and the same for every visit; only the ids change between
        // requests.
        commonRequest.setFromDate("1900-01-01");
        commonRequest.setTodate("2059-01-01");
        String requestJson = new Gson().toJson(commonRequest);
        Log.e("request", requestJson);
        webApiGetDataOPSummery(requestJson);
    }

    /**
     * Sends the case sheet request through ApiCall and handles the reply in onResult: a status of
     * exactly "true" shows the first summary group as rows, any other status shows a toast, and a
     * reply that parses to null leaves the screen unchanged.
     */
    private void webApiGetDataOPSummery(final String requestJson) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.GetPatientCashsheet(requestJson);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", requestJson + "/GetPatientCashsheet");

                    // Gson maps the JSON text onto CashesheetSummary; malformed JSON throws
                    // JsonSyntaxException, which the catch below turns into a toast.
                    CashesheetSummary opSummary = new Gson().fromJson(result, new CashesheetSummary().getClass());
                    Log.e("Response", result);
                    if (opSummary != null) {
                        // The status comparison is case-sensitive, unlike the discharge
                        // callback's; a null status throws and ends in the catch.
                        if (opSummary.getStatus().equals("true")) {


                            ArrayList<CashesheetSummary.PatientSummeryResponseNew> summaryGroups = opSummary.getCashesheetSummary();
                            summaryGroups.get(0).getPatientMedication();

                            // set data
                            int position = 0;
                            // Only the first summary group is shown. An empty list throws here,
                            // and the catch below shows that error, leaving the list empty.
                            CashesheetSummary.PatientSummeryResponseNew patientSummeryResponseNew = opSummary.getCashesheetSummary().get(position);
                            // Converts that group's sections into flat display rows;
                            // createDisplayData fixes their order and titles.
                            ArrayList<ReportSummeryItem> list = createDisplayData(patientSummeryResponseNew, position);

                            // Replaces the encounter date written in onViewCreated with the
                            // group's date.
                            tv_date.setText(summaryGroups.get(0).getGroupDate());

                            // A new layout manager and adapter are set on every successful reply,
                            // so a repeated reply replaces the list instead of adding to it.
                            LinearLayoutManager lm = new LinearLayoutManager(context.getApplicationContext());
                            recyclerView.setLayoutManager(lm);
                            summeryAdapter = new DrugSummeryAdapter(context, list);
                            recyclerView.setAdapter(summeryAdapter);

                        } else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shows the callback's error when there is one, else the exception message; ""
                    // + turns a null message into the text "null".
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // apiHit starts the call with context; the reply arrives through onResult above.
        apiCall.apiHit(call, context);
    }

    /**
     * Flattens one summary group into display rows in a fixed section order: allergies, chief
     * complaints, orders, diagnoses, medications, referral history, progress notes, then vitals. A
     * section is read only when its status flag equals "true" exactly and its list is non-null; an
     * entry is kept when its own status is "true" in any case, except orders, which need
     * "success". Concatenation with "" turns null fields into the text "null".
     */
    public ArrayList<ReportSummeryItem> createDisplayData(CashesheetSummary.PatientSummeryResponseNew patientSummeryResponseNew, int counter) {
        ArrayList<ReportSummeryItem> list = new ArrayList<>();
        int isFirstTitle = 0;
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<CashesheetSummary.PatientMedication> lsPatientMedication = patientSummeryResponseNew.getPatientMedication();


        if (patientSummeryResponseNew != null) {
            // A null status flag throws NullPointerException here, as it does at every later
            // section check.
            if (patientSummeryResponseNew.getAllergyStatus().equals("true")) {
                ArrayList<CashesheetSummary.Allergy> allergiesList = patientSummeryResponseNew.getAllergy();
                if (allergiesList != null) {
                    isFirstTitle = 0;
                    stringBuilder.append("Allergy " + patientSummeryResponseNew.getGroupDate());
                    for (int i = 0; i < allergiesList.size(); i++) {
                        if (allergiesList.get(i).getStatus().toLowerCase().equals("true")) {
                            ReportSummeryItem item;
                            item = new ReportSummeryItem();

                            // The section title goes on the entry at index 0 only, so if that
                            // entry's status is not true, no row of the section carries the title.
                            if (i == 0 && isFirstTitle == 0) {
                                item.setTitleName("Allergy");
                                isFirstTitle = 1;
                            } else {
                                item.setTitleName("");
                            }
                            item.setSubTitleName("");
                            // Numbering follows the source index, so skipped entries leave gaps:
                            // statuses [true, false, true] give rows "1." and "3.".
                            item.setFirstLinedetails((i + 1) + "." + allergiesList.get(i).getAllergyName());
                            item.setSecLinedetails("" + allergiesList.get(i).getRemarks());
                            item.setThirdLinedetails("");
                            item.setDate("" + allergiesList.get(i).getAllergyDate());
                            item.setEnterBy("");
                            list.add(item);
                        }
                    }
                }
            }

            if (patientSummeryResponseNew.getChiefComplainStatus().equals("true")) {
                ArrayList<CashesheetSummary.ChiefComplain> chiefComplainsList = patientSummeryResponseNew.getChiefComplain();
                if (chiefComplainsList != null) {
                    isFirstTitle = 0;
                    for (int i = 0; i < chiefComplainsList.size(); i++) {
                        if (chiefComplainsList.get(i).getStatus().toLowerCase().equals("true")) {
                            ReportSummeryItem item;
                            item = new ReportSummeryItem();

                            item.setTitleName("");
                            if (i == 0 && isFirstTitle == 0) {
                                item.setTitleName("Chief Complaint");
                                isFirstTitle = 1;
                            } else {
                                item.setTitleName("");
                            }
                            // Complaint rows put the numbered description in the subtitle and
                            // location and duration on the next two lines.
                            item.setSubTitleName((i + 1) + "." + chiefComplainsList.get(i).getProblemDescription());
                            item.setFirstLinedetails("" + chiefComplainsList.get(i).getLocation());
                            item.setSecLinedetails("" + chiefComplainsList.get(i).getDuration());
                            item.setThirdLinedetails("");
                            item.setDate("" + chiefComplainsList.get(i).getEncodedDate());
                            item.setEnterBy("");
                            list.add(item);
                        }
                    }
                }
            }
            if (patientSummeryResponseNew.getEMRPatientOrdersStatus().equals("true")) {
                ArrayList<CashesheetSummary.EMRPatientOrders> emrPatientOrdersesList = patientSummeryResponseNew.getEMRPatientOrders();
                if (emrPatientOrdersesList != null) {
                    // Orders start with isFirstTitle at 1, so the title goes on the first row
                    // added from any passing order group, whatever its index.
                    isFirstTitle = 1;
                    for (int i = 0; i < emrPatientOrdersesList.size(); i++) {
                        String departmentName = emrPatientOrdersesList.get(i).getSubDepartment();
                        if (emrPatientOrdersesList.get(i).getStatus().toLowerCase().equals("success")) {

                            ArrayList<CashesheetSummary.SubEMRPatientOrders> lsSubPatientOrders = emrPatientOrdersesList.get(i).getSubEMRPatientOrders();
                            // One row per sub-order; only the first row of each group carries the
                            // numbered department name, e.g. group index 1 named "Lab" gives
                            // "2.Lab" and then blank subtitles.
                            for (int j = 0; j < lsSubPatientOrders.size(); j++) {
                                ReportSummeryItem item;
                                item = new ReportSummeryItem();

                                item.setTitleName("");
                                if (isFirstTitle == 1) {
                                    item.setTitleName("Orders");
                                    isFirstTitle = 0;
                                } else {
                                    item.setTitleName("");
                                }
                                if (j == 0) {
                                    item.setSubTitleName((i + 1) + "." + departmentName);
                                } else {
                                    item.setSubTitleName("");
                                }
                                item.setFirstLinedetails("" + lsSubPatientOrders.get(j).getOrders());
                                item.setSecLinedetails("");
                                item.setThirdLinedetails("");
                                item.setDate("" + lsSubPatientOrders.get(j).getDate());
                                item.setEnterBy("" + lsSubPatientOrders.get(j).getEnteredby());
                                list.add(item);
                            }
                        }
                    }
                }
            }
            if (patientSummeryResponseNew.getDiagnosisStatus().equals("true")) {
                ArrayList<CashesheetSummary.Diagnosis> diagnosisList = patientSummeryResponseNew.getDiagnosis();
                if (diagnosisList != null) {
                    if (diagnosisList != null) {
                        isFirstTitle = 0;
                        for (int i = 0; i < diagnosisList.size(); i++) {
                            if (diagnosisList.get(i).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem item;
                                item = new ReportSummeryItem();

                                item.setTitleName("");
                                if (i == 0 && isFirstTitle == 0) {
                                    item.setTitleName("Diagnosis");
                                    isFirstTitle = 1;
                                } else {
                                    item.setTitleName("");
                                }
                                // Diagnosis rows leave the first detail line empty and put remarks
                                // on the second, with the onset date as the row date.
                                item.setSubTitleName((i + 1) + "." + diagnosisList.get(i).getICDDescription());
                                item.setFirstLinedetails("" + "");
                                item.setSecLinedetails("" + diagnosisList.get(i).getRemarks());
                                item.setThirdLinedetails("");
                                item.setDate("" + diagnosisList.get(i).getOnsetDate());
                                item.setEnterBy("");
                                list.add(item);
                            }
                        }
                    }
                }
            }


            if (patientSummeryResponseNew.getPatientMedicationStatus().equals("true")) {


                ArrayList<CashesheetSummary.PatientMedication> patientMedicationList = patientSummeryResponseNew.getPatientMedication();
                if (patientMedicationList != null) {
                    if (patientMedicationList != null) {
                        stringBuilder.append("\n\nMedications " + patientSummeryResponseNew.getGroupDate());
                        isFirstTitle = 0;
                        for (int i = 0; i < patientMedicationList.size(); i++) {
                            if (patientMedicationList.get(i).getStatus().toLowerCase().equals("true")) {
                                stringBuilder.append("\n" + patientMedicationList.get(i).getItemName());
                                stringBuilder.append("\n" + patientMedicationList.get(i).getPrescriptionDetails());

                                ReportSummeryItem item;
                                item = new ReportSummeryItem();

                                // Medication rows carry item name, prescription details and
                                // instructions on three lines, with the indent date and who
                                // entered it.
                                item.setTitleName("Medications");
                                if (i == 0 && isFirstTitle == 0) {
                                    item.setTitleName("Medications");
                                    isFirstTitle = 1;
                                } else {
                                    item.setTitleName("");
                                }
                                item.setSubTitleName("");
                                item.setFirstLinedetails((i + 1) + "." + patientMedicationList.get(i).getItemName());
                                item.setSecLinedetails("" + patientMedicationList.get(i).getPrescriptionDetails());
                                item.setThirdLinedetails("" + patientMedicationList.get(i).getInstructions());
                                item.setDate("" + patientMedicationList.get(i).getIndentDate());
                                item.setEnterBy("" + patientMedicationList.get(i).getEnteredby());
                                list.add(item);


                            }
                        }
                    }
                }
            }

            if (patientSummeryResponseNew.getPatientReferralHistoryStatus().equals("true")) {
                ArrayList<CashesheetSummary.PatientReferralHistory> patientReferralHistoryList = patientSummeryResponseNew.getPatientReferralHistory();
                if (patientReferralHistoryList != null) {
                    if (patientReferralHistoryList != null) {
                        stringBuilder.append("\n\nPatient Referral History" + patientSummeryResponseNew.getGroupDate());
                        isFirstTitle = 0;
                        for (int i = 0; i < patientReferralHistoryList.size(); i++) {
                            if (patientReferralHistoryList.get(i).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem item;
                                item = new ReportSummeryItem();

                                item.setTitleName("");
                                if (i == 0 && isFirstTitle == 0) {
                                    item.setTitleName("Referral History");
                                    isFirstTitle = 1;
                                } else {
                                    item.setTitleName("");
                                }
                                // Referral rows number the reason, put the reply and who replied
                                // beneath it, and show the referring doctor as the entry's author.
                                item.setSubTitleName((i + 1) + "." + patientReferralHistoryList.get(i).getReasonforReferral());
                                item.setFirstLinedetails("" + patientReferralHistoryList.get(i).getReferralReply());
                                item.setSecLinedetails("" + patientReferralHistoryList.get(i).getReferralReplyBy());
                                item.setThirdLinedetails("");
                                item.setDate("" + patientReferralHistoryList.get(i).getReferralDate());
                                item.setEnterBy("" + patientReferralHistoryList.get(i).getReferralDoctor());
                                list.add(item);
                            }
                        }
                    }
                }
            }
            if (patientSummeryResponseNew.getProgressNotesStatus().equals("true")) {
                ArrayList<CashesheetSummary.ProgressNotes> progressNotesList = patientSummeryResponseNew.getProgressNotes();
                if (progressNotesList != null) {
                    if (progressNotesList != null) {
                        isFirstTitle = 0;
                        for (int i = 0; i < progressNotesList.size(); i++) {
                            if (progressNotesList.get(i).getStatus().toLowerCase().equals("true")) {
                                ReportSummeryItem item;
                                item = new ReportSummeryItem();

                                item.setTitleName("");
                                if (i == 0 && isFirstTitle == 0) {
                                    item.setTitleName("Progress Notes");
                                    isFirstTitle = 1;
                                } else {
                                    item.setTitleName("");
                                }
                                // Progress rows use the encoded date both as the second line and
                                // as the row date.
                                item.setSubTitleName((i + 1) + "." + progressNotesList.get(i).getProgressNote());
                                item.setFirstLinedetails("" + progressNotesList.get(i).getDoctorName());
                                item.setSecLinedetails("" + progressNotesList.get(i).getEncodedDate());
                                item.setThirdLinedetails("");
                                item.setDate("" + progressNotesList.get(i).getEncodedDate());
                                item.setEnterBy("" + progressNotesList.get(i).getEnteredby());
                                list.add(item);
                            }
                        }
                    }
                }
            }


            if (patientSummeryResponseNew.getVitalStatus().equals("true")) {
                ArrayList<CashesheetSummary.Vital> VitalList = patientSummeryResponseNew.getVital();
                if (VitalList != null) {
                    if (VitalList != null) {
                        stringBuilder.append("\n\nVital" + patientSummeryResponseNew.getGroupDate());
                        isFirstTitle = 0;
                        for (int i = 0; i < VitalList.size(); i++) {
                            if (VitalList.get(i).getStatus().toLowerCase().equals("true")) {
                                stringBuilder.append("\n" + VitalList.get(i).getTemperature());

                                ReportSummeryItem item;
                                item = new ReportSummeryItem();

                                item.setTitleName("");
                                if (i == 0 && isFirstTitle == 0) {
                                    item.setTitleName("Vital");
                                    isFirstTitle = 1;
                                } else {
                                    item.setTitleName("");
                                }
                                item.setSubTitleName("");
                                // The ten vital readings are spread over three lines, four, two
                                // and four; e.g. height 170 shows as " 1. Height 170".
                                item.setFirstLinedetails(" 1. Height " + VitalList.get(i).getHeight() + "\n 2. Weight " + VitalList.get(i).getWeight() + "\n 3. Temperature " + VitalList.get(i).getTemperature() + "\n 4. Pulse " + VitalList.get(i).getPulse() + "");
                                item.setSecLinedetails("5. BP Diastolic " + VitalList.get(i).getBPDiastolic() + "" + "\n6. BP Systolic " + VitalList.get(i).getBPSystolic() + "");
                                item.setThirdLinedetails("7. Head Circumference " + VitalList.get(i).getHeadCircumference() + "\n8. BMI " + VitalList.get(i).getBMI() + "9. SPO2 " + VitalList.get(i).getSPO2() + "\n10. MAC " + VitalList.get(i).getMAC() + "");
                                // Vital rows carry no date, only who entered them.
                                item.setDate("");
                                item.setEnterBy("" + VitalList.get(i).getEnteredby());
                                list.add(item);
                            }
                        }
                        // The last vital in the list supplies "Enter By"; an empty list adds none.
                        if (!VitalList.isEmpty()) stringBuilder.append("\nEnter By :" + VitalList.get(VitalList.size() - 1).getEnteredby());
                    }
                }
            }
        }
        // The list is empty when no section is enabled or every entry is filtered out.
        return list;
    }

    /**
     * The discharge request carries only the registration number and encounter id from the visit
     * entry, not the hospital, facility or date fields the case sheet request uses.
     */
    private void GetPatientDischargeSummary() {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setRegistrationNo(mObject.getRegNo());
        commonRequest.setEncounterId(mObject.getEncounterId());
        String requestJson = new Gson().toJson(commonRequest);
        webApiGetPatientDischargeSummary(requestJson);
    }

    /**
     * Sends the discharge summary request. On a status of "success" in any case, it shows the
     * finalize state in tvSpecilisation and the returned HTML in webView; other statuses show a
     * toast.
     */
    private void webApiGetPatientDischargeSummary(String requestJson) {
        ApiDelegates apiDelegates = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class);
        Call<String> call = apiDelegates.GetPatientDischargeSummary(requestJson);
        ApiCall apiCall = new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", requestJson + "/GetPatientDischargeSummary");

                    ResponseDischargeSummary dischargeSummary = new Gson().fromJson(result, new ResponseDischargeSummary().getClass());
                    Log.e("Response", result);
                    if (dischargeSummary != null) {
                        // Lowercasing before the compare accepts "Success" or "SUCCESS"; a null
                        // status throws into the catch.
                        if (dischargeSummary.getStatus().toLowerCase().equals("success")) {
                            // When the finalize flag is null, the specialization text set in
                            // onViewCreated stays. "true" in any case shows "Final, FinalizedBy "
                            // plus the finalizer, e.g. finalizer X gives "Final, FinalizedBy X",
                            // and any other value shows "Draft".
                            if (dischargeSummary.getIsFinalize() != null) {
                                if (dischargeSummary.getIsFinalize().toLowerCase().equals("true")) {
                                    tvSpecilisation.setText("");
                                    tvSpecilisation.setText("Final, FinalizedBy " + dischargeSummary.getFinalizeBy());
                                } else {
                                    tvSpecilisation.setText("Draft");
                                }
                            }
                            // "" + turns a missing summary into the text "null", which the WebView
                            // then shows.
                            String htmlString = "" + dischargeSummary.getPatientSummary();
                            // Passes an empty base and history URL; trimming drops whitespace
                            // around the HTML before loading.
                            webView.loadDataWithBaseURL("", "" + htmlString.trim(), "text/html", "UTF-8", "");

                        } else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Same error path as the case sheet callback: the callback's error if set,
                    // else the exception message.
                    e.printStackTrace();
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        });
        apiCall.apiHit(call, context);
    }
}
