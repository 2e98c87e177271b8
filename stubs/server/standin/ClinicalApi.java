// Stand-in backend (stubs/server), not part of the app: endpoints of the clinical screens (visit
// lists, diagnosis, vitals, progress notes, cross referrals, current medication, discharge summary),
// standing in for the hospital server's clinical web methods. The clinical rows are the case-sheet
// sections of each encounter (seed key "casesheets", shared with the case sheet); discharge
// summaries are seed key "dischargeSummaries".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.Db.blank;
import static standin.Db.s;

public class ClinicalApi {

    public static void register(Map<String, StandInServer.Handler> routes) {
        Map<String, StandInServer.Handler> mine = new HashMap<>();
        mine.put("GetDiagnosisVisit", (rq, db) -> visits(db, db.patient(s(rq, "RegistrationId")), "Diagnosis", "DiagnosisVisit"));
        mine.put("GetVitalVisit", (rq, db) -> visits(db, db.patient(s(rq, "RegistrationId")), "Vital", "VitalVisit"));
        mine.put("GetReferralVisit", (rq, db) -> visits(db, db.patient(s(rq, "RegistrationId")), "PatientReferralHistory", "ReferralVisit"));
        mine.put("PatientDiagnosis", ClinicalApi::diagnosis);
        mine.put("PatientvitalDetail", ClinicalApi::vitals);
        mine.put("DoctorProgressnote", ClinicalApi::progressNotes);
        mine.put("ReferralDetails", ClinicalApi::referrals);
        mine.put("PatientMedication", ClinicalApi::medication);
        mine.put("GetPatientDischargeSummary", ClinicalApi::dischargeSummary);
        LabApi.register(mine);
        routes.putAll(mine);
    }

    // ---- visit lists: the patient's encounters whose case sheet has rows in the section ----

    static Object visits(Db db, JsonObject patient, String section, String listKey) {
        JsonArray rows = new JsonArray();
        if (patient != null) {
            for (JsonObject enc : db.encounters(patient)) {
                if (!section(db, enc, section).isEmpty()) rows.add(db.visit(enc));
            }
        }
        if (rows.size() == 0) return fail(patient == null ? "Patient not found" : "No visit found");
        return ok(listKey, rows, rows.size() + " visit(s)");
    }

