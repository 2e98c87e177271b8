/*
 * Holds a date range and a department id, with a getter and setter for each field.
 */
package com.valtefen.doctorexcelcare.feed_activity;

public class Survey {
    /**
     * All three values are plain strings, and nothing here parses or checks the dates.
     */
    private String FromDate,Todate,Departmentid;

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
    }

    public String getDepartmentid() {
        return Departmentid;
    }

    public void setDepartmentid(String departmentid) {
        Departmentid = departmentid;
    }
}
