/*
 * A parcelable day of the agenda: Gson fills it from JSON, and ParticularSessionFragment receives
 * it through its arguments. The date is written first and the events list second. The Parcel
 * constructor reads them back in that order, each Event through Event.CREATOR.
 */
package com.mibeza.mconnect.conference.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One agenda day of a conference: its date ("yyyy-MM-dd") and that day's events.
 */
public class EventsData implements Parcelable {
    @SerializedName("date")
    private String date;
    @SerializedName("events")
    private List<Event> events;

    public String getDate() {
        return date;
    }

    public List<Event> getEvents() {
        return events;
    }

    @Override
    public String toString() {
        return "EventsData{" +
                "date='" + date + '\'' +
                ", events=" + events +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with EventsData(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeTypedList(this.events);
    }

    public EventsData() {
    }

    protected EventsData(Parcel in) {
        this.date = in.readString();
        // A null events list comes back as null, so readers still need their null check.
        this.events = in.createTypedArrayList(Event.CREATOR);
    }

    /**
     * Used by getParcelable in ParticularSessionFragment.onCreate to rebuild the day from the
     * arguments.
     */
    public static final Parcelable.Creator<EventsData> CREATOR = new Parcelable.Creator<EventsData>() {
        @Override
        public EventsData createFromParcel(Parcel source) {
            return new EventsData(source);
        }

        @Override
        public EventsData[] newArray(int size) {
            return new EventsData[size];
        }
    };
}
