/*
 * Checks the current-medication screen of a chosen patient. Each test starts the activity, polls
 * until the list has an adapter and then reads each drug row as joined text. The first test checks
 * the visit header and every field of a fully recorded entry. The second checks that a label is
 * left out when its field is absent and that no field shows null.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

import android.content.Intent;
import android.widget.ListView;

import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CurrentMedicationActivityTest extends PatientScreenTest {

    @Test
    public void listsTheCurrentMedicationOfTheLastVisit() {
        patientTapped("716033");
        final CurrentMedicationActivity screen = start(CurrentMedicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurrentMedicationActivity.class));
        final ListView list = screen.findViewById(R.id.list_lab_report);
        // The list is filled only after the screen's data arrives, so its rows can be read only
        // once the adapter is set.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // The header names the last visit's id, 9011 for this patient, followed by a newline like
        // every joined text.
        assertEquals("Visit Id:-9011\n", texts(screen.findViewById(R.id.tv_encounter_no)));
        assertEquals(2, list.getAdapter().getCount());
        String first = texts(row(list, 0));
        assertTrue(first, first.contains("Tab. Amlodipine 5 mg\n") && first.contains("Once daily\n")
                && first.contains("30 Days\n") && first.contains("Morning\n"));
        assertTrue(texts(row(list, 1)).contains("Tab. Atorvastatin 20 mg\n"));
    }

    @Test
    public void entryShowsOnlyTheFieldsRecorded() {
        patientTapped("103");
        final ListView list = start(CurrentMedicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurrentMedicationActivity.class)).findViewById(R.id.list_lab_report);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        String furosemide = texts(row(list, 0)), spironolactone = texts(row(list, 1));
        // One entry has instructions but no duration and the other has the reverse, so each row
        // must show only the label it has a value for. The newline after 5 pins that value to the
        // Duration label.
        assertTrue(furosemide, furosemide.contains("Monitor urine output\n") && !furosemide.contains("Duration:") && !furosemide.contains("null"));
        assertTrue(spironolactone, spironolactone.contains("Duration:\n5\n") && !spironolactone.contains("Instructions:") && !spironolactone.contains("null"));
    }
}
