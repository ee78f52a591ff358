// Stand-in for the play-services large parcel teleporter: an empty parcelable that carries no data.
package com.google.android.gms.ads.internal.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes nothing, while the play-services teleporter moves its data through parcels.
 */
public final class LargeParcelTeleporter implements Parcelable {
    public static final Parcelable.Creator<LargeParcelTeleporter> CREATOR = new Parcelable.Creator<LargeParcelTeleporter>() {
        @Override
        public LargeParcelTeleporter createFromParcel(Parcel in) {
            return new LargeParcelTeleporter();
        }

        @Override
        public LargeParcelTeleporter[] newArray(int size) {
            return new LargeParcelTeleporter[size];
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
