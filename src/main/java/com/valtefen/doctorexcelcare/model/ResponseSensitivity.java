/*
 * Holds a sensitivity reply: a status string, a message string and a list of per-organism,
 * per-antibiotic rows, each row a set of string fields with get/set pairs. Nothing here parses or
 * checks the values; they arrive through the setters or through the public fields directly.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseSensitivity implements Serializable {

    /**
     * Status and Msg start as empty strings, so their getters return "" rather than null until
     * something sets them.
     */
    public String Status="";
    public String Msg="";
    /**
     * This stays null until it is set, and the getter hands back this same list object, so changes
     * made through it show up here.
     */
    public ArrayList<ArraySensitivity> SensitivityDetailsarray;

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

    public ArrayList<ArraySensitivity> getSensitivityDetailsarray() {
        return SensitivityDetailsarray;
    }

    public void setSensitivityDetailsarray(ArrayList<ArraySensitivity> sensitivityDetailsarray) {
        SensitivityDetailsarray = sensitivityDetailsarray;
    }


    /**
     * This is a non-static inner class, so creating a row in code takes an enclosing
     * ResponseSensitivity, as in response.new ArraySensitivity(). Every field is a String with no
     * default, so any unset value reads as null.
     */
    public class ArraySensitivity{
        private String AntibioticId;
        private String OrganismId;
        private String OrganismName;
        private String AntibioticName;
        private String Interpretation;
        /**
         * MIC is kept as text, so any numeric comparison has to parse it first.
         */
        private String MIC;
        private String ErrorMessage;
        private String Stage;
        private String Release;

        public String getOrganismId() {
            return OrganismId;
        }

        public void setOrganismId(String organismId) {
            OrganismId = organismId;
        }

        public String getAntibioticId() {
            return AntibioticId;
        }

        public void setAntibioticId(String antibioticId) {
            AntibioticId = antibioticId;
        }

        public String getOrganismName() {
            return OrganismName;
        }

        public void setOrganismName(String organismName) {
            OrganismName = organismName;
        }

        public String getAntibioticName() {
            return AntibioticName;
        }

        public void setAntibioticName(String antibioticName) {
            AntibioticName = antibioticName;
        }

        public String getInterpretation() {
            return Interpretation;
        }

        public void setInterpretation(String interpretation) {
            Interpretation = interpretation;
        }

        public String getMIC() {
            return MIC;
        }

        public void setMIC(String MIC) {
            this.MIC = MIC;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getStage() {
            return Stage;
        }

        public void setStage(String stage) {
            Stage = stage;
        }

        public String getRelease() {
            return Release;
        }

        public void setRelease(String release) {
            Release = release;
        }
    }



}
