/*
 * Gson target for the GetSampleBarCodeDetails reply. Status and Msg come from StatusMsg, and the
 * list nests one SampleBarCodeResponseDetails per lab number, each holding a SampleBarCodeDetail
 * for every sample under it. Reading is by getters only; the one setter is for the local selected
 * flag.
 */
package com.valtefen.doctorexcelcare.model;

import java.util.ArrayList;

/**
 * Reply of GetSampleBarCodeDetails: the collected samples of a visit, grouped by lab number, with
 * what their labels print.
 */
public class BarCode extends StatusMsg {

    /**
     * Field names match the JSON keys, so this name must stay equal to the key in the reply.
     */
    private ArrayList<SampleBarCodeResponseDetails> SampleBarCodeResponseDetails;

    public ArrayList<SampleBarCodeResponseDetails> getSampleBarCodeResponseDetails() {
        return SampleBarCodeResponseDetails;
    }

    public static class SampleBarCodeResponseDetails {
        private String LabNo;
        private ArrayList<SampleBarCodeDetail> SampleBarCodeDetail;

        public String getLabNo() {
            return LabNo;
        }

        public ArrayList<SampleBarCodeDetail> getSampleBarCodeDetail() {
            return SampleBarCodeDetail;
        }
    }

    public static class SampleBarCodeDetail {
        private String DiagSampleId;
        private String SubName;
        private String ServiceName;
        private String VacutainerName;
        private String BarcodeId;
        private String UHID;
        /**
         * transient makes Gson skip this flag in both directions, so each parsed sample starts
         * unselected (false) and the flag never reaches the server.
         */
        private transient boolean selected;

        public String getDiagSampleId() {
            return DiagSampleId;
        }

        public String getSubName() {
            return SubName;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public String getVacutainerName() {
            return VacutainerName;
        }

        public String getBarcodeId() {
            return BarcodeId;
        }

        public String getUHID() {
            return UHID;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
