/*
 * Collects samples on the pending-tests screen, opens ReceiptDemoAkhil from the intent that the
 * save starts, and checks the label list shown and what reaches a LabelPrinter. Each test gets its
 * own printer from startPrinter, whose address goes into the PRINTER_SETTING system property
 * before any screen opens; stopPrinter stops it afterwards. labelsAfterCollecting is the shared
 * path to the label screen, and the tests then tick rows and press print.
 */
package com.valtefen.doctorexcelcare.zebar_printer.connectivity;

import android.view.View;

import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.PendingTest.PendingTestActivity;
import com.valtefen.doctorexcelcare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.LabelPrinter;

import static com.valtefen.doctorexcelcare.PendingTest.PendingTestActivityTest.openPendingTests;
import static com.valtefen.doctorexcelcare.PendingTest.PendingTestActivityTest.save;
import static com.valtefen.doctorexcelcare.PendingTest.PendingTestActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a phone's height: the pending list sits in a ScrollView, which shows only what fits its height
@Config(qualifiers = "w411dp-h891dp")
public class ReceiptDemoAkhilTest extends AppTest {

    private LabelPrinter printer;

    @Before
    public void startPrinter() throws Exception {
        printer = new LabelPrinter(0);
        // The address is set before the label screen opens, so printing goes to this test's
        // printer.
        System.setProperty(ReceiptDemoAkhil.PRINTER_SETTING, printer.address());
    }

    @After
    public void stopPrinter() throws Exception {
        printer.stop();
    }

    /** Ticks the services on the pending screen, saves, and opens the screen the save starts. */
    private static View labelsAfterCollecting(String registrationId, final String... services) {
        // Needs at least one service; an empty list throws on services[0].
        PendingTestActivity pending = openPendingTests(registrationId, services[0]);
        for (String service : services) {
            // Ticks each service's row on the first tab, so the save collects all of them.
            clickInRow(tab(pending, 0), service, R.id.chkSelected);
        }
        save(tab(pending, 0), "Record saved Successfully");
        // Starts the label screen from the intent the save launched; its decor view lets texts and
        // click search the whole window.
        final View screen = start(ReceiptDemoAkhil.class, shadowOf(pending).getNextStartedActivity()).getWindow().getDecorView();
        // The last service's name appearing means the list has loaded.
        waitFor(() -> texts(screen).contains(services[services.length - 1]));
        return screen;
    }

    @Test
    public void oneLabelPerTickedCollectedSampleReachesThePrinter() {
        View screen = labelsAfterCollecting("716033", "Serum Creatinine", "Complete Blood Count");
        String shown = texts(screen);
        // Each ticked sample shows its own lab number.
        assertTrue(shown, shown.contains("Lab No:- 5003") && shown.contains("Serum Creatinine") && shown.contains("Lab No:- 5004"));
        // collected on the same visit before this save
        assertFalse(shown.contains("Lipid Profile"));

        // Only one of the two rows is ticked, so exactly one label should print.
        clickInRow(screen, "Complete Blood Count", R.id.chkSelected);
        click(screen, R.id.btn_print);
        // Waits for the first label, then checks that no second one came.
        waitFor(() -> !printer.labels().isEmpty());
        assertEquals(1, printer.labels().size());
        String label = printer.labels().get(0);
        // The barcode is read from the server's lab order row, so the label is compared with the
        // stored value.
        String barcode = server.db().find("labOrders", "DiagSampleId", "23429").get("BarcodeId").getAsString();
        for (String part : new String[]{"Mohan Iyer", "VH0007", "5004", barcode, "Lavender top (EDTA)", "Complete Blood Count"}) {
            assertTrue(label, label.contains(part));
        }
    }

    @Test
    public void nothingTickedOrNoPrinterPrintsNothing() throws Exception {
        View screen = labelsAfterCollecting("101", "Lipid Profile", "Troponin I");
        // With no row ticked, printing stops at a toast and sends nothing.
        click(screen, R.id.btn_print);
        assertEquals("Please select any one sample", ShadowToast.getTextOfLatestToast());

        clickInRow(screen, "Troponin I", R.id.chkSelected);
        // Stopping the printer before printing makes the connection fail, so the toast reports it
        // and no label is received.
        printer.stop();
        click(screen, R.id.btn_print);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Printer not reachable"));
        assertTrue(printer.labels().isEmpty());
    }
}
