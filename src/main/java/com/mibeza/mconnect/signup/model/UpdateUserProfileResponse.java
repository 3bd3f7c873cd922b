/*
 * Holds a profile-update reply that Gson fills by reflection; the updated user is read from the
 * top-level "user" key.
 */
package com.mibeza.mconnect.signup.model;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.User;

/**
 * Profile update answer: status, error, and the updated user.
 */
public class UpdateUserProfileResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    /**
     * Null when the reply has no "user" key, so check it before use.
     */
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

    @Override
    public String toString() {
        return "UpdateUserProfileResponse{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                ", user=" + user +
                '}';
    }
}
