package com.valtefen.doctorexcelcare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Db;
import standin.StandInServer;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: runs the stand-in server for the test class, points the app at it and
 * waits for the server's answers to reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(Retrofit2Connector.SERVER_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs the app in to the server as SplashActivity does, for screens started on their own. */
    protected static void token() {
        Common_Strings.new_token_id = server.issueToken();
    }

    /** The prefs that sign-in writes for Dr. Anil Mehta (LoginFeedBkActivity), with a token. */
    protected static void signedIn() {
        token();
        Common_SharedPreference prefs = prefs();
        prefs.writeLoginId("anil.mehta");
        prefs.writeLoginPassword("Anil@123");
        prefs.writeLoginType("");
        prefs.writeEmployeeId("5001");
        prefs.writeDoctorId("5001");
        prefs.writeHospitalId("1");
        prefs.writeFacilityId("1");
        prefs.writeDoctorName("Dr. Anil Mehta");
        prefs.writeSpecilaisation("Cardiology");
    }

    /** Signed in, then the patient's row (with its newest visit) tapped (MultiUserAdapter's onClick). */
    protected static void patientTapped(String registrationId) {
        signedIn();
        Common_SharedPreference prefs = prefs();
        JsonObject p = server.db().patient(registrationId);
        List<JsonObject> visits = server.db().encounters(p);
        JsonObject last = visits.isEmpty() ? new JsonObject() : visits.get(0);
        prefs.writePatientName(Db.fullName(p));
        prefs.writePatientFirstName(Db.fullName(p));
        prefs.writeMobileNo(Db.s(p, "Mobile"));
        prefs.writeHisRegistrationId(Db.s(p, "RegistrationId"));
        prefs.writeRegistrationId(Db.s(p, "RegistrationId"));
        prefs.writeRegistrationiNo(Db.s(p, "RegistrationNo"));
        prefs.writeLastVisitEncounterNo(Db.s(last, "EncounterNo"));
        prefs.writeLastVisitEncounterId(Db.s(last, "EncounterId"));
        prefs.writeLastVisitEncounterDate(Db.show(Db.s(last, "Date")));
        prefs.writeDoctorName(Db.s(server.db().user(Db.s(last, "DoctorId")), "DoctorName"));
    }

    protected static Common_SharedPreference prefs() {
        return new Common_SharedPreference(RuntimeEnvironment.getApplication());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet (e.g. the fragment is still to be made): wait as for a false
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
        fail("condition not met in time");
    }

    protected static Intent waitForStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    protected static String waitForToast() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view with the id in the list row that shows the text (e.g. that row's checkbox). */
    protected static void clickInRow(View root, String text, int id) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Every text on the screen, one after the other. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
