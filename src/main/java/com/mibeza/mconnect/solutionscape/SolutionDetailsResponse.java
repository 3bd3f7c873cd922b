/*
 * Holds the parsed reply for a single solution: the status string and a nested Data object that
 * wraps one Solution. Gson fills the fields through their SerializedName keys, and the class only
 * exposes getters and a toString for logging.
 */
package com.mibeza.mconnect.solutionscape;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.Solution;

/**
 * One stall's solution: status, and data holding the solution.
 */
public class SolutionDetailsResponse {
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

    @Override
    public String toString() {
        return "SolutionDetailsResponse{" +
                "status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The solution sits one level below the top-level "data" key, so reading it takes
     * getData().getSolutionDetails(). Either step returns null if its key was absent from the
     * JSON.
     */
    public static class Data {
        @SerializedName("solutionDetails")
        private Solution solutionDetails;

        public Solution getSolutionDetails() {
            return solutionDetails;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "solutionDetails=" + solutionDetails +
                    '}';
        }
    }
}
