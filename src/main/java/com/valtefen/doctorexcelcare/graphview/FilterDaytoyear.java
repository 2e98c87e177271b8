package com.valtefen.doctorexcelcare.graphview;

/**
 * One spinner choice of the graph screens: the text shown (Title) and the code sent (TitleId),
 * e.g. "6 month" / "MM-6", or a field name / its field id.
 */
public class FilterDaytoyear {
    private String Title;
    private String TitleId;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleId() {
        return TitleId;
    }

    public void setTitleId(String titleId) {
        TitleId = titleId;
    }
}
