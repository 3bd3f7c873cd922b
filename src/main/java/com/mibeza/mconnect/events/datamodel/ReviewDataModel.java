/*
 * Gson body for a rating and comments on a speaker, tied to an event and a user by string ids;
 * only rating has a getter.
 */
package com.mibeza.mconnect.events.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback on a session's speaker; the request body of the feedback submit, and its answer.
 */
public class ReviewDataModel {
    /**
     * Stored as a string, so this class enforces no range or number format.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("comments")
    private String comments;
    @SerializedName("speakerId")
    private String speakerId;
    @SerializedName("eventId")
    private String eventId;
    /**
     * Unset fields stay null and, with Gson's default settings, are left out of the written JSON.
     */
    @SerializedName("userId")
    private String userId;

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
