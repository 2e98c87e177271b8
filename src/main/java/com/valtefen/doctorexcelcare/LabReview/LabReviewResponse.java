/*
 * Holds the reply to a lab-review query: a status, a message and the list of result rows. Each row
 * is a LabReviewList carrying sample, service, patient, encounter, result, review and lab-staff
 * values as strings. LabReviewNewAdapter reads these rows for display and for the detail request,
 * and flips the Selected flag on them when a checkbox toggles. LabReviewList is an inner,
 * non-static class, so each instance is tied to an enclosing LabReviewResponse.
 */
package com.valtefen.doctorexcelcare.LabReview;

import java.util.ArrayList;

public class LabReviewResponse {

    /**
     * Status and Msg describe the outcome as text; LabResultReview stays null until it is set, so
     * callers check it before reading rows.
     */
    private String Status;
    private String Msg;
    private ArrayList<LabReviewList> LabResultReview;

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

    /**
     * Returns the stored list itself; LabReviewNewAdapter copies it, so later changes to this list
     * do not reach the adapter, but the row objects inside are still shared.
     */
    public ArrayList<LabReviewList> getLabResultReview() {
        return LabResultReview;
    }

    public void setLabResultReview(ArrayList<LabReviewList> labResultReview) {
        LabResultReview = labResultReview;
    }

    /**
     * Every value except Selected is a String, so numeric ids and counts must be parsed by whoever
     * needs a number, as the adapter does with ServiceId and DiagSampleId.
     */
    public class LabReviewList {


        /**
         * Starts as "O", the same OPIP value the adapter puts into LabDetailsRequest.
         */
        private String OPIP = "O" ;
        private String Source;
        /**
         * DiagSampleId and ServiceId are parsed with Integer.parseInt when a row is tapped, so a
         * value that is not a plain integer string stops the detail screen from opening.
         */
        private String DiagSampleId;
        private String ServiceId;
        /**
         * LabNo is both displayed in the row and copied into LabDetailsRequest on tap.
         */
        private String LabNo;
        /**
         * ServiceName is shown trimmed in the row's investigation field but passed untrimmed into
         * the detail request.
         */
        private String ServiceName;
        private String StatusId;
        private String StatusColor;
        private String RegistrationId;
        private String RegistrationNo;
        private String EncounterNo;
        /**
         * PatientName, RegistrationNo, OrderDate, Provider and LabNo each appear in the row only
         * when their text is not empty; otherwise both the title and the value views stay hidden.
         */
        private String PatientName;
        private String AgeGender;
        private String Result;
        private String OrderDate;
        private String AbnormalValue;
        private String CriticalValue;

        private String ResultRemarksId;
        private String StatusCode;
        private String Provider;
        private String UnitName;
        /**
         * EncodedDate is not displayed; it is passed through unchanged into LabDetailsRequest on
         * tap.
         */
        private String EncodedDate;
        private String StationId;
        private String DocumentName;
        /**
         * EncounterId is copied into Common_Strings.mObjectForLabDetails on tap rather than into
         * the request object.
         */
        private String EncounterId;
        private String ReviewedStatus;
        private String ReviewedBy;
        private String ReviewedComments;
        private String ReviewedDate;

        private String AuditDiagSampleId;
        private String ResultId;
        /**
         * Counts such as TotalRecordsCount, LabNoForCount and FinalizeResultCount are kept as
         * text; callers parse them if they need numbers.
         */
        private String TotalRecordsCount;
        private String MinMaxLabel;
        private String MobileNo;
        private String CallStatus;
        private String LabTechnicianId;
        private String LabInChargeId;
        private String LabSupervisorId;
        private String LabDoctorId;
        private String PrescribedTest;
        private String LabNoForCount;
        private String FinalizeResultCount;
        private String isSource;

        /**
         * Holds the row's checkbox state so a recycled view can restore it in onBindViewHolder; it
         * starts false, so every row begins unchecked.
         */
        private boolean Selected;

        /**
         * Read by onBindViewHolder after the old checkbox listener is detached, so restoring this
         * value does not fire a change back into the row or the shared map.
         */
        public boolean isSelected() {
            return Selected;
        }

        /**
         * Called from the checkbox listener with the new checked state; on its own it only changes
         * this flag, while adding to or removing from the shared selection map happens in the
         * adapter.
         */
        public void setSelected(boolean selected) {
            Selected = selected;
        }

        public String getOPIP() {
            return OPIP;
        }

        public void setOPIP(String OPIP) {

            this.OPIP = "O";
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String source) {
            Source = source;
        }

        /**
         * Stored as text; the adapter parses it into an int for LabDetailsRequest.
         */
        public String getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(String diagSampleId) {
            DiagSampleId = diagSampleId;
        }

        /**
         * Stored as text; the adapter parses it into an int for LabDetailsRequest.
         */
        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String serviceId) {
            ServiceId = serviceId;
        }

