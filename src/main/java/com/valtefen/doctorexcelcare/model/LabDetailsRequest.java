/*
 * Carries the values for one lab-detail request: ids as ints, and LabNo, ServiceName, EncodedDate
 * and OPIP as Strings, each with a getter and setter. Unset int fields read 0 and unset String
 * fields read null, so a request built without calling setHospitalId reports a HospitalId of 0.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;

public class LabDetailsRequest implements Serializable {
    private String LabNo;
    /**
     * Declared as an int here, while CommonRequest holds HospitalId as a String, so moving a value
     * between the two needs a conversion.
     */
    private int HospitalId;
    private String ServiceName;
    private int DiagSampleId;
    private int FacilityId;
    private int ServiceId;
    private int RegistrationId;
    /**
     * Kept as text; no date parsing or format check is done.
     */
    private String EncodedDate;
    private String OPIP;

    public String getEncodedDate() {
        return EncodedDate;
    }

    public void setEncodedDate(String encodedDate) {
        EncodedDate = encodedDate;
    }

    public String getLabNo() {
        return LabNo;
    }

    public void setLabNo(String labNo) {
        LabNo = labNo;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public int getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(int hospitalId) {
        HospitalId = hospitalId;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public int getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(int registrationId) {
        RegistrationId = registrationId;
    }

    public int getDiagSampleId() {
        return DiagSampleId;
    }

    public void setDiagSampleId(int diagSampleId) {
        DiagSampleId = diagSampleId;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public String getOPIP() {
        return OPIP;
    }

    /**
     * The parameter shadows the field, so this. is needed for the value to be stored.
     */
    public void setOPIP(String OPIP) {
        this.OPIP = OPIP;
    }
}
