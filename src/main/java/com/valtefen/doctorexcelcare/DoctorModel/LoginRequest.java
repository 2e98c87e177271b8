/*
 * Holds the user name and password for a login as two string fields, set and read through plain
 * accessors that check nothing.
 */
package com.valtefen.doctorexcelcare.DoctorModel;

public class LoginRequest {
    private String UserName;
    private String Password;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String user_name) {
        this.UserName = user_name;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String doctorPassword) {
        this.Password = doctorPassword;
    }
}
