/*
 * Carries a login reply: a status and message inherited through StatusMsg, a MultiPatient string,
 * and a list of PatientList records with patient and facility details. Accessors store and return
 * values unchanged. PatientList and the empty Abc are non-static inner classes, so each of their
 * instances belongs to an enclosing LoginResponse.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginResponse extends StatusMsg implements Serializable{

    /**
     * Public, so it can be read or replaced without the accessors. The field has the same name as
     * the inner class and Java resolves each by context, which is why the accessor signatures
     * write LoginResponse.PatientList for the type.
     */
    public ArrayList<PatientList> PatientList;
    /**
     * Held as a String; nothing here parses it into a flag or a count.
     */
    private String MultiPatient;

    /**
     * Status and Msg come through StatusMsg; these methods only expose those inherited fields.
     */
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
     * Declares no members, so it carries no data when serialized. Because it is an inner class, it
     * still needs an enclosing instance to be constructed.
     */
    public class Abc implements Serializable {


    }


    public String getMultiPatient() {
        return MultiPatient;
    }

    public void setMultiPatient(String multiPatient) {
        this.MultiPatient = multiPatient;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public ArrayList<LoginResponse.PatientList> getPatientList() {
        return PatientList;
    }

    public void setPatientList(ArrayList<LoginResponse.PatientList> patientList) {
        PatientList = patientList;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing LoginResponse. Serializable
     * like its enclosing class, so a response with patients can be serialized.
     */
    public class PatientList implements Serializable {

        private String RegistrationId;
        private String AgeYear;
        private String PatientName;
        private String MobileNo;
        private String Email;
        private String Role;
        private String ImagePath;
        /**
         * HISRegistrationId is a separate field from RegistrationId, and no code links the two.
         */
        private String HISRegistrationId;
        /**
         * HospitalID ends in a capital D, unlike HospitalId in LabReportRequest, so its accessors
         * are getHospitalID and setHospitalID.
         */
        private String HospitalID;
        private String FacilityId;
        private String EncounterId;
        /**
         * Age, AgeYear, AgeMonth and AgeDays are four independent Strings, and none is computed
         * from another. A reply with AgeYear "3" and AgeMonth "2" leaves Age as whatever the
         * sender put there.
         */
        private String Age;
        private String UserType;
        private String Gender;
        private String FirstName;
        private String MiddleName;
        /**
         * Spelled LasttName, so its accessors are getLasttName and setLasttName.
         */
        private String LasttName;
        private String ErrorMessage;
        private String UHID_MSG;
        private String AgeMonth;
        private String AgeDays;

        public String getRegistrationId() {
            return RegistrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.RegistrationId = registrationId;
        }

        public String getAgeYear() {
            return AgeYear;
        }

        public void setAgeYear(String ageYear) {
            AgeYear = ageYear;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String role) {
            Role = role;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getHISRegistrationId() {
            return HISRegistrationId;
        }

        public void setHISRegistrationId(String HISRegistrationId) {
            // The parameter has the same name as the field, so this. is required for the field to
            // receive the value.
            this.HISRegistrationId = HISRegistrationId;
        }

        public String getHospitalID() {
            return HospitalID;
        }

        public void setHospitalID(String hospitalID) {
            HospitalID = hospitalID;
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

        public String getAge() {
            return Age;
        }

        public void setAge(String age) {
            Age = age;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(String middleName) {
            MiddleName = middleName;
        }

        public String getLasttName() {
            return LasttName;
        }

        public void setLasttName(String lasttName) {
            LasttName = lasttName;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getUHID_MSG() {
            return UHID_MSG;
        }

        public void setUHID_MSG(String UHID_MSG) {
            this.UHID_MSG = UHID_MSG;
        }

        public String getAgeMonth() {
            return AgeMonth;
        }

        public void setAgeMonth(String ageMonth) {
            AgeMonth = ageMonth;
        }

        public String getAgeDays() {
            return AgeDays;
        }

        public void setAgeDays(String ageDays) {
            AgeDays = ageDays;
        }
    }

}
