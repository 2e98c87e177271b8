/*
 * Checks the doctor list that sign-in opens for the "Admin" account, whose team has three doctors.
 * It covers the rows shown, what tapping a row writes to the prefs, and the sign-out prompt on
 * back. The helper signs in through the real login form and starts the list from the intent the
 * login screen launched, so the list is loaded from the server as in use.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.feed_activity.LoginFeedBkActivity;
import com.valtefen.doctorexcelcare.feed_activity.MultiUser_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoctorListActivityTest extends AppTest {

    /** The team list as the sign-in screen opens it for Admin, whose team has three doctors. */
    private static DoctorListActivity openAfterSignIn() {
        // The login screen is started on its own rather than after SplashActivity, so a token is
        // issued first.
        token();
        LoginFeedBkActivity login = start(LoginFeedBkActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("Admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("1");
        click(login.getWindow().getDecorView(), R.id.btn_login);
        // The login request is answered on another thread, so the started intent is polled for.
        return start(DoctorListActivity.class, waitForStarted(login));
    }

    @Test
    public void listsTheTeamAndATapWorksAsThatDoctor() {
        DoctorListActivity screen = openAfterSignIn();
        ListView list = (ListView) screen.findViewById(R.id.list_fav_doctor);
        assertEquals(3, list.getAdapter().getCount());
        // Position 2 is the third doctor. The row is built with a null convertView and bound as
        // the list binds it.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Dr. Rakesh Patel\nValtefen City Clinic", ((TextView) row.findViewById(R.id.text_doctor_name)).getText().toString());

        // A tap stores the chosen doctor's ids, facility and name, and sets the login type "team".
        // The app then goes on as that doctor.
        row.performClick();
        assertEquals(MultiUser_Fragment.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5003", prefs().readDoctorId());
        assertEquals("5003", prefs().readEmployeeId());
        assertEquals("2", prefs().readFacilityId());
        assertEquals("Dr. Rakesh Patel", prefs().readDoctorName());
        assertEquals("team", prefs().readLoginType());
    }

    @Test
    public void backOffersSignOutWhoseYesReturnsToSignIn() {
        DoctorListActivity screen = openAfterSignIn();
        click(screen.getWindow().getDecorView(), R.id.imageBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" dismisses the prompt and leaves the list open.
        dialog.findViewById(R.id.txt_CustomAlert_No).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // The hardware back button shows the same prompt as the back icon.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_CustomAlert_Yes).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginFeedBkActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK clears the task, so back from sign-in cannot return to
        // the list.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(screen.isFinishing());
        // Signing out empties the stored login id.
        assertEquals("", prefs().readLoginId());
    }
}
