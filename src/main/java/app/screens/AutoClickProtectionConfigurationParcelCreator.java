/*
 * Writes and reads AutoClickProtectionConfigurationParcel as three tagged entries: an int at id 1,
 * a boolean at id 2 stored as a 4-byte int, and a string list at id 3. createFromParcel loops up
 * to the end from validateObjectHeader and hands any other id to skipField. It throws
 * ParcelOverreadException if the read ends past that point.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.request.AutoClickProtectionConfigurationParcel;

import java.util.ArrayList;

public final class AutoClickProtectionConfigurationParcelCreator
        implements Parcelable.Creator {

    /**
     * Takes no flags argument because none of its entries is a nested parcelable.
     */
    public static void writeToParcel(AutoClickProtectionConfigurationParcel someParcel, Parcel thatParcel) {
        // Object header marker followed by a length placeholder that is filled in at the end
        thatParcel.writeInt(-45243);
        thatParcel.writeInt(0);
        int start = thatParcel.dataPosition();
        SdkParcelHelper.writeHeader(thatParcel, 1, 4);
        thatParcel.writeInt(someParcel.a);
        SdkParcelHelper.writeHeader(thatParcel, 2, 4);
        thatParcel.writeInt(someParcel.b ? 1 : 0);
        SdkParcelHelper.writeStringList(thatParcel, 3, someParcel.c, false);
        SdkParcelHelper.finishObjectHeader(thatParcel, start);
    }

    @Override
    public final Object[] newArray(int someInt) {
        return new AutoClickProtectionConfigurationParcel[someInt];
    }

    @Override
    public final Object createFromParcel(Parcel thatParcel) {
        int end = SdkParcelHelper.validateObjectHeader(thatParcel);
        // An entry missing from the parcel leaves its constructor argument at 0, false or null.
        int versionCode = 0;
        boolean enabled = false;
        ArrayList<String> excludedUrls = null;
        while (thatParcel.dataPosition() < end) {
            int header = thatParcel.readInt();
            int fieldId = 0xFFFF & header;
            switch (fieldId) {
                default:
                    SdkParcelHelper.skipField(thatParcel, header);
                    break;
                case 1:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    versionCode = thatParcel.readInt();
                    break;
                case 2:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    // Any nonzero value reads as enabled.
                    enabled = thatParcel.readInt() != 0;
                    break;
                case 3:
                    excludedUrls = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
            }
        }
        // A position past end means the string list or another entry overran the object's recorded
        // length.
        if (thatParcel.dataPosition() != end) {
            throw new ParcelOverreadException("Overread allowed size end=" + end, thatParcel);
        }
        return new AutoClickProtectionConfigurationParcel(versionCode, enabled, excludedUrls);
    }

}
