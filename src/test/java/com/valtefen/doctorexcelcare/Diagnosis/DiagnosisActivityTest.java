/*
 * Checks the diagnosis screen, which has one tab per visit, each listing its diagnoses as an ICD
 * code line over a description line. The second test adds a diagnosis with an empty code to the
 * served case sheet of visit 9011 before the screen opens. It removes that entry again afterwards.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DiagnosisActivityTest extends PatientScreenTest {

    /**
     * Both tests open the screen for the same patient, chosen before the activity starts.
     */
    private static DiagnosisActivity open() {
        patientTapped("716033");
        return start(DiagnosisActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiagnosisActivity.class));
    }

    @Test
    public void eachVisitTabListsIcdCodesAndDescriptions() {
        DiagnosisActivity screen = open();
        ListView ip = waitForList(screen, 1);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTabAt(1).getText().toString().endsWith("-IP"));

        assertEquals("ICD Code I10\nEssential (primary) hypertension\n", texts(row(waitForList(screen, 0), 0)));
        assertEquals(3, ip.getAdapter().getCount());
        assertEquals("ICD Code N39.0\nUrinary tract infection, site not specified\n", texts(row(ip, 1)));
    }

    @Test
    public void diagnosisWithoutIcdCodeShowsItsDescriptionAlone() {
        JsonObject free = new JsonObject();
        free.addProperty("ICDCode", "");
        free.addProperty("ICDDescription", "Chest discomfort, cause not yet known");
        free.addProperty("Status", "true");
        // The test relies on changes to this served array reaching what the screen loads next.
        JsonArray op = server.db().find("casesheets", "EncounterId", "9011").getAsJsonArray("Diagnosis");
        op.add(free);
        try {
            View row = row(waitForList(open(), 0), 2);
            assertEquals("Chest discomfort, cause not yet known\n", texts(row));
            assertEquals(View.GONE, row.findViewById(R.id.tv_icdcode).getVisibility());
        } finally {
            // Removing the entry in finally keeps the shared served data unchanged for later
            // tests, even when an assertion fails.
            op.remove(free);
        }
    }
}
