/*
 * Holds the details of one appointment booking as plain text properties: when the slot starts and
 * ends, which doctor, facility and location it is for, who the patient is, and how the visit is
 * paid. Every property is a String with its own getter and setter. No setter checks, trims or
 * converts its value, so callers must supply values already in whatever format the receiver
 * expects. Nothing here requires any property to be set, and unset ones stay null.
 */
package com.valtefen.doctorexcelcare.Appointment;

import java.io.Serializable;

/**
 * Serializable lets a filled-in request go through Java serialization, for example as an extra in
 * an Android Intent or Bundle; because every field is a String, nothing more is needed for that.
 */
public class BookNowRequest implements Serializable {

    /**
     * The patient's age is kept in three separate parts, AgeYear, AgeMonth and AgeDay, alongside
     * DOB. Nothing here keeps the parts consistent with each other or with DOB.
     */
    private String  AgeMonth;
    private String AppointmentDate;
    /**
     * AppFromTime and AppToTime bound the booked slot, and nothing here checks that the start
     * comes before the end.
     */
    private String AppFromTime;
    private String AppToTime;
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
    private String FacilityID;
    /**
     * PaymentModeId, AuthorizationNo and PackageId describe how the visit is paid for; each is
     * stored on its own with no cross-checks between them.
     */
    private String PaymentModeId;
    private String AuthorizationNo;
    private String PackageId;
    private String HospitalLocationId;
    private String AppointmentSource;

    public String getAgeMonth() {
        return AgeMonth;
    }

    /**
     * Assigns the field directly like every other setter, so passing null clears the value.
     */
    public void setAgeMonth(String ageMonth) {
        AgeMonth = ageMonth;
    }

    public String getAppointmentDate () {
        return AppointmentDate;
    }

    public void setAppointmentDate ( String value) {
        this.AppointmentDate = value;
    }

    public String getAppFromTime () {
        return AppFromTime;
    }

    public void setAppFromTime ( String value) {
        this.AppFromTime = value;
    }

    public String getAppToTime () {
        return AppToTime;
    }

    public void setAppToTime ( String value) {
        this.AppToTime = value;
    }

    public String getDoctorId () {
        return DoctorId;
    }

    public void setDoctorId ( String value) {
        this.DoctorId = value;
    }

    public String getVisitTypeId () {
        return VisitTypeId;
    }

    public void setVisitTypeId ( String value) {
        this.VisitTypeId = value;
    }

    public String getRegistrationNo () {
        return RegistrationNo;
    }

    public void setRegistrationNo ( String value) {
        this.RegistrationNo = value;
    }

    public String getTitleId () {
        return TitleId;
    }

    public void setTitleId ( String value) {
        this.TitleId = value;
    }

    public String getFullName () {
        return FullName;
    }

    public void setFullName ( String value) {
        this.FullName = value;
    }

    public String getDOB () {
        return DOB;
    }

    public void setDOB ( String value) {
        this.DOB = value;
    }

    public String getAgeYear () {
        return AgeYear;
    }

    public void setAgeYear ( String value) {
        this.AgeYear = value;
    }

    public String getAgeDay () {
        return AgeDay;
    }

    public void setAgeDay ( String value) {
        this.AgeDay = value;
    }

    public String getGender () {
        return Gender;
    }

    public void setGender ( String value) {
        this.Gender = value;
    }

    public String getRemarks () {
        return Remarks;
    }

    public void setRemarks ( String value) {
        this.Remarks = value;
    }

    public String getMobile () {
        return Mobile;
    }

    public void setMobile ( String value) {
        this.Mobile = value;
    }

    public String getEmail () {
        return Email;
    }

    public void setEmail ( String value) {
        this.Email = value;
    }

    public String getFacilityID () {
        return FacilityID;
    }

    public void setFacilityID ( String value) {
        this.FacilityID = value;
    }

    public String getPaymentModeId () {
        return PaymentModeId;
    }

    public void setPaymentModeId ( String value) {
        this.PaymentModeId = value;
    }

    public String getAuthorizationNo () {
        return AuthorizationNo;
    }

    public void setAuthorizationNo ( String value) {
        this.AuthorizationNo = value;
    }

    public String getPackageId () {
        return PackageId;
    }

    public void setPackageId ( String value) {
        this.PackageId = value;
    }

    public String getHospitalLocationId () {
        return HospitalLocationId;
    }

    public void setHospitalLocationId ( String value) {
        this.HospitalLocationId = value;
    }

    public void setAppointmentSource ( String value) {
        this.AppointmentSource = value;
    }
}
