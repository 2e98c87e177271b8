// Stand-in backend (stubs/server), not part of the app: stands in for the hospital server's
// schedule, booking, patient list, visit history and case sheet endpoints. Slots come from each
// doctor's weekly timetable (breaks, blocks) with the stored appointments laid over them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Db.blank;
import static standin.Db.s;

public class PatientApi {
    /** Case sheet sections (model.CashesheetSummary) and their item fields. */
    private static final Map<String, String[]> SECTIONS = new LinkedHashMap<>();

    static {
        SECTIONS.put("Allergy", new String[]{"AllergyName", "Remarks", "Status", "AllergyDate"});
        SECTIONS.put("ChiefComplain", new String[]{"ProblemDescription", "Location", "Duration", "Status", "EncodedDate"});
        SECTIONS.put("Diagnosis", new String[]{"ICDCode", "ICDDescription", "EncodedDate", "Status", "PrimaryDiagnosis", "Remarks", "OnsetDate"});
        SECTIONS.put("ProgressNotes", new String[]{"ProgressNote", "EncodedDate", "Enteredby", "DoctorName", "Status"});
        SECTIONS.put("PatientReferralHistory", new String[]{"ReferralDoctor", "ReferralDoctorId", "ReferralDate", "ReasonforReferral",
                "ReferralReply", "ToDoctorId", "ToDoctorName", "ReferralReplyBy", "ReferralReplyReplyDate", "Status"});
        SECTIONS.put("EMRPatientOrders", new String[]{"Status", "SubDepartment"});
        SECTIONS.put("PatientMedication", new String[]{"ItemName", "IndentDate", "PrescriptionDetails", "IndendBy", "Enteredby", "Instructions", "Qty", "Status"});
        SECTIONS.put("Vital", new String[]{"VitalDate", "Height", "HeadCircumference", "SPO2", "Weight", "MAC", "Enteredby", "Respiration",
                "Pulse", "Temperature", "BMI", "BSA", "BPSystolic", "BPDiastolic", "PainScore", "Status"});
    }

    private static final String[] SUB_ORDER = {"Orders", "Date", "CPTCode", "SubDepartment", "DoctorName", "Enteredby", "Status", "LabStatus"};

    public static void register(Map<String, StandInServer.Handler> routes) {
        routes.put("AppointmentSchedule", PatientApi::schedule);
        routes.put("MobGetDoctorWiseSlot", PatientApi::doctorSlots);
        routes.put("MobSaveAppointment", PatientApi::saveAppointment);
        routes.put("SaveAppointmentUnRegisteredPatient", PatientApi::saveUnregistered);
        routes.put("PatientListDoctorwise", PatientApi::doctorPatients);
        routes.put("GetRegisteredPatientList", PatientApi::registeredPatients);
        routes.put("MobGetPatientDetailsByRegistrationNoForFeedBack", PatientApi::registeredPatients);
        routes.put("MobGetPatientDetailsByRegistrationNo", PatientApi::patientDetails);
        routes.put("MobGetVisitHistory", PatientApi::visitHistory);
        routes.put("GetPatientCashsheet", PatientApi::caseSheet);
    }

    // ---- slots -------------------------------------------------------------------------------

