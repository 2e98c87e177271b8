/*
 * Holds login input as six String fields with plain accessors and no validation. Password and
 * UserPassword are separate fields, as are UserName and MobileNo; nothing here copies one into the
 * other, so each must be set on its own.
 */
package com.valtefen.doctorexcelcare.model;

public class LoginRequest {
		
	private String UserType;
	
	private String UserName;
	
	private String Password;
	
	private String MobileNo;
	
	private String UserPassword;
	
	
	private String LoginBy;


	public String getUserType() {
		return UserType;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}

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

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    public String getLoginBy() {
        return LoginBy;
    }

    public void setLoginBy(String loginBy) {
        LoginBy = loginBy;
    }
}
