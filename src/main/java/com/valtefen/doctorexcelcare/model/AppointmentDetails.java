/*
 * Plain holder of one appointment slot, filled through setters and read back through getters. The
 * date is held as text in yyyy-MM-dd form, not as a date type.
 */
package com.valtefen.doctorexcelcare.model;

/**
 * The slot being booked: its date (yyyy-MM-dd), time, doctor and the name shown with it.
 */
public class AppointmentDetails {
    /**
     * AppointmeentDate keeps this spelling in its getter and setter too, and callers must use it
     * as written.
     */
    private String AppointmeentDate;
    private String AppointmentTimeSlot;
    private String DoctorId;
    private String PatientName;

    public String getAppointmeentDate() {
        return AppointmeentDate;
    }

    public void setAppointmeentDate(String appointmeentDate) {
        AppointmeentDate = appointmeentDate;
    }

    public String getAppointmentTimeSlot() {
        return AppointmentTimeSlot;
    }

    public void setAppointmentTimeSlot(String appointmentTimeSlot) {
        AppointmentTimeSlot = appointmentTimeSlot;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }
}
