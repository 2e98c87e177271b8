/*
 * Models a status-and-message reply from the provisional diagnosis service, with a nested type for
 * one provisional diagnosis entry. All values are Strings with plain accessors, and nothing is
 * parsed or validated. The nested type is an inner class, so each of its instances is tied to an
 * instance of the outer class.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

public class PatientProvisionalDiagnosisResponse {
    /**
     * Status and Msg keep the service's text unchanged. A missing key leaves null, so any caller
     * that calls a method on them needs a null check first.
     */
    private String Status;
    private String Msg;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String value) {
        this.Msg = value;
    }
    /**
     * This class is not static, so creating it in code needs an outer instance, as in outer.new
     * PatientProvisionalDiagnosisArray().
     */
    public class PatientProvisionalDiagnosisArray {
        private String ID;
        private String ProvisionalDiagnosis;
        /**
         * EncodedBy and EncodedById are separate strings, and nothing here keeps them consistent
         * with each other.
         */
        private String EncodedBy;
        /**
         * These audit dates stay as the text received, so any comparison or formatting is left to
         * the caller.
         */
        private String EncodedDate;
        private String LastChangedBy;
        private String LastChangedDate;
        private String GroupDate;
        private String EnteredBy;
        private String SearchKeyWordId;
        private String EncodedById;

        public String getID() {
            return ID;
        }

        public void setID(String value) {
            this.ID = value;
        }

        public String getProvisionalDiagnosis() {
            return ProvisionalDiagnosis;
        }

        public void setProvisionalDiagnosis(String value) {
            this.ProvisionalDiagnosis = value;
        }

        public String getEncodedBy() {
            return EncodedBy;
        }

        public void setEncodedBy(String value) {
            this.EncodedBy = value;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String value) {
            this.EncodedDate = value;
        }

        public String getLastChangedBy() {
            return LastChangedBy;
        }

        public void setLastChangedBy(String value) {
            this.LastChangedBy = value;
        }

        public String getLastChangedDate() {
            return LastChangedDate;
        }

        public void setLastChangedDate(String value) {
            this.LastChangedDate = value;
        }

        public String getGroupDate() {
            return GroupDate;
        }

        public void setGroupDate(String value) {
            this.GroupDate = value;
        }

        public String getEnteredBy() {
            return EnteredBy;
        }

        public void setEnteredBy(String value) {
            this.EnteredBy = value;
        }

        public String getSearchKeyWordId() {
            return SearchKeyWordId;
        }

        public void setSearchKeyWordId(String value) {
            this.SearchKeyWordId = value;
        }

        public String getEncodedById() {
            return EncodedById;
        }

        public void setEncodedById(String value) {
            this.EncodedById = value;
        }
    }

}
