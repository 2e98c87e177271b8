// Stand-in backend (stubs/server), not part of the app: the in-memory store of the stand-in for the
// hospital server. Loaded from one plain JSON seed file (top-level keys = collections), mutable.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Db {
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The visit lists' EncDate, which the screens use as tab titles. */
    public static final DateTimeFormatter ENC_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    public static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    public static final DateTimeFormatter AMPM = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final String[] DATE_FORMS = {"yyyy-M-d", "d-M-yyyy", "d/M/yyyy", "yyyy/M/d", "d.M.yyyy",
            "d MMM yyyy", "d-MMM-yyyy", "MMM d, yyyy", "d MMMM yyyy"};
    private static final String[] TIME_FORMS = {"H:mm", "h:mm a", "H:mm:ss", "h:mm:ss a"};

    public final JsonObject data;

    public Db(JsonObject data) {
        this.data = data;
        resolveOffsets(data, LocalDate.now());
    }

    public static Db load(String path) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Db(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** Every "XDayOffset": n (days from today) also gets "XDate": yyyy-MM-dd, unless present. */
    private static void resolveOffsets(JsonElement e, LocalDate today) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                resolveOffsets(c, today);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : new ArrayList<>(o.entrySet())) {
                String k = f.getKey();
                if (k.endsWith("DayOffset") && f.getValue().isJsonPrimitive()) {
                    String dateKey = k.substring(0, k.length() - "DayOffset".length()) + "Date";
                    if (!o.has(dateKey)) {
                        o.addProperty(dateKey, today.plusDays(f.getValue().getAsLong()).format(ISO));
                    }
                } else {
                    resolveOffsets(f.getValue(), today);
                }
            }
        }
    }

    public synchronized JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** Rows of the collection whose field equals the value (text compare, case-insensitive). */
    public synchronized List<JsonObject> findAll(String key, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list(key)) {
            if (e.isJsonObject() && value != null && value.trim().equalsIgnoreCase(s(e.getAsJsonObject(), field))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    public synchronized JsonObject find(String key, String field, String value) {
        List<JsonObject> rows = findAll(key, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Appends the row; when idField is given and the row has none, gives it max(existing) + 1. */
    public synchronized JsonObject add(String key, String idField, JsonObject row) {
        if (idField != null && s(row, idField).isEmpty()) {
            long max = 0;
            for (JsonElement e : list(key)) {
                try {
                    max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), idField)));
                } catch (NumberFormatException ignored) {
                }
            }
            row.addProperty(idField, String.valueOf(max + 1));
        }
        list(key).add(row);
        return row;
    }

    /** The field as text; "" when absent or JSON null. */
    public static String s(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** True for values the app sends when a setting is unset: "", "null", "0". */
    public static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.trim().equals("null") || v.trim().equals("0");
    }

    /** Parses the date forms the app sends (yyyy-MM-dd, yyyy-MM-d, dd-MM-yyyy, dd/MM/yyyy, dd MMM yyyy...). */
    public static LocalDate parseDate(String v) {
        if (v == null) {
            return null;
        }
        v = v.trim();
        if (v.length() > 10 && v.charAt(4) == '-' && v.contains("T")) {
            v = v.substring(0, v.indexOf('T'));
        }
        for (String f : DATE_FORMS) {
            try {
                return LocalDate.parse(v, new DateTimeFormatterBuilder().parseCaseInsensitive()
                        .appendPattern(f).toFormatter(Locale.ENGLISH));
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    /** Parses "17:30", "05:30 PM", "05-30 PM", "5.30 pm"... */
    public static LocalTime parseTime(String v) {
        if (v == null) {
            return null;
        }
        v = v.trim().replace('-', ':').replace('.', ':').replaceAll("\\s+", " ").toUpperCase(Locale.ENGLISH)
                .replaceAll("(\\d)(AM|PM)$", "$1 $2");
        for (String f : TIME_FORMS) {
            try {
                return LocalTime.parse(v, DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    public static String show(String isoDate) {
        LocalDate d = parseDate(isoDate);
        return d == null ? isoDate : d.format(SHOW);
    }

    // ---- shared look-ups -------------------------------------------------------------------

    public JsonObject user(String employeeId) {
        return find("users", "EmployeeId", employeeId);
    }

    public JsonObject facility(String facilityId) {
        return find("facilities", "FacilityId", facilityId);
    }

    /** A patient by registration number (UHID) or by internal registration id. */
    public JsonObject patient(String regNoOrId) {
        JsonObject p = find("patients", "RegistrationNo", regNoOrId);
        return p != null ? p : find("patients", "RegistrationId", regNoOrId);
    }

    public static String fullName(JsonObject p) {
        return (s(p, "FirstName") + " " + s(p, "LastName")).trim();
    }

    /** "32 Years", "5 Months" or "12 Days" from DOB (yyyy-MM-dd), "" when unknown. */
    public static String age(JsonObject p) {
        LocalDate dob = parseDate(s(p, "DOB"));
        if (dob == null) {
            return s(p, "AgeYear").isEmpty() ? "" : s(p, "AgeYear") + " Years";
        }
        Period a = Period.between(dob, LocalDate.now());
        return a.getYears() > 0 ? a.getYears() + " Years" : a.getMonths() > 0 ? a.getMonths() + " Months" : a.getDays() + " Days";
    }

    /** The patient's encounters, newest first. */
    public List<JsonObject> encounters(JsonObject patient) {
        List<JsonObject> rows = findAll("encounters", "RegistrationId", s(patient, "RegistrationId"));
        rows.sort((a, b) -> (s(b, "Date") + s(b, "Time")).compareTo(s(a, "Date") + s(a, "Time")));
        return rows;
    }

    /** The visit object of the visit lists (FeedModel.DischargeSummaryResponse.SummaryResponse keys). */
    public JsonObject visit(JsonObject enc) {
        JsonObject p = patient(s(enc, "RegistrationId"));
        JsonObject doc = user(s(enc, "DoctorId"));
        JsonObject fac = facility(s(enc, "FacilityId"));
        LocalDate d = parseDate(s(enc, "Date"));
        LocalTime t = parseTime(s(enc, "Time"));
        JsonObject v = new JsonObject();
        v.addProperty("EncounterNo", s(enc, "EncounterNo"));
        v.addProperty("RegistrationId", s(enc, "RegistrationId"));
        v.addProperty("EncounterId", s(enc, "EncounterId"));
        v.addProperty("EncounterDate", d == null ? "" : d.format(SHOW));
        v.addProperty("EncDate", d == null ? "" : d.format(ENC_DATE));
        v.addProperty("EncTime", t == null ? "" : t.format(AMPM));
        v.addProperty("RegistrationNo", s(p, "RegistrationNo"));
        v.addProperty("RegNo", s(p, "RegistrationNo"));
        v.addProperty("Name", fullName(p));
        v.addProperty("MobileNo", s(p, "Mobile"));
        v.addProperty("HospitalName", s(fac, "HospitalName"));
        v.addProperty("DoctorId", s(enc, "DoctorId"));
        v.addProperty("DoctorName", s(doc, "DoctorName"));
        v.addProperty("FacilityID", s(enc, "FacilityId"));
        v.addProperty("HospitalId", s(fac, "HospitalLocationId"));
        v.addProperty("OPIP", s(enc, "OPIP"));
        v.addProperty("UHID_MSG", "UHID " + s(p, "RegistrationNo"));
        v.addProperty("VisitType", s(enc, "OPIP"));
        v.addProperty("Specialization", s(doc, "Specilaisation"));
        v.addProperty("FirstName", s(p, "FirstName"));
        v.addProperty("DischargeDate", show(s(enc, "DischargeDate")));
        v.addProperty("PI", "");
        return v;
    }
}
