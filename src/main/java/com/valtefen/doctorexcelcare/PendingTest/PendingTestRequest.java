/*
 * Wraps a single EncounterId string, which stays null until set.
 */
package com.valtefen.doctorexcelcare.PendingTest;

public class PendingTestRequest {

    private String EncounterId;

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String value) {
        this.EncounterId = value;
    }
}
