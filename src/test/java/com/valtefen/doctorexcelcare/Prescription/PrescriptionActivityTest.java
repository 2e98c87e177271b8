/*
 * Tests the prescription screen, which has one tab per visit, labelled with an "-OP" or "-IP"
 * suffix. An OP tab shows the case sheet as view text. An IP tab loads its discharge summary into
 * a WebView and shows the summary's status in tv_specilisation. open waits for the tabs, and
 * summary waits for the HTML that a tab's WebView received.
 */
package com.valtefen.doctorexcelcare.Prescription;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrescriptionActivityTest extends PatientScreenTest {

    /**
     * The tabs are built only after the visits arrive from the server, so the method waits for a
     * tab count above zero, not just for start to return.
     */
    private static PrescriptionActivity open(String registrationId) {
        patientTapped(registrationId);
        final PrescriptionActivity screen = start(PrescriptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrescriptionActivity.class));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount() > 0;
            }
        });
        return screen;
    }

    /**
     * The summary is loaded through loadDataWithBaseURL. Robolectric's shadow records the last
     * such call, and it stays null until the tab has loaded something.
     */
    private static ShadowWebView.LoadDataWithBaseURL summary(final PrescriptionActivity screen, final int tab) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf((WebView) tab(screen, tab).getView().findViewById(R.id.wvWebView)).getLastLoadDataWithBaseURL() != null;
            }
        });
        return shadowOf((WebView) tab(screen, tab).getView().findViewById(R.id.wvWebView)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void opVisitShowsCaseSheetAndIpVisitItsFinalDischargeSummary() {
        final PrescriptionActivity screen = open("716033");
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The tab order is OP first and IP second, and the suffix names the visit type.
        assertTrue(tabs.getTabAt(0).getText().toString().endsWith("-OP"));
        assertTrue(tabs.getTabAt(1).getText().toString().endsWith("-IP"));

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The case sheet arrives in its own request after the tabs appear, so the test
                // waits for its "Chief Complaint" heading.
                return texts(tab(screen, 0).getView()).contains("Chief Complaint");
            }
        });
        String op = texts(tab(screen, 0).getView());
        assertTrue(op, op.contains("Visit Id:-9011") && op.contains("Follow-up after admission"));

        assertTrue(summary(screen, 1).data.contains("Hypertensive urgency"));
        // For a final summary, the status line joins "Final" with who finalized it.
        assertEquals("Final, FinalizedBy Dr. Anil Mehta",
                ((TextView) tab(screen, 1).getView().findViewById(R.id.tv_specilisation)).getText().toString());
    }

    @Test
    public void draftSummarySaysDraftAndOpVisitWithoutCaseSheetSaysNotUpdated() {
        PrescriptionActivity screen = open("103");
        // Patient 103's first tab is a draft discharge summary.
        assertTrue(summary(screen, 0).data.contains("Heart failure"));
        assertEquals("Draft", ((TextView) tab(screen, 0).getView().findViewById(R.id.tv_specilisation)).getText().toString());
        // An OP visit without a case sheet reports it through a toast.
        assertEquals("Data not updated", waitForToast());
    }
}
