/*
 * Stores and retrieves string and int values in Android SharedPreferences, so any code holding a
 * Context can write a value and read it back later, even after the process restarts. Two stores
 * are used. The private file named by MyPreferences is opened once in the constructor and is
 * reached only through the int accessors and the logged-in next-page accessors. The app's default
 * preferences are looked up from the saved Context on every call by all the other accessors. Each
 * write opens its own editor, puts one key and commits synchronously, and each read returns a
 * fixed fallback when the key is absent. A key written in one store is never seen by a read on the
 * other.
 */
package utils.common_functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Common_SharedPreference {

    /**
     * File name of the named store; together with MODE_PRIVATE in the constructor it picks the
     * file that sharedpreferences reads and writes.
     */
    private static final String MyPreferences = "MyPreferences";
    /**
     * The only key setPreferences_string and getPreferences_string use, so the next-page value
     * lives in the named store and not in the default store.
     */
    private static final String keyLoggedinNextPage = "loggedinNextPageKey";
    /**
     * Public so callers can pass it to setPreferences_int and getPreferences_int; no method in
     * this class reads it on its own, so its value lives in the named store under whatever type
     * the caller writes.
     */
    public static final String keyShippingFees = "shippingFeesKey";

    /**
     * Kept so that every default-store accessor can call
     * PreferenceManager.getDefaultSharedPreferences with it at the time of the call.
     */
    private final Context context;
    /**
     * Handle to the MyPreferences file, fixed for the object's lifetime and shared by the int and
     * next-page accessors.
     */
    private final SharedPreferences sharedpreferences;

    public Common_SharedPreference(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app; the file is created on disk on the first
        // commit, and reads before that simply return the fallbacks.
        sharedpreferences = context.getSharedPreferences(MyPreferences, Context.MODE_PRIVATE);
    }

    /**
     * Writes the given string under keyLoggedinNextPage in the named store after printing the key
     * and value to standard output; a later write replaces the earlier value.
     */
    private void setPreferences_string(String value) {

        String key = keyLoggedinNextPage;
        System.out.println("SharedPreferences Key :- " + key);
        System.out.println("SharedPreferences Value :- " + value);

        // Each call opens a fresh editor, so no pending changes from other calls are mixed in.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread before returning; its boolean result is
        // ignored, so a failed write is not reported to the caller.
        editor.commit();
    }

    /**
     * Reads keyLoggedinNextPage from the named store and prints it before returning.
     */
    private String getPreferences_string() {

        String key = keyLoggedinNextPage;
        System.out.println("SharedPreferences Key :- " + key);
        // Falls back to "" when nothing has been written, so on a fresh install this method
        // returns "".
        String value = sharedpreferences.getString(key, "");
        System.out.println("SharedPreferences Retun Value :- " + value);

        return value;
    }

    /**
     * Stores an int under a key the caller chooses, in the named store, which also holds the
     * next-page string under keyLoggedinNextPage.
     */
    public void setPreferences_int(String key, int value) {
        System.out.println("SharedPreferences Key :- " + key);
        System.out.println("SharedPreferences Value :- " + value);

        SharedPreferences.Editor editor = sharedpreferences.edit();
        // putInt replaces any earlier value for the key, whatever its type.
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Reads an int from the named store, printing the key and the result.
     */
    public int getPreferences_int(String key) {

        System.out.println("SharedPreferences Key :- " + key);
        // Absent keys give 0, so getPreferences_int(keyShippingFees) returns 0 both before any
        // write and after setPreferences_int(keyShippingFees, 0); the two cases cannot be told
        // apart. Asking for a key that holds a string, such as the next-page key, makes getInt
        // throw ClassCastException.
        int value = sharedpreferences.getInt(key, 0);
        System.out.println("SharedPreferences Retun Value :- " + value);

        return value;
    }

    /**
     * Same pattern as all the default-store writers below: look up the default preferences, put
     * one string under a fixed literal key, commit. On Android, putString with a null value
     * removes the key, so the matching reader then returns its fallback.
     */
    public void writeAge(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("age", value);
        editor.commit();
    }

    public String readAge() {
        // Returns "" when "age" was never written.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("age", "");
    }

    public void writeEmail(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("email", value);
        editor.commit();
    }

    /**
     * Reads the "email" key written by writeEmail.
     */
    public String readEmail() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("email", "");
    }

    // AGE mONTH
    public void writeAgeMonth(String value) {
        // Uses key "ageMonth", separate from "age" and "ageDay", so the three parts are stored and
        // read independently.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("ageMonth", value);
        editor.commit();
    }

    public String readAgeMonth() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("ageMonth", "");
    }

    // AGE DAy
    public void writeAgeDay(String value) {
        // Key "ageDay"; an empty result from readAgeDay means nothing was stored.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("ageDay", value);
        editor.commit();
    }

    public String readAgeDay() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("ageDay", "");
    }



    /**
     * Stores the string exactly as given under "response"; any parsing is left to the caller of
     * readResponse.
     */
    public void writeResponse(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("response", value);
        editor.commit();
    }

    public String readResponse() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("response", "");

    }


    /**
     * Reads "PatientDetails"; keys are case-sensitive, so this entry is not the same as one
     * spelled "patientDetails".
     */
    public String readPatientDetails() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("PatientDetails", "");
    }

    public void writePatientDetails(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("PatientDetails", value);
        editor.commit();
    }

    /**
     * Reads the same "email" key as readEmail, so both return the value last passed to writeEmail.
     */
    public String readMail() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("email", "");
    }

    public void writeGender(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("gender", value);
        editor.commit();
    }

    public String readGender() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("gender", "");

    }

    /**
     * Key "encounterId" is read back by readEncounterId further down, not by the readEncounterNo
     * that follows.
     */
    public void writeEncounterId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("encounterId", value);
        editor.commit();
    }

    /**
     * Reads "encounterNo", written by writeEncounterNo.
     */
    public String readEncounterNo() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("encounterNo", "");

    }

    public void writeEncounterNo(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("encounterNo", value);
        editor.commit();
    }

    /**
     * Reads "EncounterDate", a different key from "LastVisitEncounterDate".
     */
    public String readEncounterDate() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("EncounterDate", "");

    }

    public void writeEncounterDate(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("EncounterDate", value);
        editor.commit();
    }

    /**
     * Counterpart of writeEncounterId; returns "" if that was never called.
     */
    public String readEncounterId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("encounterId", "");

    }

    /**
     * Key "facilityId" differs in case from "Facilityid" used by writeFacilityid, so the two
     * values are stored separately and never overwrite each other.
     */
    public void writeFacilityId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("facilityId", value);
        editor.commit();
    }

    public String readFacilityId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("facilityId", "");

    }

    /**
     * Key "hisRegistrationId"; each registration-style writer in this class has its own key:
     * "RegistrationId", "registration", "registrationNo", "regId", "reg_id" and this one.
     */
    public void writeHisRegistrationId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("hisRegistrationId", value);
        editor.commit();
    }

    public String readHisRegistrationId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("hisRegistrationId", "");

    }


    /**
     * Key "RegistrationId"; writeRegistrationid further down uses "registration", so both values
     * can exist at the same time.
     */
    public void writeRegistrationId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("RegistrationId", value);
        editor.commit();
    }

    public String readRegistrationId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("RegistrationId", "");

    }

    public void writeHospitalId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("hospitalId", value);
        editor.commit();
    }

    public String readHospitalId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("hospitalId", "");

    }

    /**
     * Stores under "reg_id", which is a different key from "regId" used by writeRegId, and
     * readUHID_Msg falls back to "" while readRegId falls back to "N/A".
     */
    public void writeUHID_Msg(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("reg_id", value);
        editor.commit();
    }

    public String readUHID_Msg() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("reg_id", "");

    }
    /**
     * Stores the path string as given; readImagePath returns "" when none was saved.
     */
    public void writeImagePath(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("imagePath", value);
        editor.commit();
    }

    public String readImagePath() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("imagePath", "");

    }

    /**
     * Key "mobileNo", separate from "Mobile" used by writeMobile.
     */
    public void writeMobileNo(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("mobileNo", value);
        editor.commit();
    }

    public String readMobileNo() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("mobileNo", "");

    }

    /**
     * Full-name key "patientName" is independent of the first, middle and last-name keys below, so
     * writing the parts does not update it.
     */
    public void writePatientName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("patientName", value);
        editor.commit();
    }

    public String readPatientName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("patientName", "");

    }

    public void writePatientFirstName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("patientFirstName", value);
        editor.commit();
    }

    public String readPatientFirstName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("patientFirstName", "");

    }

    public void writePatientLastName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("patientLastName", value);
        editor.commit();
    }

    public String readPatientLastName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("patientLastName", "");

    }

    public void writePatientMiddleName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("patientMiddleName", value);
        editor.commit();
    }

    public String readPatientMiddleName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("patientMiddleName", "");

    }

    /**
     * Key "role"; readRole returns "" when unset.
     */
    public void writeRole(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("role", value);
        editor.commit();
    }

    public String readRole() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("role", "");

    }

    /**
     * Key "userType", separate from "loginType" and "EmployeeType".
     */
    public void writeUserType(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("userType", value);
        editor.commit();
    }

    public String readUserType() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("userType", "");

    }

    /**
     * Delegates to setPreferences_string, so this value goes to the named MyPreferences file, not
     * to the default store used by the neighbouring methods.
     */
    public void writeLoggedNextPage(String nextPageName) {
        setPreferences_string(nextPageName);
    }

    /**
     * Reads from the named store via getPreferences_string and returns "" when writeLoggedNextPage
     * was never called.
     */
    public String readLoggedNextPage() {
        return getPreferences_string();
    }

    /**
     * Key "registration", read by readRegistrationid.
     */
    public void writeRegistrationid(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("registration", value);
        editor.commit();
    }

    public String readRegistrationid() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("registration", "");
    }

    /**
     * Key "OPIP"; readOPIP falls back to "".
     */
    public void writeOPIP(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("OPIP", value);
        editor.commit();
    }

    public String readOPIP() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("OPIP", "");
    }

    /**
     * Key "DocterId" is spelled differently from "doctorId" in writeDoctorId, so each of the two
     * writers has its own entry.
     */
    public void writeDocterId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("DocterId", value);
        editor.commit();
    }

    public String readDocterId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("DocterId", "");
    }

    /**
     * Key "registrationNo", read by readRegistrationNo.
     */
    public void writeRegistrationiNo(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("registrationNo", value);
        editor.commit();
    }

    public String readRegistrationNo() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("registrationNo", "");
    }

    /**
     * Stored under "VisitEncounterNo" and read back by readLastVisitEncounterNo below.
     */
    public void writeLastVisitEncounterNo(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("VisitEncounterNo", value);
        editor.commit();
    }

    /**
     * Reads "LastVisitEncounterDate", written by the method that follows.
     */
    public String readLastVisitEncounterDate() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("LastVisitEncounterDate", "");
    }

    public void writeLastVisitEncounterDate(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("LastVisitEncounterDate", value);
        editor.commit();
    }

    /**
     * Reads "VisitEncounterNo", the key writeLastVisitEncounterNo uses.
     */
    public String readLastVisitEncounterNo() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("VisitEncounterNo", "");
    }

    /**
     * Key "VisitEncounterId", separate from "encounterId".
     */
    public void writeLastVisitEncounterId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("VisitEncounterId", value);
        editor.commit();
    }

    public String readLastVisitEncounterId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("VisitEncounterId", "");
    }
    /**
     * Stored under the key "login", not "LoginId"; readUid and readLoginId read different entries.
     */
    public void writeUid(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("login", value);
        editor.commit();
    }

    public String readUid() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("login", "");
    }

    /**
     * Stores the string under "pass" in the default store; writeLoginPassword uses the separate
     * key "LoginPassword".
     */
    public void writePassword(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("pass", value);
        editor.commit();
    }

    public String readPassword() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("pass", "");
    }

    /**
     * Key "Mobile", separate from "mobileNo".
     */
    public void writeMobile(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("Mobile", value);
        editor.commit();
    }

    public String readMobile() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("Mobile", "");
    }

    /**
     * Key "status"; readStatus returns "" when unset.
     */
    public void writeStatus(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("status", value);
        editor.commit();
    }

    public String readStatus() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("status", "");
    }

    /**
     * Stores the index as a string under "index".
     */
    public void writePatientIndex(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("index", value);
        editor.commit();
    }

    public String readPatientIndex() {
        // The fallback is "0" rather than "", so a fresh install reads as index zero, and a caller
        // cannot tell a stored "0" from no value.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("index", "0");
    }


    /**
     * Key "specializationResponse"; stored exactly as given.
     */
    public void writeSpecializationResponse(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("specializationResponse", value);
        editor.commit();
    }

    public String readSpecializationResponse() {
        // This reader and the other response readers below fall back to "N/A" instead of "", so
        // callers must compare with "N/A" to spot a missing value, and a stored "N/A" looks the
        // same as an absent one.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("specializationResponse", "N/A");
    }
    /**
     * Key "doctorResponse".
     */
    public void writeDoctorResponse(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("doctorResponse", value);
        editor.commit();
    }

    public String readDoctorResponse() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("doctorResponse", "N/A");
    }
    /**
     * Key "specializationDoctorResponse", separate from both "specializationResponse" and
     * "doctorResponse".
     */
    public void writeSpecializationDoctorResponse(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("specializationDoctorResponse", value);
        editor.commit();
    }

    public String readSpecializationDoctorResponse() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("specializationDoctorResponse", "N/A");
    }

    /**
     * Key "favDoctorResponse"; readFavDoctorResponse falls back to "N/A".
     */
    public void writeFavDoctorResponse(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("favDoctorResponse", value);
        editor.commit();
    }

    public String readFavDoctorResponse() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("favDoctorResponse", "N/A");
    }

    /**
     * Key "labReportListResponse"; readLabReportListResponse falls back to "N/A".
     */
    public void writeLabReportListResponse(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("labReportListResponse", value);
        editor.commit();
    }

    public String readLabReportListResponse() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("labReportListResponse", "N/A");
    }
    /**
     * Key "regId", with "N/A" as its read fallback.
     */
    public void writeRegId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("regId", value);
        editor.commit();
    }

    public String readRegId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("regId", "N/A");
    }
    /**
     * Stores the date string as given; readDateToPassForHittingService returns "N/A" until it is
     * written.
     */
    public void writeDateToPassForHittingService(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("dateToPassForHittingService", value);
        editor.commit();
    }

    public String readDateToPassForHittingService() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("dateToPassForHittingService", "N/A");
    }

    /**
     * Key "doctorId" falls back to "" on read, while "doctorName" below falls back to "N/A";
     * callers checking for absence must use the matching value.
     */
    public void writeDoctorId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("doctorId", value);
        editor.commit();
    }

    public String readDoctorId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("doctorId", "");
    }
    /**
     * Key "doctorName".
     */
    public void writeDoctorName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("doctorName", value);
        editor.commit();
    }

    public String readDoctorName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("doctorName", "N/A");
    }
    /**
     * Key "selectedDate"; readSelectedDate returns "N/A" when unset.
     */
    public void writeSelectedDate(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("selectedDate", value);
        editor.commit();
    }

    public String readSelectedDate() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("selectedDate", "N/A");
    }

    /**
     * Key "selectedDay", stored independently of "selectedDate".
     */
    public void writeSelectedDay(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("selectedDay", value);
        editor.commit();
    }

    public String readSelectedDay() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("selectedDay", "N/A");
    }

    /**
     * Reads "UserId", written by writeUserId below.
     */
    public String readUserId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("UserId", "");
    }

    public void writeUserId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("UserId", value);
        editor.commit();
    }

    /**
     * Reads "LoginId", which differs from the "login" key used by readUid.
     */
    public String readLoginId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("LoginId", "");
    }

    public void writeLoginId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("LoginId", value);
        editor.commit();
    }

    /**
     * Reads "LoginPassword", written by writeLoginPassword further down.
     */
    public String readLoginPassword() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("LoginPassword", "");
    }

    /**
     * Key "loginType"; readLoginType returns "" when unset.
     */
    public void writeLoginType(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("loginType", value);
        editor.commit();
    }

    public String readLoginType() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("loginType", "");
    }
    public void writeLoginPassword(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("LoginPassword", value);
        editor.commit();
    }

    /**
     * Reads "EmployeeId", written by the next method.
     */
    public String readEmployeeId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("EmployeeId", "");
    }

    public void writeEmployeeId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("EmployeeId", value);
        editor.commit();
    }


