/*
 * A serializable holder for a lab lookup: a lab number, a service name, hospital, facility,
 * registration, sample and service ids, and an OPIP string, each behind a plain getter and setter.
 */
package com.valtefen.doctorexcelcare.LabResult;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances travel in an Intent extra or Bundle. With no
 * serialVersionUID declared, Java computes one from the class's shape.
 */
public class LabDetailsRequest implements Serializable{



	private String LabNo;
	private String ServiceName;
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
	public void setOPIP(String oPIP) {
		OPIP = oPIP;
	}
	/**
	 * These int ids read 0 until set, so an unset id looks the same as a real 0.
	 */
	private int HospitalId;
	private int FacilityId;
	private int RegistrationId;
	private int DiagSampleId;
	private int ServiceId;
	public LabDetailsRequest() {
		super();
	}
	private String OPIP ;
	
	
	
	
	
}
