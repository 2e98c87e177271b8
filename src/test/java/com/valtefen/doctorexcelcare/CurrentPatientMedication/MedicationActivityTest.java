/*
 * Checks the medication screen of a patient with two visits, one tab each. The second tab is
 * titled with that visit's date, twelve days back, in the app's visit-date format with -IP
 * appended. It lists only the drugs of that visit that were not stopped.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MedicationActivityTest extends PatientScreenTest {

    @Test
    public void startedByItsIntentListsEachVisitsMedicationNotStopped() {
        patientTapped("716033");
        MedicationActivity screen = start(MedicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicationActivity.class));
        ListView ip = waitForList(screen, 1);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Building the expected title from today's date keeps the check true on whatever day the
        // test runs.
        assertEquals(LocalDate.now().minusDays(12).format(Db.ENC_DATE) + "-IP", "" + tabs.getTabAt(1).getText());
        assertEquals(2, waitForList(screen, 0).getAdapter().getCount());

        StringBuilder all = new StringBuilder();
        for (int i = 0; i < ip.getAdapter().getCount(); i++) {
            all.append(texts(row(ip, i)));
        }
        assertEquals(3, ip.getAdapter().getCount());
        assertTrue(all.toString(), all.toString().contains("Tab. Metformin 500 mg\n") && all.toString().contains("Cap. Nitrofurantoin 100 mg\n"));
        // A drug stopped during the visit is left out of the tab's rows.
        assertFalse(all.toString(), all.toString().contains("Ceftriaxone"));
    }
}
