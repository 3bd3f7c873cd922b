/*
 * Holds a user-details reply that Gson fills by reflection; the user sits two levels down, at
 * data.userDetails, and nothing here sets it.
 */
package com.mibeza.mconnect.profile.model;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.User;

/**
 * User details answer: status, error, and data holding the user.
 */
public class UserDetailsResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public Data getData() {
        return data;
    }

    /**
     * getData() is null when the reply lacks a "data" key, so check it before calling
     * getUserDetails().
     */
    public static class Data {
        @SerializedName("userDetails")
        private User userDetails;

        public User getUserDetails() {
            return userDetails;
        }
    }
}
