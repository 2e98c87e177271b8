/*
 * Tests the visit-history screen. The preferences are written as if patient 101 had been opened
 * before, and the screen lists two visits of the patient with first name Mohan. A tap on a visit
 * row overwrites the patient and encounter preferences with that visit's values and starts the
 * landing page, which then shows the new name.
 */
package com.valtefen.doctorexcelcare.VisitHistory;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import standin.Db;
import utils.common_functions.Common_SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VisitHistoryActivityTest extends AppTest {

    @Test
    public void listsThePatientsVisitsAndATapOpensTheLandingPageForThatVisit() {
        token();
        Common_SharedPreference p = prefs();
        p.writeEmployeeId("5001");
        p.writeDoctorId("5001");
        p.writeHospitalId("1");
        p.writeFacilityId("1");
        p.writeDoctorName("Dr. Anil Mehta");
        // left by the patient opened before
        p.writePatientName("Sunita Verma");
        p.writeMobileNo("9876543210");
        p.writeRegistrationId("101");
        p.writePatientFirstName("Mohan");
        p.writeRegistrationiNo("VH0007");
        VisitHistoryActivity history = start(VisitHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitHistoryActivity.class));
        // The header shows the first-name preference, not the full patient name.
        assertEquals("Mohan", ((TextView) history.findViewById(R.id.tv_patient_name)).getText().toString());

        final ListView visits = (ListView) history.findViewById(R.id.lv_data);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visits.getAdapter() != null;
            }
        });
        // Two visits are listed; the row at position 1 is the older IP visit from twelve days ago.
        assertEquals(2, visits.getAdapter().getCount());
        String older = LocalDate.now().minusDays(12).format(Db.SHOW);
        // Rows are numbered from 1, as "<number>. <date> (<visit type>)", so position 1 reads "2.
        // …".
        assertEquals("2. " + older + " (IP)", ((TextView) visits.getAdapter().getView(1, null, visits)
                .findViewById(R.id.tv_name)).getText().toString());

        // getView with a null convertView builds a new row, and its click listener is on the inner
        // R.id.rl view.
        visits.getAdapter().getView(1, null, visits).findViewById(R.id.rl).performClick();
        Intent landing = shadowOf(history).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), landing.getComponent().getClassName());
        assertEquals("Mohan Iyer", p.readPatientName());
        assertEquals("VH0007", p.readRegistrationNo());
        // The tap replaces the registration id 101 left by the earlier patient with this visit's
        // 716033.
        assertEquals("716033", p.readRegistrationId());
        assertEquals("9820012345", p.readMobileNo());
        // The encounter number joins the visit type and its id, here "IP/9012".
        assertEquals("IP/9012", p.readEncounterNo());
        assertEquals(older, p.readEncounterDate());
        // Starting the landing page with the captured intent shows that its name comes from the
        // updated preferences.
        assertEquals("Mohan Iyer", ((TextView) start(LandingPage_Activity.class, landing).findViewById(R.id.tv_name)).getText().toString());
    }
}
