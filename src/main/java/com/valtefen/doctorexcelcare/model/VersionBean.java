/*
 * Wraps a single status string mapped to JSON through Gson.
 */
package com.valtefen.doctorexcelcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @Expose
    @SerializedName("Status")
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
