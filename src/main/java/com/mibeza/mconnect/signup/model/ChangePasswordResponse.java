/*
 * Holds a change-password reply that Gson fills by reflection, with the message nested under data.
 */
package com.mibeza.mconnect.signup.model;

import com.google.gson.annotations.SerializedName;

/**
 * Change-password answer: status, error, and data holding the message.
 */
public class ChangePasswordResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    /**
     * Null when the reply has no "data" key; toString() then prints "data=null" rather than
     * throwing, since string concatenation renders null.
     */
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

    @Override
    public String toString() {
        return "ChangePasswordResponse{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }

        /**
         * The outer toString() calls this through concatenation, so its format decides how the
         * nested message appears there.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "message='" + message + '\'' +
                    '}';
        }
    }
}
