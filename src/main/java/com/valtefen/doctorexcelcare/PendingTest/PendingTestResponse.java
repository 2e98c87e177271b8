/*
 * Models a pending-sample reply: the status and message come from StatusMsg, plus a list of
 * PendingTestGrouping entries. Each grouping pairs a lab number, age, UHID and order date with its
 * own list of PendingTestList items. Each item describes one ordered service and carries an
 * isSelected flag, which RecyclerViewLabTestDetails flips when the item's checkbox is ticked.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Status and Msg are fields declared in StatusMsg. The accessors below read and write those
 * inherited fields directly.
 */
public class PendingTestResponse extends StatusMsg implements Serializable {

    /**
     * Stays null when the reply has no such array, so check it before iterating.
     */
    private ArrayList<PendingTestGrouping> PendingSampleDetails;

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

    public ArrayList<PendingTestGrouping> getPendingSampleDetails() {
        return PendingSampleDetails;
    }

    public void setPendingSampleDetails(ArrayList<PendingTestGrouping> value) {
        this.PendingSampleDetails = value;
    }

    /**
     * A non-static inner class, so ordinary Java code must create an instance through an enclosing
     * PendingTestResponse, as in response.new PendingTestList().
     */
    public class PendingTestList {
        /**
         * RecyclerViewLabTestDetails uses this value as the key in Common_Strings.pendingTestList.
         * Two items with the same DiagSampleId share one map entry, and the later tick replaces
         * the earlier item.
         */
        private String DiagSampleId;
        private String LabNo;


        private String SubDeptId;
        private String SubName;
        private String ServiceId;
        private String ServiceName;
        private String VacutainerName;
        /**
         * This item's own status, separate from the Status that the enclosing response inherits.
         */
        private String Status;
        private String OrderDate;
        private String Age;
        private String UHID;

        /**
         * Defaults to false. The adapter sets it to match the checkbox so that a recycled row is
         * redrawn with the right tick.
         */
        private boolean isSelected;

        public String getUHID() {
            return UHID;
        }

        public void setUHID(String uhid) {
            this.UHID = uhid;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String age) {
            Age = age;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


        public String getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(String value) {
            this.DiagSampleId = value;
        }

        public String getLabNo() {
            return LabNo;
        }

        public void setLabNo(String value) {
            this.LabNo = value;
        }

        public String getSubDeptId() {
            return SubDeptId;
        }

        public void setSubDeptId(String value) {
            this.SubDeptId = value;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String value) {
            this.SubName = value;
        }

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String value) {
            this.ServiceId = value;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String value) {
            this.ServiceName = value;
        }

        public String getVacutainerName() {
            return VacutainerName;
        }

        public void setVacutainerName(String vacutainerName) {
            VacutainerName = vacutainerName;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }



    }

    /**
     * Pairs the header fields LabNo, Age, UHID and OrderDate, names that also appear on
     * PendingTestList, with a list of items held in PatientFeebackModel.
     */
    public class PendingTestGrouping  implements  Serializable{
        private String LabNo;
        private String Age;
        private String UHID;

        private String OrderDate;
        /**
         * Holds this group's PendingTestList items and is null when the reply omits them.
         */
        private ArrayList<PendingTestResponse.PendingTestList> PatientFeebackModel;

        public String getUHID() {
            return UHID;
        }

        public void setUHID(String UHID) {
            this.UHID = UHID;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String age) {
            Age = age;
        }


        public String getLabNo() {
            return LabNo;
        }

        public void setLabNo(String labNo) {
            LabNo = labNo;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            this.OrderDate = orderDate;
        }

        /**
         * Returns the stored list itself rather than a copy. A change made through it, such as
         * setSelected on an item, is seen by everything holding this grouping.
         */
        public ArrayList<PendingTestList> getPatientFeebackModel() {
            return PatientFeebackModel;
        }

        public void setPatientFeebackModel(ArrayList<PendingTestList> patientFeebackModel) {
            PatientFeebackModel = patientFeebackModel;
        }
    }


}
