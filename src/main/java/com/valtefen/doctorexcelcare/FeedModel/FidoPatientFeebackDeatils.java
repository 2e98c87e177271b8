/*
 * Holds one feedback row tied to a patient by Registrationid, Encounterid and MobileNo. It names a
 * department, sub-department and status-master id, with remarks, an Active value, a FeedBackStatus
 * and a Flag. All ten fields are strings with plain accessors that neither check nor convert them.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class FidoPatientFeebackDeatils {
    private String Registrationid;
    private String Encounterid;
    private String MobileNo;
    /**
     * FeedBackDeaprtmentId, FeedBackStatusmasterId, Remarks and Flag are spelled the same as in
     * FidoPatientFeedBack, so values can be copied field for field between the two classes. This
     * class adds the patient keys, sub-department, Active and FeedBackStatus.
     */
    private String FeedBackDeaprtmentId;
    private String FeedSubDepartmentId;
    private String FeedBackStatusmasterId;
    private String Remarks;
    /**
     * Active and Flag are strings, not booleans, so any true/false test depends on the text the
     * callers agree on.
     */
    private String Active;
    private String FeedBackStatus;
    private String Flag;

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getFeedBackDeaprtmentId() {
        return FeedBackDeaprtmentId;
    }

    public void setFeedBackDeaprtmentId(String feedBackDeaprtmentId) {
        FeedBackDeaprtmentId = feedBackDeaprtmentId;
    }

    public String getFeedSubDepartmentId() {
        return FeedSubDepartmentId;
    }

    public void setFeedSubDepartmentId(String feedSubDepartmentId) {
        FeedSubDepartmentId = feedSubDepartmentId;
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

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    public String getFeedBackStatus() {
        return FeedBackStatus;
    }

    public void setFeedBackStatus(String feedBackStatus) {
        FeedBackStatus = feedBackStatus;
    }

    public String getRegistrationid() {
        return Registrationid;
    }

    public void setRegistrationid(String registrationid) {
        Registrationid = registrationid;
    }

    public String getEncounterid() {
        return Encounterid;
    }

    public void setEncounterid(String encounterid) {
        Encounterid = encounterid;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
