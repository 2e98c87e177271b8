/*
 * Holds search criteria for a patient list: registration number, mobile, patient name, OPIP, bed,
 * doctor, filter, location and facility, all strings. Every field starts as an empty string, so an
 * unset criterion reads as empty rather than null.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class PatientListRequest {

    /**
     * The empty defaults apply only at construction; a setter called with null replaces them with
     * null.
     */
    private String RegistrationNo = "";
    private String Mobile = "";

    private String PatientName = "";

    private String OPIP = "";
    private String BEDNo = "";
    private String DoctorId = "";
    /**
     * Filter is free text; no set of allowed values is checked here.
     */
    private String Filter = "";
    /**
     * Location and facility ids are independent, with no check that they belong together.
     */
    private String HospitalLocationId = "";
    private String FacilityId = "";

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

    public String getFilter() {
        return Filter;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getBEDNo() {
        return BEDNo;
    }

    public void setBEDNo(String BEDNo) {
        this.BEDNo = BEDNo;
    }

    public String getOPIP() {
        return OPIP;
    }

    public void setOPIP(String OPIP) {
        this.OPIP = OPIP;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }
}
