/*
 * Request body for the graph data call: setLabResultGraph fills every field, and Gson serializes
 * the object, so these field names, capital first letter included, become the JSON keys sent to
 * the server. All six fields are strings, and each getter returns what its setter stored.
 */
package com.valtefen.doctorexcelcare.graphview;

public class GraphAllData {
    private  String RegistrationId;
    private  String HospitalLocationId;
    private  String FieldId;
    /**
     * Holds a period id of the kind listed in BarChartActivity.titleID; setLabResultGraph sends
     * "YY-1".
     */
    private  String DateRange;
    private  String FromDate;
    private  String ToDate;

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getFieldId() {
        return FieldId;
    }

    public void setFieldId(String fieldId) {
        FieldId = fieldId;
    }

    public String getDateRange() {
        return DateRange;
    }

    public void setDateRange(String dateRange) {
        DateRange = dateRange;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
