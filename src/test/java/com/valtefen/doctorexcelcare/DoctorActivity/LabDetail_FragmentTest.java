/*
 * Checks the lab report detail screen as it is reached from the lab reports list. The base class's
 * path is to choose the patient, open the reports, tap a service's row in a visit tab, start the
 * Intent that tap produced and wait for the rows. Rows are read by their text and by the colour of
 * the result. The reused helper draws one row into a holder that showed another, to catch values
 * that a recycled row keeps.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.LabResult.LabAppTest;
import com.valtefen.doctorexcelcare.LabResult.LabResultActivity;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LabDetail_FragmentTest extends LabAppTest {

    /**
     * Text of the TextView with that id inside the given view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * True when the result text is drawn in the app's red, as the checks below expect for a value
     * outside its range.
     */
    private static boolean red(View row) {
        return ((TextView) row.findViewById(R.id.txt_result)).getCurrentTextColor()
                == ContextCompat.getColor(row.getContext(), R.color.red);
    }

    @Test
    public void readyReportShowsResultsRangesUnitsAbnormalValuesRemarksAndReporterAndDownloadRowOpensItsPdf() throws Exception {
        patientTapped("716033");
        LabDetail_Fragment detail = openReport("Lipid Profile");
        View screen = detail.getWindow().getDecorView();
        assertEquals("Lipid Profile", text(screen, R.id.txt_service_name));
        assertEquals("Visit Id:-9012", text(screen, R.id.tv_encounter_no));
        assertEquals("Reported By :Dr. Meera Nair (Pathologist)", text(screen, R.id.t_doctor));
        RecyclerView rows = detail.findViewById(R.id.rv_details_list);
        // Five rows: result rows first, then a footer at index 4 that holds the remark web view
        // and the disclaimer.
        assertEquals(5, rows.getAdapter().getItemCount());
        View cholesterol = row(rows, 0), hdl = row(rows, 2), footer = row(rows, 4);
        // The result field joins the value and its range, so 212 with a range of 0 to 200 reads
        // "212 (0 - 200)". The range and the unit also get their own labelled fields.
        assertEquals("Total Cholesterol|212 (0 - 200)|Range:-(0-200)|Unit:-mg/dL", text(cholesterol, R.id.txt_parameter_name)
                + "|" + text(cholesterol, R.id.txt_result) + "|" + text(cholesterol, R.id.txt_Range) + "|" + text(cholesterol, R.id.txt_unit));
        // 212 is above 200, so the result is red, while 44 in row 2 lies within 40 to 60 and keeps
        // the default colour.
        assertTrue(red(cholesterol));
        assertEquals("HDL Cholesterol|44 (40 - 60)", text(hdl, R.id.txt_parameter_name) + "|" + text(hdl, R.id.txt_result));
        assertFalse(red(hdl));
        // The report's remark is loaded as HTML into the footer's web view.
        assertTrue(shadowOf((WebView) footer.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("Fasting sample (12 h)"));
        assertTrue(text(footer, R.id.fooder_termandcondition).startsWith("Disclaimer"));

        LabDetail_Fragment thyroid = openReport("Thyroid Profile (T3, T4, TSH)");
        View download = row((RecyclerView) thyroid.findViewById(R.id.rv_details_list), 0);
        // A report kept as a file has a single row whose result reads Download instead of a value.
        assertEquals("Thyroid Profile Report|Download", text(download, R.id.txt_parameter_name) + "|" + text(download, R.id.txt_result));
        download.findViewById(R.id.txt_result).performClick();
        // The tap starts a viewer Intent on the report's address on the test server.
        Intent pdf = shadowOf(thyroid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(server.url() + "/files/report.pdf", pdf.getDataString());
        // Reading the first four bytes from that address shows the server returns a PDF, whose
        // content starts with %PDF.
        try (InputStream in = new URL(pdf.getDataString()).openStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("%PDF", new String(head, "US-ASCII"));
        }

        // a report of the first tab is headed with that tab's visit, though the pager made the next tab last
        patientTapped("101");
        LabDetail_Fragment cbc = loaded(start(LabDetail_Fragment.class, tapReport(openLabReports(), "9001", "Complete Blood Count")));
        assertEquals("Visit Id:-9001", text(cbc.getWindow().getDecorView(), R.id.tv_encounter_no));
        // Row 2 is drawn into the holder of row 0, so a text-only result with no range or unit
        // must leave those fields empty rather than keep row 0's values.
        View morphology = reused((RecyclerView) cbc.findViewById(R.id.rv_details_list), 0, 2);
        assertEquals("RBC Morphology|Normocytic normochromic||", text(morphology, R.id.txt_parameter_name) + "|"
                + text(morphology, R.id.txt_result) + "|" + text(morphology, R.id.txt_Range) + "|" + text(morphology, R.id.txt_unit));
    }

    @Test
    public void reportWithoutNumericFieldsOpenedAfterAGraphableOneShowsHeadingsAndWordProcessorTextAndNoGraphLink() {
        // A report with numeric results is opened first, leaving the graph link shown, so the
        // second report shows whether the screen hides the link again.
        patientTapped("716033");
        LabResultActivity reports = openLabReports();
        LabDetail_Fragment lipid = loaded(start(LabDetail_Fragment.class, tapReport(reports, "9012", "Lipid Profile")));
        row((RecyclerView) lipid.findViewById(R.id.rv_details_list), 0);
        // The graph link is visible for a report with numeric results.
        assertEquals(View.VISIBLE, lipid.findViewById(R.id.tv_graphic_view).getVisibility());

        LabDetail_Fragment detail = loaded(start(LabDetail_Fragment.class, tapReport(reports, "9012", "Peripheral Smear Examination")));
        RecyclerView rows = detail.findViewById(R.id.rv_details_list);
        View smear = row(rows, 0), impression = row(rows, 1);
        assertEquals("Peripheral Smear|Leishman stain", text(smear, R.id.txt_parameter_name) + "|" + text(smear, R.id.tv_mathod_name));
        // A heading row has a method name but no result, so both the result and the right-hand
        // panel are hidden.
        assertEquals(View.GONE, smear.findViewById(R.id.txt_result).getVisibility());
        assertEquals(View.GONE, smear.findViewById(R.id.rl_right).getVisibility());
        assertEquals(View.GONE, impression.findViewById(R.id.rl_right).getVisibility());
        assertTrue(shadowOf((WebView) impression.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("suggestive of bacterial infection"));
        // Row 0 is drawn over the holder of the impression row and must load empty content, so the
        // impression's text does not stay in the web view.
        assertEquals("", shadowOf((WebView) reused(rows, 1, 0).findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        // The graph link that was shown for the lipid report is hidden for this report of text
        // results only.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_graphic_view).getVisibility());
    }
}
