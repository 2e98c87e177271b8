/*
 * Collects every detail of one appointment booking as plain strings: the slot, doctor and visit
 * type, patient identity and age parts, contact, facility, payment, package and hospital location.
 * Being Serializable, an instance can pass through Java serialization, for example as an Android
 * Bundle or Intent extra. No setter validates or converts, so dates, times and ages keep whatever
 * text form the caller gives them.
 */
package com.valtefen.doctorexcelcare.Payment;

import java.io.Serializable;

public class BookNowRequest implements Serializable {

    /**
     * The age is kept as three separate parts (AgeYear, AgeMonth, AgeDay) beside DOB, and nothing
     * here keeps them consistent with each other or with DOB.
     */
    private String AgeMonth;
    /**
     * The date and the from and to times are independent strings, and nothing here checks that
     * AppFromTime comes before AppToTime.
     */
    private String AppointmentDate;
    private String AppFromTime;
    private String AppToTime;
    /**
     * Identifiers are held as text, so a value like "12" is stored as a string, and a caller that
     * needs a number must parse it.
     */
    private String DoctorId;
    private String VisitTypeId;
    private String RegistrationNo;
    private String TitleId;
    private String FullName;
    private String DOB;
    private String AgeYear;
    private String AgeDay;
    private String Gender;
    private String Remarks;
    private String Mobile;
    private String Email;
    /**
     * Spelled FacilityID with a capital D, unlike the FacilityId field in
     * DoctorConsultationCharges. Any mapping by field name therefore yields different keys for the
     * two classes.
     */
    private String FacilityID;
    private String PaymentModeId;
    private String AuthorizationNo;
    private String PackageId;
    private String HospitalLocationId;


    /**
     * Getters return null for any field never set. When an object is turned into JSON with a
     * default Gson, as PendingTestActivity does for its own request, null fields are left out
     * entirely. A booking with only DoctorId set therefore serializes to just that one key.
     */
    public String getAgeMonth() {
        return AgeMonth;
    }

    public void setAgeMonth(String value) {
        this.AgeMonth = value;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String value) {
        this.AppointmentDate = value;
    }

    public String getAppFromTime() {
        return AppFromTime;
    }

    public void setAppFromTime(String value) {
        this.AppFromTime = value;
    }

    public String getAppToTime() {
        return AppToTime;
    }

    public void setAppToTime(String value) {
        this.AppToTime = value;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String value) {
        this.DoctorId = value;
    }

    public String getVisitTypeId() {
        return VisitTypeId;
    }

    public void setVisitTypeId(String value) {
        this.VisitTypeId = value;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String value) {
        this.RegistrationNo = value;
    }

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String value) {
        this.TitleId = value;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String value) {
        this.FullName = value;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String value) {
        this.DOB = value;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String value) {
        this.AgeYear = value;
    }

    public String getAgeDay() {
        return AgeDay;
    }

    public void setAgeDay(String value) {
        this.AgeDay = value;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String value) {
        this.Gender = value;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String value) {
        this.Remarks = value;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String value) {
        this.Mobile = value;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String value) {
        this.FacilityID = value;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }

    public void setPaymentModeId(String value) {
        this.PaymentModeId = value;
    }

    public String getAuthorizationNo() {
        return AuthorizationNo;
    }

    public void setAuthorizationNo(String value) {
        this.AuthorizationNo = value;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String value) {
        this.PackageId = value;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String value) {
        this.HospitalLocationId = value;
    }
}
