/*
 * Checks the landing page for a selected patient. It covers the header texts, the screen each
 * category row opens, the calendar that "Book Appointment" shows in place, and sign-out.
 * tapCategory is shared with the other tests of the landing page's categories. It finds a row by
 * its label, binding each row itself rather than relying on what is laid out on screen.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.Appointment.CalendarDummey_Fragment;
import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.CrossRefferral.CrossRefrerralActivity;
import com.valtefen.doctorexcelcare.CurrentPatientMedication.CurrentMedicationActivity;
import com.valtefen.doctorexcelcare.Diagnosis.DiagnosisActivity;
import com.valtefen.doctorexcelcare.LabResult.LabResultActivity;
import com.valtefen.doctorexcelcare.PendingTest.PendingTestActivity;
import com.valtefen.doctorexcelcare.Prescription.PrescriptionActivity;
import com.valtefen.doctorexcelcare.ProgressNode.ProgrssNoteActivity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.VitalDetails.VatialDetailsActivity;
import com.valtefen.doctorexcelcare.graphview.BarChartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LandingPageActivityTest extends AppTest {

    /** Taps the category row with the label (bound as the list binds it). */
    public static void tapCategory(LandingPage_Activity landing, String label) {
        // Each position gets a new holder bound as the list binds it, so categories below the
        // visible area can be found too.
        RecyclerView list = (RecyclerView) landing.findViewById(R.id.recyclerView_categroies);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // Labels are compared after trim, so spaces around a category name do not stop a
            // match.
            if (((TextView) row.itemView.findViewById(R.id.categoryName)).getText().toString().trim().equals(label)) {
                // The click goes to the row's card_view, because that view carries the click
                // handler.
                row.itemView.findViewById(R.id.card_view).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // This is thrown when no row's label equals the text, for example a misspelt category.
        throw new AssertionError("no category " + label);
    }

    @Test
    public void showsPatientAndDoctorOpensEveryCategoryAndSignsOut() {
        // Patient "103" is selected, so the header must show that patient and the signed-in
        // doctor.
        patientTapped("103");
        LandingPage_Activity landing = start(LandingPage_Activity.class);

        assertEquals("Meena Desai", ((TextView) landing.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Dr. Anil Mehta", ((TextView) landing.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("Cardiology", ((TextView) landing.findViewById(R.id.tv_specilisation)).getText().toString());

        // LinkedHashMap keeps insertion order, so the categories are tapped in the order listed.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Lab Reports", LabResultActivity.class);
        screens.put("Prescription", CaseSheetActivity.class);
        screens.put("OP Prescription/Discharge Summary", PrescriptionActivity.class);
        screens.put("Vital", VatialDetailsActivity.class);
        screens.put("Current Medication", CurrentMedicationActivity.class);
        screens.put("Diagnosis", DiagnosisActivity.class);
        screens.put("Progress Notes", ProgrssNoteActivity.class);
        screens.put("Pending Test", PendingTestActivity.class);
        screens.put("Cross Referral", CrossRefrerralActivity.class);
        screens.put("Lab Review", BarChartActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            tapCategory(landing, screen.getKey());
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // screen its own tap started. The label is passed as the message and names the
            // category that failed.
            assertEquals(screen.getKey(), screen.getValue().getName(),
                    shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        }

        // "Book Appointment" starts no activity; it puts the calendar fragment into
        // landing_container, which shows the doctor's name.
        tapCategory(landing, "Book Appointment");
        assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.landing_container) instanceof CalendarDummey_Fragment);
        assertEquals("Dr. Anil Mehta", ((TextView) landing.findViewById(R.id.text_doctor_name)).getText().toString());

        landing.findViewById(R.id.imageLogout).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Until "Yes" is tapped, the login id is still stored.
        assertEquals("anil.mehta", prefs().readLoginId());
        ask.findViewById(R.id.txt_CustomAlert_Yes).performClick();
        // "Yes" empties the stored login id and closes the landing page.
        assertEquals("", prefs().readLoginId());
        assertTrue(landing.isFinishing());
    }
}
