/*
 * A talk is read by Gson as part of an Event and travels parcelled inside that event's talks list.
 * Its four strings and its speakers list are written and read back in one fixed order, the
 * speakers through Speaker.CREATOR, so both methods must change together. A talk with no speakers
 * key keeps a null list through the round trip.
 */
package com.mibeza.mconnect.conference.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One talk of an agenda event, with its speakers.
 */
public class Talk implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("description")
    private String description;
    @SerializedName("speakers")
    private List<Speaker> speakers;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public List<Speaker> getSpeakers() {
        return speakers;
    }

    @Override
    public String toString() {
        return "Talk{" +
                "name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", description='" + description + '\'' +
                ", speakers=" + speakers +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, as nothing written here holds a file descriptor.
        return 0;
    }

    /**
     * The write order is a contract with Talk(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.description);
        // A null speakers list is written as a -1 length and read back as null; an empty list
        // comes back as an empty list.
        dest.writeTypedList(this.speakers);
    }

    /**
     * Used by Gson, which then fills the fields directly.
     */
    public Talk() {
    }

    protected Talk(Parcel in) {
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.description = in.readString();
        this.speakers = in.createTypedArrayList(Speaker.CREATOR);
    }

    /**
     * Event's Parcel constructor rebuilds each talk through this creator.
     */
    public static final Parcelable.Creator<Talk> CREATOR = new Parcelable.Creator<Talk>() {
        @Override
        public Talk createFromParcel(Parcel source) {
            return new Talk(source);
        }

        @Override
        public Talk[] newArray(int size) {
            return new Talk[size];
        }
    };
}
