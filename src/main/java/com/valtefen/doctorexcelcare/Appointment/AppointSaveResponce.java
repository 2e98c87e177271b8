/*
 * Carries the server's reply to an appointment save: a status text, the new appointment id and an
 * error message. Gson fills it by field name, so the JSON keys must read Status, AppointmentId and
 * ErrorMessage exactly.
 */
package com.valtefen.doctorexcelcare.Appointment;

public class AppointSaveResponce {
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    private String AppointmentId;
    private String ErrorMessage;
}
