// Stand-in backend (stubs/server), not part of the app: endpoints of the lab screens (lab visits,
// reports, report details, culture sensitivity, trend graph, lab review), pending samples, sample
// collection, barcode label details and the downloadable report PDF, standing in for the hospital
// server's lab web methods. Seed keys labOrders, labFields, labHistory, labBarcodeSeq.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ClinicalApi.*;
import static standin.Db.blank;
import static standin.Db.s;

public class LabApi {

    static final int PENDING = 1, COLLECTED = 3, FINAL = 51;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter ENTRY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter AXIS = DateTimeFormatter.ofPattern("dd-MMM-yy HH:mm", Locale.ENGLISH);

    public static void register(Map<String, StandInServer.Handler> routes) {
        routes.put("GetInvestigationVisit", LabApi::labVisits);
        routes.put("PatientLabInfo", LabApi::labInfo);
        routes.put("PatientLabInfoDetails", LabApi::labDetails);
        routes.put("SensitivityDetails", LabApi::sensitivity);
        routes.put("LabResultGraphField", LabApi::graphFields);
        routes.put("LabResultGraph", LabApi::graph);
        routes.put("LabResultReview", LabApi::review);
        routes.put("GetPatientPendingSamples", LabApi::pendingSamples);
        routes.put("SaveSampleCollection", LabApi::saveCollection);
        routes.put("GetSampleBarCodeDetails", LabApi::barcodes);
        routes.put("files", LabApi::file);
    }

    // ---- order state ----

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static int statusId(JsonObject o) {
        return flag(o, "Final") ? FINAL : flag(o, "Collected") ? COLLECTED : PENDING;
    }

    static String statusName(JsonObject o) {
        int id = statusId(o);
        return id == FINAL ? "Ready" : id == COLLECTED ? "Sample Collected" : "Pending";
    }

    static LocalDateTime ordered(JsonObject o) {
        return at(o, "Order", null);
    }

    static JsonObject field(Db db, String fieldId) {
        JsonObject f = db.find("labFields", "FieldId", fieldId);
        return f == null ? new JsonObject() : f;
    }

