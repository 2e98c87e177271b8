/*
 * Gson target for the graph data response. Gson matches fields to JSON keys by their exact names,
 * so a renamed field is left null. webApiGetLabResultGraph compares Status with "success",
 * ignoring case, shows Msg in a toast otherwise, and passes ResultGraphList to setDataInArray.
 * Each GraphValueData item is one result point; setDataInArray reads its FieldValue, parsed as a
 * number, and its EntryDate1, whose first nine characters become the date label.
 */
package com.valtefen.doctorexcelcare.graphview;

import java.util.ArrayList;

public class GraphAllDataResponse {
    /**
     * A null Status makes the toLowerCase check in the caller throw, and the caller prints the
     * exception.
     */
    private String Status;
    private String Msg;
    private ArrayList<GraphValueData> ResultGraphList;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<GraphValueData> getResultGraphList() {
        return ResultGraphList;
    }

    public void setResultGraphList(ArrayList<GraphValueData> resultGraphList) {
        ResultGraphList = resultGraphList;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response; Gson creates
     * these while reading ResultGraphList. Every field is a String, so FieldValue becomes a number
     * only when it is charted.
     */
    public class GraphValueData {
        private String DiagSampleId	;
        private String EntryDate	;
        private String EntryDate1	;
        private String FieldId		;
        private String FieldValue	;
        private String MaxValue		;
        private String MinValue		;
        private String Symbol	;
        private String UnitName	;

        public String getDiagSampleId() {
            return DiagSampleId;
        }

        public void setDiagSampleId(String diagSampleId) {
            DiagSampleId = diagSampleId;
        }

        public String getEntryDate() {
            return EntryDate;
        }

        public void setEntryDate(String entryDate) {
            EntryDate = entryDate;
        }

        public String getEntryDate1() {
            return EntryDate1;
        }

        public void setEntryDate1(String entryDate1) {
            EntryDate1 = entryDate1;
        }

        public String getFieldId() {
            return FieldId;
        }

        public void setFieldId(String fieldId) {
            FieldId = fieldId;
        }

        public String getFieldValue() {
            return FieldValue;
        }

        public void setFieldValue(String fieldValue) {
            FieldValue = fieldValue;
        }

        public String getMaxValue() {
            return MaxValue;
        }

        public void setMaxValue(String maxValue) {
            MaxValue = maxValue;
        }

        public String getMinValue() {
            return MinValue;
        }

        public void setMinValue(String minValue) {
            MinValue = minValue;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }
    }
}
