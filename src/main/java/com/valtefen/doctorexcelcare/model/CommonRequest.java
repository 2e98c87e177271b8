/*
 * Carries the identifiers and filters for one request: hospital, facility, location, encounter,
 * registration, mobile number, a FromDate to Todate range, language and user type. Every field is
 * a String with its own getter and setter. Nothing validates or links the fields, so an unset
 * field is null and the date range is not checked for order or format.
 */
package com.valtefen.doctorexcelcare.model;

public class CommonRequest {
    /**
     * Encounters and registrations each have both an Id and a No field; they are stored
     * separately, and setting one never fills in the other.
     */
    private String HospitalId, FacilityId, HospitalLocationId, EncounterId,
            EncounterNo, RegistrationId, RegistrationNo, MobileNo, FromDate,
            Todate, LanguageType,UserType;

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getLanguageType() {
        return LanguageType;
    }

    public void setLanguageType(String languageType) {
        LanguageType = languageType;
    }

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    /**
     * The field name is Todate with a lowercase d, so the accessors are getTodate and setTodate,
     * not getToDate.
     */
    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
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

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getEncounterNo() {
        return EncounterNo;
    }

    public void setEncounterNo(String encounterNo) {
        EncounterNo = encounterNo;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }
}
