// Stand-in for the play-services native ad options parcel: an empty parcelable that carries no data.
package com.google.android.gms.ads.internal.formats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unparcelling ignores the parcel and gives a new empty object, and writing adds nothing.
 */
public final class NativeAdOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<NativeAdOptionsParcel> CREATOR = new Parcelable.Creator<NativeAdOptionsParcel>() {
        @Override
        public NativeAdOptionsParcel createFromParcel(Parcel in) {
            return new NativeAdOptionsParcel();
        }

        @Override
        public NativeAdOptionsParcel[] newArray(int size) {
            return new NativeAdOptionsParcel[size];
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
