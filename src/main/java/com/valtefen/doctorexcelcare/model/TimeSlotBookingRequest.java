/*
 * Holds the date, doctor and facility values for an appointment-slot query as strings with get/set
 * pairs and no validation.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;

public class TimeSlotBookingRequest implements Serializable {
    private String AppointmentDate;
    private String DoctorId;
    /**
     * The ID suffix is upper-case here, unlike DoctorId, and getFacilityID/setFacilityID follow
     * that spelling.
     */
    private String FacilityID;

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
}
