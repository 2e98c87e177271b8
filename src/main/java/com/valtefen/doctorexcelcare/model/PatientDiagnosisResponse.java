/*
 * Holds one diagnosis entry as String fields with plain accessors: coded ICD data, flags,
 * conditions, dates and grouping values. Unlike the response classes above, it neither extends
 * StatusMsg nor implements Serializable. Each field starts null and is stored and returned
 * unchanged.
 */
package com.valtefen.doctorexcelcare.model;

public class PatientDiagnosisResponse {

	/**
	 * Id is a String, so ids compare as text: "07" and "7" differ.
	 */
	private String Id;
	 private String ICDCode;
	 private String ICDDescription;
	 /**
	  * PrimaryDiagnosis, IsChronic, Chronic, IsResolved and IsQuery read like flags but are
	  * Strings. Nothing here converts them, so callers compare the text themselves.
	  */
	 private String PrimaryDiagnosis;
	 /**
	  * IsChronic and Chronic are two independent fields; setting one leaves the other as it was.
	  */
	 private String IsChronic;
	 private String Chronic;
	 /**
	  * OnsetDate and EncodedDate are raw Strings, so any date format or ordering is left to the
	  * code that reads them.
	  */
	 private String OnsetDate;
	 private String Location;
	 private String Remarks;
	 /**
	  * The three condition slots are fixed fields, not a list, so a fourth condition has nowhere
	  * to go without a new field.
	  */
	 private String DiagnosisCondition1;
	 private String DiagnosisCondition2;
	 private String DiagnosisCondition3;
	 private String DiagnosisType;
	 private String IsResolved;
	 private String TypeName;
	 private String EncodedDate;
	 private String TemplateFieldId;
/**
 * The setter for MRDCode uses this. because its parameter has the same name as the field.
 */
private String MRDCode;

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getICDCode() {
		return ICDCode;
	}
	public void setICDCode(String iCDCode) {
		ICDCode = iCDCode;
	}
	public String getICDDescription() {
		return ICDDescription;
	}
	public void setICDDescription(String iCDDescription) {
		ICDDescription = iCDDescription;
	}
	public String getPrimaryDiagnosis() {
		return PrimaryDiagnosis;
	}
	public void setPrimaryDiagnosis(String primaryDiagnosis) {
		PrimaryDiagnosis = primaryDiagnosis;
	}
	public String getIsChronic() {
		return IsChronic;
	}
	public void setIsChronic(String isChronic) {
		IsChronic = isChronic;
	}
	public String getChronic() {
		return Chronic;
	}
	public void setChronic(String chronic) {
		Chronic = chronic;
	}
	public String getOnsetDate() {
		return OnsetDate;
	}
	public void setOnsetDate(String onsetDate) {
		OnsetDate = onsetDate;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	public String getRemarks() {
		return Remarks;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public String getDiagnosisCondition1() {
		return DiagnosisCondition1;
	}
	public void setDiagnosisCondition1(String diagnosisCondition1) {
		DiagnosisCondition1 = diagnosisCondition1;
	}
	public String getDiagnosisCondition2() {
		return DiagnosisCondition2;
	}
	public void setDiagnosisCondition2(String diagnosisCondition2) {
		DiagnosisCondition2 = diagnosisCondition2;
	}
	public String getDiagnosisCondition3() {
		return DiagnosisCondition3;
	}
	public void setDiagnosisCondition3(String diagnosisCondition3) {
		DiagnosisCondition3 = diagnosisCondition3;
	}
	public String getDiagnosisType() {
		return DiagnosisType;
	}
	public void setDiagnosisType(String diagnosisType) {
		DiagnosisType = diagnosisType;
	}
	public String getIsResolved() {
		return IsResolved;
	}
	public void setIsResolved(String isResolved) {
		IsResolved = isResolved;
	}
	public String getTypeName() {
		return TypeName;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public String getEncodedDate() {
		return EncodedDate;
	}
	public void setEncodedDate(String encodedDate) {
		EncodedDate = encodedDate;
	}
	public String getTemplateFieldId() {
		return TemplateFieldId;
	}
	public void setTemplateFieldId(String templateFieldId) {
		TemplateFieldId = templateFieldId;
	}

	public String getMRDCode() {
		return MRDCode;
	}

	public void setMRDCode(String MRDCode) {
		this.MRDCode = MRDCode;
	}

	/**
	 * GroupDate and IsQuery are declared below the accessors, which Java allows; they behave like
	 * the fields at the top.
	 */
	private String GroupDate;

	public String getGroupDate() {
		return GroupDate;
	}

	public void setGroupDate(String groupDate) {
		GroupDate = groupDate;
	}

	private String IsQuery;
	public String getIsQuery() {
		return IsQuery;
	}

	public void setIsQuery(String isQuery) {
		IsQuery = isQuery;
	}

}
