/*
 * Bundles five string parameters for a schedule query: a filter, a doctor, a facility, a start
 * date and a hospital location.
 */
package com.valtefen.doctorexcelcare.model;

public class ScheduleRequest {
    /**
     * Every field starts null and no setter checks its argument, so an empty or malformed value
     * passes through unchanged.
     */
    private String Filter;
    private String DoctorId;
    private String FacilityId;
    /**
     * The date is plain text, and its format is set only by whoever writes and reads it.
     */
    private String FromDate;
    private String HospitalLocationId;

    public String getFilter() {
        return Filter;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }
}
