/*
 * Holds the filter values for a lab-review query as plain strings: patient and encounter numbers,
 * provider, a date range, result and status flags, review state, facility and location ids, the
 * user id and min/max label flags. Each field has a plain getter and setter, with no validation or
 * conversion.
 */
package com.valtefen.doctorexcelcare.LabReview;

public class LabReviewRequest {
    /**
     * Every field starts null, and nothing here fills in defaults, so any filter the caller does
     * not set stays null.
     */
    private String chvRegistrationNo;
    private String intProviderId;
    /**
     * The dates are kept as text; the caller must supply them in the format the receiver expects,
     * since no parsing or checking happens here.
     */
    private String chvDateFrom;
    private String chvDateTo;
    /**
     * The bit-prefixed fields are Strings, so these flags travel as text rather than booleans, and
     * the caller chooses the text values.
     */
    private String bitAbnormalResult;
    private String bitCriticalResult;
    private String intStatusId;
    private String chvEncounterNo;
    /**
     * ReviewedStatus and IsER begin with a capital letter, unlike most fields here, and their
     * names are kept exactly as written.
     */
    private String ReviewedStatus;
    private String intLoginFacilityId;
    private String intFacilityId;
    private String inyHospitalLocationId;
    private String bitMaxLabel;

    /**
     * Declared apart from the other fields with its accessors beside it, but it behaves the same:
     * a String stored and returned unchanged.
     */
    private String IsER;

    public String getIsER() {
        return IsER;
    }

    public void setIsER(String isER) {
        IsER = isER;
    }

    /**
     * Also a String, although the name suggests a number; callers convert ids to text before
     * setting them.
     */
    private String intUserId;
    private String bitMinLabel;


    public String getInyHospitalLocationId() {
        return inyHospitalLocationId;
    }

    public void setInyHospitalLocationId(String inyHospitalLocationId) {
        this.inyHospitalLocationId = inyHospitalLocationId;
    }


    public String getIntLoginFacilityId() {
        return intLoginFacilityId;
    }

    public void setIntLoginFacilityId(String intLoginFacilityId) {
        this.intLoginFacilityId = intLoginFacilityId;
    }

    public String getIntFacilityId() {
        return intFacilityId;
    }

    public void setIntFacilityId(String intFacilityId) {
        this.intFacilityId = intFacilityId;
    }

    public String getChvDateFrom() {
        return chvDateFrom;
    }

    public void setChvDateFrom(String chvDateFrom) {
        this.chvDateFrom = chvDateFrom;
    }

    public String getChvDateTo() {
        return chvDateTo;
    }

    public void setChvDateTo(String chvDateTo) {
        this.chvDateTo = chvDateTo;
    }

    public String getChvRegistrationNo() {
        return chvRegistrationNo;
    }

    public void setChvRegistrationNo(String chvRegistrationNo) {
        this.chvRegistrationNo = chvRegistrationNo;
    }

    public String getIntProviderId() {
        return intProviderId;
    }

    public void setIntProviderId(String intProviderId) {
        this.intProviderId = intProviderId;
    }

    public String getBitAbnormalResult() {
        return bitAbnormalResult;
    }

    public void setBitAbnormalResult(String bitAbnormalResult) {
        this.bitAbnormalResult = bitAbnormalResult;
    }

    public String getBitCriticalResult() {
        return bitCriticalResult;
    }

    public void setBitCriticalResult(String bitCriticalResult) {
        this.bitCriticalResult = bitCriticalResult;
    }

    public String getIntStatusId() {
        return intStatusId;
    }

    public void setIntStatusId(String intStatusId) {
        this.intStatusId = intStatusId;
    }

    public String getChvEncounterNo() {
        return chvEncounterNo;
    }

    public void setChvEncounterNo(String chvEncounterNo) {
        this.chvEncounterNo = chvEncounterNo;
    }

    public String getReviewedStatus() {
        return ReviewedStatus;
    }

    public void setReviewedStatus(String reviewedStatus) {
        ReviewedStatus = reviewedStatus;
    }

    public String getIntUserId() {
        return intUserId;
    }

    public void setIntUserId(String intUserId) {
        this.intUserId = intUserId;
    }

    public String getBitMinLabel() {
        return bitMinLabel;
    }

    public void setBitMinLabel(String bitMinLabel) {
        this.bitMinLabel = bitMinLabel;
    }

    public String getBitMaxLabel() {
        return bitMaxLabel;
    }

    public void setBitMaxLabel(String bitMaxLabel) {
        this.bitMaxLabel = bitMaxLabel;
    }
}