    /** The encounter's case-sheet rows of a section (none for an unknown encounter). */
    static List<JsonObject> section(Db db, JsonObject enc, String section) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cs = enc == null ? null : db.find("casesheets", "EncounterId", s(enc, "EncounterId"));
        if (cs != null && cs.has(section)) {
            for (JsonElement e : cs.getAsJsonArray(section)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The encounter named by the request, if it belongs to the patient and facility the request names. */
    static JsonObject encounter(Db db, JsonObject rq, String idKey, String regKey, String facilityKey) {
        JsonObject enc = db.find("encounters", "EncounterId", s(rq, idKey));
        if (enc == null || (regKey != null && !blank(s(rq, regKey)) && !s(rq, regKey).trim().equals(s(enc, "RegistrationId")))
                || (facilityKey != null && !blank(s(rq, facilityKey)) && !s(rq, facilityKey).trim().equals(s(enc, "FacilityId")))) {
            return null;
        }
        return enc;
    }

    // ---- clinical rows ----

    /** Diagnosis.PatientMedication {RegistrationId, FacilityId, EncounterId} -> MainDiagnosisResponse. */
    static Object diagnosis(JsonObject rq, Db db) {
        JsonObject enc = encounter(db, rq, "EncounterId", "RegistrationId", "FacilityId");
        JsonArray rows = new JsonArray();
        for (JsonObject d : section(db, enc, "Diagnosis")) {
            JsonObject row = pick(d, "Id", "ICDCode", "ICDDescription", "PrimaryDiagnosis", "IsChronic", "Chronic", "OnsetDate",
                    "Location", "Remarks", "DiagnosisCondition1", "DiagnosisCondition2", "DiagnosisCondition3", "DiagnosisType",
                    "IsResolved", "TypeName", "EncodedDate", "TemplateFieldId", "MRDCode", "GroupDate", "IsQuery");
            row.addProperty("EncodedDate", stamp(d, "Encoded", enc));
            row.addProperty("GroupDate", Db.show(s(enc, "Date")));
            rows.add(row);
        }
        return ok("PatientDiagnosisArray", rows, enc == null ? "Visit not found" : rows.size() + " diagnosis(es)");
    }

    /** VitalRequest {intFacilityId, intEncounterId, intRegId, intHospitalId} -> VitalResponse; null for readings not taken. */
    static Object vitals(JsonObject rq, Db db) {
        JsonObject enc = encounter(db, rq, "intEncounterId", "intRegId", "intFacilityId");
        List<JsonObject> found = section(db, enc, "Vital");
        found.sort((a, b) -> stampKey(a, "Vital", enc).compareTo(stampKey(b, "Vital", enc)));
        JsonArray rows = new JsonArray();
        for (JsonObject v : found) {
            JsonObject row = pick(v, "Height", "Weight", "Respiration", "Pulse", "Temperature", "BMI", "BSA", "BPSystolic",
                    "BPDiastolic", "PainScore", "Status", "HeadCircumference", "SPO2", "MAC", "Enteredby", "EnteredIssue",
                    "Unstandable", "Critical", "GRBS");
            for (String k : new ArrayList<>(row.keySet())) if (!v.has(k)) row.remove(k);
            row.addProperty("VitalDate", stamp(v, "Vital", enc));
            rows.add(row);
        }
        return ok("PatietnListArray", rows, enc == null ? "Visit not found" : rows.size() + " recording(s)");
    }

    /** ProgressNoteRequest {HospitalId, RegId, FacilityId, EncounterId} -> ProgressNoteResponse. */
    static Object progressNotes(JsonObject rq, Db db) {
        JsonObject enc = encounter(db, rq, "EncounterId", "RegId", "FacilityId");
        JsonArray rows = new JsonArray();
        for (JsonObject n : section(db, enc, "ProgressNotes")) {
            JsonObject row = pick(n, "DoctorName", "ProgressNote", "Enteredby", "Status");
            row.addProperty("EncodedDate", stamp(n, "Encoded", enc));
            rows.add(row);
        }
        if (rows.size() == 0) return fail(enc == null ? "Visit not found" : "No progress notes for this visit");
        return ok("ProgressNoteListArray", rows, rows.size() + " note(s)");
    }

    /**
     * CrossReferralRequest {EncounterId, FacilityId} -> CrossRefferralResponse: one row per reply (the
     * first also carries the referral), one row for a referral without replies (its reply fields null).
     */
    static Object referrals(JsonObject rq, Db db) {
        JsonObject enc = encounter(db, rq, "EncounterId", null, "FacilityId");
        JsonArray rows = new JsonArray();
        int n = 0;
        for (JsonObject r : section(db, enc, "PatientReferralHistory")) {
            n++;
            List<JsonObject> replies = new ArrayList<>();
            if (r.has("Replies")) {
                for (JsonElement e : r.getAsJsonArray("Replies")) replies.add(e.getAsJsonObject());
            } else if (!s(r, "ReferralReply").isEmpty()) {
                JsonObject one = new JsonObject();
                one.addProperty("Reply", s(r, "ReferralReply"));
                one.addProperty("ReplyBy", s(r, "ReferralReplyBy"));
                one.addProperty("ReplyDate", s(r, "ReferralReplyReplyDate"));
                replies.add(one);
            }
            for (int i = 0; i < Math.max(1, replies.size()); i++) {
                JsonObject reply = i < replies.size() ? replies.get(i) : null;
                JsonObject row = new JsonObject();
                row.addProperty("ReferralId", s(r, "ReferralId").isEmpty() ? s(enc, "EncounterId") + "-" + n : s(r, "ReferralId"));
                row.addProperty("ReferralDate", stamp(r, "Referral", enc));
                row.addProperty("DoctorName", s(r, "ToDoctorName"));
                row.addProperty("FromDoctorName", s(r, "ReferralDoctor"));
                row.addProperty("Note", s(r, "ReasonforReferral"));
                row.addProperty("DoctorRemark", reply == null || !reply.has("Reply") ? null : s(reply, "Reply"));
                row.addProperty("ReferralReplyDate", reply == null ? null : stamp(reply, "Reply", enc));
                row.addProperty("ReplyBy", reply == null ? null : s(reply, "ReplyBy"));
                row.addProperty("Status", replies.isEmpty() ? "Pending" : "Replied");
                rows.add(row);
            }
        }
        return ok("ReferralVisitDetails", rows, enc == null ? "Visit not found" : n + " referral(s)");
    }

    /**
     * CurrentPatientMedication.PatientMedication {RegistrationId, FromDate, ToDate, HospitalLocationId,
     * FacilityId, EncounterId} -> CurrentPatientMedicationResponse: the patient's medication not stopped
     * (case-sheet Status "false"), of the encounter when one is named; dates filter when given. Fields
     * not recorded are null.
     */
    static Object medication(JsonObject rq, Db db) {
        JsonObject p = db.patient(s(rq, "RegistrationId"));
        if (p == null) return fail("Patient not found");
        LocalDate from = Db.parseDate(s(rq, "FromDate")), to = Db.parseDate(s(rq, "ToDate"));
        JsonArray rows = new JsonArray();
        for (JsonObject enc : db.encounters(p)) {
            if ((!blank(s(rq, "EncounterId")) && !s(rq, "EncounterId").trim().equals(s(enc, "EncounterId")))
                    || (!blank(s(rq, "FacilityId")) && !s(rq, "FacilityId").trim().equals(s(enc, "FacilityId")))) {
                continue;
            }
            for (JsonObject m : section(db, enc, "PatientMedication")) {
                LocalDate start = date(m, "Start", enc), end = Db.parseDate(s(m, "EndDate"));
                if (s(m, "Status").equals("false") || (to != null && start.isAfter(to)) || (from != null && end != null && end.isBefore(from))) {
                    continue;
                }
                JsonObject row = pick(m, "Dose", "DetailsId", "ItemId", "IndentId", "UnitName", "FrequencyName", "Frequency",
                        "Duration", "DurationText", "Instructions", "Type", "CustomMedication", "IsInfusion",
                        "ReferanceItemName", "DoseTypeName", "FoodRelationship", "RouteName", "FormulationName", "ItemName",
                        "UnitId", "FoodRelationshipId", "FrequencyId", "MergedUniqueId", "DoseUnitNameMerge");
                for (String k : new ArrayList<>(row.keySet())) if (!m.has(k)) row.remove(k);
                if (s(m, "FrequencyName").isEmpty()) row.addProperty("FrequencyName", s(m, "PrescriptionDetails"));
                if (s(m, "DoseUnitNameMerge").isEmpty()) row.addProperty("DoseUnitNameMerge", (s(m, "Dose") + " " + s(m, "UnitName")).trim());
                row.addProperty("StartDate", start.format(Db.SHOW));
                row.addProperty("EndDate", end == null ? "" : end.format(Db.SHOW));
                row.addProperty("EncodedBy", s(m, "IndendBy"));
                row.addProperty("EncodedDate", stamp(m, "Indent", enc));
                row.addProperty("GroupDate", start.format(Db.SHOW));
                rows.add(row);
            }
        }
        return ok("CurrentPatientMedicationArray", rows, rows.size() == 0 ? "No current medication" : rows.size() + " item(s)");
    }

    /** CommonRequest {EncounterId, RegistrationNo} -> FeedModel.ResponseDischargeSummary. */
    static Object dischargeSummary(JsonObject rq, Db db) {
        JsonObject enc = db.find("encounters", "EncounterId", s(rq, "EncounterId"));
        JsonObject p = enc == null ? null : db.patient(s(enc, "RegistrationId"));
        JsonObject ds = enc == null ? null : db.find("dischargeSummaries", "EncounterId", s(enc, "EncounterId"));
        if (ds == null || (!blank(s(rq, "RegistrationNo")) && !s(rq, "RegistrationNo").trim().equals(s(p, "RegistrationNo")))) {
            return fail("Discharge summary not prepared for this visit");
        }
        JsonObject v = db.visit(enc);
        JsonObject r = StandInServer.status("Success", "");
        r.addProperty("PatientSummary", "<p><b>" + v.get("Name").getAsString() + "</b> (UHID " + v.get("RegistrationNo").getAsString()
                + ")<br>Admitted: " + v.get("EncounterDate").getAsString() + " &nbsp; Discharged: "
                + (v.get("DischargeDate").getAsString().isEmpty() ? "not yet" : v.get("DischargeDate").getAsString())
                + "<br>Consultant: " + v.get("DoctorName").getAsString() + "</p>" + s(ds, "PatientSummary"));
        boolean fin = s(ds, "IsFinalize").equalsIgnoreCase("true");
        r.addProperty("IsFinalize", fin ? "true" : "false");
        r.addProperty("FinalizeBy", fin ? s(ds, "FinalizeBy") : "");
        r.addProperty("FinalizeDateTime", fin ? stamp(ds, "Finalize", enc) : "");
        return r;
    }

    // ---- shared helpers (LabApi uses them too) ----

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k).trim());
        return o;
    }

    static JsonObject fail(String msg) {
        return StandInServer.status("Fail", msg);
    }

    static JsonObject ok(String listKey, JsonArray rows, String msg) {
        JsonObject o = StandInServer.status("Success", msg);
        o.add(listKey, rows);
        return o;
    }

    static List<JsonObject> all(Db db, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The row's <prefix>Date, else the encounter's Date. */
    static LocalDate date(JsonObject row, String prefix, JsonObject enc) {
        LocalDate d = Db.parseDate(s(row, prefix + "Date"));
        return d != null ? d : Db.parseDate(s(enc, "Date"));
    }

    /** The row's <prefix>Date and <prefix>Time (else the encounter's Date, Time); MIN when none. */
    static LocalDateTime at(JsonObject row, String prefix, JsonObject enc) {
        LocalDate d = date(row, prefix, enc);
        LocalTime t = Db.parseTime(s(row, prefix + "Time").isEmpty() ? s(enc, "Time") : s(row, prefix + "Time"));
        return d == null ? LocalDateTime.MIN : d.atTime(t == null ? LocalTime.MIDNIGHT : t);
    }

    /** at() shown as dd/MM/yyyy HH:mm ("" when unknown). */
    static String stamp(JsonObject row, String prefix, JsonObject enc) {
        LocalDateTime t = at(row, prefix, enc);
        return t == LocalDateTime.MIN ? "" : t.format(Db.SHOW) + " " + t.format(Db.HM);
    }

    static String stampKey(JsonObject row, String prefix, JsonObject enc) {
        return at(row, prefix, enc).toString();
    }
}
