/*
 * Makes a carousel object that holds no state passable through a Parcel, for example inside an
 * Intent or Bundle. Writing stores nothing and the Parcel constructor reads nothing, so a round
 * trip always yields a new, empty instance.
 */
package com.mibeza.mconnect.data.network;

import android.os.Parcel;
import android.os.Parcelable;

public class DashboardCarousel implements Parcelable {

    public static final Parcelable.Creator<DashboardCarousel> CREATOR = new Parcelable.Creator<DashboardCarousel>() {
        @Override
        public DashboardCarousel createFromParcel(Parcel source) {
            return new DashboardCarousel(source);
        }

        @Override
        public DashboardCarousel[] newArray(int size) {
            return new DashboardCarousel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public DashboardCarousel() {
    }

    protected DashboardCarousel(Parcel in) {
    }
}
