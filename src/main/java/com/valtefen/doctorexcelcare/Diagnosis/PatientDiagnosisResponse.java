/*
 * Holds one diagnosis entry from the diagnosis service: every field is a String with a plain
 * getter and setter, and nothing is parsed or checked. SelectTabFragment gets a list of these from
 * MainDiagnosisResponse.getPatientDiagnosisArray() and passes it to DiagnosisAdapter. Gson fills
 * the fields by reflection. With the default Gson used there, a JSON key reaches a field only when
 * it matches the field name exactly, case included, so renaming a field such as ICDCode silently
 * leaves it null.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

public class PatientDiagnosisResponse {
    /**
     * Each capitalised field name is also the JSON key it expects, so a key with other casing,
     * such as id, would not reach this field.
     */
    private String Id;
    private String ICDCode;
    private String ICDDescription;
    private String PrimaryDiagnosis;
    /**
     * Flags such as IsChronic, IsResolved and IsQuery stay as raw text, so callers must compare
     * the strings themselves. A missing key leaves null rather than false.
     */
    private String IsChronic;
    private String Chronic;
    /**
     * Dates such as OnsetDate, EncodedDate and GroupDate stay as the text received, with no date
     * parsing here, and an absent key leaves null.
     */
    private String OnsetDate;
    private String Location;
    private String Remarks;
    private String DiagnosisCondition1;
    private String DiagnosisCondition2;
    private String DiagnosisCondition3;
    private String DiagnosisType;
    private String IsResolved;

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getICDCode() {
        return ICDCode;
    }

    public void setICDCode(String value) {
        this.ICDCode = value;
    }

    public String getICDDescription() {
        return ICDDescription;
    }

    public void setICDDescription(String value) {
        this.ICDDescription = value;
    }

    public String getPrimaryDiagnosis() {
        return PrimaryDiagnosis;
    }

    public void setPrimaryDiagnosis(String value) {
        this.PrimaryDiagnosis = value;
    }

    public String getIsChronic() {
        return IsChronic;
    }

    public void setIsChronic(String value) {
        this.IsChronic = value;
    }

    public String getChronic() {
        return Chronic;
    }

    public void setChronic(String value) {
        this.Chronic = value;
    }

    public String getOnsetDate() {
        return OnsetDate;
    }

    public void setOnsetDate(String value) {
        this.OnsetDate = value;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) {
        this.Location = value;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String value) {
        this.Remarks = value;
    }

    public String getDiagnosisCondition1() {
        return DiagnosisCondition1;
    }

    public void setDiagnosisCondition1(String value) {
        this.DiagnosisCondition1 = value;
    }

    public String getDiagnosisCondition2() {
        return DiagnosisCondition2;
    }

    public void setDiagnosisCondition2(String value) {
        this.DiagnosisCondition2 = value;
    }

    public String getDiagnosisCondition3() {
        return DiagnosisCondition3;
    }

    public void setDiagnosisCondition3(String value) {
        this.DiagnosisCondition3 = value;
    }

    public String getDiagnosisType() {
        return DiagnosisType;
    }

    public void setDiagnosisType(String value) {
        this.DiagnosisType = value;
    }

    public String getIsResolved() {
        return IsResolved;
    }

    public void setIsResolved(String value) {
        this.IsResolved = value;
    }

    /**
     * Gson matches by name, not by position, so declaring these fields after the accessors above
     * changes nothing.
     */
    private String TypeName;
    private String EncodedDate;
    private String TemplateFieldId;
    private String MRDCode;
    private String GroupDate;
    private String IsQuery;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String value) {
        this.TypeName = value;
    }

    public String getEncodedDate() {
        return EncodedDate;
    }

    public void setEncodedDate(String value) {
        this.EncodedDate = value;
    }

    public String getTemplateFieldId() {
        return TemplateFieldId;
    }

    public void setTemplateFieldId(String value) {
        this.TemplateFieldId = value;
    }

    public String getMRDCode() {
        return MRDCode;
    }

    public void setMRDCode(String value) {
        this.MRDCode = value;
    }

    public String getGroupDate() {
        return GroupDate;
    }

    public void setGroupDate(String value) {
        this.GroupDate = value;
    }

    public String getIsQuery() {
        return IsQuery;
    }

    public void setIsQuery(String value) {
        this.IsQuery = value;
    }

}
