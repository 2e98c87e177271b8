/*
 * Carries a request to save the review of one or more lab samples: review status, reviewer,
 * comments, date and several text flags, plus a list of DiagSampleIdsData entries naming each
 * sample by its diag sample, sample and service ids. All values are strings with plain getters and
 * setters. DiagSampleIdsData is an inner, non-static class, so creating one needs an enclosing
 * SaveLabPreviewRequest instance.
 */
package com.valtefen.doctorexcelcare.LabReview;

import java.util.ArrayList;

public class SaveLabPreviewRequest {
    private String ReviewedStatus;
    private String ReviewedBy;
    private String ReviewedComments;
    private String NoSMS;
    private String opip;
    private String Active;
    private String LabFlagValue;

    private String TestResultStatus;

    /**
     * Starts null; setDiagSampleIds stores the given list reference itself, so entries added to
     * that list after the call are still part of this request.
     */
    private ArrayList<DiagSampleIdsData> DiagSampleIds;
    private String ReviewedDate;

    public String getOpip() {
        return opip;
    }

    public void setOpip(String opip) {
        this.opip = opip;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    public String getReviewedComments() {
        return ReviewedComments;
    }

    public void setReviewedComments(String reviewedComments) {
        ReviewedComments = reviewedComments;
    }

    public String getLabFlagValue() {
        return LabFlagValue;
    }

    public void setLabFlagValue(String labFlagValue) {
        LabFlagValue = labFlagValue;
    }

    public String getTestResultStatus() {
        return TestResultStatus;
    }

    public void setTestResultStatus(String testResultStatus) {
        TestResultStatus = testResultStatus;
    }

    public String getReviewedStatus() {
        return ReviewedStatus;
    }

    public void setReviewedStatus(String reviewedStatus) {
        ReviewedStatus = reviewedStatus;
    }

    public String getReviewedDate() {
        return ReviewedDate;
    }

    public void setReviewedDate(String reviewedDate) {
        ReviewedDate = reviewedDate;
    }

    public String getReviewedBy() {
        return ReviewedBy;
    }

    public void setReviewedBy(String reviewedBy) {
        ReviewedBy = reviewedBy;
    }

    public String getNoSMS() {
        return NoSMS;
    }

    public void setNoSMS(String noSMS) {
        NoSMS = noSMS;
    }

    public ArrayList<DiagSampleIdsData> getDiagSampleIds() {
        return DiagSampleIds;
    }

    public void setDiagSampleIds(ArrayList<DiagSampleIdsData> diagSampleIds) {
        DiagSampleIds = diagSampleIds;
    }

    /**
     * DiagSampleId and ServiceId match the like-named strings on LabReviewResponse.LabReviewList,
     * so a selected row's values can be copied in as they are.
     */
    public class DiagSampleIdsData {
        private String DiagSampleId;
        private String SampleId;
        private String ServiceId;


        public String getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(String diagSampleId) {
            DiagSampleId = diagSampleId;
        }

        public String getSampleId() {
            return SampleId;
        }

        public void setSampleId(String sampleId) {
            SampleId = sampleId;
        }

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String serviceId) {
            ServiceId = serviceId;
        }
    }
}
