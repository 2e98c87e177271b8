/*
 * Checks the lab reports screen, which has one tab per visit titled with -OP or -IP. Each tab
 * lists its services with their status, coloured green only when the report is ready. Tapping a
 * service that is not ready starts nothing and shows a toast. A patient without lab orders gets
 * the server's message, and the screen finishes.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LabResultActivityTest extends LabAppTest {

    /** "Name Status" of each row, colour-marked: + green, - red. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            TextView status = row.findViewById(R.id.tv_status);
            // The colour is compared with the resolved dark green, and any other colour counts as
            // not ready and is marked minus.
            boolean green = status.getCurrentTextColor() == ContextCompat.getColor(list.getContext(), R.color.dark_green);
            out.append(((TextView) row.findViewById(R.id.textName)).getText()).append(' ')
                    .append(status.getText()).append(green ? " +" : " -").append('\n');
        }
        return out.toString();
    }

    @Test
    public void oneTabPerVisitListsServicesWithStatusAndOnlyReadyOnesOpen() {
        patientTapped("716033");
        LabResultActivity reports = openLabReports();

        TabLayout tabs = reports.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getText().toString().endsWith("-OP"));
        assertTrue(tabs.getTabAt(1).getText().toString().endsWith("-IP"));
        assertEquals("Lipid Profile Sample Collected -\nSerum Creatinine Pending -\nComplete Blood Count Pending -\n",
                rows(reportList(reports, "9011")));
        assertEquals("Lipid Profile Ready +\nUrine Culture and Sensitivity Ready +\n"
                        + "Peripheral Smear Examination Ready +\nThyroid Profile (T3, T4, TSH) Ready +\n",
                rows(reportList(reports, "9012")));

        // A row that is not ready starts no activity, so tapReport returns null.
        assertNull(tapReport(reports, "9011", "Serum Creatinine"));
        assertEquals("Report is not ready", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patientWithoutLabOrdersGetsTheServersMessageAndTheScreenCloses() {
        patientTapped("716033");
        // After the patient is chosen, the registration number is switched to one for which the
        // server reports no lab orders.
        prefs().writeRegistrationiNo("VH0004");
        LabResultActivity reports = start(LabResultActivity.class, tapCategory("Lab Reports"));
        assertEquals("No lab investigations found", waitForToast());
        // After the message the activity has called finish, so it is already finishing when this
        // is checked.
        assertTrue(reports.isFinishing());
    }
}