    /** One slot of a doctor's day: Time, Minutes, State free|break|blocked|booked, BreakName, Appointment. */
    static List<JsonObject> slots(Db db, String doctorId, String facilityId, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        int dow = date.getDayOfWeek().getValue();
        for (JsonObject tt : db.findAll("timetables", "DoctorId", doctorId)) {
            if (!onDay(tt, dow) || (!blank(facilityId) && !facilityId.trim().equals(s(tt, "FacilityId")))) {
                continue;
            }
            int step = tt.get("SlotMinutes").getAsInt();
            int end = Db.parseTime(s(tt, "To")).toSecondOfDay() / 60;
            for (int m = Db.parseTime(s(tt, "From")).toSecondOfDay() / 60; m + step <= end; m += step) {
                LocalTime t = LocalTime.ofSecondOfDay(m * 60L);
                JsonObject slot = new JsonObject();
                slot.addProperty("Time", t.format(Db.HM));
                slot.addProperty("Minutes", step);
                slot.addProperty("FacilityId", s(tt, "FacilityId"));
                slot.addProperty("State", "free");
                slot.addProperty("BreakName", "");
                for (JsonElement b : tt.getAsJsonArray("Breaks")) {
                    mark(slot, b.getAsJsonObject(), t, "break");
                }
                for (JsonObject b : db.findAll("blocks", "DoctorId", doctorId)) {
                    if (date.format(Db.ISO).equals(s(b, "Date")) || (!b.has("Date") && onDay(b, dow))) {
                        mark(slot, b, t, "blocked");
                    }
                }
                JsonObject a = appointment(db, doctorId, date, t);
                if (a != null) {
                    slot.addProperty("State", "booked");
                    slot.add("Appointment", a);
                }
                out.add(slot);
            }
        }
        out.sort((x, y) -> s(x, "Time").compareTo(s(y, "Time")));
        return out;
    }

