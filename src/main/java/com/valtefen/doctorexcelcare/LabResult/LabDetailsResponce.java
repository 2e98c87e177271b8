/*
 * Carries a lab-results reply: the Msg and Status fields declared in StatusMsg, plus a list of
 * LabDetail rows, where each row is one test parameter and its result. Each LabDetail field can be
 * read or written in two ways, through its accessor or directly, because most fields are public.
 * Both ways reach the same storage. Most string fields start as "" and most int fields start as 0,
 * so callers can test a string with equals("") without first checking for null. The exception is a
 * field that a setter has set to null.
 */
package com.valtefen.doctorexcelcare.LabResult;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Msg and Status fields used below are declared in StatusMsg, not in this class, so their
 * accessors here read and write the inherited state.
 */
public class LabDetailsResponce extends StatusMsg implements Serializable {

    /**
     * This field has no initializer, so getLabDetails returns null until setLabDetails is called.
     */
    private ArrayList<LabDetail> PatientLabDetails;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * response.
     */
    public ArrayList<LabDetail> getLabDetails() {
        return PatientLabDetails;
    }

    /**
     * Stores the caller's list reference as it is; whatever the parameter name suggests, the list
     * holds lab rows.
     */
    public void setLabDetails(ArrayList<LabDetail> visitHistory) {
        PatientLabDetails = visitHistory;
    }

    /**
     * One parameter row of a lab report. RecyclerViewLabDetails reads Result, FieldName,
     * MethodName, UnitName and ServiceRemarks from it to decide how the row is drawn.
     */
    public static class LabDetail implements Serializable {
        /**
         * Starts as "" so that comparisons on it do not hit null unless setSource is given null.
         */
        public String Source = "";

        public String getMethodName() {
            return MethodName;
        }

        public void setMethodName(String methodName) {
            MethodName = methodName;
        }

        /**
         * MethodName and ServiceRemarks are private, unlike the public fields below, so other code
         * can reach them only through their accessors.
         */
        private String MethodName = "";
        private String ServiceRemarks="";

        public String getServiceRemarks() {
            return ServiceRemarks;
        }

        public void setServiceRemarks(String serviceRemarks) {
            ServiceRemarks = serviceRemarks;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String source) {
            Source = source;
        }

        public int getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(int diagSampleId) {
            DiagSampleId = diagSampleId;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int serviceId) {
            ServiceId = serviceId;
        }

        public int getLabNo() {
            return LabNo;
        }

        public void setLabNo(int labNo) {
            LabNo = labNo;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int statusId) {
            StatusId = statusId;
        }

        public String getStatusColor() {
            return StatusColor;
        }

        public void setStatusColor(String statusColor) {
            StatusColor = statusColor;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public String getAbnormalValue() {
            return AbnormalValue;
        }

        public void setAbnormalValue(String abnormalValue) {
            AbnormalValue = abnormalValue;
        }

        public String getCriticalValue() {
            return CriticalValue;
        }

        public void setCriticalValue(String criticalValue) {
            CriticalValue = criticalValue;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getProvider() {
            return Provider;
        }

        public void setProvider(String provider) {
            Provider = provider;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public int getResultId() {
            return ResultId;
        }

        public void setResultId(int resultId) {
            ResultId = resultId;
        }

        public String getFieldName() {
            return FieldName;
        }

        public void setFieldName(String fieldName) {
            FieldName = fieldName;
        }

        public int getFieldId() {
            return FieldId;
        }

        public void setFieldId(int fieldId) {
            FieldId = fieldId;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        /**
         * The ids and the lab number default to 0, so a 0 cannot be told apart from a value that
         * was never set.
         */
        public int DiagSampleId = 0;
        public int ServiceId = 0;
        public int LabNo = 0;
        public String ServiceName = "";
        /**
         * This field has no initializer, so it is 0 by Java's default for int fields.
         */
        public int StatusId;
        public String StatusColor = "";
        /**
         * When Result is empty, RecyclerViewLabDetails draws the row as a section heading instead
         * of a result row.
         */
        public String Result = "";
        /**
         * OrderDate has no initializer, so unlike most string fields here it stays null until it
         * is set, and getOrderDate can return null.
         */
        public String OrderDate;
        public String AbnormalValue = "";
        public String CriticalValue = "";
        public String StatusCode = "";
        public String Provider = "";
        /**
         * An empty UnitName makes RecyclerViewLabDetails show the result on its own, with no
         * derived range or unit line.
         */
        public String UnitName = "";
        public String EncodedDate = "";
        public int ResultId = 0;
        public String FieldName = "";
        public int FieldId = 0;
        public String ErrorMessage = "";
    }
}
