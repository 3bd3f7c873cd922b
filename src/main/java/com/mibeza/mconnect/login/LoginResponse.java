/*
 * Gson reads the login answer into this. Status is a plain string that callers compare themselves,
 * and data is a full User parsed with the same keys as the profile payload.
 */
package com.mibeza.mconnect.login;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.User;

/**
 * Login answer: status "SUCCESS" with the user in data, or "FAIL" with the error text.
 */
public class LoginResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    @SerializedName("data")
    private User data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public User getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through User.toString, which leaves the password out.
        return "LoginResponse{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
