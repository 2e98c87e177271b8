/*
 * Tests where SplashActivity goes at launch, depending on the login saved through prefs() and on
 * the server's appVersions row. Each test starts the splash, waits for the activity it starts and
 * checks that activity's class; the saved-login tests also check the stored doctor id or the
 * toast.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.app.Dialog;
import android.content.Intent;

import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Test
    public void withoutSavedLoginOpensSignIn() {
        // With no saved id or password, the splash opens the sign-in screen.
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(LoginFeedBkActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void savedLoginSignsInAndOpensMainScreen() {
        // Credentials are written before the start, since the splash reads them at launch.
        prefs().writeLoginId("anil.mehta");
        prefs().writeLoginPassword("Anil@123");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(MultiUser_Fragment.class.getName(), waitForStarted(splash).getComponent().getClassName());
        // A successful saved sign-in stores the doctor id that the server returns.
        assertEquals("5001", prefs().readDoctorId());
    }

    @Test
    public void savedLoginWithChangedPasswordGoesToSignInWithServerMessage() {
        prefs().writeLoginId("anil.mehta");
        // The server refuses this password, and its message is shown as a toast on the way to
        // sign-in.
        prefs().writeLoginPassword("old");
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(LoginFeedBkActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outdatedVersionAsksToUpdate() {
        // Raising LatestVersionCode on the shared server data makes the running app count as
        // outdated. The finally block puts 1 back so that later tests see the row unchanged.
        server.db().list("appVersions").get(0).getAsJsonObject().addProperty("LatestVersionCode", 2);
        try {
            SplashActivity splash = start(SplashActivity.class);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() != null;
                }
            });
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Yes opens the store page: an ACTION_VIEW intent with a market link for the app's
            // package.
            dialog.findViewById(R.id.txt_CustomAlert_Yes).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.valtefen.doctorexcelcare", store.getDataString());

            // No on the same dialog goes on to the sign-in screen.
            dialog.findViewById(R.id.txt_CustomAlert_No).performClick();
            assertEquals(LoginFeedBkActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
        } finally {
            server.db().list("appVersions").get(0).getAsJsonObject().addProperty("LatestVersionCode", 1);
        }
    }
}
