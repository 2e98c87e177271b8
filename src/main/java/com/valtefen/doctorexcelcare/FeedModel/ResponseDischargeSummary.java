/*
 * Carries a status, a message, a summary text and three finalization values, all kept as strings
 * and passed through their getters and setters unchanged.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class ResponseDischargeSummary {

    private String Status;
    private String Msg;
    private String PatientSummary;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; nothing here parses or
     * validates it.
     */
    private String IsFinalize;
    private String FinalizeBy;
    /**
     * Kept as raw text with no date format enforced or checked.
     */
    private String FinalizeDateTime;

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

    public String getPatientSummary() {
        return PatientSummary;
    }

    public void setPatientSummary(String patientSummary) {
        PatientSummary = patientSummary;
    }

    public String getIsFinalize() {
        return IsFinalize;
    }

    public void setIsFinalize(String isFinalize) {
        IsFinalize = isFinalize;
    }

    public String getFinalizeBy() {
        return FinalizeBy;
    }

    public void setFinalizeBy(String finalizeBy) {
        FinalizeBy = finalizeBy;
    }

    public String getFinalizeDateTime() {
        return FinalizeDateTime;
    }

    public void setFinalizeDateTime(String finalizeDateTime) {
        FinalizeDateTime = finalizeDateTime;
    }
}