    static List<JsonObject> results(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("Results")) for (JsonElement e : o.getAsJsonArray("Results")) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean numeric(String v) {
        try {
            Double.parseDouble(v);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** "1" when a numeric value lies outside the field's range. */
    static String abnormal(JsonObject f, String value) {
        if (!s(f, "FieldType").equals("N") || !numeric(value) || !numeric(s(f, "MinValue")) || !numeric(s(f, "MaxValue"))) return "0";
        double v = Double.parseDouble(value);
        return v < Double.parseDouble(s(f, "MinValue")) || v > Double.parseDouble(s(f, "MaxValue")) ? "1" : "0";
    }

    static boolean graphable(Db db, String serviceId) {
        for (JsonObject f : db.findAll("labFields", "ServiceId", serviceId)) {
            if (s(f, "FieldType").equals("N")) return true;
        }
        return false;
    }

    static JsonObject order(Db db, String diagSampleId, String serviceId) {
        for (JsonObject o : db.findAll("labOrders", "DiagSampleId", diagSampleId)) {
            if (s(o, "ServiceId").equals(serviceId.trim())) return o;
        }
        return null;
    }

    static List<JsonObject> byTime(List<JsonObject> orders) {
        orders.sort((a, b) -> ordered(a).compareTo(ordered(b)));
        return orders;
    }

    /** The request value when given (not "", "0", "null") and different from the row's field. */
    static boolean differs(JsonObject rq, String key, JsonObject row, String field) {
        return !blank(s(rq, key)) && !s(rq, key).trim().equals(s(row, field));
    }

    // ---- lab reports ----

    /** CommonRequest {RegistrationNo} -> DischargeSummaryResponse {VisitHistory}: encounters with lab orders, newest first. */
    static Object labVisits(JsonObject rq, Db db) {
        JsonObject p = db.patient(s(rq, "RegistrationNo"));
        JsonArray rows = new JsonArray();
        if (p != null) {
            for (JsonObject enc : db.encounters(p)) {
                if (db.find("labOrders", "EncounterId", s(enc, "EncounterId")) != null) rows.add(db.visit(enc));
            }
        }
        if (rows.size() == 0) return fail(p == null ? "Patient not found" : "No lab investigations found");
        return ok("VisitHistory", rows, rows.size() + " visit(s)");
    }

    /** model.LabReportRequest -> LabReportResponce {MobLabInfoArray}: the encounter's services in the window. */
    static Object labInfo(JsonObject rq, Db db) {
        LocalDate from = Db.parseDate(s(rq, "FromDate")), to = Db.parseDate(s(rq, "Todate"));
        JsonObject enc = db.find("encounters", "EncounterId", s(rq, "EncounterId"));
        if (enc == null || differs(rq, "RegistrationId", enc, "RegistrationId")) return fail("Visit not found");
        JsonArray rows = new JsonArray();
        for (JsonObject o : byTime(db.findAll("labOrders", "EncounterId", s(enc, "EncounterId")))) {
            LocalDate d = ordered(o).toLocalDate();
            if (differs(rq, "FacilityId", o, "FacilityId") || differs(rq, "HospitalId", o, "HospitalId")
                    || differs(rq, "LabType", o, "LabType") || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) {
                continue;
            }
            JsonObject row = pick(o, "DepartmentId", "ServiceId", "ServiceName", "LabNo", "DiagSampleId", "StationId");
            row.addProperty("IsGraph", graphable(db, s(o, "ServiceId")) ? "1" : "0");
            row.addProperty("Status", statusName(o));
            row.addProperty("EncodedDate", ordered(o).format(STAMP));
            row.addProperty("OPIP", s(enc, "OPIP"));
            rows.add(row);
        }
        return ok("MobLabInfoArray", rows, rows.size() == 0 ? "No lab orders for this visit" : rows.size() + " test(s)");
    }

    /** model.LabDetailsRequest (ints) -> LabDetailsResponce {DoctorLabDetails}: result rows of the patient's final test, in order. */
    static Object labDetails(JsonObject rq, Db db) {
        JsonObject o = order(db, s(rq, "DiagSampleId"), s(rq, "ServiceId"));
        if (o == null || differs(rq, "RegistrationId", o, "RegistrationId")) return fail("No such test");
        if (statusId(o) != FINAL) return fail("Report is not ready");
        JsonArray rows = new JsonArray();
        for (JsonObject r : results(o)) {
            JsonObject f = field(db, s(r, "FieldId"));
            String type = s(f, "FieldType"), value = s(r, "Value");
            JsonObject row = new JsonObject();
            row.addProperty("IsGraph", type.equals("N") ? "1" : "0");
            row.addProperty("PDFURL", type.equals("D") ? "http://127.0.0.1:" + System.getProperty("standin.port") + "/files/" + s(r, "File") : "");
            row.addProperty("RightDoctorName", s(o, "ReportedBy"));
            row.addProperty("ValueWordProcessor", type.equals("W") ? value : "");
            row.addProperty("FieldType", type);
            row.addProperty("ServiceRemarks", s(o, "ServiceRemarks"));
            row.addProperty("MethodName", s(f, "MethodName"));
            row.addProperty("Source", s(o, "Source"));
            row.addProperty("DiagSampleId", Integer.parseInt(s(o, "DiagSampleId")));
            row.addProperty("ServiceId", Integer.parseInt(s(o, "ServiceId")));
            row.addProperty("LabNo", Integer.parseInt(s(o, "LabNo")));
            row.addProperty("ServiceName", s(o, "ServiceName"));
            row.addProperty("StatusId", FINAL);
            row.addProperty("StatusColor", "#008000");
            row.addProperty("Result", type.equals("N") ? value + " (" + s(f, "MinValue") + " - " + s(f, "MaxValue") + ")"
                    : type.equals("H") || type.equals("W") ? "" : value);
            row.addProperty("OrderDate", ordered(o).format(STAMP));
            row.addProperty("AbnormalValue", abnormal(f, value));
            row.addProperty("CriticalValue", "0");
            row.addProperty("StatusCode", "RF");
            row.addProperty("Provider", s(o, "ReportedBy"));
            row.addProperty("UnitName", type.equals("N") ? s(f, "UnitName") : "");
            row.addProperty("EncodedDate", ordered(o).format(STAMP));
            row.addProperty("ResultId", Integer.parseInt(s(r, "ResultId")));
            row.addProperty("FieldName", s(f, "FieldName"));
            row.addProperty("FieldId", Integer.parseInt(s(r, "FieldId")));
            row.addProperty("ErrorMessage", "");
            rows.add(row);
        }
        if (rows.size() == 0) return fail("No results entered");
        return ok("DoctorLabDetails", rows, rows.size() + " row(s)");
    }

    /** model.RequestSensitivity {Source, DiagSampleId, ResultId} -> ResponseSensitivity, grouped by organism. */
    static Object sensitivity(JsonObject rq, Db db) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : db.findAll("labOrders", "DiagSampleId", s(rq, "DiagSampleId"))) {
            if (differs(rq, "Source", o, "Source") || statusId(o) != FINAL) continue;
            for (JsonObject r : results(o)) {
                if (!s(r, "ResultId").equals(s(rq, "ResultId").trim()) || !r.has("Organisms")) continue;
                for (JsonElement org : r.getAsJsonArray("Organisms")) {
                    for (JsonElement ab : org.getAsJsonObject().getAsJsonArray("Antibiotics")) {
                        JsonObject row = pick(ab.getAsJsonObject(), "AntibioticId", "AntibioticName", "Interpretation", "MIC");
                        row.addProperty("OrganismId", s(org.getAsJsonObject(), "OrganismId"));
                        row.addProperty("OrganismName", s(org.getAsJsonObject(), "OrganismName"));
                        row.addProperty("ErrorMessage", "");
                        row.addProperty("Stage", "Final");
                        row.addProperty("Release", "1");
                        rows.add(row);
                    }
                }
            }
        }
        if (rows.size() == 0) return fail("No sensitivity result");
        return ok("SensitivityDetailsarray", rows, rows.size() + " row(s)");
    }

