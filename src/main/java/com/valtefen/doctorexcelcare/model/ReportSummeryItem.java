/*
 * Holds the text parts of one summary entry: a title and subtitle, up to three detail lines, a
 * date and who entered it. Every part starts as the empty string, so a part that is never set
 * reads back as "" rather than null and can be tested for emptiness without a null check. Passing
 * null to a setter still stores null.
 */
package com.valtefen.doctorexcelcare.model;

/**
 * One line group of the case-sheet summary; an empty part is not shown.
 */
public class ReportSummeryItem {
    private String TitleName = "";
    private String SubTitleName = "";
    private String FirstLinedetails = "";
    private String SecLinedetails = "";
    private String ThirdLinedetails = "";
    /**
     * Date is plain text, stored as received without parsing.
     */
    private String Date = "";
    private String EnterBy = "";

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getSubTitleName() {
        return SubTitleName;
    }

    public void setSubTitleName(String subTitleName) {
        SubTitleName = subTitleName;
    }

    public String getFirstLinedetails() {
        return FirstLinedetails;
    }

    public void setFirstLinedetails(String firstLinedetails) {
        FirstLinedetails = firstLinedetails;
    }

    public String getSecLinedetails() {
        return SecLinedetails;
    }

    public void setSecLinedetails(String secLinedetails) {
        SecLinedetails = secLinedetails;
    }

    public String getThirdLinedetails() {
        return ThirdLinedetails;
    }

    public void setThirdLinedetails(String thirdLinedetails) {
        ThirdLinedetails = thirdLinedetails;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getEnterBy() {
        return EnterBy;
    }

    public void setEnterBy(String enterBy) {
        EnterBy = enterBy;
    }
}
