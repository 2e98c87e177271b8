/*
 * Tests booking a slot for tomorrow, from the main screen's free-slot schedule through
 * PatientSearchActivity, against the test server that AppTest holds as server. Each test first
 * calls openFreeSlotTomorrow, which drives MultiUser_Fragment with helpers shared from
 * MultiUserFragmentTest and starts the search screen from the intent the slot tap launched. The
 * test then searches and books a listed patient, or fills the form for an unregistered patient,
 * and reads the result dialog's text through waitForDialog. Checks cover what the screen shows
 * (toasts, dialogs, visibility) and the rows stored in the server's appointments list.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtefen.doctorexcelcare.AppTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;

import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.check;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.count;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.patients;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.pickDay;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.schedule;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.search;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.slot;
import static com.valtefen.doctorexcelcare.feed_activity.MultiUserFragmentTest.tap;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PatientSearchActivityTest extends AppTest {

    /**
     * LocalDate.toString gives the yyyy-MM-dd form, which is the form the stored appointment rows
     * are compared against in their Date field.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from the state that signedIn sets up.
        signedIn();
    }

    @Test
    public void freeSlotBooksARegisteredPatientThenShowsBooked() {
        PatientSearchActivity search = openFreeSlotTomorrow("10:30");
        String byMobile = patients(search, search(search, R.id.rdMobile, "9876543210"));
        // byMobile is the assertion's message, so a failure prints the list that was found. A
        // count of 2 checks that one mobile number shared by two patients lists both of them.
        assertTrue(byMobile, count(search) == 2 && byMobile.contains("Sunita Verma") && byMobile.contains("Arjun Verma"));
        // The UHID search narrows the list to a single row, and book(search, 0) then picks that
        // row.
        assertTrue(patients(search, search(search, R.id.rdUHID, "VH0006")).startsWith("Kiran Rathod") && count(search) == 1);

        String result = book(search, 0);
        // The expected text rebuilds the date as dd/MM/yyyy and adds AM, so the dialog must
        // reformat the slot: "10:30" for tomorrow ends in the date followed by "at 10:30 AM.".
        assertEquals("Your appointment has been booked for Kiran Rathod with Dr. Anil Mehta on "
                + LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " at 10:30 AM.", result);
        // Closing the result dialog is what leaves the screen; the intent it starts is read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MultiUser_Fragment.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP is tested as a bit mask, because other flags may be set on the same intent.
        assertTrue(search.isFinishing() && (back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Restarting the main screen from that intent and reading the schedule first for the
        // default day and then for tomorrow shows the booked slot. Its row text is the time, then
        // the doctor and status, then the patient, one per line.
        MultiUser_Fragment main = start(MultiUser_Fragment.class, back);
        schedule(main, null);
        assertTrue(schedule(main, pickDay(main, 1)).contains("10:30\nDr. Anil Mehta | Confirmed\nKiran Rathod"));
    }

    @Test
    public void unregisteredPatientIsBookedOnlyAfterTheFormChecks() {
        PatientSearchActivity search = openFreeSlotTomorrow("10:45");
        // This click swaps in the form for an unregistered patient (ll_for_ur_reg).
        search.findViewById(R.id.tv_opd_patient).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_for_ur_reg).getVisibility());
        // The row count is taken before booking, so the row this booking adds is read back at
        // index stored below; this relies on new rows being appended.
        int stored = server.db().list("appointments").size();
        search.findViewById(R.id.btn_book).performClick();
        // The fields are validated in order: an empty name is refused first.
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_username, "Rekha Nair");
        // "98765" has only five digits, so the mobile check refuses it.
        type(search, R.id.et_mobile, "98765");
        search.findViewById(R.id.btn_book).performClick();
        assertEquals("Please enter valid mobile no.", ShadowToast.getTextOfLatestToast());
        // No dialog at all means neither refused click produced a booking result.
        assertNull(ShadowDialog.getLatestDialog());

        type(search, R.id.et_mobile, "9876501234");
        // The age is sent as a date of birth: the stored DOB is expected to be today minus 30
        // years.
        type(search, R.id.editTextAge, "30");
        search.findViewById(R.id.rb_female).performClick();
        search.findViewById(R.id.btn_book).performClick();
        assertTrue(waitForDialog(null).contains("booked for Rekha Nair with Dr. Anil Mehta"));
        // Counting every dialog shown in the test proves that the two refused clicks sent no
        // request.
        assertEquals("a result dialog for each request sent", 1, ShadowDialog.getShownDialogs().size());
        JsonObject saved = server.db().list("appointments").get(stored).getAsJsonObject();
        // only() keeps just these five fields, so ids or other fields that the server adds do not
        // affect the comparison.
        assertEquals(JsonParser.parseString("{\"Date\": \"" + TOMORROW + "\", \"Time\": \"10:45\", \"Mobile\": \"9876501234\", "
                + "\"Gender\": \"Female\", \"DOB\": \"" + LocalDate.now().minusYears(30) + "\"}"), only(saved, "Date", "Time", "Mobile", "Gender", "DOB"));
    }

    @Test
    public void unregisteredPatientByDateOfBirthSendsThatDate() {
        PatientSearchActivity search = openFreeSlotTomorrow("09:45");
        search.findViewById(R.id.tv_opd_patient).performClick();
        type(search, R.id.et_username, "Vijay Rao");
        type(search, R.id.et_mobile, "9876509876");
        EditText dob = search.findViewById(R.id.editTextDOB);
        // A bare ACTION_UP touch (downTime 0, eventTime 0, x 0, y 0) on the date-of-birth field is
        // what opens the date picker.
        dob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 5 is June: the field shows 20-06-1985 and the row
        // stores 1985-06-20.
        picker.updateDate(1985, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the date-set callback has filled the field before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("20-06-1985", dob.getText().toString());
        search.findViewById(R.id.btn_book).performClick();
        // The picker is still the latest dialog, so it is passed as before; the wait then ends
        // only on the result dialog.
        assertTrue(waitForDialog(picker).contains("booked for Vijay Rao with Dr. Anil Mehta"));
        assertEquals("1985-06-20", server.db().find("appointments", "Mobile", "9876509876").get("DOB").getAsString());
    }

    @Test
    public void searchWithoutMatchAndASlotTakenMeanwhileAreRefused() {
        PatientSearchActivity search = openFreeSlotTomorrow("11:15");
        // The search is run directly and its toast awaited, as no list of patients comes back to
        // read.
        search(search, R.id.rdMobile, "9000000000").run();
        assertEquals("Patient not found", waitForToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_not_found).getVisibility());

        // Picks a registered patient while the slot is still free on the server.
        patients(search, search(search, R.id.rdUHID, "VH0003"));
        // Stores a confirmed appointment for the same doctor, date and time after the list was
        // shown, so the slot is taken only when the booking arrives.
        server.db().add("appointments", "AppointmentId", JsonParser.parseString("{\"DoctorId\": \"5001\", \"Date\": \""
                + TOMORROW + "\", \"Time\": \"11:15\", \"RegistrationNo\": \"VH0005\", \"BookingStatus\": \"Confirmed\"}").getAsJsonObject());
        assertEquals("Selected time slot is already booked!", book(search, 0));
        // The refused booking left no appointment row for the chosen patient.
        assertTrue(server.db().findAll("appointments", "RegistrationNo", "VH0003").isEmpty());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The main screen's schedule for tomorrow, free slots, and a tap on the slot. */
    private static PatientSearchActivity openFreeSlotTomorrow(String time) {
        MultiUser_Fragment main = start(MultiUser_Fragment.class);
        // The schedule is read once for the default day before tomorrow is picked and the
        // free-slot filter is checked.
        schedule(main, null);
        schedule(main, pickDay(main, 1));
        schedule(main, check(main, R.id.rd_free_slot));
        tap(slot(main, time));
        // Waits for the activity that the slot tap starts; its intent carries what the search
        // screen is opened with.
        Intent opened = waitForStarted(main);
        assertEquals(PatientSearchActivity.class.getName(), opened.getComponent().getClassName());
        return start(PatientSearchActivity.class, opened);
    }

    /** Taps the patient row, then Book in the dialog; gives the result dialog's text. */
    private static String book(PatientSearchActivity search, int row) {
        ListView list = search.findViewById(R.id.listView);
        // The row's view is built from the adapter, not found among laid-out children, and
        // clicking it opens the dialog that asks to book.
        list.getAdapter().getView(row, null, list).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnBook).performClick();
        // The asking dialog is passed as before, so the wait ends only when a newer dialog
        // replaces it.
        return waitForDialog(ask);
    }

    /**
     * Polls until the latest dialog is non-null and differs from before, then returns its
     * txt_schedule text. Pass null when no dialog was open before.
     */
    private static String waitForDialog(final Dialog before) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog is fetched twice, because a new one may become the latest between the
                // calls.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before;
            }
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_schedule)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(PatientSearchActivity search, int field, String text) {
        ((EditText) search.findViewById(field)).setText(text);
    }

    /**
     * Copies only the named fields into a new object. A field missing from the row is added as
     * JSON null by Gson, so the comparison then fails on that field.
     */
    private static JsonObject only(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, row.get(f));
        }
        return out;
    }
}
