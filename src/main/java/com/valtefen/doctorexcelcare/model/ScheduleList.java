/*
 * Carries a schedule reply: status and message strings plus a list of schedule entries, all null
 * until set, with plain get/set pairs and no checks.
 */
package com.valtefen.doctorexcelcare.model;

import java.util.ArrayList;

public class ScheduleList {
    private String Status;
    private String Msg;

    /**
     * The getter returns this same list reference, not a copy.
     */
    private ArrayList<PatietnScheduleListArray> DoctorAppAppointmentSchedule;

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

    public ArrayList<PatietnScheduleListArray> getDoctorAppAppointmentSchedule() {
        return DoctorAppAppointmentSchedule;
    }

    public void setDoctorAppAppointmentSchedule(ArrayList<PatietnScheduleListArray> doctorAppAppointmentSchedule) {
        DoctorAppAppointmentSchedule = doctorAppAppointmentSchedule;
    }
}
