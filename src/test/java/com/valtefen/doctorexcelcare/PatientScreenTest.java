package com.valtefen.doctorexcelcare;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import standin.Db;
import utils.common_functions.Common_SharedPreference;

/**
 * Base of the tests of the patient's clinical screens (opened from the landing page's categories):
 * writes the prefs that sign-in (anil.mehta, doctor 5001) and the patient row tap
 * (adapter/MultiUserAdapter onClick) write, from the server's own data.
 */
public abstract class PatientScreenTest extends AppTest {

    /** Signed in as Dr. Anil Mehta, then the patient's row (with its newest visit) tapped. */
    protected static void patientTapped(String registrationId) {
        token();
        Common_SharedPreference prefs = prefs();
        prefs.writeLoginId("anil.mehta");
        prefs.writeEmployeeId("5001");
        prefs.writeDoctorId("5001");
        prefs.writeHospitalId("1");
        prefs.writeFacilityId("1");
        prefs.writeDoctorName("Dr. Anil Mehta");
        prefs.writeSpecilaisation("Cardiology");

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

    /** The page fragment of tab i of the screen's pager (FragmentPagerAdapter's tag). */
    protected static Fragment tab(AppCompatActivity screen, int i) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    /** The list of tab i once the server's rows are in it. */
    protected static ListView waitForList(final AppCompatActivity screen, final int i) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) tab(screen, i).getView().findViewById(R.id.list_lab_report)).getAdapter() != null;
            }
        });
        return tab(screen, i).getView().findViewById(R.id.list_lab_report);
    }

    /** Row i of the list as its adapter draws it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }
}
