/*
 * Gson body for a question sent to a session's speaker. All ids travel as strings, and only
 * eventId can be read back, since the other fields have setters only.
 */
package com.mibeza.mconnect.events.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A question to a session's speaker; the request body of the query submit, and its answer.
 */
public class QueryDataModel {
    /**
     * Fields left unset stay null, and Gson's default settings leave null fields out of the JSON
     * it writes.
     */
    @SerializedName("query")
    private String query;
    @SerializedName("speakerId")
    private String speakerId;
    @SerializedName("eventId")
    private String eventId;
    @SerializedName("userId")
    private String userId;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
