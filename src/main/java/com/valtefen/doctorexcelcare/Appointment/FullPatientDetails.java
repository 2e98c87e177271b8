/*
 * Gson/Serializable model of a patient-details response. The status and message live in the
 * StatusMsg base class, with accessors here that read and write them directly. The patient records
 * come as a list of PatientDetailsArray entries, and every field is kept as a plain String, with
 * no parsing or checks.
 */
package com.valtefen.doctorexcelcare.Appointment;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Status and Msg are fields of StatusMsg; the getters and setters below expose them without any
 * conversion.
 */
public class FullPatientDetails extends StatusMsg implements Serializable{
    /**
     * The field has the same name as its element type, which Java allows because field and type
     * names are kept apart. That name is also the key Gson matches when it fills the list.
     */
    private ArrayList<PatientDetailsArray> PatientDetailsArray;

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

    public ArrayList<PatientDetailsArray> getPatientDetailsArray() {
        return PatientDetailsArray;
    }

    public void setPatientDetailsArray(ArrayList<PatientDetailsArray> arrayPatientDetails) {
        this.PatientDetailsArray = arrayPatientDetails;
    }

    /**
     * A single patient record. Values such as DOB and Mobile are stored as the raw text received,
     * so callers must parse them themselves.
     */
    public class PatientDetailsArray implements Serializable{
        private String DOB;
        private String Email;
        /**
         * An error text carried on each record, separate from the response-level Msg.
         */
        private String ErrorMessage;
        private String FirstName;
        private String LastName;
        private String Mobile;
        private String PatientAgeGender;
        private String PatientName;
        private String RegistrationNo;
        private String TitleId;

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            this.Email = email;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.ErrorMessage = errorMessage;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            this.FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            this.LastName = lastName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            this.Mobile = mobile;
        }

        public String getPatientAgeGender() {
            return PatientAgeGender;
        }

        public void setPatientAgeGender(String patientAgeGender) {
            this.PatientAgeGender = patientAgeGender;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            this.PatientName = patientName;
        }

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            this.RegistrationNo = registrationNo;
        }

        public String getTitleId() {
            return TitleId;
        }

        public void setTitleId(String titleId) {
            this.TitleId = titleId;
        }
    }
}
