/*
 * Models the list of referral visits for a patient, on top of the status and message fields
 * inherited from StatusMsg. The activity in this package parses this class from the response text,
 * checks the status, and then uses each SummaryResponse to build one tab title from its EncDate
 * and VisitType. The outer class and its nested entry class both implement Serializable, so
 * instances can be written through Java serialization as long as the inherited part allows it.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Status and Msg are not declared here. They are inherited fields of StatusMsg that these
 * accessors read and write directly, so they must be visible to subclasses in another package.
 */
public class CrossRefferralVisit extends StatusMsg implements Serializable {

    /**
     * When the status is "Success", the activity reads this list's size without a null check, so a
     * successful response must include it.
     */
    private ArrayList<SummaryResponse> ReferralVisit;

    /**
     * The activity compares this value to "Success" exactly, so case or spacing differences count
     * as failure.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * On failure, the activity shows this message in a toast after finishing. A null message
     * appears as the text "null".
     */
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<SummaryResponse> getReferralVisit() {
        return ReferralVisit;
    }

    public void setReferralVisit(ArrayList<SummaryResponse> referralVisit) {
        ReferralVisit = referralVisit;
    }

    /**
     * Declared static, so entries can be created and serialized without an enclosing
     * CrossRefferralVisit instance.
     */
    public static class SummaryResponse implements Serializable {


        private String RegistrationNo;

        /**
         * Forms the middle of a tab title. For EncDate "E" and VisitType "O", the activity builds
         * the title "E-OP".
         */
        private String VisitType;

        private String Specialization;

        private String FirstName;

        private String UHID_MSG;

        private String EncTime;

        private String DischargeDate;

        private String DoctorId;

        private String DoctorName;

        private String EncounterDate;

        /**
         * Together with FacilityID, these are the fields an entry carries for identifying one
         * encounter.
         */
        private String EncounterId;

        private String EncounterNo;

        private String FacilityID;

        private String OPIP;

        private String PI;

        private String HospitalId;

        private String HospitalName;

        private String MobileNo;

        private String Name;

        private String RegNo;

        private String RegistrationId;

        /**
         * Placed first in the tab title and joined to VisitType by "-". A null value appears as
         * the text "null".
         */
        private String EncDate;

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getVisitType() {
            return VisitType;
        }

        public void setVisitType(String visitType) {
            VisitType = visitType;
        }

        public String getSpecialization() {
            return Specialization;
        }

        public void setSpecialization(String specialization) {
            Specialization = specialization;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getUHID_MSG() {
            return UHID_MSG;
        }

        public void setUHID_MSG(String UHID_MSG) {
            this.UHID_MSG = UHID_MSG;
        }

        public String getEncTime() {
            return EncTime;
        }

        public void setEncTime(String encTime) {
            EncTime = encTime;
        }

        public String getDischargeDate() {
            return DischargeDate;
        }

        public void setDischargeDate(String dischargeDate) {
            DischargeDate = dischargeDate;
        }

        public String getDoctorId() {
            return DoctorId;
        }

        public void setDoctorId(String doctorId) {
            DoctorId = doctorId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getEncounterDate() {
            return EncounterDate;
        }

        public void setEncounterDate(String encounterDate) {
            EncounterDate = encounterDate;
        }

        public String getEncounterId() {
            return EncounterId;
        }

        public void setEncounterId(String encounterId) {
            EncounterId = encounterId;
        }

        public String getEncounterNo() {
            return EncounterNo;
        }

        public void setEncounterNo(String encounterNo) {
            EncounterNo = encounterNo;
        }

        public String getFacilityID() {
            return FacilityID;
        }

        public void setFacilityID(String facilityID) {
            FacilityID = facilityID;
        }

        public String getOPIP() {
            return OPIP;
        }

        /**
         * The parameter has the same name as the field, so this. is needed to assign the field
         * rather than the parameter itself.
         */
        public void setOPIP(String OPIP) {
            this.OPIP = OPIP;
        }

        public String getPI() {
            return PI;
        }

        public void setPI(String PI) {
            this.PI = PI;
        }

        public String getHospitalId() {
            return HospitalId;
        }

        public void setHospitalId(String hospitalId) {
            HospitalId = hospitalId;
        }

        public String getHospitalName() {
            return HospitalName;
        }

        public void setHospitalName(String hospitalName) {
            HospitalName = hospitalName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRegNo() {
            return RegNo;
        }

        public void setRegNo(String regNo) {
            RegNo = regNo;
        }

        public String getRegistrationId() {
            return RegistrationId;
        }

        public void setRegistrationId(String registrationId) {
            RegistrationId = registrationId;
        }

        public String getEncDate() {
            return EncDate;
        }

        public void setEncDate(String encDate) {
            EncDate = encDate;
        }

    }

}
