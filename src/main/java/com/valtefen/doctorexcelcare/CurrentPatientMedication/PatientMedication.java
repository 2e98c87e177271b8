/*
 * Holds the parameters of a current-medication request as strings: the patient registration id,
 * encounter, facility and hospital location ids, and a date range. SelectTabFragment fills each
 * field through the setters and then serialises the object with Gson. Gson uses the field names as
 * JSON keys, capital letters included.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

public class PatientMedication {

    /**
     * Renaming any of these fields changes the key sent in the request body.
     */
    private String RegistrationId;
    private String FromDate;
    private String ToDate;
    private String HospitalLocationId;
    private String FacilityId;
    private String EncounterId;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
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