        public String getLabNo() {
            return LabNo;
        }

        public void setLabNo(String labNo) {
            LabNo = labNo;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        public String getStatusId() {
            return StatusId;
        }

        public void setStatusId(String statusId) {
            StatusId = statusId;
        }

        public String getStatusColor() {
            return StatusColor;
        }

        public void setStatusColor(String statusColor) {
            StatusColor = statusColor;
        }

        public String getRegistrationId() {
            return RegistrationId;
        }

        public void setRegistrationId(String registrationId) {
            RegistrationId = registrationId;
        }

        public String getRegistrationNo() {
            return RegistrationNo;
        }

        public void setRegistrationNo(String registrationNo) {
            RegistrationNo = registrationNo;
        }

        public String getEncounterNo() {
            return EncounterNo;
        }

        public void setEncounterNo(String encounterNo) {
            EncounterNo = encounterNo;
        }

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getAgeGender() {
            return AgeGender;
        }

        public void setAgeGender(String ageGender) {
            AgeGender = ageGender;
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

        public String getResultRemarksId() {
            return ResultRemarksId;
        }

        public void setResultRemarksId(String resultRemarksId) {
            ResultRemarksId = resultRemarksId;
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

        public String getStationId() {
            return StationId;
        }

        public void setStationId(String stationId) {
            StationId = stationId;
        }

        public String getDocumentName() {
            return DocumentName;
        }

        public void setDocumentName(String documentName) {
            DocumentName = documentName;
        }

        /**
         * Returned as stored; the adapter prefixes it with an empty string, so whatever this holds
         * becomes text in the shared detail object.
         */
        public String getEncounterId() {
            return EncounterId;
        }

        public void setEncounterId(String encounterId) {
            EncounterId = encounterId;
        }

        public String getReviewedStatus() {
            return ReviewedStatus;
        }

        public void setReviewedStatus(String reviewedStatus) {
            ReviewedStatus = reviewedStatus;
        }

        public String getReviewedBy() {
            return ReviewedBy;
        }

        public void setReviewedBy(String reviewedBy) {
            ReviewedBy = reviewedBy;
        }

        public String getReviewedComments() {
            return ReviewedComments;
        }

        public void setReviewedComments(String reviewedComments) {
            ReviewedComments = reviewedComments;
        }

        public String getReviewedDate() {
            return ReviewedDate;
        }

        public void setReviewedDate(String reviewedDate) {
            ReviewedDate = reviewedDate;
        }

        public String getAuditDiagSampleId() {
            return AuditDiagSampleId;
        }

        public void setAuditDiagSampleId(String auditDiagSampleId) {
            AuditDiagSampleId = auditDiagSampleId;
        }

        public String getResultId() {
            return ResultId;
        }

        public void setResultId(String resultId) {
            ResultId = resultId;
        }

        public String getTotalRecordsCount() {
            return TotalRecordsCount;
        }

        public void setTotalRecordsCount(String totalRecordsCount) {
            TotalRecordsCount = totalRecordsCount;
        }

        public String getMinMaxLabel() {
            return MinMaxLabel;
        }

        public void setMinMaxLabel(String minMaxLabel) {
            MinMaxLabel = minMaxLabel;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getCallStatus() {
            return CallStatus;
        }

        public void setCallStatus(String callStatus) {
            CallStatus = callStatus;
        }

        public String getLabTechnicianId() {
            return LabTechnicianId;
        }

        public void setLabTechnicianId(String labTechnicianId) {
            LabTechnicianId = labTechnicianId;
        }

        public String getLabInChargeId() {
            return LabInChargeId;
        }

        public void setLabInChargeId(String labInChargeId) {
            LabInChargeId = labInChargeId;
        }

        public String getLabSupervisorId() {
            return LabSupervisorId;
        }

        public void setLabSupervisorId(String labSupervisorId) {
            LabSupervisorId = labSupervisorId;
        }

        public String getLabDoctorId() {
            return LabDoctorId;
        }

        public void setLabDoctorId(String labDoctorId) {
            LabDoctorId = labDoctorId;
        }

        public String getPrescribedTest() {
            return PrescribedTest;
        }

        public void setPrescribedTest(String prescribedTest) {
            PrescribedTest = prescribedTest;
        }

        public String getLabNoForCount() {
            return LabNoForCount;
        }

        public void setLabNoForCount(String labNoForCount) {
            LabNoForCount = labNoForCount;
        }

        public String getFinalizeResultCount() {
            return FinalizeResultCount;
        }

        public void setFinalizeResultCount(String finalizeResultCount) {
            FinalizeResultCount = finalizeResultCount;
        }

        public String getIsSource() {
            return isSource;
        }

        public void setIsSource(String isSource) {
            this.isSource = isSource;
        }
    }

}
