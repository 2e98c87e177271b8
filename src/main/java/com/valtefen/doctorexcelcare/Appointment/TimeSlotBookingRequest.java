/*
 * Serializable request that carries an appointment date, a doctor id and a facility id as plain
 * Strings, with no format checks. The fields are declared after their accessors, which does not
 * change behavior.
 */
package com.valtefen.doctorexcelcare.Appointment;

import java.io.Serializable;

public class TimeSlotBookingRequest implements Serializable {
    private String AppointmentDate;

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getFacilityID() {
        return FacilityID;
    }

    public void setFacilityID(String facilityID) {
        FacilityID = facilityID;
    }

    private String DoctorId;

    private String FacilityID;
}
