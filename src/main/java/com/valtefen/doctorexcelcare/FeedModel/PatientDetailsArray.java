/*
 * Describes one patient record despite the name. It holds identity, contact, age, gender, bed and
 * ward, encounter, doctor, visit and feedback states, referral and account details, plus an image
 * and an appointment time, all as strings. It implements Serializable and every field is a String,
 * so the whole object can go through Java serialization. Accessors only store and return; none
 * derives one field from another.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import java.io.Serializable;

public class PatientDetailsArray implements Serializable {

    /**
     * ErrorMessage sits on each record, so an error for one patient can travel with that record.
     */
    private String ErrorMessage;
    /**
     * RegistrationNo, RegistrationID and RegistrationId are three distinct fields. The last two
     * differ only by letter case and have separate accessors, getRegistrationID and
     * getRegistrationId, so setting one leaves the other unchanged.
     */
    private String RegistrationNo;
    private String RegistrationID;
    private String PatientName;
    /**
     * PatientAgeGender is stored alongside separate Age and Gender fields and is not built from
     * them.
     */
    private String PatientAgeGender;
    private String MobileNo;
    /**
     * DOB is a plain string; no date format is enforced here.
     */
    private String DOB;
    private String BedId;
    /**
     * BedId, BedNo and Ward are separate values set independently.
     */
    private String BedNo;
    private String DoctorName;
    private String RegistrationId;
    private String Gender;
    private String FeedbackStatus;
    private String Accountcategory;
    /**
     * StatusColor holds whatever text was set; nothing here maps a status to a colour.
     */
    private String StatusColor;
    private String FacilityId;
    private String EncounterId;
    private String EncounterNo;
    /**
     * IsReferred is a string, so a yes/no check depends on its text, and it is null when unset.
     */
    private String IsReferred;
    private String CompanyType;
    private String Age;
    private String EncounterDate;
    /**
     * PatientStatus, Status, VistStatus and FeedbackStatus are four independent status strings;
     * none is derived from another.
     */
    private String PatientStatus;
    private String PatientType;
    private String Status;
    private String VistStatus;



    /**
     * PatientImage holds whatever string is set, with no size limit or decoding here.
     */
    private String PatientImage;
    private String Ward;
    private String LastVisit;
    /**
     * AppointmentTime, LastVisit and EncounterDate are unparsed strings, so sorting or comparing
     * them needs the caller to parse them first.
     */
    private String AppointmentTime;

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public String getLastVisit() {
        return LastVisit;
    }

    public void setLastVisit(String lastVisit) {
        LastVisit = lastVisit;
    }

    public String getWard() {
        return Ward;
    }

    public void setWard(String ward) {
        Ward = ward;
    }

    public String getPatientImage() {
        return PatientImage;
    }

    public void setPatientImage(String patientImage) {
        PatientImage = patientImage;
    }



    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getVistStatus() {
        return VistStatus;
    }

    public void setVistStatus(String vistStatus) {
        VistStatus = vistStatus;
    }

    public String getPatientType() {
        return PatientType;
    }

    public void setPatientType(String patientType) {
        PatientType = patientType;
    }

    public String getAccountcategory() {
        return Accountcategory;
    }

    public void setAccountcategory(String accountcategory) {
        Accountcategory = accountcategory;
    }

    public String getStatusColor() {
        return StatusColor;
    }

    public void setStatusColor(String statusColor) {
        StatusColor = statusColor;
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

    public String getEncounterNo() {
        return EncounterNo;
    }

    public void setEncounterNo(String encounterNo) {
        EncounterNo = encounterNo;
    }

    public String getIsReferred() {
        return IsReferred;
    }

    public void setIsReferred(String isReferred) {
        IsReferred = isReferred;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getEncounterDate() {
        return EncounterDate;
    }

    public void setEncounterDate(String encounterDate) {
        EncounterDate = encounterDate;
    }

    public String getPatientStatus() {
        return PatientStatus;
    }

    public void setPatientStatus(String patientStatus) {
        PatientStatus = patientStatus;
    }

    /**
     * Accessors for RegistrationId, the mixed-case twin of RegistrationID further down.
     */
    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }


    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBedId() {
        return BedId;
    }

    public void setBedId(String bedId) {
        BedId = bedId;
    }


    public String getFeedbackStatus() {
        return FeedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        FeedbackStatus = feedbackStatus;
    }

    public String getBedNo() {
        return BedNo;
    }

    public void setBedNo(String bedNo) {
        BedNo = bedNo;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    /**
     * Reads the upper-case RegistrationID field, not RegistrationId above.
     */
    public String getRegistrationID() {
        return RegistrationID;
    }

    public void setRegistrationID(String registrationID) {
        RegistrationID = registrationID;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientAgeGender() {
        return PatientAgeGender;
    }

    public void setPatientAgeGender(String patientAgeGender) {
        PatientAgeGender = patientAgeGender;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
