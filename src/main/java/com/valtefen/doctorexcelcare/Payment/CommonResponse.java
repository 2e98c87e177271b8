/*
 * Holds a service charge and an error message as strings. The charge is kept as text, so any
 * arithmetic on it needs parsing first.
 */
package com.valtefen.doctorexcelcare.Payment;

import java.io.Serializable;

public class CommonResponse implements Serializable {
    private String Servicecharge;

    public String getServicecharge() {
        return Servicecharge;
    }

    public void setServicecharge(String value) {
        this.Servicecharge = value;
    }


    private String ErrorMessage;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String value) {
        this.ErrorMessage = value;
    }

}
