/*
 * Holds the parsed reply for the solution list: a status string and a SolutionScapeData payload,
 * filled by Gson through the SerializedName keys.
 */
package com.mibeza.mconnect.solutionscape;

import com.google.gson.annotations.SerializedName;

/**
 * Solution scape answer: status, and data holding the message and every solution.
 */
public class SolutionScapeResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private SolutionScapeData data;

    public String getStatus() {
        return status;
    }

    public SolutionScapeData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SolutionScapeResponse{" +
                "status='" + status + '\'' +
                ", data=" + (data == null ? null : data.getSolutionData()) +
                '}';
    }
}
