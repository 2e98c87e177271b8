/*
 * Wraps one TotalSurvery string; it is not numeric here, so a caller must parse it before counting
 * with it.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import java.io.Serializable;

public class FeedbackTotalSurvery implements Serializable {
    private String TotalSurvery;

    public String getTotalSurvery() {
        return TotalSurvery;
    }

    public void setTotalSurvery(String totalSurvery) {
        TotalSurvery = totalSurvery;
    }
}
