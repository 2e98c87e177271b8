/*
 * Holds the three String values of a sensitivity request, Source, DiagSampleId and ResultId, with
 * plain accessors. The last two fields are declared after their accessors, which Java allows.
 */
package com.valtefen.doctorexcelcare.model;

public class RequestSensitivity {

    private String Source;

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getDiagSampleId() {
        return DiagSampleId;
    }

    public void setDiagSampleId(String diagSampleId) {
        DiagSampleId = diagSampleId;
    }

    public String getResultId() {
        return ResultId;
    }

    public void setResultId(String resultId) {
        ResultId = resultId;
    }

    private String DiagSampleId;
    private String ResultId;
}
