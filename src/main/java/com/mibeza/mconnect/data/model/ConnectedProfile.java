/*
 * Gson data holder for one entry of the network list. Each field is filled from the JSON key named
 * in its annotation and can only be read back through getters, since the class has no setters and
 * no constructor of its own.
 */
package com.mibeza.mconnect.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One person in the user's network, with the comment saved when they were added.
 */
public class ConnectedProfile {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("designation")
    private String designation;
    @SerializedName("organization")
    private String organization;
    @SerializedName("comment")
    private String comment;
    /**
     * Keeps the JSON key's underscore, so the getter is getUser_image.
     */
    @SerializedName("user_image")
    private String user_image;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOrganization() {
        return organization;
    }

    public String getComment() {
        return comment;
    }

    public String getUser_image() {
        return user_image;
    }
}
