// Stand-in for the SDK's parcel read error: thrown when a Creator reads past an object's end.
package app.screens;

import android.os.Parcel;

public class ParcelOverreadException extends RuntimeException {
    public ParcelOverreadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
