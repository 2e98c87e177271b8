/*
 * Wraps a status-and-message response inherited from StatusMsg around a list of
 * PatientDetailsArray entries, each holding one patient's identity and contact values as Strings.
 * PatientDetailsArray is a non-static inner class, so each entry needs an enclosing
 * FullPatientDetails instance to be created. The accessors pass references straight through, and
 * every field is null until set.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FullPatientDetails extends StatusMsg implements Serializable {
    /**
     * Named after its element type; the list is stored and returned as the same reference, so
     * edits by a caller show through.
     */
    private ArrayList<PatientDetailsArray> PatientDetailsArray;

    /**
     * Reads the Status field inherited from StatusMsg; Msg below works the same way.
     */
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

    public ArrayList<PatientDetailsArray> getPatientDetailsArray() {
        return PatientDetailsArray;
    }

    public void setPatientDetailsArray(ArrayList<PatientDetailsArray> patientDetailsArray) {
        PatientDetailsArray = patientDetailsArray;
    }

    /**
     * Each entry has its own ErrorMessage next to the outer Status and Msg; the two levels are set
     * separately and nothing keeps them consistent.
     */
    public class PatientDetailsArray implements Serializable{
        /**
         * PatientName and PatientAgeGender sit beside FirstName and LastName; nothing here
         * combines or splits them, so they can disagree.
         */
        private String DOB, Email, ErrorMessage, FirstName, LastName, Mobile, PatientAgeGender, PatientName, RegistrationNo, TitleId;

        public String getDOB() {
            return DOB;
        }

        /**
         * The parameter has the same name as the field, so this. is needed for the assignment to
         * store the value.
         */
        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getPatientAgeGender() {
            return PatientAgeGender;
        }

        public void setPatientAgeGender(String patientAgeGender) {
            PatientAgeGender = patientAgeGender;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getTitleId() {
            return TitleId;
        }

        public void setTitleId(String titleId) {
            TitleId = titleId;
        }
    }
}
