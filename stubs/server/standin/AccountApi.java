// Stand-in backend (stubs/server), not part of the app: stands in for the hospital server's
// account endpoints: app version check, user login, team doctors.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static standin.Db.s;

public class AccountApi {
    private static final String[] DOCTOR_FIELDS = {"DoctorName", "Specilaisation", "DoctorEducation1", "DoctorEducation2",
            "DoctorEducation3", "HospitalLocationId", "DepartmentName", "UserId", "FirstConsultationCharge",
            "FollowupConsultationCharge", "EmployeeId"};

    public static void register(Map<String, StandInServer.Handler> routes) {
        routes.put("GetversionStatus", AccountApi::versionStatus);
        routes.put("ValidateUserlogin", AccountApi::login);
        routes.put("GetTeamDoctors", AccountApi::teamDoctors);
    }

    /** FeedModel.UpdateVersionCode -> {Status}: "Not Updated Version" below the latest version code. */
    static Object versionStatus(JsonObject rq, Db db) {
        JsonObject v = db.find("appVersions", "PackageName", s(rq, "PackageName"));
        if (v == null && db.list("appVersions").size() > 0) {
            v = db.list("appVersions").get(0).getAsJsonObject();
        }
        if (v == null) {
            return StandInServer.status("Fail", "Unknown application " + s(rq, "PackageName"));
        }
        int latest = v.get("LatestVersionCode").getAsInt();
        int sent;
        try {
            sent = Integer.parseInt(s(rq, "versionCode"));
        } catch (NumberFormatException e) {
            sent = 0;
        }
        return sent < latest
                ? StandInServer.status("Not Updated Version", "Version " + s(v, "LatestVersionName") + " is available, please update the app.")
                : StandInServer.status("Updated Version", "The app is up to date.");
    }

    /** DoctorModel.LoginRequest {UserName, Password} -> DoctorModel.LoginResponse. */
    static Object login(JsonObject rq, Db db) {
        JsonObject u = db.find("users", "LoginId", s(rq, "UserName"));
        JsonObject r = new JsonObject();
        if (u == null || s(rq, "Password").isEmpty() || !s(u, "Password").equals(s(rq, "Password"))) {
            r.addProperty("Status", "Fail");
            r.addProperty("Msg", "Invalid user name or password");
            r.addProperty("ErrorMessage", "Invalid user name or password");
            return r;
        }
        r.addProperty("Status", "Success");
        r.addProperty("Msg", "Login successful");
        r.addProperty("ErrorMessage", "");
        for (String f : DOCTOR_FIELDS) {
            r.addProperty(f, s(u, f));
        }
        r.addProperty("EmployeeType", s(u, "EmployeeType"));
        JsonArray facilities = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("FacilityIds")) {
            JsonObject f = new JsonObject();
            f.addProperty("Facilityid", id.getAsString());
            f.addProperty("FacilityName", s(db.facility(id.getAsString()), "FacilityName"));
            facilities.add(f);
        }
        r.add("Facility", facilities);
        return r;
    }

    /** FeedModel.DoctorListUnderTeam {TeamId} -> DoctorListUnderTeamResponce {TeamDoctorList}. */
    static Object teamDoctors(JsonObject rq, Db db) {
        JsonObject team = db.find("teams", "TeamId", s(rq, "TeamId"));
        if (team == null) {
            JsonObject r = StandInServer.status("Fail", "No team found for employee " + s(rq, "TeamId"));
            r.add("TeamDoctorList", new JsonArray());
            return r;
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : team.getAsJsonArray("DoctorIds")) {
            JsonObject d = db.user(id.getAsString());
            if (d == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String f : DOCTOR_FIELDS) {
                row.addProperty(f, s(d, f));
            }
            String facilityId = d.getAsJsonArray("FacilityIds").get(0).getAsString();
            row.addProperty("FacilityId", facilityId);
            row.addProperty("FacilityName", s(db.facility(facilityId), "FacilityName"));
            row.addProperty("PhoneNo", s(d, "PhoneNo"));
            row.addProperty("Status", "Success");
            row.addProperty("Msg", "");
            row.addProperty("ErrorMessage", "");
            list.add(row);
        }
        JsonObject r = StandInServer.status("Success", list.size() + " doctor(s) in the team");
        r.add("TeamDoctorList", list);
        return r;
    }
}
