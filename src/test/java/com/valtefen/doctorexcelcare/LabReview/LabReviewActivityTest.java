/*
 * Checks the lab review screen, which lists the signed-in doctor's final results for today. Ticked
 * rows are kept in a shared static map keyed by an id, and tapping a row opens the report detail
 * for that result. The second test builds both adapters directly from a parsed response whose
 * entry has no service name. It checks that each adapter hides the test line.
 */
package com.valtefen.doctorexcelcare.LabReview;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.LabResult.LabAppTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import utils.common_functions.Common_Strings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LabReviewActivityTest extends LabAppTest {

    /**
     * Text of the TextView with that id inside the given view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height, so both rows are on screen
    public void listsTheProvidersFinalResultsToReviewAndARowOpensItsReport() {
        patientTapped("716033");
        // Started with a plain main Intent and no extras, so what the list shows comes from the
        // signed-in doctor and the date.
        final LabReviewActivity review = start(LabReviewActivity.class, new Intent(Intent.ACTION_MAIN));
        final RecyclerView rows = review.findViewById(R.id.list_lab_review);
        waitFor(() -> rows.getAdapter() != null);
        // the signed-in doctor's (5001) results of today, not a fixed provider's week of 2019
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = row(rows, 1);
        // The order date is today in day/month/year followed by the time, so the expected text is
        // built from today's date.
        assertEquals("Sunita Verma|VH0001|" + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 09:40|Complete Blood Count|5006|Dr. Anil Mehta",
                text(row, R.id.tv_name) + "|" + text(row, R.id.tv_regino) + "|" + text(row, R.id.tv_order_date) + "|"
                        + text(row, R.id.tv_invest) + "|" + text(row, R.id.tv_lab_no) + "|" + text(row, R.id.tv_provider));

        // each ticked row is kept; unticking one keeps the other
        Common_Strings.labpreviewData.clear();
        // Checkboxes are tapped on the rows the list actually laid out, found by the patient's
        // name in each row.
        View screen = review.getWindow().getDecorView();
        // Both rows must be laid out as children before their checkboxes can be tapped, which the
        // tall screen size allows.
        waitFor(() -> rows.getChildCount() == 2);
        clickInRow(screen, "Sunita Verma", R.id.checkbox);
        clickInRow(screen, "Ramesh Kumar", R.id.checkbox);
        // Each tick adds one entry, so two ticked rows give two entries, and ticking the first row
        // again removes its entry.
        assertEquals(2, Common_Strings.labpreviewData.size());
        clickInRow(screen, "Sunita Verma", R.id.checkbox);
        // The entry left is the other row's, found under its id key.
        assertEquals("Ramesh Kumar", Common_Strings.labpreviewData.get("23433").getPatientName());
        assertEquals(1, Common_Strings.labpreviewData.size());

        // Tapping the row's group opens the detail of that result, and the detail is headed with
        // the result's own visit.
        row.findViewById(R.id.ll_group).performClick();
        Intent opened = shadowOf(review).getNextStartedActivity();
        assertEquals(LabDetail_Fragment.class.getName(), opened.getComponent().getClassName());
        LabDetail_Fragment detail = loaded(start(LabDetail_Fragment.class, opened));
        View haemoglobin = row((RecyclerView) detail.findViewById(R.id.rv_details_list), 0);
        assertEquals("Haemoglobin|12.2 (13 - 17)", text(haemoglobin, R.id.txt_parameter_name) + "|" + text(haemoglobin, R.id.txt_result));
        assertEquals("Visit Id:-9001", text(detail.getWindow().getDecorView(), R.id.tv_encounter_no));
    }

    @Test
    public void aResultWithoutServiceNameIsListedWithoutTheTestLine() {
        // A response entry with only a sample id and a lab number and no service name.
        ArrayList<LabReviewResponse.LabReviewList> list = new Gson().fromJson(
                "{\"Status\": \"Success\", \"LabResultReview\": [{\"DiagSampleId\": \"1\", \"LabNo\": \"7\"}]}", LabReviewResponse.class).getLabResultReview();
        RecyclerView rows = new RecyclerView(RuntimeEnvironment.getApplication());
        rows.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rows.setAdapter(new LabReviewNewAdapter(RuntimeEnvironment.getApplication(), list));
        // The RecyclerView adapter hides the test line when the service name is absent.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_invest).getVisibility());
        // the list adapter of the same rows
        View row = new LabReviewAdapter(RuntimeEnvironment.getApplication(), list).getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        // The older list adapter hides the test line as well for the same entry.
        assertEquals(View.GONE, row.findViewById(R.id.tv_invest).getVisibility());
    }
}
