/*
 * Serializable holder for a feedback count and a smiley status, both kept as strings, so any
 * numeric use needs parsing by the caller.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import java.io.Serializable;

public class FeedbackStatus implements Serializable {
    private String Feedbackcount;
    private String SmilyStatus;

    public String getFeedbackcount() {
        return Feedbackcount;
    }

    public void setFeedbackcount(String feedbackcount) {
        Feedbackcount = feedbackcount;
    }

    public String getSmilyStatus() {
        return SmilyStatus;
    }

    public void setSmilyStatus(String smilyStatus) {
        SmilyStatus = smilyStatus;
    }
}
