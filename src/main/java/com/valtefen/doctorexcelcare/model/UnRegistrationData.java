/*
 * Collects a person's identity details and an appointment's date, time range, visit type and place
 * as fifteen string fields with get/set pairs. Nothing here links the fields or checks them
 * against each other, so the caller decides every value.
 */
package com.valtefen.doctorexcelcare.model;

public class UnRegistrationData {

    private String FullName;
    /**
     * DOB and the three age fields are stored independently, and no code here derives one from the
     * other, so a caller can set a birth date and ages that disagree.
     */
    private String DOB;
    private String Gender;
    private String Mobile;
    private String AppointmentDate;
    /**
     * The from and to times are both free text, and nothing checks that the start comes before the
     * end.
     */
    private String AppFromTime;
    private String AppToTime;
    private String VisitTypeId;
    /**
     * Age is split across three strings, for example "34", "2" and "10", none with a default, so
     * any part left unset reads as null.
     */
    private String AgeYear;
    private String AgeMonth;
    private String AgeDay;
    private String DoctorId;
    private String FacilityID;
    private String HospitalLocationId;
    private String AppointmentSource;


    public String getAppointmentSource() {
        return AppointmentSource;
    }

    public void setAppointmentSource(String appointmentSource) {
        AppointmentSource = appointmentSource;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String ageYear) {
        AgeYear = ageYear;
    }

    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String ageMonth) {
        AgeMonth = ageMonth;
    }

    public String getAgeDay() {
        return AgeDay;
    }

    public void setAgeDay(String ageDay) {
        AgeDay = ageDay;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppFromTime() {
        return AppFromTime;
    }

    public void setAppFromTime(String appFromTime) {
        AppFromTime = appFromTime;
    }

    public String getAppToTime() {
        return AppToTime;
    }

    public void setAppToTime(String appToTime) {
        AppToTime = appToTime;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getVisitTypeId() {
        return VisitTypeId;
    }

    public void setVisitTypeId(String visitTypeId) {
        VisitTypeId = visitTypeId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String facilityID) {
        FacilityID = facilityID;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * The parameter shadows the field, so the assignment needs this. to reach the field; without
     * it the parameter would be assigned to itself.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }
}
