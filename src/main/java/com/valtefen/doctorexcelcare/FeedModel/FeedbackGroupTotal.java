/*
 * Holds four rating buckets, Excellent, Good, Satisfied and Poor, each stored as a string, so
 * totals or percentages need the caller to parse them first and to cope with null.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import java.io.Serializable;

public class FeedbackGroupTotal implements Serializable {

    private String Excellent;
    private String Good;
    private String Satisfied;
    private String Poor;

    public String getExcellent() {
        return Excellent;
    }

    public void setExcellent(String excellent) {
        Excellent = excellent;
    }

    public String getGood() {
        return Good;
    }

    public void setGood(String good) {
        Good = good;
    }

    public String getSatisfied() {
        return Satisfied;
    }

    public void setSatisfied(String satisfied) {
        Satisfied = satisfied;
    }

    public String getPoor() {
        return Poor;
    }

    public void setPoor(String poor) {
        Poor = poor;
    }
}
