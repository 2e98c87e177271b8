/*
 * Serializable container for one feedback report: a total-survey summary, a group total, a list of
 * departments, a list of per-subdepartment rating rows, and a status with a message. It does no
 * work itself. Callers fill it through the setters and read it back through the getters. The
 * getters return the stored lists themselves rather than copies, so a caller's changes to a list
 * show up here.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import com.valtefen.doctorexcelcare.FeedModel.FeedbackGroupTotal;
import com.valtefen.doctorexcelcare.FeedModel.FeedbackTotalSurvery;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedBackData implements Serializable {
    /**
     * Each field has the same name as its type. In the accessors the bare name means the field,
     * because Java resolves a name to a variable before a type.
     */
    private FeedbackTotalSurvery FeedbackTotalSurvery;
    private FeedbackGroupTotal FeedbackGroupTotal;
    private ArrayList<FeedbackTextView.FeedbackDepartment> FeedbackDepartment;
    private ArrayList<FeedbackTextView> FeedbackTextView;
    private String Status;
    private String Msg;

    public FeedbackTotalSurvery getFeedbackTotalSurvery() {
        return FeedbackTotalSurvery;
    }

    public void setFeedbackTotalSurvery(FeedbackTotalSurvery feedbackTotalSurvery) {
        FeedbackTotalSurvery = feedbackTotalSurvery;
    }

    public FeedbackGroupTotal getFeedbackGroupTotal() {
        return FeedbackGroupTotal;
    }

    public void setFeedbackGroupTotal(FeedbackGroupTotal feedbackGroupTotal) {
        FeedbackGroupTotal = feedbackGroupTotal;
    }

    public ArrayList<FeedbackTextView.FeedbackDepartment> getFeedbackDepartment() {
        return FeedbackDepartment;
    }

    public void setFeedbackDepartment(ArrayList<FeedbackTextView.FeedbackDepartment> feedbackDepartment) {
        FeedbackDepartment = feedbackDepartment;
    }

    public ArrayList<FeedbackTextView> getFeedbackTextView() {
        return FeedbackTextView;
    }

    public void setFeedbackTextView(ArrayList<FeedbackTextView> feedbackTextView) {
        FeedbackTextView = feedbackTextView;
    }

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