    // ---- trend graph ----

    /** TestFieldName {FacilityId, FieldId, HospitalLocationId, ServiceId} -> {ResultGraphFieldList}: the service's numeric fields. */
    static Object graphFields(JsonObject rq, Db db) {
        JsonArray rows = new JsonArray();
        for (JsonObject f : db.findAll("labFields", "ServiceId", s(rq, "ServiceId"))) {
            if (s(f, "FieldType").equals("N") && !differs(rq, "FieldId", f, "FieldId")) rows.add(pick(f, "FieldId", "FieldName", "FieldType"));
        }
        if (rows.size() == 0) return fail("No graph fields for this test");
        return ok("ResultGraphFieldList", rows, rows.size() + " field(s)");
    }

    /** Start of a DateRange code: DD0 today, WW-n weeks, MM-n months, YY-n years back; null if not a code. */
    static LocalDateTime rangeStart(String code) {
        Matcher m = Pattern.compile("(DD|WW|MM|YY)-?(\\d+)").matcher(code.trim().toUpperCase(Locale.ENGLISH));
        if (!m.matches()) return null;
        int n = Integer.parseInt(m.group(2));
        LocalDateTime now = LocalDateTime.now();
        switch (m.group(1)) {
            case "DD": return LocalDate.now().minusDays(n).atStartOfDay();
            case "WW": return now.minusWeeks(n);
            case "MM": return now.minusMonths(n);
            default: return now.minusYears(n);
        }
    }

