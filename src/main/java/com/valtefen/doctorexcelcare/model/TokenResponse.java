package com.valtefen.doctorexcelcare.model;

/**
 * Reply of the token call; access_token is sent with every later call.
 */
public class TokenResponse {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
