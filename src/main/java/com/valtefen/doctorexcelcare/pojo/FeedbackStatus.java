/*
 * Models a two-level feedback listing: a status and message, then a list of department groups,
 * each holding a department name and a list of rows with department, sub-department, sequence,
 * flag and rating fields. The group and row types are non-static inner classes, so a row can be
 * created in code only through a group, and a group only through a FeedbackStatus. Values arrive
 * through setters or the public fields, and nothing here sorts, filters or checks them.
 */
package com.valtefen.doctorexcelcare.pojo;

import java.util.ArrayList;
import java.util.List;

public class FeedbackStatus {

    /**
     * Both fields are public and have no initializer, so they read as null until set, unlike
     * StatusMsg's "" defaults.
     */
    public String Status;
    public String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<PatientFeebackListModel> getPatientFeebackModel() {
        return PatientFeebackModel;
    }

    public void setPatientFeebackModel(List<PatientFeebackListModel> patientFeebackModel) {
        PatientFeebackModel = patientFeebackModel;
    }

    /**
     * This list is declared as List, while each group's rows use ArrayList; the getter returns
     * this same reference.
     */
    public List<PatientFeebackListModel> PatientFeebackModel;

    public class PatientFeebackListModel {
        /**
         * Defaults to "", so a group with no name set reads as empty text rather than null.
         */
        private String DepartmentName = "";

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        /**
         * The field shares its name with the row class declared below. Java resolves the two
         * separately, so ArrayList<PatientFeebackModel> refers to that class.
         */
        private ArrayList<PatientFeebackModel> PatientFeebackModel;

        public ArrayList<PatientFeebackModel> getPatientFeebackModel() {
            return PatientFeebackModel;
        }

        public void setPatientFeebackModel(ArrayList<PatientFeebackModel> patientFeebackModel) {
            PatientFeebackModel = patientFeebackModel;
        }

        /**
         * Creating a row takes a group instance, as in group.new PatientFeebackModel(). Every
         * field is a String with no default.
         */
        public class PatientFeebackModel {
            private String Department;
            private String RegistrationId;
            private String Sequence;
            private String DepartmentId;
            private String Flag;
            private String Rating;
            private String SubDepartmentId;
            private String SubDepartment;

            public String getFlag() {
                return Flag;
            }

            public void setFlag(String flag) {
                Flag = flag;
            }


            public String getDepartment() {
                return Department;
            }

            public void setDepartment(String department) {
                Department = department;
            }

            public String getSequence() {
                return Sequence;
            }

            public void setSequence(String sequence) {
                Sequence = sequence;
            }

            public String getSubDepartmentId() {
                return SubDepartmentId;
            }

            public void setSubDepartmentId(String subDepartmentId) {
                SubDepartmentId = subDepartmentId;
            }

            public String getDepartmentId() {
                return DepartmentId;
            }

            public void setDepartmentId(String departmentId) {
                DepartmentId = departmentId;
            }

            public String getSubDepartment() {
                return SubDepartment;
            }

            public void setSubDepartment(String subDepartment) {
                SubDepartment = subDepartment;
            }

            public String getRating() {
                return Rating;
            }

            public void setRating(String rating) {
                Rating = rating;
            }

            public String getRegistrationId() {
                return RegistrationId;
            }

            public void setRegistrationId(String registrationId) {
                RegistrationId = registrationId;
            }
        }
    }
}
