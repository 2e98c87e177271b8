/*
 * Carries one doctor's details as strings, including charge and mobile number. It inherits the
 * status and message fields of StatusMsg, so a single record can also carry a call's outcome.
 * Being Serializable, instances can travel inside Intent extras or Bundles as long as the
 * inherited state is serializable too. Unlike FavDoctorFilterData, every field here, including the
 * charge, has a setter and starts as null.
 */
package com.valtefen.doctorexcelcare.Appointment;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;

public class FavDoctorListData extends StatusMsg implements Serializable {

    /**
     * The fields are capitalized and each is reached only through its getter and setter pair
     * below.
     */
    private String DepartmentId;
    private String Designation;
    private String DoctorCharge;
    private String DoctorId;
    private String DoctorImg;
    private String DoctorName;
    private String Education;
    private String ErrorMessage;
    private String FacilityId;
    private String HospitalLocationId;
    /**
     * This record has a mobile number, which the constructor-based filter data class lacks.
     */
    private String Mobileno;
    private String ParameterType;
    private String SpecialisationName;


    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getDoctorImg() {
        return DoctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        DoctorImg = doctorImg;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getParameterType() {
        return ParameterType;
    }

    public void setParameterType(String parameterType) {
        ParameterType = parameterType;
    }

    public String getSpecialisationName() {
        return SpecialisationName;
    }

    public void setSpecialisationName(String specialisationName) {
        SpecialisationName = specialisationName;
    }

    public String getDoctorCharge() {
        return DoctorCharge;
    }

    public void setDoctorCharge(String doctorCharge) {
        DoctorCharge = doctorCharge;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }
}
