/*
 * Holds one doctor's descriptive and filter fields as plain strings, all supplied at once through
 * a twelve-argument constructor. Every field except doctorCharge can later be changed through its
 * setter, while doctorCharge stays at the value the constructor received.
 */
package com.valtefen.doctorexcelcare.Appointment;

public class FavDoctorFilterData {

    private String departmentId;
    private String designation;
    private String doctorId;
    private String doctorImg;
    private String doctorName;
    private String education;
    private String errorMessage;
    private String facilityId;
    private String hospitalLocationId;
    private String parameterType;
    private String specialisationName;
    /**
     * Final, so it is fixed once the constructor assigns it.
     */
    private final String doctorCharge;

    /**
     * Arguments are all Strings and are matched only by position. Swapping two of them still
     * compiles but stores values in the wrong fields, so callers must follow this exact order.
     */
    public FavDoctorFilterData(String departmentId, String designation, String doctorId, String doctorImg, String doctorName, String education, String errorMessage, String facilityId, String hospitalLocationId, String parameterType, String specialisationName, String doctorCharge) {
        this.departmentId = departmentId;
        this.designation = designation;
        this.doctorId = doctorId;
        this.doctorImg = doctorImg;
        this.doctorName = doctorName;
        this.education = education;
        this.errorMessage = errorMessage;
        this.facilityId = facilityId;
        this.hospitalLocationId = hospitalLocationId;
        this.parameterType = parameterType;
        this.specialisationName = specialisationName;
        this.doctorCharge = doctorCharge;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getHospitalLocationId() {
        return hospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        this.hospitalLocationId = hospitalLocationId;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }

    public String getDoctorCharge() {
        return doctorCharge;
    }

    /**
     * The body is empty, so calling this leaves doctorCharge as the constructor set it.
     */
    public void setDoctorCharge(String doctorCharge) {

    }
}
