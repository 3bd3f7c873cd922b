/*
 * Carries one conference record that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Gson maps each field by its @SerializedName key, callers read and
 * change fields through plain accessors, and writeToParcel and the Parcel constructor flatten and
 * rebuild the same sixteen fields in one fixed order. The nested EventsData list travels through
 * the parcel by way of EventsData.CREATOR, so that type must itself be Parcelable.
 */
package com.mibeza.mconnect.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.conference.model.EventsData;

import java.util.ArrayList;

/**
 * POJO class for conference
 */
public class Conference implements Parcelable {
    /**
     * Coordinates are kept as text exactly as received; nothing in this class parses them into
     * numbers.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("conf_type")
    private String conf_type;
    @SerializedName("conf_location")
    private String conf_location;
    @SerializedName("conf_time_to")
    private String conf_time_to;
    @SerializedName("from_date")
    private String from_date;
    @SerializedName("conf_time_from")
    private String conf_time_from;
    /**
     * This JSON key starts with a capital C, unlike most keys here; Gson matches keys by exact
     * case, so a payload sending conf_id would leave this int at its default of 0.
     */
    @SerializedName("Conf_id")
    private int Conf_id;
    /**
     * Like the other int fields, this stays 0 when the key is absent from the JSON, so 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("conf_cost")
    private int conf_cost;
    @SerializedName("Conf_title")
    private String Conf_title;
    @SerializedName("conf_image")
    private String conf_image;
    @SerializedName("conf_spoc_id")
    private int conf_spoc_id;
    @SerializedName("to_date")
    private String to_date;
    @SerializedName("conf_detail")
    private String conf_detail;
    /**
     * Null when the JSON has no eventsData key; the accessors hand back and store this same list
     * object directly.
     */
    @SerializedName("eventsData")
    private ArrayList<EventsData> eventsData;
    @SerializedName("conf_code")
    private String conf_code;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getConf_type() {
        return conf_type;
    }

    public void setConf_type(String conf_type) {
        this.conf_type = conf_type;
    }

    public String getConf_location() {
        return conf_location;
    }

    public void setConf_location(String conf_location) {
        this.conf_location = conf_location;
    }

    public String getConf_time_to() {
        return conf_time_to;
    }

    public void setConf_time_to(String conf_time_to) {
        this.conf_time_to = conf_time_to;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getConf_time_from() {
        return conf_time_from;
    }

    public void setConf_time_from(String conf_time_from) {
        this.conf_time_from = conf_time_from;
    }

    public int getConf_id() {
        return Conf_id;
    }

    public void setConf_id(int conf_id) {
        Conf_id = conf_id;
    }

    public int getConf_cost() {
        return conf_cost;
    }

    public void setConf_cost(int conf_cost) {
        this.conf_cost = conf_cost;
    }

    public String getConf_title() {
        return Conf_title;
    }

    public void setConf_title(String conf_title) {
        Conf_title = conf_title;
    }

    public String getConf_image() {
        return conf_image;
    }

    public void setConf_image(String conf_image) {
        this.conf_image = conf_image;
    }

    public int getConf_spoc_id() {
        return conf_spoc_id;
    }

    public void setConf_spoc_id(int conf_spoc_id) {
        this.conf_spoc_id = conf_spoc_id;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getConf_detail() {
        return conf_detail;
    }

    public void setConf_detail(String conf_detail) {
        this.conf_detail = conf_detail;
    }

    public ArrayList<EventsData> getEventsData() {
        return eventsData;
    }

    public void setEventsData(ArrayList<EventsData> eventsData) {
        this.eventsData = eventsData;
    }

    public String getConf_code() {
        return conf_code;
    }

    public void setConf_code(String conf_code) {
        this.conf_code = conf_code;
    }

    /**
     * Builds a debug string in which eventsData is printed through ArrayList's toString, and so
     * through each EventsData element's own toString.
     */
    @Override
    public String toString() {
        return "Conference{" +
                "conf_code='" + conf_code + '\'' +
                ", conf_type='" + conf_type + '\'' +
                ", conf_location='" + conf_location + '\'' +
                ", conf_time_to='" + conf_time_to + '\'' +
                ", from_date='" + from_date + '\'' +
                ", conf_time_from='" + conf_time_from + '\'' +
                ", Conf_id=" + Conf_id +
                ", conf_cost=" + conf_cost +
                ", Conf_title='" + Conf_title + '\'' +
                ", conf_image='" + conf_image + '\'' +
                ", conf_spoc_id=" + conf_spoc_id +
                ", to_date='" + to_date + '\'' +
                ", conf_detail='" + conf_detail + '\'' +
                ", eventsData=" + eventsData +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor that needs special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.conf_code);
        dest.writeString(this.conf_type);
        dest.writeString(this.conf_location);
        dest.writeString(this.conf_time_to);
        dest.writeString(this.from_date);
        dest.writeString(this.conf_time_from);
        dest.writeInt(this.Conf_id);
        dest.writeInt(this.conf_cost);
        dest.writeString(this.Conf_title);
        dest.writeString(this.conf_image);
        dest.writeInt(this.conf_spoc_id);
        dest.writeString(this.to_date);
        dest.writeString(this.conf_detail);
        // writeTypedList writes the list size and then each element through its own writeToParcel;
        // a null list is written as size -1 and is read back as null.
        dest.writeTypedList(this.eventsData);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    /**
     * Leaves every String and the list null and every int 0, for Gson and for callers that fill
     * the fields through setters.
     */
    public Conference() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them; a new field needs a matching write
     * and read at the same position in both methods.
     */
    protected Conference(Parcel in) {
        this.conf_code = in.readString();
        this.conf_type = in.readString();
        this.conf_location = in.readString();
        this.conf_time_to = in.readString();
        this.from_date = in.readString();
        this.conf_time_from = in.readString();
        this.Conf_id = in.readInt();
        this.conf_cost = in.readInt();
        this.Conf_title = in.readString();
        this.conf_image = in.readString();
        this.conf_spoc_id = in.readInt();
        this.to_date = in.readString();
        this.conf_detail = in.readString();
        // Rebuilds each element with EventsData.CREATOR, which must read exactly what
        // EventsData.writeToParcel wrote.
        this.eventsData = in.createTypedArrayList(EventsData.CREATOR);
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single Conference objects and
     * arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<Conference> CREATOR = new Parcelable.Creator<Conference>() {
        @Override
        public Conference createFromParcel(Parcel source) {
            return new Conference(source);
        }

        @Override
        public Conference[] newArray(int size) {
            return new Conference[size];
        }
    };
}
