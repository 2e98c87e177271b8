/*
 * Request body for a doctor lookup by department, parameter type, hospital location and mobile
 * number. Fields left unset stay null.
 */
package com.valtefen.doctorexcelcare.Appointment;

public class FavDoctorRequest {

    private String DepartmentId;

    private String ParameterType;

    private String HospitalLocationId;
    private String Mobileno;

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getParameterType() {
        return ParameterType;
    }

    public void setParameterType(String parameterType) {
        ParameterType = parameterType;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getMobileno() {
        return Mobileno;
    }

    public void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }
}
