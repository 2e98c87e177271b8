/*
 * Request model for LabResultGraphField; Gson writes each field under its own name, so renaming a
 * field changes the JSON key the server receives.
 */
package com.valtefen.doctorexcelcare.graphview;

/**
 * Request body for the field-list call (LabResultGraphField). Gson serialises it using these field
 * names as the JSON keys.
 */
public class TestFieldName {
    /**
     * By default Gson leaves out fields that are still null, so unset ids are absent from the body
     * rather than sent as null.
     */
    private String FacilityId;
    private String FieldId;
    private String HospitalLocationId;
    private String ServiceId;

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getFieldId() {
        return FieldId;
    }

    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }
}
