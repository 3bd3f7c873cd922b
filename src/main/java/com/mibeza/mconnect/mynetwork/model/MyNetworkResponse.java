/*
 * Gson reads the network answer into this, with the profiles nested one level down under data.
 */
package com.mibeza.mconnect.mynetwork.model;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.ConnectedProfile;

import java.util.List;

/**
 * The user's network: status, error, and data holding the connected profiles.
 */
public class MyNetworkResponse {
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

    public static class Data {
        /**
         * Gson fills this with a list; it stays null when the key is absent, while an empty JSON
         * array gives an empty list.
         */
        @SerializedName("connectedProfiles")
        private List<ConnectedProfile> connectedProfiles;

        public List<ConnectedProfile> getConnectedProfiles() {
            return connectedProfiles;
        }
    }
}
