/*
 * Carries a login result: status, message and error text, then a doctor's name, specialisation,
 * three education lines, department, location, ids, employee type and consultation charges, all as
 * strings, plus a list of Facility entries. Values are only stored and returned. No method checks,
 * converts or copies them, so callers decide what counts as success and parse any charge
 * themselves.
 */
package com.valtefen.doctorexcelcare.DoctorModel;

import java.util.ArrayList;

public class LoginResponse {
    private String Status;
    private String ErrorMessage;
    private String Msg;
    private String DoctorName;
    private String Specilaisation;
    private String DoctorEducation1;
    private String DoctorEducation2;
    private String DoctorEducation3;
    /**
     * The field and its element type are both named Facility; inside this class the simple name
     * means the field in expressions and the nested class in type positions.
     */
    private ArrayList<Facility> Facility;
    private String HospitalLocationId;
    private String DepartmentName;
    /**
     * UserId and EmployeeId are kept apart; nothing here links one to the other or derives one
     * from the other.
     */
    private String UserId;
    /**
     * Charges are held as text, so any arithmetic needs the caller to parse them and to handle a
     * null or non-numeric value.
     */
    private String FirstConsultationCharge;
    private String FollowupConsultationCharge;
    private String EmployeeType;
    private String EmployeeId;

    public String getEmployeeType() {
        return EmployeeType;
    }

    public void setEmployeeType(String employeeType) {
        EmployeeType = employeeType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        this.DoctorName = doctorName;
    }

    public String getSpecilaisation() {
        return Specilaisation;
    }

    public void setSpecilaisation(String specilaisation) {
        this.Specilaisation = specilaisation;
    }

    public String getDoctorEducation1() {
        return DoctorEducation1;
    }

    public void setDoctorEducation1(String doctorEducation1) {
        DoctorEducation1 = doctorEducation1;
    }

    public String getDoctorEducation2() {
        return DoctorEducation2;
    }

    public void setDoctorEducation2(String doctorEducation2) {
        DoctorEducation2 = doctorEducation2;
    }

    public String getDoctorEducation3() {
        return DoctorEducation3;
    }

    public void setDoctorEducation3(String doctorEducation3) {
        DoctorEducation3 = doctorEducation3;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getFirstConsultationCharge() {
        return FirstConsultationCharge;
    }

    public void setFirstConsultationCharge(String firstConsultationCharge) {
        FirstConsultationCharge = firstConsultationCharge;
    }

    public String getFollowupConsultationCharge() {
        return FollowupConsultationCharge;
    }

    public void setFollowupConsultationCharge(String followupConsultationCharge) {
        FollowupConsultationCharge = followupConsultationCharge;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public ArrayList<Facility> getFacility() {
        return Facility;
    }

    /**
     * Keeps the given reference rather than a copy; passing null makes getFacility return null.
     */
    public void setFacility(ArrayList<Facility> facility) {
        Facility = facility;
    }

   /**
    * Non-static inner class: each Facility holds a reference to an enclosing LoginResponse, so
    * code outside needs an existing response to build one with outer.new Facility().
    */
   public class Facility{
       private String Facilityid;

       public String getFacilityid() {
           return Facilityid;
       }

       public void setFacilityid(String facilityid) {
           Facilityid = facilityid;
       }

       private String FacilityName;

       public String getFacilityName() {
           return FacilityName;
       }

       public void setFacilityName(String facilityName) {
           FacilityName = facilityName;
       }
   }
}
