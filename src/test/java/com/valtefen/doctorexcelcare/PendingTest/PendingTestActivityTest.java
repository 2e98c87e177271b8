/*
 * Tests the pending-test screen for a patient's visits. Each test opens the screen for a
 * registration id and waits until the first visit tab shows an expected text. It then ticks tests
 * by the text of their row, saves, and checks the toast, the record in the fake server's labOrders
 * and what the list shows after the screen is opened again. openPendingTests, tab and save are
 * public static, so other tests can call them too. day builds the expected tab titles from today's
 * date, because the visits lie 2 and 12 days back.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.zebar_printer.connectivity.ReceiptDemoAkhil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a phone's height: the pending list sits in a ScrollView, which shows only what fits its height
@Config(qualifiers = "w411dp-h891dp")
public class PendingTestActivityTest extends AppTest {

    /** The "Pending Test" tile, with the prefs the sign-in and the tap on the patient's row leave. */
    public static PendingTestActivity openPendingTests(String registrationId, final String shows) {
        // This must run before start, so that the screen's first load already finds the patient in
        // the preferences.
        patientTapped(registrationId);
        final PendingTestActivity screen = start(PendingTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PendingTestActivity.class));
        // The rows come from the server after start, so the test polls the first tab's text
        // instead of reading it once.
        waitFor(() -> texts(tab(screen, 0)).contains(shows));
        return screen;
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so position 0
     * is the first visit tab. This returns the page's View, not the Fragment.
     */
    public static View tab(PendingTestActivity screen, int position) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /**
     * Returns only once the latest toast reads exactly the expected answer, so a failed save is
     * seen through its own message ("Fail").
     */
    public static void save(View tab, final String answer) {
        click(tab, R.id.txt_save);
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * For example, day(-2) is the date two days ago in the Db.ENC_DATE format that the tab titles
     * use.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(Db.ENC_DATE);
    }

    @Test
    public void tickedTestsOfAVisitAreCollectedAndLeaveItsPendingList() {
        PendingTestActivity screen = openPendingTests("716033", "Complete Blood Count");
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // There is one tab per visit, newest first: two days ago (OP), then twelve days ago (IP
        // 9012).
        assertEquals(2, tabs.getTabCount());
        assertEquals(day(-2), "" + tabs.getTabAt(0).getText());
        assertEquals(day(-12), "" + tabs.getTabAt(1).getText());
        String op = texts(tab(screen, 0));
        assertTrue(op, op.contains("Lab No:- 5003") && op.contains("Serum Creatinine") && op.contains("Lab No:- 5004"));
        // the header shows the visit's date
        assertEquals(LocalDate.now().minusDays(2).format(Db.SHOW), "" + ((TextView) tab(screen, 0).findViewById(R.id.tv_date)).getText());

        // Ticks the checkbox in the row whose text contains "Serum Creatinine"; only that test is
        // sent, with DiagSampleId 23428.
        clickInRow(tab(screen, 0), "Serum Creatinine", R.id.chkSelected);
        save(tab(screen, 0), "Record saved Successfully");
        // stored with the facility and user id that the preferences hold
        JsonObject collected = server.db().find("labOrders", "DiagSampleId", "23428");
        // Both ids are joined with "/" so that one assertion shows the two values when it fails.
        assertEquals(prefs().readFacilityId() + "/" + prefs().readDocterId(), Db.s(collected, "CollectedFacilityId") + "/" + Db.s(collected, "CollectedBy"));
        // A successful save also starts the ReceiptDemoAkhil screen.
        assertEquals(ReceiptDemoAkhil.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // the IP visit 9012 has nothing pending, so its own tab lists nothing
        assertFalse(texts(tab(screen, 1)).contains("Lab No"));

        // A new screen instance loads again from the server, so the collected test is no longer
        // listed.
        View again = tab(openPendingTests("716033", "Complete Blood Count"), 0);
        assertFalse(texts(again).contains("Serum Creatinine"));
        click(again, R.id.txt_save);
        // The toast is read right after the click, with no wait, so the empty-selection check
        // happens before anything is sent.
        assertEquals("Please select any one test", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSaveSendsOnlyItsOwnTicksAndATestCollectedBeforeIsRefused() {
        View today = tab(openPendingTests("101", "Troponin I"), 0);
        clickInRow(today, "Lipid Profile", R.id.chkSelected);
        // The first save sends only Lipid Profile.
        save(today, "Record saved Successfully");
        clickInRow(today, "Troponin I", R.id.chkSelected);
        // The second save sends only Troponin I, not the Lipid Profile already saved.
        save(today, "Record saved Successfully");
        // the screen is not reloaded: Lipid Profile is still listed; ticked again, it is refused
        clickInRow(today, "Lipid Profile", R.id.chkSelected);
        clickInRow(today, "Lipid Profile", R.id.chkSelected);
        save(today, "Fail");

        // The screen waits for the visit header here, because both ticked tests have left the
        // list.
        View again = tab(openPendingTests("101", "Visit Id:-9001"), 0);
        click(again, R.id.txt_save);
        assertEquals("Please select any one test", ShadowToast.getTextOfLatestToast());
    }
}
