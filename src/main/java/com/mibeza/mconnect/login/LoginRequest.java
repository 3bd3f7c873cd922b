/*
 * Gson body of the login call, filled only through setters. Its JSON keys userEmailId and
 * userPassword differ from User's emailId and password, and the password stays plain text until
 * the request is serialized.
 */
package com.mibeza.mconnect.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login request.
 */
public class LoginRequest {
    @SerializedName("userEmailId")
    private String userEmailId;
    @SerializedName("userPassword")
    private String userPassword;
    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("deviceType")
    private String deviceType;

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
