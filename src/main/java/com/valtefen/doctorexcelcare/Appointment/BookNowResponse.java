/*
 * Exposes the Status and Msg fields inherited from StatusMsg through public getters and setters,
 * so a booking reply's outcome and text can be read or set.
 */
package com.valtefen.doctorexcelcare.Appointment;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;

public class BookNowResponse extends StatusMsg implements Serializable {

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
