/*
 * Wraps a doctor lookup reply. Status and Msg come from StatusMsg and are exposed through
 * accessors here. The doctor list is public and stays null until set.
 */
package com.valtefen.doctorexcelcare.Appointment;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

public class FavDoctorResponse extends StatusMsg implements Serializable {

    /**
     * Public and reachable without the accessor pair, so code can replace it directly.
     */
    public ArrayList<FavDoctorListData> GetDoctorListArrayy;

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

    public ArrayList<FavDoctorListData> getGetDoctorListArrayy() {
        return GetDoctorListArrayy;
    }

    public void setGetDoctorListArrayy(ArrayList<FavDoctorListData> getDoctorListArrayy) {
        GetDoctorListArrayy = getDoctorListArrayy;
    }
}
