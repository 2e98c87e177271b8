/*
 * Holds one feedback entry: a list position, a sequence, a display title and subtitle, a rating,
 * and a set of department, status, flag and remark values, each with a get/set pair. Setters store
 * values as given, and no field is derived from another.
 */
package com.valtefen.doctorexcelcare.pojo;

public class FeedBackTemp {

    /**
     * Starts at -1, which no list index can be, so reading -1 means setPosition has not run unless
     * it was passed -1. setPosition accepts any int without a range check.
     */
    private int position = -1;
    /**
     * Unlike every other String field here, Sequence has no initializer and reads as null until it
     * is set.
     */
    private String Sequence;
    private String title = "";
    private String subTitle = "";
    /**
     * The rating is text that starts as "", so any numeric use has to parse it and deal with the
     * empty default.
     */
    private String rating = "";
    /**
     * deptId and DepartmentId are separate fields with separate accessors. Setting one leaves the
     * other untouched, so both must be set wherever both are read.
     */
    private String deptId = "";
    private String registrationId = "";
    private String Feedback = "";
    private String DepartmentId = "";
    private String StatusId = "";
    private String FeedBackDeaprtmentId = "";
    private String FeedSubDepartmentId = "";
    private String FeedBackStatusmasterId = "";
    private String Remarks = "";
    private String Flag = "";
    private String FeedBackStatus = "";
    private String FeedbackRemark = "";

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    /**
     * This getter sits apart from its setter further down; both act on the lower-case
     * registrationId field.
     */
    public String getRegistrationId() {
        return registrationId;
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

    public String getFeedbackRemark() {
        return FeedbackRemark;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        FeedbackRemark = feedbackRemark;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getFeedBackStatus() {
        return FeedBackStatus;
    }

    public void setFeedBackStatus(String feedBackStatus) {
        FeedBackStatus = feedBackStatus;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
