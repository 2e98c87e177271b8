/*
 * Models a visit-history reply. Status and message live in the StatusMsg superclass, and
 * VisitHistory holds SummaryResponse records with encounter, registration, patient, doctor,
 * hospital and date fields. The overrides read and write the inherited Status and Msg fields
 * directly, so they share that state with any StatusMsg code using those fields. Every value is a
 * string, and no accessor validates, converts or copies its data.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The only state declared here is the VisitHistory list, and its SummaryResponse elements are
 * Serializable as well.
 */
public class DischargeSummaryResponse extends StatusMsg implements Serializable {

    private ArrayList<SummaryResponse> VisitHistory;

    /**
     * Status and Msg are not declared in this class, so these overrides depend on StatusMsg
     * exposing those fields to subclasses.
     */
    @Override
    public String getStatus() {
        return Status;
    }

    @Override
    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String getMsg() {
        return Msg;
    }

    @Override
    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Returns the live list, not a copy; it is null until a value is set.
     */
    public ArrayList<SummaryResponse> getVisitHistory() {
        return VisitHistory;
    }

    public void setVisitHistory(ArrayList<SummaryResponse> visitHistory) {
        VisitHistory = visitHistory;
    }

    /**
     * Static nested, so records can be created without a DischargeSummaryResponse instance and
     * serialize on their own.
     */
    public static class SummaryResponse implements Serializable {
        private String EncounterNo;
        private String RegistrationId;
        private String EncounterId;
        /**
         * The encounter date is held as EncounterDate and also as separate EncDate and EncTime
         * strings; the three are independent and nothing keeps them consistent.
         */
        private String EncounterDate;
        private String EncDate;
        private String EncTime;
        /**
         * RegistrationNo, RegNo and RegistrationId are three separate fields, each with its own
         * accessors; setting one leaves the others unchanged.
         */
        private String RegistrationNo;

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        private String RegNo;
        /**
         * Name and FirstName are stored separately; no accessor derives one from the other.
         */
        private String Name;
        private String MobileNo;
        private String HospitalName;
        private String DoctorId;
        private String DoctorName;
        /**
         * FacilityID and HospitalId are distinct fields with no link enforced between them here.
         */
        private String FacilityID;
        private String HospitalId;
        /**
         * OPIP, PI and UHID_MSG are passed through untouched as whatever strings were set.
         */
        private String OPIP;
        private String UHID_MSG;
        private String VisitType;
        private String Specialization;
        private String FirstName;
        /**
         * DischargeDate is separate from the encounter dates and stays null when not set.
         */
        private String DischargeDate;
        private String PI;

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
