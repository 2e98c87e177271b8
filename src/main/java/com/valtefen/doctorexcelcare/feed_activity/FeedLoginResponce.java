/*
 * Holds the reply to a user validation: a status string, a message, and a nested ValidateuserId
 * record. That record holds the user, employee, hospital location and facility identifiers, an
 * error message and a user type, all kept as strings. Unlike FeedBackData, FeedbackStatus and
 * FeedbackTextView, it does not implement Serializable.
 */
package com.valtefen.doctorexcelcare.feed_activity;

public class FeedLoginResponce {

    /**
     * This field is public and is also reachable through its getter and setter. Its name matches
     * its type name, and in the accessors the bare name resolves to the field.
     */
    public FeedLoginResponce.ValidateuserId ValidateuserId;
    private String Status;
    private String Msg;

    public FeedLoginResponce.ValidateuserId getValidateuserId() {
        return ValidateuserId;
    }

    public void setValidateuserId(FeedLoginResponce.ValidateuserId validateuserId) {
        ValidateuserId = validateuserId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing FeedLoginResponce and
     * cannot be created without one.
     */
    public class ValidateuserId {
        private String UserId;
        private String EmployeeId;
        private String ErrorMessage;
        private String HospitalLocationId;
        private String FacilityId;
        private String UserType;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(String employeeId) {
            EmployeeId = employeeId;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getHospitalLocationId() {
            return HospitalLocationId;
        }

        public void setHospitalLocationId(String hospitalLocationId) {
            HospitalLocationId = hospitalLocationId;
        }

        public String getFacilityId() {
            return FacilityId;
        }

        public void setFacilityId(String facilityId) {
            FacilityId = facilityId;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String userType) {
            UserType = userType;
        }
    }
}
