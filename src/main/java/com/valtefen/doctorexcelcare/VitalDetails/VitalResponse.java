/*
 * Holds one vital-signs response: a status, a message and a list of VitalList records, each a flat
 * set of string fields for one recorded entry. Every value, including numeric-looking ones such as
 * pulse or temperature, is kept as text with no parsing or checks, so getters return exactly what
 * the setters or a deserializer stored, and null when nothing was set. Both classes are
 * Serializable, so a whole response and its records can go through Java serialization together.
 */
package com.valtefen.doctorexcelcare.VitalDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class VitalResponse implements Serializable {

    /**
     * No check limits Status or Msg to particular values; both default to null.
     */
    private String Status, Msg;
    /**
     * Null until set; the getter hands back this same list, so changes a caller makes to it show
     * up in this response.
     */
    private ArrayList<VitalList> PatietnListArray;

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

    public ArrayList<VitalList> getPatietnListArray() {
        return PatietnListArray;
    }

    /**
     * Stores the caller's list reference as given, with no copy, and accepts null.
     */
    public void setPatietnListArray(ArrayList<VitalList> patietnListArray) {
        PatietnListArray = patietnListArray;
    }

    /**
     * Inner (non-static) class, so each VitalList holds a hidden reference to its enclosing
     * VitalResponse and needs one to be created; Serializable, as its enclosing response is.
     */
    public class VitalList implements Serializable {

        /**
         * Units and number formats are whatever the producer supplied, so callers must parse
         * before doing arithmetic; this Status is separate from the enclosing response's Status.
         */
        private String VitalDate, Height, Weight, Respiration, Pulse, Temperature, BMI, BSA, BPSystolic, BPDiastolic, PainScore, Status;
        private String HeadCircumference, SPO2, MAC, Enteredby, EnteredIssue;
        /**
         * Unstandable and Critical are plain strings, not booleans, so any flag meaning depends on
         * the text stored.
         */
        private String Unstandable , Critical;
        private String GRBS;

        public String getGRBS() {
            return GRBS;
        }

        public void setGRBS(String gRBS) {
            GRBS = gRBS;
        }

        public String getUnstandable() {
            return Unstandable;
        }

        public void setUnstandable(String unstandable) {
            Unstandable = unstandable;
        }

        public String getCritical() {
            return Critical;
        }

        public void setCritical(String critical) {
            Critical = critical;
        }

        public String getVitalDate() {
            return VitalDate;
        }

        public void setVitalDate(String vitalDate) {
            VitalDate = vitalDate;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getRespiration() {
            return Respiration;
        }

        public void setRespiration(String respiration) {
            Respiration = respiration;
        }

        public String getPulse() {
            return Pulse;
        }

        public void setPulse(String pulse) {
            Pulse = pulse;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String temperature) {
            Temperature = temperature;
        }

        public String getBMI() {
            return BMI;
        }

        /**
         * The parameter has the field's own name, so this. is needed; without it the assignment
         * would write the parameter back to itself and leave the field unchanged.
         */
        public void setBMI(String BMI) {
            this.BMI = BMI;
        }

        public String getBSA() {
            return BSA;
        }

        public void setBSA(String BSA) {
            this.BSA = BSA;
        }

        public String getBPSystolic() {
            return BPSystolic;
        }

        public void setBPSystolic(String BPSystolic) {
            this.BPSystolic = BPSystolic;
        }

        public String getBPDiastolic() {
            return BPDiastolic;
        }

        public void setBPDiastolic(String BPDiastolic) {
            this.BPDiastolic = BPDiastolic;
        }

        public String getPainScore() {
            return PainScore;
        }

        public void setPainScore(String painScore) {
            PainScore = painScore;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getHeadCircumference() {
            return HeadCircumference;
        }

        public void setHeadCircumference(String headCircumference) {
            HeadCircumference = headCircumference;
        }

        public String getSPO2() {
            return SPO2;
        }

        public void setSPO2(String SPO2) {
            this.SPO2 = SPO2;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        public String getEnteredIssue() {
            return EnteredIssue;
        }

        public void setEnteredIssue(String enteredIssue) {
            EnteredIssue = enteredIssue;
        }
    }
}
