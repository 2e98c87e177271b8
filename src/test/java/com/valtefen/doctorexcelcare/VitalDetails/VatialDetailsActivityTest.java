/*
 * Checks the vitals screen for patient 716033, signed in and chosen as the app leaves them: its
 * pager has two visit tabs, the first listing one recording and the second three, and each row
 * shows its time and only the readings taken then. The second tab's first item must also pass
 * through Java serialization.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.valtefen.doctorexcelcare.PatientScreenTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VatialDetailsActivityTest extends PatientScreenTest {

    @Test
    public void eachVisitTabListsItsRecordingsWithTheReadingsTaken() throws Exception {
        patientTapped("716033");
        VatialDetailsActivity screen = start(VatialDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VatialDetailsActivity.class));
        ListView ip = waitForList(screen, 1);
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        assertEquals(1, waitForList(screen, 0).getAdapter().getCount());
        assertEquals(3, ip.getAdapter().getCount());

        String admission = texts(row(ip, 0));
        assertTrue(admission, admission.contains("18:30\nHeight:\n172 cm\n") && admission.contains("GRBS:\n246\n"));
        String ward = texts(row(ip, 1));
        assertTrue(ward, ward.contains("08:00\n") && ward.contains("Temperature:\n99.0 F\n") && ward.contains("BP Systolic:\n150\n"));
        // A recording without height shows no Height or BMI label at all, not an empty one.
        assertFalse(ward, ward.contains("Height:") || ward.contains("BMI:"));
        // writeObject throws NotSerializableException, which fails the test, if the item or any
        // object it holds is not Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(((VitalAdapter) ip.getAdapter()).getItem(0));
    }
}
