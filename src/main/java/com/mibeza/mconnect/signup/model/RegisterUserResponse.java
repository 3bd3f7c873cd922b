/*
 * Holds a registration reply that Gson fills by reflection; the user sits directly under the
 * "user" key, not inside a "data" object.
 */
package com.mibeza.mconnect.signup.model;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.User;

/**
 * Register answer: status, error, and the new user.
 */
public class RegisterUserResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    @SerializedName("user")
    private User user;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public User getUser() {
        return user;
    }

    /**
     * Prints the user through its own toString(), and prints "null" for any missing field.
     */
    @Override
    public String toString() {
        return "RegisterUserResponse{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                ", user=" + user +
                '}';
    }
}
