/*
 * Groups four identifier strings, for hospital, facility, registration and doctor, behind plain
 * getters and setters. Nothing is validated, and unset fields stay null.
 */
package com.valtefen.doctorexcelcare.Payment;

public class DoctorConsultationCharges {

    private String HospitalId;
    /**
     * Spelled FacilityId, while BookNowRequest uses FacilityID. Name-based JSON mapping gives the
     * two classes different keys for this value.
     */
    private String FacilityId;
    private String RegId;
    private String DoctorId;

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String value) {
        this.HospitalId = value;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String value) {
        this.FacilityId = value;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String value) {
        this.RegId = value;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String value) {
        this.DoctorId = value;
    }
}
