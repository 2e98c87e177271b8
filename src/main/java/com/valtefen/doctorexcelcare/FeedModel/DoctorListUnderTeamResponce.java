/*
 * Holds a reply with an overall Status and Msg and a TeamDoctorList of DoctorList entries. Each
 * entry gives a doctor's name, specialisation, education, department, facility, location, phone,
 * ids and charges as strings. Each entry also has its own Status, Msg and ErrorMessage, separate
 * from the outer pair, so outcomes can be read per entry. Accessors only store and return values.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Writing this object out also writes the TeamDoctorList entries, which implement Serializable
 * too.
 */
public class DoctorListUnderTeamResponce implements Serializable {


    private String Status;
    private String Msg;


    /**
     * Null until set; getTeamDoctorList returns this same list reference, so a caller's edits
     * change the response.
     */
    private ArrayList<DoctorList> TeamDoctorList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<DoctorList> getTeamDoctorList() {
        return TeamDoctorList;
    }

    public void setTeamDoctorList(ArrayList<DoctorList> teamDoctorList) {
        TeamDoctorList = teamDoctorList;
    }

    /**
     * Non-static inner class, so every DoctorList keeps a hidden reference to its enclosing
     * response. Creating one needs an outer instance, and Java serialization of an entry also
     * writes that enclosing object.
     */
    public class DoctorList implements Serializable {

        /**
         * ErrorMessage exists per entry; the outer response has no such field.
         */
        private String ErrorMessage;
        private String HospitalLocationId;
        /**
         * FacilityId and FacilityName are set separately, so one may be present without the other.
         */
        private String FacilityId;
        private String FacilityName;
        /**
         * Within DoctorList these hide the outer Status and Msg, so the accessors below always
         * touch the entry's own values, not the response's.
         */
        private String Status;
        private String Msg;
        private String DoctorName;
        private String Specilaisation;
        private String DoctorEducation1;
        private String DoctorEducation2;
        private String DoctorEducation3;
        private String DepartmentName;
        private String UserId;
        /**
         * Charges are strings, so any sum or comparison needs parsing by the caller, which must
         * also handle null.
         */
        private String FirstConsultationCharge;
        private String FollowupConsultationCharge;
        /**
         * PhoneNo, UserId and EmployeeId are independent values with no cross-check.
         */
        private String PhoneNo;
        private String EmployeeId;

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            PhoneNo = phoneNo;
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

        public String getFacilityId() {
            return FacilityId;
        }

        public void setFacilityId(String facilityId) {
            FacilityId = facilityId;
        }

        public String getFacilityName() {
            return FacilityName;
        }

        public void setFacilityName(String facilityName) {
            FacilityName = facilityName;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getSpecilaisation() {
            return Specilaisation;
        }

        public void setSpecilaisation(String specilaisation) {
            Specilaisation = specilaisation;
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
            Status = status;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }
    }

}
