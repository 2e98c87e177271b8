/*
 * Gathers eleven string fields of one feedback record (rating, registration, status, department
 * and sub-department, flag, encounter, text and a regular-customer value), each with a get/set
 * pair and no checks.
 */
package com.valtefen.doctorexcelcare.pojo;

public class FeedbackReq {

    /**
     * No field has an initializer, so unlike FeedBackTemp every unset value here reads as null
     * rather than "".
     */
    private String Rating;
    private String RegistrationId;
    private String FeedBackStatusId;
    private String DepartmentId;
    /**
     * Both the sub-department id and its name are kept, and nothing here keeps the two consistent.
     */
    private String SubDepartmentId;
    private String SubDepartment;
    private String Flag;
    /**
     * EncounterId and EncounterNo are separate strings, each set on its own.
     */
    private String EncounterId;
    private String Feedback;
    private String EncounterNo;
    /**
     * Even this check-style value is a String, not a boolean, so its accepted spellings are fixed
     * only by the code that sets and reads it.
     */
    private String RegularCustomerChk;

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

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getSubDepartmentId() {
        return SubDepartmentId;
    }

    public void setSubDepartmentId(String subDepartmentId) {
        SubDepartmentId = subDepartmentId;
    }

    public String getFeedBackStatusId() {
        return FeedBackStatusId;
    }

    public void setFeedBackStatusId(String feedBackStatusId) {
        FeedBackStatusId = feedBackStatusId;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public String getSubDepartment() {
        return SubDepartment;
    }

    public void setSubDepartment(String subDepartment) {
        SubDepartment = subDepartment;
    }


    public String getRegularCustomerChk() {
        return RegularCustomerChk;
    }

    public void setRegularCustomerChk(String regularCustomerChk) {
        RegularCustomerChk = regularCustomerChk;
    }
}