    private static boolean onDay(JsonObject row, int dow) {
        if (row.has("Days")) {
            for (JsonElement d : row.getAsJsonArray("Days")) {
                if (d.getAsInt() == dow) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void mark(JsonObject slot, JsonObject range, LocalTime t, String state) {
        if (!t.isBefore(Db.parseTime(s(range, "From"))) && t.isBefore(Db.parseTime(s(range, "To")))) {
            slot.addProperty("State", state);
            slot.addProperty("BreakName", s(range, "BreakName"));
        }
    }

    private static JsonObject appointment(Db db, String doctorId, LocalDate date, LocalTime t) {
        for (JsonObject a : db.findAll("appointments", "DoctorId", doctorId)) {
            if (date.format(Db.ISO).equals(s(a, "Date")) && t.equals(Db.parseTime(s(a, "Time")))
                    && !s(a, "BookingStatus").equalsIgnoreCase("Cancelled")) {
                return a;
            }
        }
        return null;
    }

    /** model.ScheduleRequest {Filter A|O|U, DoctorId, FacilityId, FromDate} -> model.ScheduleList. */
    static Object schedule(JsonObject rq, Db db) {
        JsonObject doc = db.user(s(rq, "DoctorId"));
        LocalDate date = Db.parseDate(s(rq, "FromDate"));
        if (doc == null || date == null) {
            return fail(doc == null ? "Doctor not found" : "Invalid date " + s(rq, "FromDate"), "DoctorAppAppointmentSchedule");
        }
        String filter = s(rq, "Filter").toUpperCase(Locale.ENGLISH);
        JsonArray rows = new JsonArray();
        for (JsonObject slot : slots(db, s(doc, "EmployeeId"), s(rq, "FacilityId"), date)) {
            String state = s(slot, "State");
            if (filter.equals("O") && !state.equals("booked") || filter.equals("U") && !state.equals("free")) {
                continue;
            }
            JsonObject a = slot.has("Appointment") ? slot.getAsJsonObject("Appointment") : new JsonObject();
            JsonObject p = person(db, a);
            JsonObject r = new JsonObject();
            r.addProperty("SlotStatus", state.equals("booked") ? "Appointment" : state.equals("free") ? "Available"
                    : state.equals("break") ? "Break" : "Blocked");
            r.addProperty("IsAvailable", state.equals("break") ? null : state.equals("free") ? "1" : "0");
            r.addProperty("BreakName", s(slot, "BreakName"));
            r.addProperty("AppointmentTime", s(slot, "Time"));
            r.addProperty("AppointmentDate", date.format(Db.ISO));
            r.addProperty("FromDate", date.format(Db.ISO));
            r.addProperty("ToDate", date.format(Db.ISO));
            r.addProperty("DoctorId", s(doc, "EmployeeId"));
            r.addProperty("DoctorName", s(doc, "DoctorName"));
            r.addProperty("HospitalLocationId", s(doc, "HospitalLocationId"));
            r.addProperty("FacilityId", s(slot, "FacilityId"));
            r.addProperty("AppointMentId", s(a, "AppointmentId"));
            r.addProperty("BookingStatus", s(a, "BookingStatus"));
            r.addProperty("PatientName", Db.fullName(p));
            r.addProperty("PatientAgeGender", a.size() == 0 ? "" : Db.age(p) + "/" + s(p, "Gender"));
            r.addProperty("AgeYear", a.size() == 0 ? "" : years(p));
            r.addProperty("AgeMonths", a.size() == 0 ? "" : months(p));
            r.addProperty("Gender", s(p, "Gender"));
            r.addProperty("Mobile", s(p, "Mobile"));
            r.addProperty("MobileNo", s(p, "Mobile"));
            r.addProperty("RegistrationId", s(p, "RegistrationId"));
            r.addProperty("Registrationno", s(p, "RegistrationNo"));
            r.addProperty("UHID", s(p, "RegistrationNo"));
            r.addProperty("CompanyType", s(p, "CompanyType"));
            rows.add(r);
        }
        JsonObject r = StandInServer.status("Success", rows.size() == 0 ? "No Slot Available" : rows.size() + " slot(s)");
        r.add("DoctorAppAppointmentSchedule", rows);
        return r;
    }

    /** model.TimeSlotBookingRequest {AppointmentDate, DoctorId, FacilityID} -> model.TimeSlotBookingResponse. */
    static Object doctorSlots(JsonObject rq, Db db) {
        JsonObject doc = db.user(s(rq, "DoctorId"));
        LocalDate date = Db.parseDate(s(rq, "AppointmentDate"));
        String key = "GetDoctorAppointmentSlotJsonListArray";
        if (doc == null || date == null) {
            return fail(doc == null ? "Doctor not found" : "Invalid date " + s(rq, "AppointmentDate"), key);
        }
        if (date.isBefore(LocalDate.now())) {
            return fail("No Back Date & Time appointment allowed!", key);
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject slot : slots(db, s(doc, "EmployeeId"), s(rq, "FacilityID"), date)) {
            if (s(slot, "State").equals("free") || s(slot, "State").equals("booked")) {
                open.add(slot);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i < open.size(); i++) {
            JsonObject slot = open.get(i);
            LocalTime t = Db.parseTime(s(slot, "Time"));
            JsonObject r = new JsonObject();
            r.addProperty("AppointmentSlot", s(slot, "Minutes"));
            r.addProperty("AppointmentTime", s(slot, "Time"));
            r.addProperty("AppointmentTimeAmPm", t.format(Db.AMPM));
            r.addProperty("StatusBooked", s(slot, "State").equals("booked") ? "1" : "0");
            r.addProperty("ErrorMessage", "");
            r.addProperty("Next", i + 1 < open.size() ? s(open.get(i + 1), "Time") : "");
            rows.add(r);
        }
        JsonObject r = StandInServer.status("Success", rows.size() == 0 ? "Time slot are not available" : rows.size() + " slot(s)");
        r.add(key, rows);
        return r;
    }

    // ---- booking -----------------------------------------------------------------------------

    /** Why the slot cannot be booked, or null when it can. */
    private static String refusal(Db db, JsonObject doc, String facilityId, LocalDate date, LocalTime time) {
        if (doc == null) {
            return "Doctor not found";
        }
        if (date == null || time == null) {
            return "Invalid appointment date or time";
        }
        if (LocalDateTime.of(date, time).isBefore(LocalDateTime.now())) {
            return "No Back Date & Time appointment allowed!";
        }
        for (JsonObject slot : slots(db, s(doc, "EmployeeId"), facilityId, date)) {
            if (time.equals(Db.parseTime(s(slot, "Time")))) {
                switch (s(slot, "State")) {
                    case "free":
                        return null;
                    case "booked":
                        return "Selected time slot is already booked!";
                    default:
                        return "Selected slot is blocked by the doctor (" + s(slot, "BreakName") + "), Please select other slot";
                }
            }
        }
        return "No slot of " + s(doc, "DoctorName") + " at " + time.format(Db.AMPM) + " on " + date.format(Db.SHOW);
    }

    private static JsonObject store(Db db, JsonObject doc, JsonObject rq, LocalDate date, LocalTime time, JsonObject p) {
        JsonObject a = new JsonObject();
        a.addProperty("DoctorId", s(doc, "EmployeeId"));
        a.addProperty("FacilityId", blank(s(rq, "FacilityID")) ? "" : s(rq, "FacilityID"));
        a.addProperty("HospitalLocationId", s(rq, "HospitalLocationId"));
        a.addProperty("Date", date.format(Db.ISO));
        a.addProperty("Time", time.format(Db.HM));
        a.addProperty("RegistrationNo", s(p, "RegistrationNo"));
        for (String f : new String[]{"PatientName", "Mobile", "Gender", "DOB", "Email"}) {
            a.addProperty(f, f.equals("PatientName") ? Db.fullName(p) : s(p, f));
        }
        a.addProperty("Mobile", blank(s(rq, "Mobile")) ? s(p, "Mobile") : s(rq, "Mobile"));
        a.addProperty("VisitTypeId", s(rq, "VisitTypeId"));
        a.addProperty("Remarks", s(rq, "Remarks"));
        a.addProperty("AppointmentSource", s(rq, "AppointmentSource"));
        a.addProperty("BookingStatus", "Confirmed");
        return db.add("appointments", "AppointmentId", a);
    }

    private static String booked(JsonObject doc, JsonObject p, LocalDate date, LocalTime time) {
        return "Your appointment has been booked for " + Db.fullName(p) + " with " + s(doc, "DoctorName") + " on "
                + date.format(Db.SHOW) + " at " + time.format(Db.AMPM) + ".";
    }

    /** model.BookNowRequest -> model.AppointSaveResponce; a refusal is Status "true", AppointmentId "0". */
    static Object saveAppointment(JsonObject rq, Db db) {
        JsonObject doc = db.user(s(rq, "DoctorId"));
        LocalDate date = Db.parseDate(s(rq, "AppointmentDate"));
        LocalTime time = Db.parseTime(s(rq, "AppFromTime"));
        JsonObject p = db.find("patients", "RegistrationNo", s(rq, "RegistrationNo"));
        String why = p == null ? "Patient with registration no " + s(rq, "RegistrationNo") + " not found"
                : refusal(db, doc, s(rq, "FacilityID"), date, time);
        if (why == null) {
            for (JsonObject a : db.findAll("appointments", "RegistrationNo", s(p, "RegistrationNo"))) {
                if (s(a, "DoctorId").equals(s(doc, "EmployeeId")) && s(a, "Date").equals(date.format(Db.ISO))
                        && !s(a, "BookingStatus").equalsIgnoreCase("Cancelled")) {
                    why = Db.fullName(p) + " already has an appointment with " + s(doc, "DoctorName") + " on "
                            + date.format(Db.SHOW) + " at " + Db.parseTime(s(a, "Time")).format(Db.AMPM);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("Status", "true");
        if (why != null) {
            r.addProperty("AppointmentId", "0");
            r.addProperty("ErrorMessage", why);
            r.addProperty("Msg", why);
            return r;
        }
        JsonObject a = store(db, doc, rq, date, time, p);
        r.addProperty("AppointmentId", s(a, "AppointmentId"));
        r.addProperty("ErrorMessage", booked(doc, p, date, time));
        r.addProperty("Msg", "Success");
        return r;
    }

    /** model.UnRegistrationData -> DoctorModel.LoginResponse {Status, Msg, ErrorMessage}; Gender "2" male, "1" female. */
    static Object saveUnregistered(JsonObject rq, Db db) {
        JsonObject doc = db.user(s(rq, "DoctorId"));
        LocalDate date = Db.parseDate(s(rq, "AppointmentDate"));
        LocalTime time = Db.parseTime(s(rq, "AppFromTime"));
        JsonObject p = new JsonObject();
        p.addProperty("FirstName", s(rq, "FullName").trim());
        p.addProperty("Mobile", s(rq, "Mobile").trim());
        String g = s(rq, "Gender");
        p.addProperty("Gender", g.equals("2") || g.equalsIgnoreCase("Male") ? "Male" : g.equals("1") || g.equalsIgnoreCase("Female") ? "Female" : "");
        LocalDate dob = Db.parseDate(s(rq, "DOB"));
        int y = number(s(rq, "AgeYear")), m = number(s(rq, "AgeMonth")), d = number(s(rq, "AgeDay"));
        if (dob == null && y + m + d > 0) {
            dob = LocalDate.now().minusYears(y).minusMonths(m).minusDays(d);
        }
        p.addProperty("DOB", dob == null ? "" : dob.format(Db.ISO));
        String why = s(p, "FirstName").isEmpty() ? "Please enter your name"
                : !s(p, "Mobile").matches("\\d{10}") ? "Please enter valid mobile no."
                : dob == null || dob.isAfter(LocalDate.now()) ? "Please enter DOB or Age."
                : refusal(db, doc, s(rq, "FacilityID"), date, time);
        JsonObject r = new JsonObject();
        if (why != null) {
            r.addProperty("Status", "Fail");
            r.addProperty("Msg", why);
            r.addProperty("ErrorMessage", why);
            return r;
        }
        JsonObject a = store(db, doc, rq, date, time, p);
        r.addProperty("Status", "Success");
        r.addProperty("Msg", "Appointment " + s(a, "AppointmentId") + " saved");
        r.addProperty("ErrorMessage", booked(doc, p, date, time));
        r.addProperty("EmployeeId", s(doc, "EmployeeId"));
        r.addProperty("DoctorName", s(doc, "DoctorName"));
        return r;
    }

    // ---- patients ----------------------------------------------------------------------------

    /** FeedModel.PatientListRequest -> PatientListResponse: the doctor's OP patients or current inpatients (none: "Success" with an empty list; a search without a match: "Fail"). */
    static Object doctorPatients(JsonObject rq, Db db) {
        String opip = s(rq, "OPIP").toUpperCase(Locale.ENGLISH);
        List<JsonObject> encs = new ArrayList<>();
        for (JsonElement e : db.list("encounters")) {
            JsonObject enc = e.getAsJsonObject();
            if ((blank(s(rq, "DoctorId")) || s(enc, "DoctorId").equals(s(rq, "DoctorId").trim()))
                    && (blank(s(rq, "FacilityId")) || s(enc, "FacilityId").equals(s(rq, "FacilityId").trim()))
                    && (opip.isEmpty() || s(enc, "OPIP").equals(opip))
                    && !(s(enc, "OPIP").equals("I") && !s(enc, "DischargeDate").isEmpty())) {
                encs.add(enc);
            }
        }
        encs.sort((a, b) -> (s(b, "Date") + s(b, "Time")).compareTo(s(a, "Date") + s(a, "Time")));
        JsonArray rows = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject enc : encs) {
            JsonObject p = db.patient(s(enc, "RegistrationId"));
            if (p != null && !seen.contains(s(p, "RegistrationId")) && (!s(rq, "Filter").equalsIgnoreCase("BySearch") || matches(db, p, enc, rq))) {
                seen.add(s(p, "RegistrationId"));
                rows.add(patientRow(db, p, enc));
            }
        }
        return rows.size() == 0 && !s(rq, "Filter").equalsIgnoreCase("BySearch") ? ClinicalApi.ok("PatientDetailsArray", rows, "0 patient(s)") : patientList(rows);
    }

    /** PatientListRequest (Mobile or RegistrationNo...) -> PatientListResponse: registered patients hospital-wide. */
    static Object registeredPatients(JsonObject rq, Db db) {
        if (blank(s(rq, "Mobile")) && !blank(s(rq, "MobileNo"))) {
            rq.addProperty("Mobile", s(rq, "MobileNo"));
        }
        if (blank(s(rq, "Mobile")) && blank(s(rq, "RegistrationNo")) && blank(s(rq, "PatientName")) && blank(s(rq, "BEDNo"))) {
            return fail("Please enter Mobile No and UHID.", "PatientDetailsArray");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.list("patients")) {
            JsonObject p = e.getAsJsonObject();
            List<JsonObject> encs = db.encounters(p);
            JsonObject enc = encs.isEmpty() ? null : encs.get(0);
            if (matches(db, p, enc, rq)) {
                rows.add(patientRow(db, p, enc));
            }
        }
        return patientList(rows);
    }

    /** True when every non-empty search field of the request matches (name part, UHID, mobile, bed). */
    private static boolean matches(Db db, JsonObject p, JsonObject enc, JsonObject rq) {
        String name = s(rq, "PatientName").trim().toLowerCase(Locale.ENGLISH);
        String uhid = s(rq, "RegistrationNo").trim();
        String mobile = s(rq, "Mobile").trim();
        String bed = s(rq, "BEDNo").trim();
        if (!bed.isEmpty()) {
            JsonObject admitted = admission(db, p);
            return admitted != null && s(admitted, "BedNo").equalsIgnoreCase(bed);
        }
        return (name.isEmpty() || Db.fullName(p).toLowerCase(Locale.ENGLISH).contains(name))
                && (uhid.isEmpty() || s(p, "RegistrationNo").equalsIgnoreCase(uhid))
                && (mobile.isEmpty() || s(p, "Mobile").contains(mobile));
    }

    /** The patient's open IP encounter, or null. */
    private static JsonObject admission(Db db, JsonObject p) {
        for (JsonObject enc : db.encounters(p)) {
            if (s(enc, "OPIP").equals("I") && s(enc, "DischargeDate").isEmpty()) {
                return enc;
            }
        }
        return null;
    }

    /** One FeedModel.PatientDetailsArray row (every field non-null but PatientStatus, null unless admitted). */
    private static JsonObject patientRow(Db db, JsonObject p, JsonObject enc) {
        JsonObject admitted = admission(db, p);
        JsonObject bedOf = enc != null && enc == admitted ? enc : null;
        JsonObject e = enc == null ? new JsonObject() : enc;
        List<JsonObject> encs = db.encounters(p);
        JsonObject r = new JsonObject();
        r.addProperty("ErrorMessage", "");
        r.addProperty("RegistrationNo", s(p, "RegistrationNo"));
        r.addProperty("RegistrationID", s(p, "RegistrationId"));
        r.addProperty("RegistrationId", s(p, "RegistrationId"));
        r.addProperty("PatientName", Db.fullName(p));
        r.addProperty("PatientAgeGender", Db.age(p) + "/" + s(p, "Gender"));
        r.addProperty("MobileNo", s(p, "Mobile"));
        r.addProperty("DOB", s(p, "DOB"));
        r.addProperty("BedId", s(bedOf, "BedId"));
        r.addProperty("BedNo", s(bedOf, "BedNo"));
        r.addProperty("Ward", s(bedOf, "Ward"));
        r.addProperty("DoctorName", s(db.user(s(e, "DoctorId")), "DoctorName"));
        r.addProperty("Age", years(p));
        r.addProperty("Gender", years(p) + "/" + s(p, "Gender"));
        r.addProperty("FeedbackStatus", "");
        r.addProperty("Accountcategory", s(p, "CompanyType"));
        r.addProperty("CompanyType", s(p, "CompanyType"));
        r.addProperty("StatusColor", "");
        r.addProperty("FacilityId", s(e, "FacilityId"));
        r.addProperty("EncounterId", s(e, "EncounterId"));
        r.addProperty("EncounterNo", s(e, "EncounterNo"));
        r.addProperty("EncounterDate", Db.show(s(e, "Date")));
        r.addProperty("IsReferred", s(e, "IsReferred").equals("true") ? "true" : "false");
        r.addProperty("PatientStatus", admitted != null ? "Admit" : null);
        r.addProperty("PatientType", s(e, "OPIP"));
        r.addProperty("Status", "Active");
        r.addProperty("VistStatus", s(e, "OPIP").equals("I") && s(e, "DischargeDate").isEmpty() ? "Open" : enc == null ? "" : "Closed");
        r.addProperty("PatientImage", "");
        r.addProperty("LastVisit", encs.isEmpty() ? "" : Db.show(s(encs.get(0), "Date")));
        r.addProperty("AppointmentTime", "");
        return r;
    }

    private static JsonObject patientList(JsonArray rows) {
        if (rows.size() == 0) {
            return fail("Patient not found", "PatientDetailsArray");
        }
        JsonObject r = StandInServer.status("Success", rows.size() + " patient(s)");
        r.add("PatientDetailsArray", rows);
        return r;
    }

    /** CommonRequest {RegistrationNo} -> model.FullPatientDetails. */
    static Object patientDetails(JsonObject rq, Db db) {
        JsonObject p = db.find("patients", "RegistrationNo", s(rq, "RegistrationNo"));
        if (p == null) {
            return fail("No patient found with registration no " + s(rq, "RegistrationNo"), "PatientDetailsArray");
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"DOB", "Email", "FirstName", "LastName", "RegistrationNo", "TitleId", "Mobile"}) {
            d.addProperty(f, s(p, f));
        }
        d.addProperty("PatientName", Db.fullName(p));
        d.addProperty("PatientAgeGender", Db.age(p) + "/" + s(p, "Gender"));
        d.addProperty("ErrorMessage", "");
        JsonArray rows = new JsonArray();
        rows.add(d);
        JsonObject r = StandInServer.status("Success", "Patient found");
        r.add("PatientDetailsArray", rows);
        return r;
    }

    // ---- visits and case sheet ---------------------------------------------------------------

    /** CommonRequest {MobileNo: registration no or mobile} -> DischargeSummaryResponse {VisitHistory}, newest first. */
    static Object visitHistory(JsonObject rq, Db db) {
        String v = "";
        for (String f : new String[]{"MobileNo", "RegistrationNo", "RegistrationId"}) {
            if (v.isEmpty() && !blank(s(rq, f))) {
                v = s(rq, f).trim();
            }
        }
        List<JsonObject> patients = new ArrayList<>();
        JsonObject one = db.patient(v);
        if (one != null) {
            patients.add(one);
        } else {
            patients.addAll(db.findAll("patients", "Mobile", v));
        }
        List<JsonObject> encs = new ArrayList<>();
        for (JsonObject p : patients) {
            encs.addAll(db.encounters(p));
        }
        encs.sort((a, b) -> (s(b, "Date") + s(b, "Time")).compareTo(s(a, "Date") + s(a, "Time")));
        JsonArray rows = new JsonArray();
        for (JsonObject enc : encs) {
            rows.add(db.visit(enc));
        }
        if (rows.size() == 0) {
            return fail(patients.isEmpty() ? "Patient not found" : "No visit found", "VisitHistory");
        }
        JsonObject r = StandInServer.status("Success", rows.size() + " visit(s)");
        r.add("VisitHistory", rows);
        return r;
    }

    /** CommonRequest {EncounterId, RegistrationId, FromDate, Todate} -> model.CashesheetSummary, Status "true". */
    static Object caseSheet(JsonObject rq, Db db) {
        JsonObject enc = db.find("encounters", "EncounterId", s(rq, "EncounterId"));
        if (enc == null || (!blank(s(rq, "RegistrationId")) && !s(rq, "RegistrationId").trim().equals(s(enc, "RegistrationId")))) {
            return fail("Visit not found", "CashesheetSummary");
        }
        LocalDate d = Db.parseDate(s(enc, "Date"));
        LocalDate from = Db.parseDate(s(rq, "FromDate"));
        LocalDate to = Db.parseDate(s(rq, "Todate"));
        JsonObject cs = db.find("casesheets", "EncounterId", s(enc, "EncounterId"));
        if (cs == null || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) {
            return fail("No case sheet recorded for this visit", "CashesheetSummary");
        }
        String date = d.format(Db.SHOW);
        JsonObject g = new JsonObject();
        g.addProperty("Status", "true");
        g.addProperty("GroupDate", date);
        g.addProperty("Field", "");
        g.addProperty("TemplateStatus", "false");
        g.addProperty("FieldStatus", "false");
        for (Map.Entry<String, String[]> sec : SECTIONS.entrySet()) {
            JsonArray items = new JsonArray();
            if (cs.has(sec.getKey())) {
                for (JsonElement e : cs.getAsJsonArray(sec.getKey())) {
                    JsonObject item = filled(e.getAsJsonObject(), sec.getValue(), date);
                    if (sec.getKey().equals("EMRPatientOrders")) {
                        JsonArray subs = new JsonArray();
                        for (JsonElement so : e.getAsJsonObject().getAsJsonArray("SubEMRPatientOrders")) {
                            subs.add(filled(so.getAsJsonObject(), SUB_ORDER, date));
                        }
                        item.add("SubEMRPatientOrders", subs);
                    }
                    items.add(item);
                }
            }
            g.addProperty(sec.getKey() + "Status", items.size() > 0 ? "true" : "false");
            g.add(sec.getKey(), items);
        }
        JsonArray groups = new JsonArray();
        groups.add(g);
        JsonObject r = StandInServer.status("true", "Success");
        r.add("CashesheetSummary", groups);
        return r;
    }

    /** A copy of the item with every field present: missing dates = the visit date, others "". */
    private static JsonObject filled(JsonObject item, String[] fields, String date) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            String v = s(item, f);
            o.addProperty(f, v.isEmpty() && f.endsWith("Date") ? date : v);
        }
        return o;
    }

    // ---- small helpers -----------------------------------------------------------------------

    /** A patient row, or for an unregistered appointment its own name/mobile/gender/DOB fields. */
    private static JsonObject person(Db db, JsonObject a) {
        JsonObject p = blank(s(a, "RegistrationNo")) ? null : db.find("patients", "RegistrationNo", s(a, "RegistrationNo"));
        if (p != null || a.size() == 0) {
            return p == null ? new JsonObject() : p;
        }
        JsonObject u = new JsonObject();
        u.addProperty("FirstName", s(a, "PatientName"));
        for (String f : new String[]{"Mobile", "Gender", "DOB", "AgeYear"}) {
            u.addProperty(f, s(a, f));
        }
        return u;
    }

    private static String years(JsonObject p) {
        LocalDate dob = Db.parseDate(s(p, "DOB"));
        return dob == null ? s(p, "AgeYear") : String.valueOf(Period.between(dob, LocalDate.now()).getYears());
    }

    private static String months(JsonObject p) {
        LocalDate dob = Db.parseDate(s(p, "DOB"));
        return dob == null ? "0" : String.valueOf(Period.between(dob, LocalDate.now()).getMonths());
    }

    private static int number(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject fail(String msg, String listKey) {
        JsonObject r = StandInServer.status("Fail", msg);
        r.add(listKey, new JsonArray());
        return r;
    }
}
