/*
 * Gson model of the visit-history reply: Status and Msg come from StatusMsg, and the
 * DiagnosisVisit field holds the visits, each a SummaryResponse. Gson matches JSON keys to field
 * names exactly, so the capitalised names must match the server's keys and renaming a field
 * silently leaves it null. DiagnosisActivity reads the status, the message and each visit's
 * EncDate and VisitType to build its tabs. Serializable covers the whole reply, nested visits
 * included.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

public class DiagnosisVisit extends StatusMsg implements Serializable {



    /**
     * The DiagnosisVisit.
     */
    private ArrayList<SummaryResponse> DiagnosisVisit;

    /**
     * Get status.
     *
     * @return
     */
    public String getStatus() {
        // Reads the field inherited from StatusMsg; it is null when the reply has no Status key.
        return Status;
    }

    /**
     * Sets status.
     *
     * @param status the status.
     */
    public void setStatus(String status) {
        // Gson fills fields directly by reflection, so setters are not needed for parsing.
        this.Status = status;
    }

    /**
     * Get msg.
     *
     * @return
     */
    public String getMsg() {
        // Null when absent; DiagnosisActivity shows this text in a Toast on failure.
        return Msg;
    }

    /**
     * Sets msg.
     *
     * @param msg the msg.
     */
    public void setMsg(String msg) {
        this.Msg = msg;
    }

    /**
     * Get DiagnosisVisit.
     *
     * @return
     */
    public ArrayList<SummaryResponse> getDiagnosisVisit() {
        // Returns the stored list itself, not a copy; it is null when the JSON has no
        // DiagnosisVisit key, and DiagnosisActivity then fails on size().
        return DiagnosisVisit;
    }

    /**
     * Sets DiagnosisVisit.
     *
     * @param DiagnosisVisit the DiagnosisVisit.
     */
    public void setDiagnosisVisit(ArrayList<SummaryResponse> DiagnosisVisit) {
        this.DiagnosisVisit = DiagnosisVisit;
    }


    /**
     * Static so Gson can create entries without an outer DiagnosisVisit, using the implicit
     * no-argument constructor. Every field is a String, so Gson hands numeric JSON values for
     * these keys over as their text form.
     */
    public static class SummaryResponse implements Serializable{


        /**
         * Each field stays null unless the reply carries a key with exactly this name.
         */
        private String DischargeDate;
        private String EncounterId;
        private String EncounterNo;
        private String OPIP;
        private String Name;
        private String VisitType;
        private String EncounterDate;
        private String Specialization;
        private String DoctorId;
        private String RegistrationId;
        private String HospitalId;
        private String EncTime;
        private String FacilityID;
        private String HospitalName;
        private String DoctorName;



        private String RegNo;

        private String PI;
        private String RegistrationNo;

        private String MobileNo;

        private String UHID_MSG;
        private String FirstName;

        /**
         * EncDate and VisitType make up the tab titles in DiagnosisActivity; EncounterDate is a
         * separate key and is not read there.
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

        public void setOPIP(String OPIP) {
            // "this." is needed because the parameter has the field's exact name; setters whose
            // parameter differs in case assign directly.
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


        /**
         * Returned exactly as sent; no date parsing happens here, so its format is whatever the
         * server uses.
         */
        public String getEncDate() {
            return EncDate;
        }


        public void setEncDate(String encDate) {
            EncDate = encDate;
        }

    }
}
