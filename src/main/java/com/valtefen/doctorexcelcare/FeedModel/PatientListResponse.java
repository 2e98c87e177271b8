/*
 * Holds a status string, a message and a list of PatientDetailsArray entries, each read and
 * written through a plain getter and setter with no checks.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import java.util.ArrayList;

public class PatientListResponse {
    private String Status;
    private String Msg;
    /**
     * Stays null until setPatientDetailsArray is called; the getter hands back this same list, so
     * changes made by a caller change the held list.
     */
    private ArrayList<PatientDetailsArray> PatientDetailsArray;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<com.valtefen.doctorexcelcare.FeedModel.PatientDetailsArray> getPatientDetailsArray() {
        return PatientDetailsArray;
    }

    public void setPatientDetailsArray(ArrayList<com.valtefen.doctorexcelcare.FeedModel.PatientDetailsArray> patientDetailsArray) {
        PatientDetailsArray = patientDetailsArray;
    }
}
