/*
 * Holds one appointment slot as plain strings: the time in three forms, a booked flag and an error
 * message, each with a getter and setter. Serializable lets it be put into an Intent or Bundle
 * extra.
 */
package com.valtefen.doctorexcelcare.Appointment;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves every field null until set.
 */
public class AppointmentTimeSlotListPojo implements Serializable {

    private String appointmentTime;
    private String appointmentTimeSlot;
    private String appointmentTimeAmPm;
    /**
     * statusBooked is text rather than a number or boolean, and the setters store values as given,
     * with no checks.
     */
    private String errorMessage,statusBooked;

    public String getStatusBooked() {
        return statusBooked;
    }

    public void setStatusBooked(String statusBooked) {
        this.statusBooked = statusBooked;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentTimeSlot() {
        return appointmentTimeSlot;
    }

    public void setAppointmentTimeSlot(String appointmentTimeSlot) {
        this.appointmentTimeSlot = appointmentTimeSlot;
    }

    public String getAppointmentTimeAmPm() {
        return appointmentTimeAmPm;
    }

    public void setAppointmentTimeAmPm(String appointmentTimeAmPm) {
        this.appointmentTimeAmPm = appointmentTimeAmPm;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
