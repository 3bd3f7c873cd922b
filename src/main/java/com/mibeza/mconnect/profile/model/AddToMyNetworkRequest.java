/*
 * Request body for adding a user to a network, serialized to JSON by Gson and also passable
 * between Android components as a Parcelable. Each field has a getter and setter, and the JSON
 * keys come from the SerializedName annotations. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order: email address, then the three ints, then the
 * network detail.
 */
package com.mibeza.mconnect.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddToMyNetworkRequest implements Parcelable {
    @SerializedName("addedUserId")
    private int addedUserId;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("conferenceId")
    private int conferenceId;
    /**
     * Exposed through getmUserId and setmUserId, while the JSON key stays userId.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("networkDetail")
    private String networkDetail;

    public int getAddedUserId() {
        return addedUserId;
    }

    public void setAddedUserId(int addedUserId) {
        this.addedUserId = addedUserId;
    }

    public int getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(int conferenceId) {
        this.conferenceId = conferenceId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getmUserId() {
        return userId;
    }

    public void setmUserId(int mUserId) {
        this.userId = mUserId;
    }

    public String getNetworkDetail() {
        return networkDetail;
    }

    public void setNetworkDetail(String networkDetail) {
        this.networkDetail = networkDetail;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The ints are printed inside quotes, and the user id is labelled mUserId here although
        // its JSON key is userId.
        return "AddToMyNetworkRequest{" +
                "addedUserId='" + addedUserId + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", conferenceId='" + conferenceId + '\'' +
                ", mUserId='" + userId + '\'' +
                ", networkDetail='" + networkDetail + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is not declaration order; the Parcel constructor below repeats it
        // exactly, and any field added must go into both at the same position.
        dest.writeString(this.emailAddress);
        dest.writeInt(this.addedUserId);
        dest.writeInt(this.conferenceId);
        dest.writeInt(this.userId);
        dest.writeString(this.networkDetail);
    }

    public AddToMyNetworkRequest() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; a mismatch would assign values
     * to the wrong fields without any error.
     */
    protected AddToMyNetworkRequest(Parcel in) {
        this.emailAddress = in.readString();
        this.addedUserId = in.readInt();
        this.conferenceId = in.readInt();
        this.userId = in.readInt();
        this.networkDetail = in.readString();
    }

    /**
     * The static CREATOR is what Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AddToMyNetworkRequest> CREATOR = new Parcelable.Creator<AddToMyNetworkRequest>() {
        @Override
        public AddToMyNetworkRequest createFromParcel(Parcel source) {
            return new AddToMyNetworkRequest(source);
        }

        @Override
        public AddToMyNetworkRequest[] newArray(int size) {
            return new AddToMyNetworkRequest[size];
        }
    };
}
