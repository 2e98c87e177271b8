/*
 * Serializable row of rating counts for one subdepartment, split into excellent, good, satisfied
 * and poor, each held as a string. It also nests a department record with a name and an id.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import java.io.Serializable;

public class FeedbackTextView implements Serializable {
    private String Excellent;
    private String Good;
    private String Satisfied;
    private String Poor;
    private String SubDepartment;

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

    public String getSubDepartment() {
        return SubDepartment;
    }

    public void setSubDepartment(String subDepartment) {
        SubDepartment = subDepartment;
    }

    /**
     * Inner, non-static class, so every instance is tied to an enclosing FeedbackTextView. Java
     * serialization of it also writes that enclosing object, which is Serializable too.
     * FeedBackData keeps its department list with this type.
     */
    public class FeedbackDepartment implements Serializable {
        private String DepartmentName;
        private String DepartmentId;

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            DepartmentId = departmentId;
        }
    }
}
