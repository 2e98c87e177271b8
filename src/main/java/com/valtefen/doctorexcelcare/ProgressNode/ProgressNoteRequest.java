/*
 * The request body for the progress-note lookup, holding hospital, registration, facility and
 * encounter ids as strings. SelectTabFragment fills it in and Gson serializes it, so the JSON keys
 * are the field names exactly as written, such as HospitalId and RegId.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

public class ProgressNoteRequest {
    private String HospitalId;

    private String RegId;
    private String FacilityId;
    private String EncounterId;

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String regId) {
        RegId = regId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }
}
