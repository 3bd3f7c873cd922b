/*
 * Gson fills the three fields by reflection from the JSON keys named in @SerializedName, so there
 * are no setters. A key missing from the answer leaves its field null, so getData can return null
 * and callers must check it before iterating.
 */
package com.mibeza.mconnect.conference.model;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.Conference;

import java.util.List;

/**
 * Active conferences answer: status, error, and the conferences in data.
 */
public class ConferenceResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    @SerializedName("data")
    private List<Conference> data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<Conference> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ConferenceResponse{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                '}';
    }
}
