/*
 * Gson model of a diagnosis reply with its own Status and Msg fields rather than StatusMsg, plus
 * PatientDiagnosisArray, a list of the row type DiagnosisAdapter displays. Field names must match
 * the JSON keys exactly.
 */
package com.valtefen.doctorexcelcare.Diagnosis;

import java.util.ArrayList;

public class MainDiagnosisResponse {

    /**
     * The  Status
     */
    private String Status;

    /**
     * The  Msg.
     */
    private String Msg;

    /**
     * The  patient diagnoses.
     */
    private ArrayList<PatientDiagnosisResponse> PatientDiagnosisArray;
    /**
     * Get status.
     * @return
     */
    public String getStatus() {
        return Status;
    }

    /**
     * Sets status.
     * @param Status the Status.
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Get msg.
     * @return
     */
    public String getMsg() {
        return Msg;
    }

    /**
     * Sets msg.
     * @param Msg the Msg.
     */
    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Get PatientDiagnosisArray.
     * @return
     */
    public ArrayList<PatientDiagnosisResponse> getPatientDiagnosisArray() {
        // Returns the stored list itself; null when the key is absent, which DiagnosisAdapter's
        // getCount treats as an empty list.
        return PatientDiagnosisArray;
    }

    /**
     * Sets PatientDiagnosisArray.
     * @param patientDiagnosisArray the PatientDiagnosisArray.
     */
    public void setPatientDiagnosisArray(ArrayList<PatientDiagnosisResponse> patientDiagnosisArray) {
        PatientDiagnosisArray = patientDiagnosisArray;
    }
}
