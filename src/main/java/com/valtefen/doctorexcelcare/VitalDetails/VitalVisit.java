/*
 * Holds a response with a status, a message and a list of visit summaries, each a flat set of
 * patient, hospital, encounter and doctor fields kept as strings. Status and Msg come from
 * StatusMsg, and the accessors here read and write those inherited fields. SummaryResponse is a
 * static nested class, so its records can be created and serialized without any VitalVisit
 * instance, unlike the inner VitalList in VitalResponse. No field is parsed or validated; dates
 * and ids are stored exactly as supplied.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

public class VitalVisit extends StatusMsg implements Serializable {

    /**
     * The field shares the class's name, which Java allows; it is null until set and the getter
     * returns this same list rather than a copy.
     */
    private ArrayList<SummaryResponse> VitalVisit;

    /**
     * Reads the Status field inherited from StatusMsg, so this class and StatusMsg see one shared
     * value.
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

    public ArrayList<SummaryResponse> getVitalVisit() {
        return VitalVisit;
    }

    public void setVitalVisit(ArrayList<SummaryResponse> vitalVisit) {
        VitalVisit = vitalVisit;
    }

    public static class SummaryResponse implements Serializable {
        /**
         * RegNo and RegistrationNo, and EncounterDate and EncDate, are separate fields with
         * nothing linking them, so setting one leaves the other unchanged.
         */
        private String RegistrationId, Name, RegNo, MobileNo, HospitalId, HospitalName, PI, OPIP, FacilityID, EncounterNo, EncounterId, EncounterDate, DoctorName, DoctorId, DischargeDate, EncTime;
        private String UHID_MSG, FirstName, Specialization, VisitType, RegistrationNo;

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the value reach the
         * field.
         */
        public void setRegistrationNo(String RegistrationNo) {
            this.RegistrationNo = RegistrationNo;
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
         * Declared after its accessors, which Java permits; field order has no effect on behavior.
         */
        private String EncDate;

        public String getEncDate() {
            return EncDate;
        }

        public void setEncDate(String encDate) {
            EncDate = encDate;
        }
    }
}
