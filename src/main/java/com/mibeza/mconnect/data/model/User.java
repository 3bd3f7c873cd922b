/*
 * Carries a user both as Gson reads and writes it and as Android passes it between components
 * inside a Parcel. The annotated JSON keys fix the wire format. writeToParcel and the Parcel
 * constructor must list the same fields in the same order, or every later field is read into the
 * wrong slot. qrCode, userType, isUserRegistrationComplete and conferenceId have getters but no
 * setters, so they change only through Gson or a Parcel.
 */
package com.mibeza.mconnect.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class for a user. The same JSON is the login/profile payload, the QR code payload and the
 * "user" Prefs entry.
 */
public class User implements Parcelable {
    /**
     * Integer rather than int, so a missing or null JSON value stays null instead of becoming 0.
     */
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("emailId")
    private String emailId;
    /**
     * Held as plain text and written to the Parcel like every other field; only toString leaves it
     * out.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("organization")
    private String organization;
    @SerializedName("designation")
    private String designation;
    @SerializedName("contactNo")
    private String contactNo;
    @SerializedName("gender")
    private String gender;
    @SerializedName("addressLine1")
    private String addressLine1;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("country")
    private String country;
    @SerializedName("userSummary")
    private String userSummary;
    @SerializedName("profilePicture")
    private String profilePicture;
    /**
     * Raw text from the JSON; this class neither creates nor checks the code.
     */
    @SerializedName("qrCode")
    private String qrCode;
    /**
     * "techm", "invitee" or "normal".
     */
    @SerializedName("userType")
    private String userType;
    /**
     * "1" once the user has completed registration.
     */
    @SerializedName("isUserRegistrationComplete")
    private String isUserRegistrationComplete;
    /**
     * Integer like userId, so an absent value stays null through both Gson and the Parcel.
     */
    @SerializedName("conferenceId")
    private Integer conferenceId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserSummary() {
        return userSummary;
    }

    public void setUserSummary(String userSummary) {
        this.userSummary = userSummary;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Named like a boolean test but returns the stored string, which is null when the key is
     * missing from the JSON.
     */
    public String isUserRegistrationComplete() {
        return isUserRegistrationComplete;
    }

    public Integer getConferenceId() {
        return conferenceId;
    }

    /**
     * The password is left out, since responses holding a user are logged.
     */
    @Override
    public String toString() {
        // Builds one line holding every field except password, in declaration order; null fields
        // print as the word null.
        return "User{" +
                "userId=" + userId +
                ", emailId='" + emailId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", organization='" + organization + '\'' +
                ", designation='" + designation + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", gender='" + gender + '\'' +
                ", addressLine1='" + addressLine1 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", userSummary='" + userSummary + '\'' +
                ", profilePicture='" + profilePicture + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", userType='" + userType + '\'' +
                ", isUserRegistrationComplete='" + isUserRegistrationComplete + '\'' +
                ", conferenceId=" + conferenceId +
                '}';
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with User(Parcel); the Integer fields go through writeValue so
     * that null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null Integer reads back as null; writeInt
        // could not carry null.
        dest.writeValue(this.userId);
        // writeString also keeps null, so every String field round-trips unchanged, null included.
        dest.writeString(this.emailId);
        dest.writeString(this.password);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.organization);
        dest.writeString(this.designation);
        dest.writeString(this.contactNo);
        dest.writeString(this.gender);
        dest.writeString(this.addressLine1);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.country);
        dest.writeString(this.userSummary);
        dest.writeString(this.profilePicture);
        dest.writeString(this.qrCode);
        dest.writeString(this.userType);
        dest.writeString(this.isUserRegistrationComplete);
        // Written last, so the constructor must read it last as well.
        dest.writeValue(this.conferenceId);
    }

    /**
     * Gives Gson and callers an empty user to fill through setters; every field starts as null.
     */
    public User() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a new field must be added
     * at the same position in both methods. It is protected, so outside callers rebuild a User
     * through CREATOR.
     */
    protected User(Parcel in) {
        // readValue with Integer's class loader returns the boxed value or null, matching
        // writeValue.
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.emailId = in.readString();
        this.password = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.organization = in.readString();
        this.designation = in.readString();
        this.contactNo = in.readString();
        this.gender = in.readString();
        this.addressLine1 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.country = in.readString();
        this.userSummary = in.readString();
        this.profilePicture = in.readString();
        this.qrCode = in.readString();
        this.userType = in.readString();
        this.isUserRegistrationComplete = in.readString();
        this.conferenceId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks this public static field up by name when it reads a User from a Parcel;
     * without it that read fails.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested size with null entries, for the Parcel to fill.
            return new User[size];
        }
    };
}
