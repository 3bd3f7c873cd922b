/*
 * Gson target for the answer to mailing the network list; when the data object is missing from the
 * JSON, getData returns null.
 */
package com.mibeza.mconnect.mynetwork.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to mailing the network list: status, and data holding the message.
 */
public class MyNetworkExcelResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
