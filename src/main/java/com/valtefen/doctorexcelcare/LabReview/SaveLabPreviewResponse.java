/*
 * Holds the reply to a save-review request: a status string and a message string, each with a
 * plain getter and setter.
 */
package com.valtefen.doctorexcelcare.LabReview;

public class SaveLabPreviewResponse {

    private String Status;
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
