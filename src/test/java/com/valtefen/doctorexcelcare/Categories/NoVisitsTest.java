/*
 * Opens the clinical screens for a patient without visits and checks which of them close with the
 * server's message and which stay open empty. All the screens are started together and left to run
 * at once, and waitFor returns only once every closing screen has finished and the
 * current-medication list has its adapter.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.valtefen.doctorexcelcare.CrossRefferral.CrossRefrerralActivity;
import com.valtefen.doctorexcelcare.CurrentPatientMedication.CurrentMedicationActivity;
import com.valtefen.doctorexcelcare.CurrentPatientMedication.MedicationActivity;
import com.valtefen.doctorexcelcare.Diagnosis.DiagnosisActivity;
import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.Prescription.PrescriptionActivity;
import com.valtefen.doctorexcelcare.ProgressNode.ProgrssNoteActivity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.VitalDetails.VatialDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The clinical screens of the landing page's categories for a patient without visits (VH0006). */
public class NoVisitsTest extends PatientScreenTest {

    private static <T extends Activity> T open(Class<T> screen) {
        // An explicit intent to the screen with no extras is enough, because these screens read
        // the patient from the prefs.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void visitScreensCloseWithServerMessageProgressNotesAndMedicationStayOpenEmpty() {
        patientTapped("106");
        // These four screens are expected to show a toast and finish.
        final List<Activity> closing = Arrays.<Activity>asList(open(PrescriptionActivity.class), open(DiagnosisActivity.class),
                open(VatialDetailsActivity.class), open(CrossRefrerralActivity.class));
        ProgrssNoteActivity notes = open(ProgrssNoteActivity.class);
        MedicationActivity medication = open(MedicationActivity.class);
        final CurrentMedicationActivity current = open(CurrentMedicationActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Activity a : closing) {
                    if (!a.isFinishing()) {
                        return false;
                    }
                }
                // The current-medication list gets an adapter only once its answer has arrived, so
                // this also waits for that screen.
                return ((ListView) current.findViewById(R.id.list_lab_report)).getAdapter() != null;
            }
        });

        // Four toasts means one from each closing screen. The screens that stay open show none.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("No visit found", ShadowToast.getTextOfLatestToast());
        assertFalse(notes.isFinishing() || medication.isFinishing() || current.isFinishing());
        // The screens that stay open show no tabs and an empty list rather than closing.
        assertEquals(0, ((TabLayout) notes.findViewById(R.id.tabs)).getTabCount());
        assertEquals(0, ((TabLayout) medication.findViewById(R.id.tabs)).getTabCount());
        assertEquals(0, ((ListView) current.findViewById(R.id.list_lab_report)).getAdapter().getCount());
    }
}
