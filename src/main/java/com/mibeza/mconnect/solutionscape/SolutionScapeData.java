/*
 * Holds the data part of the solutionscape server response: a message and the list of solutions.
 * Gson fills it from the JSON keys "message" and "solutionData". It can also travel in a Parcel,
 * where the reading constructor must take the fields in the same order as writeToParcel: the
 * string first, then the list.
 */
package com.mibeza.mconnect.solutionscape;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mibeza.mconnect.data.model.Solution;

import java.util.ArrayList;
import java.util.List;

public class SolutionScapeData implements Parcelable {

    @SerializedName("message")
    private String Message;

    @SerializedName("solutionData")
    private List<Solution> SolutionData;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<Solution> getSolutionData() {
        return SolutionData;
    }

    public void setSolutionData(List<Solution> solutionData) {
        SolutionData = solutionData;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Message);
        // If this write order changes, the Parcel constructor must change with it.
        dest.writeList(this.SolutionData);
    }

    public SolutionScapeData() {
    }

    protected SolutionScapeData(Parcel in) {
        this.Message = in.readString();
        this.SolutionData = new ArrayList<Solution>();
        // Solution's class loader lets the parcel rebuild the Solution elements into the new list.
        in.readList(this.SolutionData, Solution.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SolutionScapeData> CREATOR = new Parcelable.Creator<SolutionScapeData>() {
        @Override
        public SolutionScapeData createFromParcel(Parcel source) {
            return new SolutionScapeData(source);
        }

        @Override
        public SolutionScapeData[] newArray(int size) {
            return new SolutionScapeData[size];
        }
    };
}