//    HospitalLocationId



    public String readHospitalLocationId() {
        // Reads "HospitalLocationId", separate from "hospitalId".
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("HospitalLocationId", "");
    }

    public void writeHospitalLocationId(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("HospitalLocationId", value);
        editor.commit();
    }

    /**
     * Reads "Facilityid", which differs only in case from "facilityId" and so is a separate entry.
     */
    public String readFacilityid() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("Facilityid", "");
    }

    public void writeFacilityid(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("Facilityid", value);
        editor.commit();
    }

    /**
     * Reads "FacilityName", written by writeFacilityName.
     */
    public String readFacilityName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("FacilityName", "");
    }

    public void writeFacilityName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("FacilityName", value);
        editor.commit();
    }
    /**
     * Reads the key "Specilaisation" with that exact spelling; a write under any other spelling is
     * not seen here.
     */
    public String readSpecilaisation() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("Specilaisation", "");
    }

    public void writeSpecilaisation(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("Specilaisation", value);
        editor.commit();
    }

    /**
     * "DoctorEducation1", "DoctorEducation2" and "DoctorEducation3" are three separate keys, each
     * with its own reader and writer.
     */
    public String readDoctorEducation1() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("DoctorEducation1", "");
    }

    public void writeDoctorEducation1(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("DoctorEducation1", value);
        editor.commit();
    }
    public String readDoctorEducation2() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("DoctorEducation2", "");
    }

    public void writeDoctorEducation2(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("DoctorEducation2", value);
        editor.commit();
    }

    public String readDoctorEducation3() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("DoctorEducation3", "");
    }

    public void writeDoctorEducation3(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("DoctorEducation3", value);
        editor.commit();
    }

    /**
     * Reads "DepartmentName", written by writeDepartmentName.
     */
    public String readDepartmentName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("DepartmentName", "");
    }

    public void writeDepartmentName(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("DepartmentName", value);
        editor.commit();
    }


    /**
     * Charges are stored as strings, not through setPreferences_int, so this returns "" when unset
     * and any arithmetic needs parsing by the caller.
     */
    public String readFirstConsultationCharge() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("FirstConsultationCharge", "");
    }

    public void writeFirstConsultationCharge(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("FirstConsultationCharge", value);
        editor.commit();
    }

    /**
     * Reads "FollowupConsultationCharge"; it is independent of the first-consultation charge.
     */
    public String readFollowupConsultationCharge() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("FollowupConsultationCharge", "");
    }

    public void writeFollowupConsultationCharge(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("FollowupConsultationCharge", value);
        editor.commit();
    }
    /**
     * Key "EmployeeType", separate from "userType" and "loginType"; readEmployeeType returns ""
     * when unset.
     */
    public void writeEmployeeType(String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString("EmployeeType", value);
        editor.commit();
    }

    public String readEmployeeType() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("EmployeeType", "");
    }
}
