/*
 * Gson builds an Event from the agenda JSON, and the Parcelable half lets it travel inside
 * EventsData through fragment arguments. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, with talks nested through Talk.CREATOR. Any field may be null,
 * since Gson leaves absent keys unset and the parcel round trip keeps those nulls.
 */
package com.mibeza.mconnect.conference.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One agenda item of a day. Type "activity" is a break (shown with its image); other types head
 * their talks. A unique event leads to the solution scape map.
 */
public class Event implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("location")
    private String location;
    @SerializedName("type")
    private String type;
    @SerializedName("image")
    private String image;
    /**
     * Boxed so that an absent key stays null rather than false; unboxing getUnique() without a
     * null check throws.
     */
    @SerializedName("unique")
    private Boolean unique;
    @SerializedName("talks")
    private List<Talk> talks;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public Boolean getUnique() {
        return unique;
    }

    public List<Talk> getTalks() {
        return talks;
    }

    @Override
    public String toString() {
        return "Event{" +
                "name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", location='" + location + '\'' +
                ", type='" + type + '\'' +
                ", image='" + image + '\'' +
                ", unique=" + unique +
                ", talks=" + talks +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The write order is a contract with Event(Parcel); unique goes through writeValue so that
     * null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.location);
        dest.writeString(this.type);
        dest.writeString(this.image);
        dest.writeValue(this.unique);
        // A null talks list is written as a -1 length, which createTypedArrayList turns back into
        // null, so a null list stays null after the round trip.
        dest.writeTypedList(this.talks);
    }

    /**
     * Gson uses this no-argument constructor to create an Event before it sets the fields.
     */
    public Event() {
    }

    protected Event(Parcel in) {
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.location = in.readString();
        this.type = in.readString();
        this.image = in.readString();
        this.unique = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.talks = in.createTypedArrayList(Talk.CREATOR);
    }

    /**
     * Parcelable requires this public static field named CREATOR; EventsData reads its events
     * through it.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
