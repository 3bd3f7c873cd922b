/*
 * Gson reads the add-to-network answer into this. Status and error are plain strings, and the
 * message sits one level down in Data.
 */
package com.mibeza.mconnect.profile.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to adding a person to the user's network: status, error, and data holding the message.
 */
public class AddToMyNetworkResponse {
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

    @Override
    public String toString() {
        // Prints data through Data.toString, so a log line shows the message; a missing data
        // object prints as null.
        return "AddToMyNetworkResponse{" +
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

        @Override
        public String toString() {
            // Wraps the message in single quotes; a null message prints as 'null'.
            return "Data{" +
                    "message='" + message + '\'' +
                    '}';
        }
    }
}
