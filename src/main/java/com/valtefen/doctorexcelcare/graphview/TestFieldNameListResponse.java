package com.valtefen.doctorexcelcare.graphview;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.util.ArrayList;

/**
 * Parsed by Gson from the field-list reply: Status and Msg (from StatusMsg) and the fields of the
 * service that can be graphed, under the key ResultGraphFieldList.
 */
public class TestFieldNameListResponse extends StatusMsg {
    private ArrayList<ListOfTest> ResultGraphFieldList;

    public ArrayList<ListOfTest> getResultGraphFieldList() {
        return ResultGraphFieldList;
    }

    public static class ListOfTest {
        private String FieldId;
        private String FieldName;
        private String FieldType;

        public String getFieldId() {
            return FieldId;
        }

        public void setFieldId(String fieldId) {
            FieldId = fieldId;
        }

        public String getFieldName() {
            return FieldName;
        }

        public void setFieldName(String fieldName) {
            FieldName = fieldName;
        }

        public String getFieldType() {
            return FieldType;
        }

        public void setFieldType(String fieldType) {
            FieldType = fieldType;
        }
    }
}
