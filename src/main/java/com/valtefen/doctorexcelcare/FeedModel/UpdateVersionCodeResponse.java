/*
 * Wraps one status string behind a single getter and setter.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class UpdateVersionCodeResponse {

    String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
