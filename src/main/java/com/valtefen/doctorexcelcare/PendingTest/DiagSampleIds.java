/*
 * Holds three identifier strings, DiagSampleId, ServiceId and SampleId, each behind a plain getter
 * and setter with no validation.
 */
package com.valtefen.doctorexcelcare.PendingTest;

public class DiagSampleIds {

    /**
     * The lab-test adapters in this package key their shared selection maps by a getDiagSampleId
     * value, though they read it from their own item types rather than from this class.
     */
    private String DiagSampleId;
    private String ServiceId;
    private String SampleId;

    public String getDiagSampleId() {
        return DiagSampleId;
    }

    public void setDiagSampleId(String value) {
        this.DiagSampleId = value;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String value) {
        this.ServiceId = value;
    }

    public String getSampleId() {
        return SampleId;
    }

    public void setSampleId(String value) {
        this.SampleId = value;
    }

}
