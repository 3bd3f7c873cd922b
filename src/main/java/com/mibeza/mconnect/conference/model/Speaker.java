/*
 * A speaker is read by Gson from the talk JSON and parcelled as part of a Talk's speakers list.
 * Its five string fields go out through writeToParcel and come back through the Parcel constructor
 * in the same order. Adding a field therefore means adding it at the same place in both.
 */
package com.mibeza.mconnect.conference.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A speaker of a talk. Parcelable because Talk parcels its speakers.
 */
public class Speaker implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("summary")
    private String summary;
    @SerializedName("designation")
    private String designation;
    @SerializedName("company")
    private String company;
    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "Speaker{" +
                "name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", designation='" + designation + '\'' +
                ", company='" + company + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written.
        return 0;
    }

    /**
     * The write order is a contract with Speaker(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a speaker missing any of these keys still parcels and reads
        // back with the same nulls.
        dest.writeString(this.name);
        dest.writeString(this.summary);
        dest.writeString(this.designation);
        dest.writeString(this.company);
        dest.writeString(this.image);
    }

    /**
     * Gson creates speakers through this constructor and then sets the fields directly.
     */
    public Speaker() {
    }

    protected Speaker(Parcel in) {
        this.name = in.readString();
        this.summary = in.readString();
        this.designation = in.readString();
        this.company = in.readString();
        this.image = in.readString();
    }

    /**
     * Talk's Parcel constructor uses this creator for each speaker in its list.
     */
    public static final Parcelable.Creator<Speaker> CREATOR = new Parcelable.Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel source) {
            return new Speaker(source);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };
}
