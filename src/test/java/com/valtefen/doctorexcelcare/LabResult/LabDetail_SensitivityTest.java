/*
 * Checks the sensitivity path of a culture report. A row labelled Sensitivity with a View link
 * opens the sensitivity screen, which lists each organism as a heading followed by one row per
 * antibiotic with its result and value. The test draws every row, prints a bracketed heading only
 * where the method field is visible and compares the whole table at once.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LabDetail_SensitivityTest extends LabAppTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void sensitivityRowOpensOrganismsWithTheirAntibiotics() {
        patientTapped("716033");
        LabDetail_Fragment culture = openReport("Urine Culture and Sensitivity");
        View row = row((RecyclerView) culture.findViewById(R.id.rv_details_list), 2);
        assertEquals("Sensitivity|View", text(row, R.id.txt_parameter_name) + "|" + text(row, R.id.txt_result));
        row.findViewById(R.id.txt_result).performClick();
        Intent opened = shadowOf(culture).getNextStartedActivity();
        assertEquals(LabDetail_Sensitivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 drawn into the holder of the sensitivity row must not keep that row's click
        // action, so tapping it starts nothing.
        reused((RecyclerView) culture.findViewById(R.id.rv_details_list), 2, 0).findViewById(R.id.txt_result).performClick();
        assertNull(shadowOf(culture).getNextStartedActivity());

        final LabDetail_Sensitivity sensitivity = start(LabDetail_Sensitivity.class, opened);
        final RecyclerView rows = sensitivity.findViewById(R.id.rv_details_list);
        // The sensitivity rows load after the screen starts, so they are read once the adapter is
        // set.
        waitFor(() -> rows.getAdapter() != null);
        StringBuilder table = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View r = row(rows, i);
            // Going by the expected table, only the first antibiotic row of each organism shows
            // the method field, and that field holds the organism's name.
            if (r.findViewById(R.id.tv_mathod_name).getVisibility() == View.VISIBLE) {
                table.append("[").append(text(r, R.id.tv_mathod_name)).append("]\n");
            }
            table.append(text(r, R.id.txt_parameter_name)).append(' ').append(text(r, R.id.txt_parameter_mid_name))
                    .append(' ').append(text(r, R.id.txt_parameter_last_name)).append('\n');
        }
        assertEquals("[Escherichia coli]\nAmikacin Sensitive <=2\nCiprofloxacin Resistant >=4\nNitrofurantoin Sensitive 32\n"
                + "[Klebsiella pneumoniae]\nAmikacin Sensitive 4\nCeftriaxone Intermediate 2\n", table.toString());
    }
}
