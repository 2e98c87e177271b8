/*
 * Pairs a status string with a message string, both null until set.
 */
package com.valtefen.doctorexcelcare.pojo;

public class Status {
    /**
     * A field may share the class's name, because Java keeps field names and type names apart.
     */
    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
