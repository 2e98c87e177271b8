/*
 * Abstract base that gives subclasses a status and message pair; it declares no abstract methods.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;

public abstract class StatusMsg  implements Serializable {

    /**
     * Both start as "", so reads return empty text rather than null until a setter runs.
     */
    public String Status="";
    public String Msg="";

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
}