    /** GraphAllData {RegistrationId, FieldId, DateRange, FromDate, ToDate} -> {ResultGraphList}: final values, oldest first. */
    static Object graph(JsonObject rq, Db db) {
        String regId = s(rq, "RegistrationId").trim(), fieldId = s(rq, "FieldId").trim();
        LocalDateTime from = rangeStart(s(rq, "DateRange"));
        LocalDate fromDay = Db.parseDate(s(rq, "FromDate")), toDay = Db.parseDate(s(rq, "ToDate"));
        if (from == null) from = fromDay == null ? LocalDateTime.MIN : fromDay.atStartOfDay();
        LocalDateTime to = toDay == null ? LocalDateTime.MAX : toDay.plusDays(1).atStartOfDay();
        List<Object[]> points = new ArrayList<>(); // {time, DiagSampleId, value}
        for (JsonObject h : db.findAll("labHistory", "RegistrationId", regId)) {
            if (s(h, "FieldId").equals(fieldId)) points.add(new Object[]{at(h, "", null), s(h, "DiagSampleId"), s(h, "Value")});
        }
        for (JsonObject o : db.findAll("labOrders", "RegistrationId", regId)) {
            if (statusId(o) != FINAL) continue;
            for (JsonObject r : results(o)) {
                if (s(r, "FieldId").equals(fieldId)) points.add(new Object[]{ordered(o), s(o, "DiagSampleId"), s(r, "Value")});
            }
        }
        points.sort((a, b) -> ((LocalDateTime) a[0]).compareTo((LocalDateTime) b[0]));
        JsonObject f = field(db, fieldId);
        JsonArray rows = new JsonArray();
        for (Object[] p : points) {
            LocalDateTime t = (LocalDateTime) p[0];
            if (t.isBefore(from) || !t.isBefore(to) || !numeric((String) p[2])) continue;
            JsonObject row = pick(f, "FieldId", "MaxValue", "MinValue", "Symbol", "UnitName");
            row.addProperty("DiagSampleId", (String) p[1]);
            row.addProperty("EntryDate", t.format(ENTRY));
            row.addProperty("EntryDate1", t.format(AXIS));
            row.addProperty("FieldValue", (String) p[2]);
            rows.add(row);
        }
        if (rows.size() == 0) return fail("No results in this period");
        return ok("ResultGraphList", rows, rows.size() + " value(s)");
    }

    // ---- lab review: final results not yet reviewed, by provider, facility, dates ----

    static final String[] REVIEW_KEYS = {"OPIP", "Source", "DiagSampleId", "ServiceId", "LabNo", "ServiceName",
            "StatusId", "StatusColor", "RegistrationId", "RegistrationNo", "EncounterNo", "PatientName", "AgeGender",
            "Result", "OrderDate", "AbnormalValue", "CriticalValue", "ResultRemarksId", "StatusCode", "Provider",
            "UnitName", "EncodedDate", "StationId", "DocumentName", "EncounterId", "ReviewedStatus", "ReviewedBy",
            "ReviewedComments", "ReviewedDate", "AuditDiagSampleId", "ResultId", "TotalRecordsCount", "MinMaxLabel",
            "MobileNo", "CallStatus", "LabTechnicianId", "LabInChargeId", "LabSupervisorId", "LabDoctorId",
            "PrescribedTest", "LabNoForCount", "FinalizeResultCount", "isSource"};

