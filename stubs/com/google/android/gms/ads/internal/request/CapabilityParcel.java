// Stand-in for the play-services capability parcel: an empty parcelable that carries no data.
package com.google.android.gms.ads.internal.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike play-services, whose class parcels its fields, createFromParcel here ignores the parcel
 * it gets.
 */
public final class CapabilityParcel implements Parcelable {
    public static final Parcelable.Creator<CapabilityParcel> CREATOR = new Parcelable.Creator<CapabilityParcel>() {
        @Override
        public CapabilityParcel createFromParcel(Parcel in) {
            return new CapabilityParcel();
        }

        @Override
        public CapabilityParcel[] newArray(int size) {
            return new CapabilityParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
