/*
 * Checks the cross-referral screen for a patient chosen by registration number. Each test starts
 * the activity from its own Intent and waits until a visit tab's list has an adapter. It then
 * reads each drawn row as joined text. A referral row carries the doctor, the reason, the status
 * and the diagnosis, while the reply rows that follow it carry only the reply and its time.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CrossRefrerralActivityTest extends PatientScreenTest {

    @Test
    public void visitTabShowsEachReferralWithItsRepliesGrouped() {
        patientTapped("716033");
        CrossRefrerralActivity screen = start(CrossRefrerralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrossRefrerralActivity.class));
        ListView list = waitForList(screen, 0);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getText().toString().endsWith("-IP"));
        // Three rows in the one tab: the referral at 0, its reply at 1 and a second, still pending
        // referral at 2, as the checks below read them.
        assertEquals(3, list.getAdapter().getCount());

        String first = texts(row(list, 0));
        assertTrue(first, first.contains("Dr. Rakesh Patel\n") && first.contains("Left knee pain") && first.contains("Replied\n")
                && first.contains("Osteoarthritis left knee"));
        View second = row(list, 1);
        String reply = texts(second);
        assertTrue(reply, reply.contains("Reviewed: pain better") && reply.contains("12:05"));
        // A reply row repeats none of its referral's text, so it reads as a continuation of the
        // row above.
        assertFalse(reply, reply.contains("Left knee pain"));
        // The date field is hidden on reply rows.
        assertEquals(View.GONE, second.findViewById(R.id.textDate).getVisibility());
        String pending = texts(row(list, 2));
        // A pending referral has no reply, so the check that no field reads null covers the empty
        // reply fields.
        assertTrue(pending, pending.contains("Borderline creatinine") && pending.contains("Pending\n") && !pending.contains("null"));
    }

    @Test
    public void replyWithoutRemarkShowsNoOtherRemarkInARecycledRow() {
        patientTapped("103");
        ListView list = waitForList(start(CrossRefrerralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrossRefrerralActivity.class)), 0);
        assertEquals(4, list.getAdapter().getCount());
        // Rows 2 and 3 are each drawn into the view of row 1, as a ListView does with a
        // scrolled-off row, so any remark left from that earlier row would still show.
        for (int i = 2; i < 4; i++) {
            String reply = texts(list.getAdapter().getView(i, row(list, 1), list));
            assertTrue(reply, reply.contains("Dr. Rakesh Patel") && !reply.contains("X-ray") && !reply.contains("null"));
        }
    }
}
