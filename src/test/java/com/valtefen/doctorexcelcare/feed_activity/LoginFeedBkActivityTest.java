/*
 * Tests the sign-in screen against the fake server. signIn stores a token, starts the screen,
 * fills both fields and taps login. Three outcomes are covered: a doctor whose team has one member
 * goes to MultiUser_Fragment; a user with several team doctors gets DoctorListActivity with those
 * doctors; a refused or incomplete form stays on the screen with a toast. A successful login
 * stores the login, the doctor, the facility and the hospital in the preferences.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.Appointment.DoctorListActivity;
import com.valtefen.doctorexcelcare.FeedModel.DoctorListUnderTeamResponce;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginFeedBkActivityTest extends AppTest {

    /** The sign-in screen as SplashActivity opens it (a token, no extras), with a login typed and sent. */
    static LoginFeedBkActivity signIn(String id, String password) {
        token();
        // The screen starts without extras.
        LoginFeedBkActivity login = start(LoginFeedBkActivity.class);
        type(login, id, password);
        return login;
    }

    private static void type(LoginFeedBkActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(id);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Login is tapped through the window's decor view, because click looks the id up in the
        // view tree it is given.
        click(login.getWindow().getDecorView(), R.id.btn_login);
    }

    @Test
    public void doctorWithATeamOfOneSignsInToTheMainScreen() {
        LoginFeedBkActivity login = signIn("anil.mehta", "Anil@123");
        // The main screen opens, and the login screen finishes, so back does not return to it.
        assertEquals(MultiUser_Fragment.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("anil.mehta", prefs().readLoginId());
        assertEquals("Anil@123", prefs().readLoginPassword());
        assertEquals("5001", prefs().readDoctorId());
        assertEquals("1", prefs().readFacilityId());
        assertEquals("1", prefs().readHospitalId());
        assertEquals("Dr. Anil Mehta", prefs().readDoctorName());
    }

    @Test
    public void teamMemberWorksAsTheFirstDoctorOfItsTeamWhateverItsSize() {
        // This changes team 6001 in the fake server's store, which is shared with the other tests.
        JsonArray team = server.db().find("teams", "TeamId", "6001").getAsJsonArray("DoctorIds");
        // 5003 is added as a second member, so the team's size no longer decides the outcome.
        team.add("5003");
        try {
            LoginFeedBkActivity login = signIn("kavita.joshi", "Kavita@123");
            assertEquals(MultiUser_Fragment.class.getName(), waitForStarted(login).getComponent().getClassName());
            assertEquals("kavita.joshi", prefs().readLoginId());
            // A team member is stored with employee type "tm". The doctor and employee ids both
            // become the first doctor of the team, 5001.
            assertEquals("tm", prefs().readEmployeeType());
            assertEquals("5001", prefs().readDoctorId());
            assertEquals("5001", prefs().readEmployeeId());
            assertEquals("Dr. Anil Mehta", prefs().readDoctorName());
        } finally {
            // The team starts with one member, so the member added above is at index 1; removing
            // it restores the store for the other tests.
            team.remove(1);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userWithSeveralTeamDoctorsChoosesOne() {
        LoginFeedBkActivity login = signIn("Admin", "1");
        Intent next = waitForStarted(login);
        assertEquals(DoctorListActivity.class.getName(), next.getComponent().getClassName());
        // The doctors travel as a Serializable ArrayList under the "data" extra; the cast is
        // unchecked.
        ArrayList<DoctorListUnderTeamResponce.DoctorList> doctors =
                (ArrayList<DoctorListUnderTeamResponce.DoctorList>) next.getSerializableExtra("data");
        assertEquals(3, doctors.size());
        // The list keeps the server's order: the third doctor is 5003.
        assertEquals("5003", doctors.get(2).getEmployeeId());
        // The login screen stays open behind the chooser.
        assertFalse(login.isFinishing());
        // Doctor id 7001 is stored while no doctor has been chosen yet.
        assertEquals("7001", prefs().readDoctorId());
    }

    @Test
    public void refusedOrIncompleteLoginStaysWithAMessage() {
        LoginFeedBkActivity login = signIn("", "Anil@123");
        // An empty id and an empty password each give this same toast.
        assertEquals("UID or password cannot be empty", ShadowToast.getTextOfLatestToast());
        type(login, "anil.mehta", "");
        assertEquals("UID or password cannot be empty", ShadowToast.getTextOfLatestToast());

        type(login, "anil.mehta", "wrong");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // the two empty forms sent nothing: the server answered only the third
        assertEquals(3, ShadowToast.shownToastCount());
        // After a refusal, nothing is started, the screen stays open and the login id stays empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", prefs().readLoginId());

        // a login type option fills in no account
        login.findViewById(R.id.rd_english).performClick();
        assertEquals("", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }
}