    /** LabReviewRequest -> LabReviewResponse {LabResultReview}: one row per final test matching the filters. */
    static Object review(JsonObject rq, Db db) {
        LocalDate from = Db.parseDate(s(rq, "chvDateFrom")), to = Db.parseDate(s(rq, "chvDateTo"));
        boolean reviewed = s(rq, "ReviewedStatus").trim().equals("1");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : byTime(all(db, "labOrders"))) {
            JsonObject enc = db.find("encounters", "EncounterId", s(o, "EncounterId"));
            JsonObject p = db.patient(s(o, "RegistrationId"));
            LocalDate d = ordered(o).toLocalDate();
            boolean anyAbnormal = false;
            for (JsonObject r : results(o)) anyAbnormal |= abnormal(field(db, s(r, "FieldId")), s(r, "Value")).equals("1");
            if (statusId(o) != FINAL || flag(o, "Reviewed") != reviewed || (!blank(s(rq, "intStatusId")) && !s(rq, "intStatusId").trim().equals("" + FINAL))
                    || differs(rq, "intProviderId", o, "ProviderId") || differs(rq, "intFacilityId", o, "FacilityId")
                    || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))
                    || differs(rq, "chvRegistrationNo", p, "RegistrationNo") || differs(rq, "chvEncounterNo", enc, "EncounterNo")
                    || (s(rq, "bitAbnormalResult").trim().equals("1") && !anyAbnormal)
                    || (s(rq, "IsER").trim().equals("1") && !s(enc, "OPIP").equals("E"))) {
                continue;
            }
            JsonObject row = pick(o, "Source", "DiagSampleId", "ServiceId", "LabNo", "ServiceName", "RegistrationId",
                    "EncounterId", "Provider", "StationId");
            row.addProperty("OPIP", s(enc, "OPIP"));
            row.addProperty("StatusId", "" + FINAL);
            row.addProperty("StatusColor", "#008000");
            row.addProperty("StatusCode", "RF");
            row.addProperty("RegistrationNo", s(p, "RegistrationNo"));
            row.addProperty("EncounterNo", s(enc, "EncounterNo"));
            row.addProperty("PatientName", Db.fullName(p));
            row.addProperty("AgeGender", Db.age(p) + " / " + s(p, "Gender"));
            row.addProperty("MobileNo", s(p, "Mobile"));
            row.addProperty("OrderDate", ordered(o).format(STAMP));
            row.addProperty("EncodedDate", ordered(o).format(STAMP));
            row.addProperty("AbnormalValue", anyAbnormal ? "1" : "0");
            row.addProperty("CriticalValue", "0");
            row.addProperty("ReviewedStatus", reviewed ? "1" : "0");
            row.addProperty("PrescribedTest", s(o, "ServiceName"));
            row.addProperty("LabNoForCount", s(o, "LabNo"));
            row.addProperty("FinalizeResultCount", "" + results(o).size());
            found.add(row);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : found) {
            row.addProperty("TotalRecordsCount", "" + found.size());
            rows.add(pick(row, REVIEW_KEYS));
        }
        return ok("LabResultReview", rows, rows.size() == 0 ? "No results to review" : rows.size() + " result(s)");
    }

    // ---- pending samples, collection, barcode labels ----

    /** CommonRequest {EncounterId} -> PendingTestResponse {PendingSampleDetails}: uncollected tests grouped by LabNo. */
    static Object pendingSamples(JsonObject rq, Db db) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject o : byTime(db.findAll("labOrders", "EncounterId", s(rq, "EncounterId")))) {
            if (statusId(o) != PENDING) continue;
            JsonObject p = db.patient(s(o, "RegistrationId"));
            JsonObject test = pick(o, "DiagSampleId", "LabNo", "SubDeptId", "SubName", "ServiceId", "ServiceName", "VacutainerName");
            test.addProperty("Status", statusName(o));
            test.addProperty("OrderDate", ordered(o).format(STAMP));
            test.addProperty("Age", Db.age(p));
            test.addProperty("UHID", s(p, "RegistrationNo"));
            JsonObject g = groups.get(s(o, "LabNo"));
            if (g == null) {
                g = pick(test, "LabNo", "Age", "UHID", "OrderDate");
                g.add("PatientFeebackModel", new JsonArray());
                groups.put(s(o, "LabNo"), g);
            }
            g.getAsJsonArray("PatientFeebackModel").add(test);
        }
        if (groups.isEmpty()) return fail("No pending samples");
        JsonArray rows = new JsonArray();
        for (JsonObject g : groups.values()) rows.add(g);
        return ok("PendingSampleDetails", rows, rows.size() + " lab no(s)");
    }

    /**
     * SavePendingTest {FacilityId, EncodedBy, DiagSampleIds[{DiagSampleId, ServiceId, SampleId}]}: marks every
     * listed test collected (time, facility, collector, a new barcode id), or none if any is unknown or not pending.
     */
    static Object saveCollection(JsonObject rq, Db db) {
        JsonArray items = rq.has("DiagSampleIds") && rq.get("DiagSampleIds").isJsonArray() ? rq.getAsJsonArray("DiagSampleIds") : new JsonArray();
        if (items.size() == 0) return fail("No samples given");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject o = order(db, s(it, "DiagSampleId"), s(it, "ServiceId"));
            if (o == null) return fail("Unknown sample " + s(it, "DiagSampleId") + "/" + s(it, "ServiceId"));
            if (statusId(o) != PENDING) return fail("Sample " + s(it, "DiagSampleId") + " is already collected");
            if (!orders.contains(o)) orders.add(o);
        }
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject o : orders) {
            long seq = (db.data.has("labBarcodeSeq") ? db.data.get("labBarcodeSeq").getAsLong() : 900000) + 1;
            db.data.addProperty("labBarcodeSeq", seq);
            o.addProperty("Collected", true);
            o.addProperty("CollectedDate", now.toLocalDate().format(Db.ISO));
            o.addProperty("CollectedTime", now.format(Db.HM));
            o.addProperty("CollectedFacilityId", s(rq, "FacilityId"));
            o.addProperty("CollectedBy", s(rq, "EncodedBy"));
            o.addProperty("BarcodeId", "" + seq);
        }
        return StandInServer.status("Success", orders.size() + " sample(s) collected");
    }

    /**
     * {EncounterId, LabNo, DiagSampleIds "a,b"} (each optional) -> {SampleBarCodeResponseDetails[{LabNo,
     * SampleBarCodeDetail[...]}]}: collected samples only, grouped by LabNo.
     */
    static Object barcodes(JsonObject rq, Db db) {
        Set<String> ids = new HashSet<>();
        for (String id : s(rq, "DiagSampleIds").split(",")) if (!blank(id)) ids.add(id.trim());
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject o : byTime(all(db, "labOrders"))) {
            if (!flag(o, "Collected") || differs(rq, "EncounterId", o, "EncounterId") || differs(rq, "LabNo", o, "LabNo")
                    || (!ids.isEmpty() && !ids.contains(s(o, "DiagSampleId")))) {
                continue;
            }
            JsonObject p = db.patient(s(o, "RegistrationId"));
            JsonObject d = pick(o, "DiagSampleId", "ServiceId", "SubName", "ServiceName", "VacutainerName", "BarcodeId");
            d.addProperty("UHID", s(p, "RegistrationNo"));
            JsonObject g = groups.get(s(o, "LabNo"));
            if (g == null) {
                g = pick(o, "LabNo");
                g.add("SampleBarCodeDetail", new JsonArray());
                groups.put(s(o, "LabNo"), g);
            }
            g.getAsJsonArray("SampleBarCodeDetail").add(d);
        }
        if (groups.isEmpty()) return fail("No collected samples");
        JsonArray rows = new JsonArray();
        for (JsonObject g : groups.values()) rows.add(g);
        return ok("SampleBarCodeResponseDetails", rows, rows.size() + " lab no(s)");
    }

    /** GET .../files/<name>: the bytes of a report file that a result row names (stubs/server/<name>); else 404. */
    static Object file(JsonObject rq, Db db) {
        String path = s(rq, "_path");
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (JsonObject o : all(db, "labOrders")) {
            for (JsonObject r : results(o)) {
                if (!name.isEmpty() && name.equals(s(r, "File"))) {
                    try {
                        Path f = Paths.get("stubs/server", name);
                        return Files.exists(f) ? Files.readAllBytes(f) : null;
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
        }
        return null;
    }
}
