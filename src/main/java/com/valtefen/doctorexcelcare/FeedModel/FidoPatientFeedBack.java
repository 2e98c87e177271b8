/*
 * Holds a slimmer feedback row with a department id, a status-master id, remarks and a flag, all
 * strings with no validation. Unlike FidoPatientFeebackDeatils, it carries no registration,
 * encounter or mobile fields of its own.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class FidoPatientFeedBack {

    private String FeedBackDeaprtmentId;
    private String FeedBackStatusmasterId;
    private String Remarks;
    private String Flag;

    public String getFeedBackDeaprtmentId() {
        return FeedBackDeaprtmentId;
    }

    public void setFeedBackDeaprtmentId(String feedBackDeaprtmentId) {
        FeedBackDeaprtmentId = feedBackDeaprtmentId;
    }

    public String getFeedBackStatusmasterId() {
        return FeedBackStatusmasterId;
    }

    public void setFeedBackStatusmasterId(String feedBackStatusmasterId) {
        FeedBackStatusmasterId = feedBackStatusmasterId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
