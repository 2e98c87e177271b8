/*
 * Shows one visit, picked from a list of discharge-summary entries passed in through the fragment
 * arguments. onCreate selects the entry by position. onCreateView then fills the header labels
 * from shared preferences, that entry and a static specialization string. An inpatient visit ("i")
 * posts a discharge-summary request and renders the returned HTML in the WebView; any other visit
 * loads a remote prescription page keyed by patient and visit ids. Further helpers build
 * case-sheet sections as views appended to ll_layout, flatten a case-sheet response into
 * ReportSummeryItem rows for a RecyclerView, and capture or print the screen.
 */
package com.valtefen.doctorexcelcare.Prescription;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.print.PrintHelper;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class SelectTabFragmentblk extends Fragment {

    /**
     * Class-wide inflater, separate from the onCreateView parameter of the same name;
     * preparePatientReferralHistory inflates its table and row layouts through this field, not
     * through the parameter.
     */
    private static LayoutInflater inflater = null;
    /**
     * Static, so it is shared by every instance and holds the support fragment manager of
     * whichever activity last created a view.
     */
    private static FragmentManager fragmentManager;
    /**
     * These are fields rather than locals, so the view built on one loop pass is still held after
     * the loop; the allergy, medication and progress-note builders add whatever view the field
     * holds at that point.
     */
    private TextView itemProgressNotes, itemPatientMedication, itemAllergy,
            itemPatientReferralHistory;
    /**
     * Container that the prepare methods append headers and rows to, in the order they are called;
     * nothing here clears it first.
     */
    private LinearLayout ll_layout;
    /**
     * webView is the view from the layout; mWebView is only written by doWebViewPrint's
     * page-finished callback, which sets it to null.
     */
    private WebView webView,mWebView;

    private Context context;
    private Common_SharedPreference sharedPreference;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNEL = 0;
    private Bundle bundle;
    private int position;
    /**
     * Whole list from the arguments; only the element at position is read, as mObject.
     */
    private ArrayList<DischargeSummaryResponse.SummaryResponse> data;
    /**
     * Selected visit, set in onCreate and read by onCreateView and GetPatientDischargeSummary,
     * both of which run after it is set.
     */
    private DischargeSummaryResponse.SummaryResponse mObject;

    /*DischargeSummary*/
    private TextView tv_error, tv_name, tv_encounter_no, tvSpecilisation;
    /**
     * Set from mObject in onCreateView and overwritten by the case-sheet response handler with
     * Common_Strings.doctorName.
     */
    public TextView tv_doctor_name;
    /**
     * Set from the encounter date in onCreateView; the case-sheet response handler replaces it
     * with the first group's date.
     */
    public TextView tv_date;
    private String EncounterId;

    private RecyclerView recyclerView;

    /**
     * Replaced with a new adapter on each successful case-sheet response.
     */
    private DrugSummeryAdapter summeryAdapter;
    private ArrayList<String> visitDate;

    /**
     * Depends on onCreate having already set mObject from the arguments; the Fragment lifecycle
     * runs onCreate before onCreateView, so mObject is set here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.casesheet_fragmentforblk, container, false);
        // The hosting activity serves as the context for toasts, API calls and views built in
        // code; takeScreenShot casts it to Activity.
        context = getActivity();
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreference = new Common_SharedPreference(context);

        // takeScreenShot looks up the same scroll_view id through the activity rather than through
        // this reference.
        ScrollView scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        webView = (WebView) view.findViewById(R.id.wvWebView);

        tv_error = (TextView) view.findViewById(R.id.tv_error);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_drug_details);

        //discharge summary

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_encounter_no = (TextView) view.findViewById(R.id.tv_encounter_no);
        tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        tvSpecilisation = (TextView) view.findViewById(R.id.tv_specilisation);


        // Each label is filled only when its source is non-null; the "" + prefix turns the value
        // into a String for setText.
        if (sharedPreference.readPatientName() != null) {
            tv_name.setText("" + sharedPreference.readPatientName());
        }
        if (sharedPreference.readEncounterId() != null) {
            // The label is the prefix followed by the stored id; for example, encounter 1234 shows
            // "Visit Id:-1234".
            tv_encounter_no.setText("Visit Id:-" + sharedPreference.readEncounterId());
        }
        if (mObject.getDoctorName() != null) {
            tv_doctor_name.setText("" + mObject.getDoctorName());
        }
        if (mObject.getEncounterDate() != null) {
            tv_date.setText("" + mObject.getEncounterDate());
        }
        // A null static specialization leaves the label empty. For inpatient visits the
        // discharge-summary response later reuses this label for the Final or Draft status.
        if (Common_Strings.specialization != null) {
            tvSpecilisation.setText("" + Common_Strings.specialization);
        } else {
            tvSpecilisation.setText("");
        }

        //case sheet

        Button printButton = (Button) view.findViewById(R.id.print);

        // OPIP is compared with "i" ignoring case; every other value takes the remote-page branch,
        // and a null OPIP throws here. Both branches show the WebView and hide the drug list, so
        // only the content source differs.
        if (mObject.getOPIP().equalsIgnoreCase("i")) {
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            GetPatientDischargeSummary();
        } else {
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // JavaScript is turned on only for the remote page; the inpatient branch loads a
            // static HTML string instead.
            webView.getSettings().setJavaScriptEnabled(true);
            String patientParam = "patient_id=";
            // Concatenation with "" means a null registration number becomes the text "null" in
            // the query.
            String registrationNo = "" + sharedPreference.readRegistrationNo();
            String visitParam = "visit_id=";
            // The visit id in the query comes from the selected entry, while the patient id comes
            // from shared preferences.
            String encounterNo = mObject.getEncounterNo();
            String separator = "&";
            String org = "organisation=BLK";

            // This segment already carries its leading "&", so no separator is added before it
            // when the query is assembled.
            String tokan = "&token=YOUR_DOXPER_TOKEN";
            String in = "https://doxper.com/doc/visit_patient_prescription/?";
            // The query is joined by plain concatenation without URL encoding. For example,
            // registration R1 and encounter E9 give
            // "...?patient_id=R1&visit_id=E9&organisation=...&token=...".
            String msg = in + patientParam + registrationNo + separator + visitParam + encounterNo + separator + org + tokan;
            webView.loadUrl(msg);
        }

        return view;
    }

    /**
     * Expects arguments written by getInstance: a missing bundle throws a NullPointerException,
     * and a "pos" outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        position = getArguments().getInt("pos");
        // Unchecked cast; it matches because getInstance stores this same list type with
        // putSerializable.
        data = (ArrayList<DischargeSummaryResponse.SummaryResponse>) getArguments().getSerializable("data");
        mObject = data.get(position);
    }

    /**
     * Builds the request from the selected entry's registration number and encounter id, not from
     * shared preferences, serializes it to JSON with Gson and hands the string to the web call.
     */
    private void GetPatientDischargeSummary() {
        CommonRequest mRequest = new CommonRequest();
        mRequest.setRegistrationNo(mObject.getRegNo());
        mRequest.setEncounterId(mObject.getEncounterId());
        String jsonRequest = new Gson().toJson(mRequest);
        webApiGetPatientDischargeSummary(jsonRequest);

    }


    private void webApiGetPatientDischargeSummary(String jsonRequest) {
        // Retrofit client is chosen by the key "new"; the endpoint returns the raw body as a
        // String, and ApiCall runs the call and reports back through onResult with the body or an
        // error text.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientDischargeSummary(jsonRequest);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                // Any exception thrown while parsing or updating the views lands in the catch
                // below, which shows a toast and leaves the WebView as it was.
                try {
                    Log.e("req_url", jsonRequest + "/GetPatientDischargeSummary");
                    Gson gson = new Gson();
                    // Equivalent to passing ResponseDischargeSummary.class; Gson maps the JSON
                    // body onto that type.
                    ResponseDischargeSummary responseCaseSheet = gson.fromJson(response, new ResponseDischargeSummary().getClass());
                    Log.e("Response", response);

                    // A null parse result, as Gson returns for an empty body, is silently ignored:
                    // no toast and no page load.
                    if (responseCaseSheet != null) {
                        // The status is lowercased before comparing, so "Success" and "SUCCESS"
                        // both pass; a null status throws and is handled by the catch.
                        if (responseCaseSheet.getStatus().toLowerCase().equals("success")) {

                            // Finalization label: "true" in any case gives "Final, FinalizedBy
                            // <name>", any other non-null value gives "Draft", and null leaves the
                            // specialization text in place.
                            if (responseCaseSheet.getIsFinalize() != null) {
                                if (responseCaseSheet.getIsFinalize().toLowerCase().equals("true")) {
                                    tvSpecilisation.setText("");
                                    tvSpecilisation.setText("Final, FinalizedBy " + responseCaseSheet.getFinalizeBy());
                                } else {
                                    tvSpecilisation.setText("Draft");

                                }
                            }

                            // Concatenation with "" turns a null summary into the literal text
                            // "null" in the page.
                            String Summary = "" + responseCaseSheet.getPatientSummary();

                            // A centered, bold "Discharge Summary" heading is placed before the
                            // server HTML, which is inserted unchanged.
                            String htmlData = "  <div style=\"display: block; text-align: center; margin-bottom: 20px;\">" + "<strong>" + "Discharge Summary" + "</strong></div>"
                                    + Summary;
                            // Loaded as UTF-8 text/html with empty base and history URLs, so
                            // relative links in the summary have no base to resolve against.
                            webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");


                        } else {
                            // A non-success status only shows a toast; the WebView keeps whatever
                            // it showed before.
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Prefers the error text from ApiCall when present, otherwise the exception
                    // message.
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Stores the position and the whole list in the arguments bundle, which the fragment keeps
     * across recreation, so onCreate can pick the same entry again.
     */
    public static Fragment getInstance(int position, ArrayList<DischargeSummaryResponse.SummaryResponse> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("data", list);
        SelectTabFragmentblk f = new SelectTabFragmentblk();
        f.setArguments(bundle);
        return f;
    }

    private void prepareAllergy(CaseSheetBean caseSheet) {
        // Whether the section appears depends only on the first entry's status, and get(0) throws
        // on an empty allergy list.
        if (caseSheet.getAllergy().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvAllergy = new TextView(context);
            tvAllergy.setText("Alergies:");
            tvAllergy.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            // Section headers share this styling: 15sp text with 30 pixels of top padding and 5 of
            // bottom padding, which sets each section apart from the rows above it.
            tvAllergy.setTextSize(15);
            tvAllergy.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvAllergy);
            for (int i = 0; i < caseSheet.getAllergy().size(); i++) {
                // This reads the case sheet's own status, not the entry's, so either every entry
                // is rebuilt on each pass or none is.
                if (caseSheet.getStatus().equalsIgnoreCase("true")) {
                    itemAllergy = new TextView(context);
                    itemAllergy.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuffer detailAll = new StringBuffer();
                    // A null or empty name leaves the row text empty.
                    if (caseSheet.getAllergy().get(i).getAllergyName() != null && !caseSheet.getAllergy().get(i).getAllergyName().equals("")) {
                        detailAll.append(caseSheet.getAllergy().get(i).getAllergyName());
                        detailAll.append("");
                    }
                    itemAllergy.setText(detailAll);
                }
            }
            // only the last built allergy row is shown
            if (itemAllergy != null) {
                ll_layout.addView(itemAllergy);
            }
        }
    }

    private void prepareChiefComplain(CaseSheetBean caseSheet) {
        // As with the other sections, the header depends on the first entry's status, and an empty
        // list throws; every entry then gets a row regardless of its own status.
        if (caseSheet.getChiefComplain().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvChiefComplain = new TextView(context);
            tvChiefComplain.setText("Chief Complaints:");
            tvChiefComplain.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvChiefComplain.setTextSize(15);
            tvChiefComplain.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvChiefComplain);

            for (int j = 0; j < caseSheet.getChiefComplain().size(); j++) {
                TextView itemChiefComplain = new TextView(context);
                itemChiefComplain.setTextColor(getResources().getColor(R.color.dark_grey));
                StringBuilder detailCD = new StringBuilder();
                if (caseSheet.getChiefComplain().get(j).getProblemDescription() != null && !caseSheet.getChiefComplain().get(j).getProblemDescription().equals("")) {
                    detailCD.append(caseSheet.getChiefComplain().get(j).getProblemDescription());

                }
                // Replaces the exact tag "<br/>" with line breaks; for example, "Fever<br/>Cough"
                // shows on two lines, while other spellings of the tag remain as text.
                itemChiefComplain.setText(detailCD.toString().replaceAll("<br/>", "\n"));
                ll_layout.addView(itemChiefComplain);
            }
        }
    }

    private void prepareDiagnosis(CaseSheetBean caseSheet) {
        // The gate is the first diagnosis entry's status; after it passes, every entry gets a row.
        if (caseSheet.getDiagnosis().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvDiagnosis = new TextView(context);
            tvDiagnosis.setText("Diagnosis:");
            tvDiagnosis.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvDiagnosis.setTextSize(15);
            tvDiagnosis.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvDiagnosis);

            for (int i = 0; i < caseSheet.getDiagnosis().size(); i++) {
                TextView itemDiagnosis = new TextView(context);
                itemDiagnosis.setTextColor(getResources().getColor(R.color.dark_grey));
                StringBuffer detailDiag = new StringBuffer();
                // A row is the ICD description plus a space, followed by "( Primary )" when the
                // primary flag is "true" in any case. For example, a primary "Asthma" shows
                // "Asthma ( Primary )".
                if (caseSheet.getDiagnosis().get(i).getICDDescription() != null && !caseSheet.getDiagnosis().get(i).getICDDescription().equals("")) {
                    detailDiag.append(caseSheet.getDiagnosis().get(i).getICDDescription());
                    detailDiag.append(" ");

                }
                if (caseSheet.getDiagnosis().get(i).getPrimaryDiagnosis() != null && !caseSheet.getDiagnosis().get(i).getPrimaryDiagnosis().equals("")) {
                    if (caseSheet.getDiagnosis().get(i).getPrimaryDiagnosis().equalsIgnoreCase("true")) {
                        detailDiag.append("( Primary )");
                    }
                }
                itemDiagnosis.setText(detailDiag);
                ll_layout.addView(itemDiagnosis);
            }
        }
    }

    private void prepareEMRPatientOrders(CaseSheetBean caseSheet) {
        {
            // The inner block only scopes the code; the gate is the first order's status, as in
            // the other sections.
            if (caseSheet.getEMRPatientOrders().get(0).getStatus().equalsIgnoreCase("true")) {
                TextView tvEMRPatientOrders = new TextView(context);
                tvEMRPatientOrders.setText("Orders:");
                tvEMRPatientOrders.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
                tvEMRPatientOrders.setTextSize(15);
                tvEMRPatientOrders.setPadding(0, 30, 0, 5);
                ll_layout.addView(tvEMRPatientOrders);

                for (int i = 0; i < caseSheet.getEMRPatientOrders().size(); i++) {
                    TextView itemEMRPatientOrders = new TextView(context);
                    itemEMRPatientOrders.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    StringBuilder detailDiag = new StringBuilder();
                    if (caseSheet.getEMRPatientOrders().get(i).getOrders() != null && !caseSheet.getEMRPatientOrders().get(i).getOrders().equals("")) {
                        detailDiag.append(caseSheet.getEMRPatientOrders().get(i).getOrders());
                        detailDiag.append("");

                    }
                    // Numbers come from the loop index, so they count every entry, including ones
                    // with empty order text, which still show "n. ".
                    int number = i + 1;

                    itemEMRPatientOrders.setText(number + ". " + detailDiag.toString());

                    if ((caseSheet.getEMRPatientOrders().get(i).getCPTCode() != null)
                            && (!caseSheet.getEMRPatientOrders().get(i).getCPTCode().trim().equals(""))) {
                        // The CPT part is appended straight after the order text; for example,
                        // "X-ray" with code C1 shows "1. X-ray( CPTCode C1 )". Blank or
                        // whitespace-only codes are skipped.
                        itemEMRPatientOrders.append("( CPTCode " + caseSheet.getEMRPatientOrders().get(i).getCPTCode() + " )");
                    }
                    ll_layout.addView(itemEMRPatientOrders);
                }

            }
        }

    }

    private void preparePatientMedication(CaseSheetBean caseSheet) {
        // The first entry's status decides whether the header is shown; inside the loop each
        // entry's own status decides whether a new row is built.
        if (caseSheet.getPatientMedication().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvPatientMedication = new TextView(context);
            tvPatientMedication.setText("Patient Medication:");
            tvPatientMedication.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvPatientMedication.setTextSize(15);
            tvPatientMedication.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvPatientMedication);
            for (int j = 0; j < caseSheet.getPatientMedication().size(); j++) {
                if (caseSheet.getPatientMedication().get(j).getStatus().equalsIgnoreCase("true")) {
                    itemPatientMedication = new TextView(context);
                    itemPatientMedication.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuffer detailPM = new StringBuffer();
                    // Row format is "Item: details"; with an empty item name only the details
                    // remain, and with both empty the row is blank.
                    if (caseSheet.getPatientMedication().get(j).getItemName() != null && !caseSheet.getPatientMedication().get(j).getItemName().equals("")) {
                        detailPM.append(caseSheet.getPatientMedication().get(j).getItemName());
                        detailPM.append(": ");

                    }
                    if (caseSheet.getPatientMedication().get(j).getPrescriptionDetails() != null && !caseSheet.getPatientMedication().get(j).getPrescriptionDetails().equals("")) {
                        detailPM.append(caseSheet.getPatientMedication().get(j).getPrescriptionDetails());
                        detailPM.append("");
                    }
                    itemPatientMedication.setText(detailPM);
                }
                // This add sits outside the status check, so it runs on every pass where the field
                // holds a view, including a view built on an earlier pass.
                if (itemPatientMedication != null) {
                    ll_layout.addView(itemPatientMedication);
                }
            }
        }
    }

    private void preparePatientReferralHistory(CaseSheetBean caseSheet) {
        if (caseSheet.getPatientReferralHistory().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvPatientReferral = new TextView(context);
            tvPatientReferral.setText("Patient Referral History:");
            tvPatientReferral.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvPatientReferral.setTextSize(15);
            tvPatientReferral.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvPatientReferral);

            // referral count per target doctor, in first-seen order
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            ArrayList<String> value = new ArrayList<String>();
            ArrayList<Integer> id = new ArrayList<Integer>();
            for (int i = 0; i < caseSheet.getPatientReferralHistory().size(); i++) {
                if (map.containsKey(caseSheet.getPatientReferralHistory().get(i).getToDoctorId())) {

                    map.put(caseSheet.getPatientReferralHistory().get(i).getToDoctorId(), map.get(caseSheet.getPatientReferralHistory().get(i).getToDoctorId()) + 1);
                } else {
                    map.put(caseSheet.getPatientReferralHistory().get(i).getToDoctorId(), 1);
                    value.add(caseSheet.getPatientReferralHistory().get(i).getToDoctorId());
                    id.add(i);
                }
            }
            // referral indexes grouped by target doctor
            ArrayList<Integer> arr = new ArrayList<Integer>();

            // For the same example, arr becomes [0, 2, 1]: all of A's entry indexes, then all of
            // B's, so the rows read in order match the per-doctor groups.
            for (int i = 0; i < value.size(); i++) {
                for (int j = 0; j < caseSheet.getPatientReferralHistory().size(); j++) {
                    if (value.get(i).equals(caseSheet.getPatientReferralHistory().get(j).getToDoctorId())) {
                        arr.add(j);
                    }
                }
            }
            // A single cursor into arr, shared across doctors; it advances only after a row is
            // filled.
            int rowIndex = 0;
            for (int i = 0; i < value.size(); i++) {
                TextView doctorHeader = new TextView(context);
                // Each group header takes the referring and target doctor names from that doctor's
                // first entry; the two parts are joined with no separator between them.
                doctorHeader.setText("Referral Doctor: " + caseSheet.getPatientReferralHistory().get(id.get(i)).getReferralDoctor() + "Reffer to Doctor name: " + caseSheet.getPatientReferralHistory().get(id.get(i)).getToDoctorName());
                doctorHeader.setPadding(0, 20, 0, 0);
                ll_layout.addView(doctorHeader);

                // Inflating with a null root means the layout's own root layout_ attributes are
                // not applied when the view is added to ll_layout.
                View referralView = inflater.inflate(R.layout.reffral_history_table, null);
                ll_layout.addView(referralView);

                // The number of rows for this doctor equals that doctor's count in map.
                for (int j = 0; j < map.get(value.get(i)); j++) {

                    View view = inflater.inflate(R.layout.refrral_history_table_row, null);
                    TextView tv_ref_date_val = (TextView) view.findViewById(R.id.tv_ref_date_val);
                    TextView tv_reason_ref_val = (TextView) view.findViewById(R.id.tv_reason_ref_val);
                    TextView tv_ref_reply_val = (TextView) view.findViewById(R.id.tv_ref_reply_val);
                    TextView tv_ref_reply_by_val = (TextView) view.findViewById(R.id.tv_ref_reply_by_val);
                    TextView tv_ref_rep_date_val = (TextView) view.findViewById(R.id.tv_ref_rep_date_val);
                    // Only entries with a non-empty referral date fill the row and advance the
                    // cursor; otherwise the row stays blank and the next row reads the same entry.
                    // The trimmed reply fields throw if null.
                    if (caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReferralDate() != null && !caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReferralDate().equals("")) {
                        tv_ref_date_val.setText(caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReferralDate().trim());
                        tv_reason_ref_val.setText(caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReasonforReferral().trim());
                        tv_ref_reply_val.setText(caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReferralReply().trim());
                        tv_ref_reply_by_val.setText(caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReferralReplyBy().trim());
                        tv_ref_rep_date_val.setText(caseSheet.getPatientReferralHistory().get(arr.get(rowIndex)).getReferralReplyReplyDate().trim());
                        rowIndex++;
                    }

                    ll_layout.addView(view);
                }
            }
            for (int i = 0; i < caseSheet.getPatientReferralHistory().size(); i++) {
            }
        }
    }

    private void prepareProgressNotes(CaseSheetBean caseSheet) {
        // The gate is the first note's status; each note is then rebuilt only when its own status
        // is "true".
        if (caseSheet.getProgressNotes().get(0).getStatus().equalsIgnoreCase("true")) {
            TextView tvProgressNotes = new TextView(context);
            tvProgressNotes.setText("Progress Notes:");
            tvProgressNotes.setTextColor(context.getResources().getColor(R.color.AppDefaultColor));
            tvProgressNotes.setTextSize(15);
            tvProgressNotes.setPadding(0, 30, 0, 5);
            ll_layout.addView(tvProgressNotes);
            for (int i = 0; i < caseSheet.getProgressNotes().size(); i++) {
                if (caseSheet.getProgressNotes().get(i).getStatus().equalsIgnoreCase("true")) {
                    itemProgressNotes = new TextView(context);
                    itemProgressNotes.setTextColor(getResources().getColor(R.color.dark_grey));
                    StringBuilder detailPN = new StringBuilder();
                    if (caseSheet.getProgressNotes().get(i).getProgressNote() != null && !caseSheet.getProgressNotes().get(i).getProgressNote().equals("")) {
                        detailPN.append(caseSheet.getProgressNotes().get(i).getProgressNote());
                        detailPN.append("\n");

                    }

                    // Html.fromHtml strips markup before display; for example, "<b>Stable</b>"
                    // shows as "Stable".
                    itemProgressNotes.setText(Html.fromHtml(detailPN.toString()).toString());
                }
                if (itemProgressNotes != null) {
                    ll_layout.addView(itemProgressNotes);
                }
            }
        }
    }

    private void takeScreenShot() {

        // Looks up the scroll view through the activity rather than through this fragment's view,
        // so the id must resolve in the activity's hierarchy.
        View screenView = ((Activity) context).findViewById(R.id.scroll_view);

        final ScrollView scrollView = (ScrollView) ((Activity) context).findViewById(R.id.scroll_view);
        // Uses the size of the scroll view's first child so the image covers the whole scrollable
        // content, not just the visible part. For example, a 1080 by 4000 child gives an ARGB_8888
        // bitmap of 1080 × 4000 × 4 = 17,280,000 bytes; a zero width or height makes createBitmap
        // throw.
        int totalHeight = scrollView.getChildAt(0).getHeight();
        int totalWidth = scrollView.getChildAt(0).getWidth();
        Bitmap bitmap = getBitmapFromView(screenView, totalHeight, totalWidth);

        // The path is "Folder" under external storage; a failure while writing the file or adding
        // it to the media store is only logged, and printing below still runs with the same
        // bitmap.
        String path = new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/Folder/").toString();
        File file = new File(path, "report.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting; the bitmap stays in memory for the later
            // gallery insert and print job.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Adds the same bitmap to the device's image store under the title "Screen" and the
            // description "screen", separate from the file written above.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Screen", "screen");

        } catch (Exception e) {
            e.printStackTrace();
        }

        PrintHelper photoPrinter = new PrintHelper(context);
        // SCALE_MODE_FIT shrinks the whole image to fit the page and keeps its aspect ratio, so a
        // tall capture is printed smaller rather than cut off.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        photoPrinter.printBitmap("case_sheet.jpg - test print", bitmap);

    }

    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        // The bitmap size comes from the caller, so a caller that passes the child's size while
        // drawing the parent draws at that child's dimensions.
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The view's background, or plain white when it has none, gives an opaque base before the
        // content is drawn, because JPEG output has no alpha channel.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void doWebViewPrint(WebView webView, String content) {

        // Returning false from shouldOverrideUrlLoading lets the WebView handle navigation itself
        // instead of passing it to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("webview", "page finished loading " + url);
                // Clearing mWebView when loading finishes is the only place that field is written.
                mWebView = null;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Logs the content as plain text, with markup removed by Html.fromHtml.
        Log.e("string",""+ Html.fromHtml(content).toString());
        // only the "Medications Prescribed" section is loaded
        String[] parts = content.split("<br><u><b>");
        parts[0].contains("Diagnosis");
        for(int i=0;i<parts.length;i++){
            if(parts[i].contains("Medications Prescribed")){
                String htmlDocument = "<br><u><b>" +parts[i];
                webView.loadDataWithBaseURL(null, htmlDocument,
                        "text/HTML", "UTF-8", null);
                break;
            }else if (i==parts.length-1){
                // A duration of 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context,"Patient Report do not ready",0).show();
            }
        }

    }

    /**
     * Builds the case-sheet request entirely from shared preferences, with a fixed wide date
     * window so that all of the patient's groups fall inside it.
     */
    private void setRequestOPSummery() {
        CommonRequest request = new CommonRequest();
        // Concatenation with "" turns these values into Strings, so a null becomes the text "null"
        // in the request.
        request.setHospitalId("" + sharedPreference.readHospitalId());
        request.setRegistrationId("" + sharedPreference.readRegId());
        request.setEncounterId(sharedPreference.readEncounterId());
        request.setFacilityId(sharedPreference.readFacilityId());
        request.setFromDate("1900-01-01");
        request.setTodate("2059-01-01");
        String req = new Gson().toJson(request);
        Log.e("request", req);
        webApiGetDataOPSummery(req);
    }

    private void webApiGetDataOPSummery(String jsonRequest) {
        // Uses the same "new" Retrofit client as the discharge call, but a different endpoint; the
        // response is again handled as a raw String.
        Call<String> call = Retrofit2Connector.initRetrofit("new").create(ApiDelegates.class).GetPatientCashsheet(jsonRequest);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String response, String error) {
                try {
                    Log.e("req_url", jsonRequest + "/MobGetCaseSheet");
                    Gson gson = new Gson();
                    CashesheetSummary responseCaseSheet = gson.fromJson(response, new CashesheetSummary().getClass());
                    Log.e("Response", response);

                    if (responseCaseSheet != null) {
                        // Unlike the discharge call, the status must equal "true" exactly, with
                        // case counting.
                        if (responseCaseSheet.getStatus().equals("true")) {
                            ArrayList<CashesheetSummary.PatientSummeryResponseNew> item = responseCaseSheet.getCashesheetSummary();
                            item.get(0).getPatientMedication();
                            // Only the first group is shown; an empty group list throws here, and
                            // the catch turns that into a toast.
                            CashesheetSummary.PatientSummeryResponseNew patientMedicationResponse = responseCaseSheet.getCashesheetSummary().get(0);
                            int count = 0;

                            ArrayList<ReportSummeryItem> listdata = createDisplayData(patientMedicationResponse, count);
                            // The header date comes from the group, while the doctor name comes
                            // from the static Common_Strings value rather than the response.
                            tv_date.setText(item.get(0).getGroupDate());
                            tv_doctor_name.setText("" + Common_Strings.doctorName);
                            // A new layout manager and a new adapter are attached on each success,
                            // replacing the previous list contents.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
                            recyclerView.setLayoutManager(layoutManager);

                            summeryAdapter = new DrugSummeryAdapter(context, listdata);
                            recyclerView.setAdapter(summeryAdapter);
                        } else {
                            Toast.makeText(context, "Data not updated", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // As in the discharge handler, the error text from ApiCall takes precedence
                    // over the exception message.
                    Toast.makeText(context, "" + (error != null ? error : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Flattens one group into rows in a fixed section order: Allergy, Chief Complaint, Orders,
     * Diagnosis, Medications, Referral History, Progress Notes, Vital. Each section is gated by
     * its own status string equal to "true", case counting, and each entry by its lowercased
     * status. A null status throws and reaches the caller's catch.
     */
    public ArrayList<ReportSummeryItem> createDisplayData(CashesheetSummary.PatientSummeryResponseNew patientMedicationResponse, int i) {
        ArrayList<ReportSummeryItem> rptData = new ArrayList<>();
        StringBuilder prntData=new StringBuilder();

        ReportSummeryItem itemList;
        patientMedicationResponse.getPatientMedication();
        if (patientMedicationResponse != null) {
            if (patientMedicationResponse.getAllergyStatus().equals("true")) {
                ArrayList<CashesheetSummary.Allergy> mAllergyList = patientMedicationResponse.getAllergy();

                if (mAllergyList != null) {
                    prntData.append("Allergy "+patientMedicationResponse.getGroupDate());
                    for (int j = 0; j < mAllergyList.size(); j++) {
                        if (mAllergyList.get(j).getStatus().toLowerCase().equals("true")) {
                            itemList = new ReportSummeryItem();
                            // The title goes only on index 0, so when the first entry is filtered
                            // out, none of the section's rows carries the title.
                            if (j == 0)
                                itemList.setTitleName("Allergy");
                            else
                                itemList.setTitleName("");

                            itemList.setSubTitleName("");
                            // The number comes from the list index, so skipped entries leave gaps;
                            // for example, entries 1 and 3 alone show "1." and "3.".
                            itemList.setFirstLinedetails((j + 1) + "." + mAllergyList.get(j).getAllergyName());
                            // Concatenation with "" turns a missing value into the text "null" on
                            // the row; the other sections build their fields the same way.
                            itemList.setSecLinedetails("" + mAllergyList.get(j).getRemarks());
                            itemList.setThirdLinedetails("");
                            itemList.setDate(""+ mAllergyList.get(j).getAllergyDate());
                            itemList.setEnterBy("");
                            rptData.add(itemList);

                        }

                    }

                }
            }
            if (patientMedicationResponse.getChiefComplainStatus().equals("true")) {
                ArrayList<CashesheetSummary.ChiefComplain> mAllergyList1 = patientMedicationResponse.getChiefComplain();
                if (mAllergyList1 != null) {
                    for (int j = 0; j < mAllergyList1.size(); j++) {
                        if (mAllergyList1.get(j).getStatus().toLowerCase().equals("true")) {
                            itemList = new ReportSummeryItem();
                            itemList.setTitleName("");
                            if (j == 0){
                                itemList.setTitleName("Chief Complaint");
                            }else itemList.setTitleName("");

                            // The complaint text becomes the subtitle, with location and duration
                            // on the next two lines.
                            itemList.setSubTitleName((j + 1) + "." + mAllergyList1.get(j).getProblemDescription());
                            itemList.setFirstLinedetails(""+mAllergyList1.get(j).getLocation());
                            itemList.setSecLinedetails(""+mAllergyList1.get(j).getDuration());
                            itemList.setThirdLinedetails("");
                            itemList.setDate(""+ mAllergyList1.get(j).getEncodedDate());
                            itemList.setEnterBy("");
                            rptData.add(itemList);

                        }

                    }

                }
            }
            if (patientMedicationResponse.getEMRPatientOrdersStatus().equals("true")) {

                ArrayList<CashesheetSummary.EMRPatientOrders> mAllergyList2 = patientMedicationResponse.getEMRPatientOrders();
                if (mAllergyList2 != null) {
                    // The flag puts the "Orders" title on the first row emitted across all
                    // departments, even when the first department is skipped.
                    int flag = 1;
                    for (int j = 0; j < mAllergyList2.size(); j++) {
                      String subDept=  mAllergyList2.get(j).getSubDepartment();
                        // Departments pass on a lowercased status of "success", not "true"; a null
                        // sub-order list throws.
                        if (mAllergyList2.get(j).getStatus().toLowerCase().equals("success")) {
                            ArrayList<CashesheetSummary.SubEMRPatientOrders> subEMRPatientOrders= mAllergyList2.get(j).getSubEMRPatientOrders();

                            for(int k=0;k<subEMRPatientOrders.size();k++) {
                                itemList = new ReportSummeryItem();
                                itemList.setTitleName("");
                                if (flag == 1){
                                    itemList.setTitleName("Orders");
                                    flag=0;
                                }else {
                                    itemList.setTitleName("");
                                }
                                // Each department's name is shown once, on its first order. For
                                // example, Lab with two orders and Radiology with one give the
                                // rows [Orders, "1.Lab", o1], ["", "", o2] and ["", "2.Radiology",
                                // o3].
                                if(k==0){
                                    itemList.setSubTitleName((j + 1) + "." + subDept);
                                }else {
                                    itemList.setSubTitleName("");
                                }



                                itemList.setFirstLinedetails(""+ subEMRPatientOrders.get(k).getOrders());
                                itemList.setSecLinedetails("");
                                itemList.setThirdLinedetails("");
                                itemList.setDate(""+subEMRPatientOrders.get(k).getDate());
                                itemList.setEnterBy("" + subEMRPatientOrders.get(k).getEnteredby());
                                rptData.add(itemList);
                            }
                        }
                    }
                }
            }
            if (patientMedicationResponse.getDiagnosisStatus().equals("true")) {
                ArrayList<CashesheetSummary.Diagnosis> mAllergyList3 = patientMedicationResponse.getDiagnosis();
                if (mAllergyList3 != null) {
                    if (mAllergyList3 != null) {
                        for (int j = 0; j < mAllergyList3.size(); j++) {
                            if (mAllergyList3.get(j).getStatus().toLowerCase().equals("true")) {
                                itemList = new ReportSummeryItem();
                                itemList.setTitleName("");
                                if (j == 0)
                                    itemList.setTitleName("Diagnosis");
                                else
                                    itemList.setTitleName("");
                                // The ICD description is the subtitle, the remarks go on the
                                // second line, and the onset date is the row date.
                                itemList.setSubTitleName((j + 1) + "." + mAllergyList3.get(j).getICDDescription());
                                itemList.setFirstLinedetails("");
                                itemList.setSecLinedetails(""+ mAllergyList3.get(j).getRemarks());
                                itemList.setThirdLinedetails("");
                                itemList.setDate("" + mAllergyList3.get(j).getOnsetDate());
                                itemList.setEnterBy("");
                                rptData.add(itemList);


                            }

                        }

                    }
                }
            }
            if (patientMedicationResponse.getPatientMedicationStatus().equals("true")) {
                ArrayList<CashesheetSummary.PatientMedication> mAllergyList4 = patientMedicationResponse.getPatientMedication();
                if (mAllergyList4 != null) {
                    if (mAllergyList4 != null) {
                        prntData.append("\n\nMedications "+patientMedicationResponse.getGroupDate());
                        for (int j = 0; j < mAllergyList4.size(); j++) {
                            if (mAllergyList4.get(j).getStatus().toLowerCase().equals("true")) {

                                prntData.append("\n"+mAllergyList4.get(j).getItemName());
                                prntData.append("\n"+mAllergyList4.get(j).getPrescriptionDetails());
                                itemList = new ReportSummeryItem();
                                itemList.setTitleName("Medications");
                                if (j == 0)
                                    itemList.setTitleName("Medications");
                                else
                                    itemList.setTitleName("");
                                itemList.setSubTitleName("");
                                // The item name, prescription details and instructions fill the
                                // three lines; the row date is the indent date.
                                itemList.setFirstLinedetails((j + 1) + "."+mAllergyList4.get(j).getItemName());
                                itemList.setSecLinedetails(""+mAllergyList4.get(j).getPrescriptionDetails());
                                itemList.setThirdLinedetails(""+mAllergyList4.get(j).getInstructions());
                                itemList.setDate(""+mAllergyList4.get(j).getIndentDate());
                                itemList.setEnterBy("" + mAllergyList4.get(j).getEnteredby());
                                rptData.add(itemList);


                            }

                        }

                    }
                }
            }

            if (patientMedicationResponse.getPatientReferralHistoryStatus().equals("true")) {
                ArrayList<CashesheetSummary.PatientReferralHistory> mAllergyList5 = patientMedicationResponse.getPatientReferralHistory();
                if (mAllergyList5 != null) {
                    if (mAllergyList5 != null) {
                        prntData.append("\n\nPatient Referral History"+patientMedicationResponse.getGroupDate());
                        for (int j = 0; j < mAllergyList5.size(); j++) {
                            if (mAllergyList5.get(j).getStatus().toLowerCase().equals("true")) {
                                itemList = new ReportSummeryItem();
                                itemList.setTitleName("");
                                if (j == 0)
                                    itemList.setTitleName("Referral History");
                                else
                                    itemList.setTitleName("");
                                // The referral reason is the subtitle, the reply and reply-by fill
                                // the first two lines, and the referring doctor fills the
                                // entered-by field.
                                itemList.setSubTitleName((j + 1) + "." + mAllergyList5.get(j).getReasonforReferral());
                                itemList.setFirstLinedetails(""+mAllergyList5.get(j).getReferralReply());
                                itemList.setSecLinedetails(""+mAllergyList5.get(j).getReferralReplyBy());
                                itemList.setThirdLinedetails("");
                                itemList.setDate(""+mAllergyList5.get(j).getReferralDate());
                                itemList.setEnterBy("" + mAllergyList5.get(j).getReferralDoctor());
                                rptData.add(itemList);


                            }

                        }

                    }
                }
            }

            if (patientMedicationResponse.getProgressNotesStatus().equals("true")) {
                ArrayList<CashesheetSummary.ProgressNotes> mAllergyList6 = patientMedicationResponse.getProgressNotes();
                if (mAllergyList6 != null) {
                    if (mAllergyList6 != null) {
                        for (int j = 0; j < mAllergyList6.size(); j++) {
                            if (mAllergyList6.get(j).getStatus().toLowerCase().equals("true")) {
                                itemList = new ReportSummeryItem();
                                itemList.setTitleName("");
                                if (j == 0)
                                    itemList.setTitleName("Progress Notes");
                                else
                                    itemList.setTitleName("");
                                // The note's encoded date appears both as the second line and as
                                // the row date.
                                itemList.setSubTitleName((j + 1) + "." + mAllergyList6.get(j).getProgressNote());
                                itemList.setFirstLinedetails(""+ mAllergyList6.get(j).getDoctorName());
                                itemList.setSecLinedetails(""+ mAllergyList6.get(j).getEncodedDate());
                                itemList.setThirdLinedetails("");
                                itemList.setDate("" + mAllergyList6.get(j).getEncodedDate());
                                itemList.setEnterBy("" + mAllergyList6.get(j).getEnteredby());
                                rptData.add(itemList);


                            }

                        }

                    }
                }
            }
            if (patientMedicationResponse.getVitalStatus().equals("true")) {
                ArrayList<CashesheetSummary.Vital> mAllergyList7 = patientMedicationResponse.getVital();
                if (mAllergyList7 != null) {
                    if (mAllergyList7 != null) {
                        prntData.append("\n\nVital"+patientMedicationResponse.getGroupDate());
                        for (int j = 0; j < mAllergyList7.size(); j++) {
                            if (mAllergyList7.get(j).getStatus().toLowerCase().equals("true")) {

                                prntData.append("\n"+mAllergyList7.get(j).getTemperature());

                                itemList = new ReportSummeryItem();
                                itemList.setTitleName("");
                                if (j == 0)
                                    itemList.setTitleName("Vital");
                                else
                                    itemList.setTitleName("");
                                itemList.setSubTitleName("");

                                // Ten numbered measurements are spread over the three detail
                                // lines: 1 to 4, then 5 and 6, then 7 to 10. The date is left
                                // empty and only the entered-by field is filled.
                                itemList.setFirstLinedetails(" 1. Height " + mAllergyList7.get(j).getHeight()
                                        + "\n 2. Weight " + mAllergyList7.get(j).getWeight()
                                        + "\n 3. Temperature " + mAllergyList7.get(j).getTemperature()
                                        + "\n 4. Pulse " + mAllergyList7.get(j).getPulse());

                                itemList.setSecLinedetails("5. BP Diastolic " + mAllergyList7.get(j).getBPDiastolic()
                                        + "\n6. BP Systolic " + mAllergyList7.get(j).getBPSystolic());

                                itemList.setThirdLinedetails("7. Head Circumference " + mAllergyList7.get(j).getHeadCircumference()
                                        + "\n8. BMI " + mAllergyList7.get(j).getBMI()
                                        + "9. SPO2 " + mAllergyList7.get(j).getSPO2()
                                        + "\n10. MAC " + mAllergyList7.get(j).getMAC());

                                itemList.setDate("");
                                itemList.setEnterBy("" + mAllergyList7.get(j).getEnteredby());
                                rptData.add(itemList);


                            }

                        }
                        if (!mAllergyList7.isEmpty()) prntData.append("\nEnter By :" + mAllergyList7.get(mAllergyList7.size()-1).getEnteredby());

                    }
                }
            }

        }
        // An argument with every section status other than "true" yields an empty list, which
        // gives the adapter no rows.
        return rptData;
    }
}
