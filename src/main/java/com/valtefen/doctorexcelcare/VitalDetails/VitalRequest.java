/*
 * Holds the ids for the patient-vitals request as strings; SelectTabFragment fills four of them
 * and turns the object into JSON with Gson, whose default naming uses these field names as the
 * keys.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

public class VitalRequest {
    /**
     * OPIP has a getter and a setter but the fragment never sets it, so it stays null and Gson
     * drops it from the JSON.
     */
    private String OPIP;
    private String intFacilityId;
    private String intEncounterId;
    private String intRegId;
    private String intHospitalId;

    public String getOPIP() {
        return OPIP;
    }

    public void setOPIP(String OPIP) {
        this.OPIP = OPIP;
    }

    public String getIntEncounterId() {
        return intEncounterId;
    }

    public void setIntEncounterId(String intEncounterId) {
        this.intEncounterId = intEncounterId;
    }

    public String getIntFacilityId() {
        return intFacilityId;
    }

    public void setIntFacilityId(String intFacilityId) {
        this.intFacilityId = intFacilityId;
    }

    public String getIntHospitalId() {
        return intHospitalId;
    }

    public void setIntHospitalId(String intHospitalId) {
        this.intHospitalId = intHospitalId;
    }

    public String getIntRegId() {
        return intRegId;
    }

    public void setIntRegId(String intRegId) {
        this.intRegId = intRegId;
    }
}
