/*
 * Carries the result of saving an appointment as three plain strings, each read and written
 * through its own getter and setter with no checks.
 */
package com.valtefen.doctorexcelcare.Payment;

public class AppointSaveResponce {

    /**
     * All three fields start null and stay so until their setter is called.
     */
    private String AppointmentId;
    private String ErrorMessage;
    private String Status;

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String value) {
        this.AppointmentId = value;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String value) {
        this.ErrorMessage = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }
}
