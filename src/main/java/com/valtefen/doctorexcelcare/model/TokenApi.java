/*
 * Holds a user name, a password and a grant type as three string fields, each null until its
 * setter runs.
 */
package com.valtefen.doctorexcelcare.model;

public class TokenApi {
    private String UserName;
    private String Password;
    /**
     * This field is lower-case with an underscore, unlike its siblings, so its accessors are
     * getGrant_type/setGrant_type.
     */
    private String grant_type;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}
