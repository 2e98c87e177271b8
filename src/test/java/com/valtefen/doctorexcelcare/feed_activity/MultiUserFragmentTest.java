/*
 * Tests the main screen shown after sign-in. It has a schedule of slots in a RecyclerView, with a
 * day picker, booked/all/free filters and pull-to-refresh, and OP and IP patient lists with
 * search; a tap on a booked slot or a patient writes that patient to the preferences and opens the
 * landing page. Most helpers return a Runnable for a user action. schedule and patients take the
 * list's adapter before running the action and wait until a different adapter object is set, then
 * read every row's text. The helpers are package-level statics, shared with another test class.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MultiUserFragmentTest extends AppTest {

    @Before
    public void setUp() {
        // Every test starts signed in as anil.mehta, doctor 5001, with the preferences a sign-in
        // leaves.
        signedIn();
    }

    @Test
    public void scheduleShowsTodaysBookedSlotsAndReloadsForDayFilterAndRefresh() {
        MultiUser_Fragment screen = start(MultiUser_Fragment.class);
        // The title joins the doctor's name and "Patient Search" on two lines.
        assertEquals("Dr. Anil Mehta\nPatient Search", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        // With a null action, the wait accepts the first adapter that the start itself sets.
        String today = schedule(screen, null);
        // By default the screen shows today's booked slots, three of them.
        assertEquals(3, rows(screen));
        assertTrue(today, today.contains("09:30\nDr. Anil Mehta | Confirmed\nSunita Verma"));
        assertTrue(today, today.contains("10:00\nDr. Anil Mehta | Confirmed\nNisha Gupta"));
        assertTrue(today, today.contains("17:30\nDr. Anil Mehta | Confirmed\nArjun Verma"));

        // pickDay(screen, 1) taps the picker's second day item, tomorrow.
        String tomorrow = schedule(screen, pickDay(screen, 1));
        assertEquals(tomorrow, 1, rows(screen));
        assertTrue(tomorrow, tomorrow.startsWith("09:15\nDr. Anil Mehta | Confirmed\nRamesh Kumar"));

        String all = schedule(screen, check(screen, R.id.rd_all_slot));
        // The all-slots view lists free slots and breaks too, 28 rows for tomorrow.
        assertEquals(28, rows(screen));
        assertTrue(all, all.contains("09:00\n Available \n") && all.contains("11:00\n Break Tea Break\n"));
        String free = schedule(screen, check(screen, R.id.rd_free_slot));
        assertFalse(free, free.contains("Confirmed") || free.contains("Break"));

        // Going back to booked slots gives the same text as before, so the chosen day is kept
        // across filter changes.
        assertEquals(tomorrow, schedule(screen, check(screen, R.id.rd_book_slot)));
        // A booking added straight to the fake store for tomorrow at 12:30 appears only after a
        // reload.
        server.db().add("appointments", "AppointmentId", JsonParser.parseString("{\"DoctorId\": \"5001\", \"Date\": \""
                + LocalDate.now().plusDays(1) + "\", \"Time\": \"12:30\", \"RegistrationNo\": \"VH0006\", \"BookingStatus\": \"Confirmed\"}").getAsJsonObject());
        // The refresh reloads the list; the patient's name is looked up from registration number
        // VH0006.
        assertTrue(schedule(screen, pullToRefresh(screen, R.id.pullToRefresh_appointment)).contains("12:30\nDr. Anil Mehta | Confirmed\nKiran Rathod"));

        // Tapping tomorrow's 09:15 booking writes Ramesh Kumar's details to the preferences.
        tap(slot(screen, "09:15"));
        assertEquals(LandingPage_Activity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("Ramesh Kumar", prefs().readPatientName());
        assertEquals("VH0002", prefs().readRegistrationNo());
        assertEquals("102", prefs().readRegistrationId());
        assertEquals("9898012345", prefs().readMobileNo());
    }

    @Test
    public void pastBlockedAndUnregisteredSlotsGiveTheirMessages() {
        // A timetable for every weekday (1 to 7) with one 15-minute slot at 00:00, so whatever day
        // the test runs, today has a slot that is already past.
        JsonObject night = JsonParser.parseString("{\"DoctorId\": \"5001\", \"FacilityId\": \"1\", \"Days\": [1, 2, 3, 4, 5, 6, 7], "
                + "\"From\": \"00:00\", \"To\": \"00:15\", \"SlotMinutes\": 15, \"Breaks\": []}").getAsJsonObject();
        // The timetable is added to the shared fake store, and the finally block removes it again.
        server.db().list("timetables").add(night);
        try {
            MultiUser_Fragment screen = start(MultiUser_Fragment.class);
            schedule(screen, null);
            schedule(screen, check(screen, R.id.rd_all_slot));
            // A past slot (00:00) and the tea break (11:00) give the same message. The toasts are
            // reset before each tap, so each message comes from that tap.
            for (String time : new String[]{"00:00", "11:00"}) {
                ShadowToast.reset();
                tap(slot(screen, time));
                assertEquals(time, "Selected slot is blocked by the doctor, Please select other slot", ShadowToast.getTextOfLatestToast());
            }
            tap(slot(screen, "10:00"));
            // The 10:00 booking gives this toast, and no screen is started.
            assertEquals("UnRegister User", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            server.db().list("timetables").remove(night);
        }
    }

    @Test
    public void scheduleTabGoesBackToTodayForItsFilters() {
        MultiUser_Fragment screen = start(MultiUser_Fragment.class);
        schedule(screen, null);
        // The day is moved to tomorrow before the tab switch, so that the return to today below is
        // visible.
        schedule(screen, pickDay(screen, 1));
        patients(screen, check(screen, R.id.tv_opd_patient));
        // Coming back to the schedule tab reloads today, with three booked rows.
        schedule(screen, check(screen, R.id.tv_schedule));
        assertEquals(3, rows(screen));
        ViewGroup days = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.day_date_picker)).getChildAt(0);
        // Child 0 of the picker's row is today, drawn in white as the marked day.
        assertEquals("today marked on the picker", Color.WHITE, ((TextView) days.getChildAt(0)).getCurrentTextColor());
        // The all-slots filter also applies to today after the return.
        assertTrue(schedule(screen, check(screen, R.id.rd_all_slot)).contains("10:00\nDr. Anil Mehta | Confirmed\nNisha Gupta"));
    }

    @Test
    public void opAndIpListsSearchAndOpenThePatient() {
        MultiUser_Fragment screen = start(MultiUser_Fragment.class);
        schedule(screen, null);
        String op = patients(screen, check(screen, R.id.tv_opd_patient));
        // The OP list has four patients. A row shows the name, a gender and payment line, the UHID
        // and mobile number, and the doctor.
        assertEquals(op, 4, count(screen));
        assertTrue(op, op.startsWith("Sunita Verma\n") && op.contains("/Female |  | Cash\nUHID : VH0001 | M: 9876543210\nDr. Anil Mehta"));
        assertTrue(op, op.contains("Ramesh Kumar") && op.contains("Arjun Verma") && op.contains("Mohan Iyer"));
        // Name search ignores case: "verma" matches both Vermas.
        String byName = patients(screen, search(screen, R.id.rdName, "verma"));
        assertTrue(byName, count(screen) == 2 && byName.contains("Sunita Verma") && byName.contains("Arjun Verma"));
        assertTrue(patients(screen, search(screen, R.id.rdUHID, "VH0007")).startsWith("Mohan Iyer") && count(screen) == 1);
        assertTrue(patients(screen, search(screen, R.id.rdMobile, "9898012345")).startsWith("Ramesh Kumar") && count(screen) == 1);

        String ip = patients(screen, check(screen, R.id.tv_ipd_patient));
        // IP rows show the bed, and the IP list has its own bed-number search.
        assertTrue(ip, count(screen) == 2 && ip.contains("Bed GW2-12") && ip.contains("Bed ICU-05"));
        assertTrue(patients(screen, search(screen, R.id.rdBedNo, "GW2-12")).startsWith("Meena Desai") && count(screen) == 1);
        ListView list = screen.findViewById(R.id.listView);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(LandingPage_Activity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("Meena Desai", prefs().readPatientName());
        assertEquals("VH0003", prefs().readRegistrationNo());
        assertEquals("103", prefs().readRegistrationId());
        // Opening an IP patient also stores the patient's last visit encounter id.
        assertEquals("9004", prefs().readLastVisitEncounterId());

        ShadowToast.reset();
        // The action runs on its own rather than through patients: the test waits for the
        // not-found toast, not for a new list.
        search(screen, R.id.rdName, "zzz").run();
        assertEquals("Patient not found", waitForToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_not_found).getVisibility());
    }

    @Test
    public void twoScreensKeepTheirOwnPatientLists() {
        MultiUser_Fragment op = start(MultiUser_Fragment.class);
        patients(op, check(op, R.id.tv_opd_patient));
        // A second screen instance is started and switched to its IP list.
        MultiUser_Fragment ip = start(MultiUser_Fragment.class);
        patients(ip, check(ip, R.id.tv_ipd_patient));
        assertEquals(4, count(op));
        ListView list = op.findViewById(R.id.listView);
        // The first screen still holds its own OP list, so its first row is Sunita Verma, not an
        // IP patient.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("Sunita Verma", prefs().readPatientName());
    }

    @Test
    public void anEmptyListSaysNotFound() {
        // Doctor 5003 at facility 2 has no slots today, so the schedule's load reports it through
        // a toast.
        prefs().writeDoctorId("5003");
        prefs().writeFacilityId("2");
        MultiUser_Fragment screen = start(MultiUser_Fragment.class);
        assertEquals("No Slot Available", waitForToast());
        assertTrue(patients(screen, check(screen, R.id.tv_opd_patient)).startsWith("Meena Desai"));
        ShadowToast.reset();
        // This doctor has no IP patients, so the not-found toast and panel appear.
        check(screen, R.id.tv_ipd_patient).run();
        assertEquals("Patient not found", waitForToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_not_found).getVisibility());
    }

    @Test
    public void signOutAsksAndYesClearsTheLogin() {
        MultiUser_Fragment screen = start(MultiUser_Fragment.class);
        // For a normal login, back asks before signing out.
        screen.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.strAlertMessage_Logout),
                ((TextView) asked.findViewById(R.id.txt_CustomAlert_Message)).getText().toString());
        // No closes the dialog and keeps the screen and the login.
        asked.findViewById(R.id.txt_CustomAlert_No).performClick();
        assertFalse(asked.isShowing() || screen.isFinishing());
        assertEquals("anil.mehta", prefs().readLoginId());

        // The back image opens the same dialog.
        click(screen.getWindow().getDecorView(), R.id.imageBack);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_CustomAlert_Yes).performClick();
        // Yes finishes the screen and resets the login and doctor ids to "".
        assertTrue(screen.isFinishing());
        assertEquals("", prefs().readLoginId());
        assertEquals("", prefs().readDoctorId());
    }

    @Test
    public void teamDoctorsScreenGoesBackWithoutAsking() {
        // With login type "team", back finishes the screen at once, with no dialog and with the
        // login kept.
        prefs().writeLoginType("team");
        MultiUser_Fragment screen = start(MultiUser_Fragment.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("anil.mehta", prefs().readLoginId());
    }

    // ---- helpers (PatientSearchActivityTest uses them too) -----------------------------------

    /** Runs the action (null: none), waits for the schedule it loads and gives its rows' texts. */
    static String schedule(Activity screen, Runnable action) {
        final RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // The old adapter is recorded only when there is an action; with null, any adapter ends
        // the wait.
        final RecyclerView.Adapter before = action == null ? null : list.getAdapter();
        if (action != null) {
            action.run();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The action must install a new adapter object. A change made only to the data of
                // the current adapter would not end this wait.
                return list.getAdapter() != null && list.getAdapter() != before;
            }
        });
        StringBuilder out = new StringBuilder();
        // Each position is bound through row, and the texts of the rows are joined with a '\n'
        // after each one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(texts(row(list, i))).append('\n');
        }
        return out.toString();
    }

    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount();
    }

    /** Runs the action, waits for the patient list it loads and gives its rows' texts. */
    static String patients(Activity screen, Runnable action) {
        final ListView list = screen.findViewById(R.id.listView);
        // Unlike schedule, action must not be null, since it is run without a check.
        final ListAdapter before = list.getAdapter();
        action.run();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter() != before;
            }
        });
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    static int count(Activity screen) {
        return ((ListView) screen.findViewById(R.id.listView)).getAdapter().getCount();
    }

    /** Chooses the search type, types the text and taps Search. */
    static Runnable search(final Activity screen, final int by, final String text) {
        return new Runnable() {
            @Override
            public void run() {
                // The search type is chosen first. The query is set without submitting, so only
                // the Search button starts the search.
                screen.findViewById(by).performClick();
                ((SearchView) screen.findViewById(R.id.searchview)).setQuery(text, false);
                screen.findViewById(R.id.bt_search).performClick();
            }
        };
    }

    /** The schedule row as the adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        // A holder is created and bound the way RecyclerView would do it, which gives the row's
        // view for any position, even one that is not laid out on screen. The adapter is used raw,
        // hence the unchecked warning.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static View slot(Activity screen, String time) {
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Returns the first row whose R.id.type text equals the time exactly.
            if (((TextView) row.findViewById(R.id.type)).getText().toString().equals(time)) {
                return row;
            }
        }
        // No match fails the test and names the time.
        throw new AssertionError("no slot " + time);
    }

    static void tap(View row) {
        // The click goes to the row's card_view child.
        row.findViewById(R.id.card_view).performClick();
    }

    /** Taps the day item of the date picker, days after today. */
    static Runnable pickDay(final Activity screen, final int days) {
        return new Runnable() {
            @Override
            public void run() {
                // The picker's first child holds the day items: index 0 is today and index n is n
                // days later.
                ViewGroup picker = screen.findViewById(R.id.day_date_picker);
                ((ViewGroup) picker.getChildAt(0)).getChildAt(days).performClick();
            }
        };
    }

    static Runnable check(final Activity screen, final int radio) {
        return new Runnable() {
            @Override
            public void run() {
                screen.findViewById(radio).performClick();
            }
        };
    }

    /** The pull-to-refresh gesture's end: the layout tells its listener. */
    static Runnable pullToRefresh(final Activity screen, final int layout) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // SwipeRefreshLayout keeps its listener in the private field mListener.
                    // Calling its onRefresh directly does what the end of a pull would do, without
                    // the gesture.
                    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                    listener.setAccessible(true);
                    ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(layout))).onRefresh();
                } catch (ReflectiveOperationException e) {
                    // A missing or unreadable field fails the test instead of passing silently.
                    throw new AssertionError(e);
                }
            }
        };
    }
}
