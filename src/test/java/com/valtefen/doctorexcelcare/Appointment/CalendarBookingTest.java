/*
 * Drives appointment booking on the landing page's calendar against the test server and checks
 * both what the screen shows and what the server stores. Each test first sets the prefs of a
 * signed-in doctor and a tapped patient. It then opens the "Book Appointment" category, turns the
 * calendar to a day and taps a time slot in the grid. Finally it confirms in the booking dialog.
 * The helpers click the views that the calendar, grid and dialogs build, then idle the main looper
 * so each click's effects are visible. The server's answers arrive on other threads, so the
 * helpers wait for them through waitFor.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.stacktips.view.CustomCalendarView;
import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.Categories.LandingPage_Activity;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import standin.Db;

import static android.os.Looper.getMainLooper;
import static com.valtefen.doctorexcelcare.Categories.LandingPageActivityTest.tapCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalendarBookingTest extends AppTest {

    /** The landing page's calendar ("Book Appointment"). */
    private static LandingPage_Activity calendar() {
        // A fresh LandingPage_Activity is started each time, so it reads the prefs the test wrote
        // just before.
        LandingPage_Activity landing = start(LandingPage_Activity.class);
        tapCategory(landing, "Book Appointment");
        return landing;
    }

    /** Taps the day in the calendar, turning its month first. */
    private static void tapDay(LandingPage_Activity landing, LocalDate day) {
        CustomCalendarView calendar = (CustomCalendarView) landing.findViewById(R.id.calendar_view);
        LocalDate now = LocalDate.now();
        // This is the number of whole months from the current month to the day's month. With the
        // current month December and the day in January of the next year, it is 12 + 1 - 12 = 1,
        // which means one click forward.
        int months = (day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue();
        for (; months != 0; months -= Integer.signum(months)) {
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(months > 0 ? 2 : 0).performClick();
        }
        // The day cells are searched from the calendar's third child on. The first two children
        // are skipped.
        for (int w = 2; w < calendar.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                // A cell matches when its text equals the day-of-month number. The first match in
                // grid order is the one tapped.
                if (((TextView) week.getChildAt(d)).getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                    week.getChildAt(d).performClick();
                    shadowOf(getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** Waits for the day's slots and taps the one shown as the time (bound as the grid binds it). */
    private static void tapSlot(LandingPage_Activity landing, String time) {
        final GridView grid = (GridView) landing.findViewById(R.id.listView_time_slot);
        // The slots come from the server, so the grid is only used once it is visible and has an
        // adapter.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null;
            }
        });
        AppointmentTimeSlotAdapter slots = (AppointmentTimeSlotAdapter) grid.getAdapter();
        for (int i = 0; i < slots.getCount(); i++) {
            // Slots are matched on their AM/PM text, for example "09:30 AM".
            if (slots.getItem(i).getAppointmentTimeAmPm().equals(time)) {
                // getView with a null convertView builds a new row bound as the grid binds it.
                // Clicking that row runs the slot's own click handler.
                slots.getView(i, null, grid).performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no slot " + time);
    }

    /**
     * The latest dialog counts only once it is showing and contains the given view. This tells the
     * booking dialog (btnBook) apart from the confirmation dialog (btnClose).
     */
    private static Dialog waitForDialog(final int viewId) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(viewId) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void booksAFreeSlotOfTheSignedInDoctorForThePatient() {
        // Patient "103" is stored with registration number VH0003, which is the number looked up
        // after saving.
        patientTapped("103");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        LandingPage_Activity landing = calendar();

        // Yesterday must be refused with an alert, and the calendar must stay on screen so another
        // day can be picked.
        tapDay(landing, LocalDate.now().minusDays(1));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Back Date & Time appointment allowed!", shadowOf(refused).getMessage().toString());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.calendar_view).getVisibility());

        tapDay(landing, tomorrow);
        // The server's data already holds a booking at 09:15 tomorrow, so this tap only shows the
        // "already booked" toast.
        tapSlot(landing, "09:15 AM");
        assertEquals("Selected time slot is already booked!", ShadowToast.getTextOfLatestToast());

        tapSlot(landing, "09:30 AM");
        waitForDialog(R.id.btnBook).findViewById(R.id.btnBook).performClick();
        Dialog done = waitForDialog(R.id.btnClose);
        // The confirmation writes the time with a dash, "09-30 AM", unlike the slot's "09:30 AM".
        assertTrue(((TextView) done.findViewById(R.id.txt_schedule)).getText().toString()
                .startsWith("Your appointment has been succesfully booked.\n09-30 AM on "));
        JsonObject saved = server.db().find("appointments", "RegistrationNo", "VH0003");
        assertNotNull(saved);
        // The appointment is stored under the signed-in doctor's id, 5001, from the prefs, and at
        // the chosen day and time.
        assertEquals("5001", Db.s(saved, "DoctorId"));
        assertEquals(tomorrow.toString() + " 09:30", Db.s(saved, "Date") + " " + Db.s(saved, "Time"));

        done.findViewById(R.id.btnClose).performClick();
        // Closing the confirmation finishes this landing page and starts a new one, which is built
        // from that intent.
        assertTrue(landing.isFinishing());
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(LandingPage_Activity.class.getName(), next.getComponent().getClassName());

        LandingPage_Activity again = start(LandingPage_Activity.class, next);
        tapCategory(again, "Book Appointment");
        tapDay(again, tomorrow);
        // Toasts are cleared first, so the toast checked next can only come from this tap on the
        // slot that was just booked.
        ShadowToast.reset();
        tapSlot(again, "09:30 AM");
        assertEquals("Selected time slot is already booked!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSaveShowsTheServersReasonAndStoresNothing() {
        // Patient "102" (VH0002) already has an appointment with the doctor tomorrow at 09:15, so
        // the server refuses a second one.
        patientTapped("102");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        LandingPage_Activity landing = calendar();
        tapDay(landing, tomorrow);
        tapSlot(landing, "10:00 AM");
        waitForDialog(R.id.btnBook).findViewById(R.id.btnBook).performClick();
        // The toast carries the server's reason text unchanged, including the date in the Db.SHOW
        // form.
        assertEquals("Ramesh Kumar already has an appointment with Dr. Anil Mehta on "
                + tomorrow.format(Db.SHOW) + " at 09:15 AM", waitForToast());
        // The count is still the one earlier appointment, so the refused booking added nothing.
        assertEquals(1, server.db().findAll("appointments", "RegistrationNo", "VH0002").size());
        // The booking dialog is still the latest dialog, so the user can pick again.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnBook) != null);
    }
}
