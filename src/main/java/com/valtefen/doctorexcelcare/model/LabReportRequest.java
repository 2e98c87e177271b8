/*
 * Holds the parameters of a lab report request as plain String fields, each with a getter and
 * setter that store the value unchanged. Nothing validates, trims or parses them, so dates and ids
 * stay in whatever text form the caller supplies.
 */
package com.valtefen.doctorexcelcare.model;

public class LabReportRequest {

	private String EncounterNo;

	public String getEncounterNo() {
		return EncounterNo;
	}

	public void setEncounterNo(String encounterNo) {
		EncounterNo = encounterNo;
	}

	private String Index;

	public String getIndex() {
		return Index;
	}

	public void setIndex(String index) {
		Index = index;
	}


	private String PatientType;

	public String getPatientType() {
		return PatientType;
	}

	public void setPatientType(String patientType) {
		PatientType = patientType;
	}

	private String RegistrationId;

	private String DoctorId;

	public String getDoctorId() {
		return DoctorId;
	}

	public void setDoctorId(String doctorId) {
		DoctorId = doctorId;
	}

	private String RegNo;

	public String getRegNo() {
		return RegNo;
	}

	public void setRegNo(String regNo) {
		RegNo = regNo;
	}

	private String HospitalId;
	private String FacilityId;

	public String getHospitalId() {
		return HospitalId;
	}

	public void setHospitalId(String hospitalId) {
		HospitalId = hospitalId;
	}

	public String getFacilityId() {
		return FacilityId;
	}

	public void setFacilityId(String facilityId) {
		FacilityId = facilityId;
	}

	public String getRegistrationId() {
		return RegistrationId;
	}

	public void setRegistrationId(String registrationId) {
		RegistrationId = registrationId;
	}

	private String EncounterId;

	public String getEncounterId() {
		return EncounterId;
	}

	public void setEncounterId(String encounterId) {
		EncounterId = encounterId;
	}


	/**
	 * DateRange is kept apart from FromDate and Todate. No code here derives one from the others
	 * or checks that they agree.
	 */
	private String DateRange;

	public String getDateRange() {
		return DateRange;
	}

	public void setDateRange(String dateRange) {
		DateRange = dateRange;
	}

	private String FromDate;

	public String getFromDate() {
		return FromDate;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}
	/**
	 * Spelled Todate, so its accessors are getTodate and setTodate, not getToDate.
	 */
	private String Todate;

	public String getTodate() {
		return Todate;
	}

	public void setTodate(String todate) {
		Todate = todate;
	}

	private String LabType;

	public String getLabType() {
		return LabType;
	}

	public void setLabType(String labType) {
		LabType = labType;
	}
	private String OPIP;

	public String getOPIP() {
		return OPIP;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed; without it the assignment
	 * would write the parameter to itself and leave the field null.
	 */
	public void setOPIP(String OPIP) {
		this.OPIP = OPIP;
	}




}
