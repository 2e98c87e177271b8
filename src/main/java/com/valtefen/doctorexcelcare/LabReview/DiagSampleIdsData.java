/*
 * Holds three string identifiers for a diagnostic sample, a sample and a service, set and read
 * through plain accessors with no checks, so each stays null until its setter is called.
 */
package com.valtefen.doctorexcelcare.LabReview;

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
