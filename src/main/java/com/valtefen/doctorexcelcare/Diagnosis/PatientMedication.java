/*
 * Carries the request body for the patient diagnosis call. SelectTabFragment fills the encounter,
 * facility and registration ids and serialises the object with a default Gson, whose JSON keys are
 * exactly these field names.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

public class PatientMedication {
    private String RegistrationId;
    /**
     * SelectTabFragment never sets FromDate, ToDate or HospitalLocationId, so a default Gson
     * leaves them out of the request.
     */
    private String FromDate;
    private String ToDate;
    private String HospitalLocationId;
    private String FacilityId;
    private String EncounterId;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String value) {
        this.RegistrationId = value;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String value) {
        this.FromDate = value;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String value) {
        this.ToDate = value;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String value) {
        this.HospitalLocationId = value;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String value) {
        this.FacilityId = value;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String value) {
        this.EncounterId = value;
    }

}
