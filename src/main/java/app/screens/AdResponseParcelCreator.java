/*
 * Converts AdResponseParcel to and from the same tagged-field layout used by the request creator.
 * The static writeToParcel writes a marker, a zero length placeholder and id-tagged entries, then
 * calls finishObjectHeader with the body's start. createFromParcel walks entries up to the end
 * returned by validateObjectHeader, switching on each id to fill a local, and passes all locals
 * positionally to the constructor. Ids 16, 17, 20 and 27 are neither written nor handled, so such
 * entries reach skipField. A read that finishes beyond the object's end throws
 * ParcelOverreadException instead of returning a result.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.request.AdResponseParcel;
import com.google.android.gms.ads.internal.request.AutoClickProtectionConfigurationParcel;
import com.google.android.gms.ads.internal.request.LargeParcelTeleporter;
import com.google.android.gms.ads.internal.reward.mediation.client.RewardItemParcel;

import java.util.ArrayList;

/**
 * Raw Creator, hence the Object and Object[] return types on both factory methods.
 */
public final class AdResponseParcelCreator implements Parcelable.Creator {

    /**
     * Writes ids 1 through 43 in ascending order with gaps. someInt is forwarded only to the three
     * nested writeParcelable calls, at ids 28, 33 and 37.
     */
    public static void writeToParcel(AdResponseParcel someParcel, Parcel thatParcel, int someInt) {
        // Object header marker followed by a length placeholder that is filled in at the end
        thatParcel.writeInt(-45243);
        thatParcel.writeInt(0);
        // start marks where the body begins after the zero placeholder, so finishObjectHeader can
        // measure the body from it.
        int start = thatParcel.dataPosition();
        SdkParcelHelper.writeHeader(thatParcel, 1, 4);
        thatParcel.writeInt(someParcel.a);
        SdkParcelHelper.writeString(thatParcel, 2, someParcel.b, false);
        SdkParcelHelper.writeString(thatParcel, 3, someParcel.c, false);
        // String lists at ids 4, 6, 10, 34, 35 and 40 use writeStringList, which, like the string
        // and parcelable helpers, takes the id itself rather than needing writeHeader.
        SdkParcelHelper.writeStringList(thatParcel, 4, someParcel.d, false);
        SdkParcelHelper.writeHeader(thatParcel, 5, 4);
        thatParcel.writeInt(someParcel.e);
        SdkParcelHelper.writeStringList(thatParcel, 6, someParcel.f, false);
        // Id 7 is the first of four 8-byte entries, with ids 9, 11 and 14. Each header's size must
        // agree with the 8 the reader checks for the same id.
        SdkParcelHelper.writeHeader(thatParcel, 7, 8);
        thatParcel.writeLong(someParcel.g);
        SdkParcelHelper.writeHeader(thatParcel, 8, 4);
        // Booleans are written as 1 or 0 in a 4-byte slot.
        thatParcel.writeInt(someParcel.h ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 9, 8);
        thatParcel.writeLong(someParcel.i);
        SdkParcelHelper.writeStringList(thatParcel, 10, someParcel.j, false);
        SdkParcelHelper.writeHeader(thatParcel, 11, 8);
        thatParcel.writeLong(someParcel.k);
        SdkParcelHelper.writeHeader(thatParcel, 12, 4);
        thatParcel.writeInt(someParcel.l);
        SdkParcelHelper.writeString(thatParcel, 13, someParcel.m, false);
        SdkParcelHelper.writeHeader(thatParcel, 14, 8);
        thatParcel.writeLong(someParcel.n);
        SdkParcelHelper.writeString(thatParcel, 15, someParcel.o, false);
        // Id 18 follows 15, so 16 and 17 are absent here and in the reader. The same holds for 20
        // after 19 and 27 after 26.
        SdkParcelHelper.writeHeader(thatParcel, 18, 4);
        thatParcel.writeInt(someParcel.p ? 1 : 0);
        SdkParcelHelper.writeString(thatParcel, 19, someParcel.q, false);
        SdkParcelHelper.writeString(thatParcel, 21, someParcel.r, false);
        SdkParcelHelper.writeHeader(thatParcel, 22, 4);
        thatParcel.writeInt(someParcel.s ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 23, 4);
        thatParcel.writeInt(someParcel.t ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 24, 4);
        thatParcel.writeInt(someParcel.u ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 25, 4);
        thatParcel.writeInt(someParcel.v ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 26, 4);
        thatParcel.writeInt(someParcel.w ? 1 : 0);
        // The nested object at id 28 is written with the caller's flags; the reader rebuilds it
        // with LargeParcelTeleporter.CREATOR.
        SdkParcelHelper.writeParcelable(thatParcel, 28, someParcel.x_3, someInt, false);
        SdkParcelHelper.writeString(thatParcel, 29, someParcel.y, false);
        SdkParcelHelper.writeString(thatParcel, 30, someParcel.z, false);
        SdkParcelHelper.writeHeader(thatParcel, 31, 4);
        thatParcel.writeInt(someParcel.A ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 32, 4);
        thatParcel.writeInt(someParcel.B ? 1 : 0);
        SdkParcelHelper.writeParcelable(thatParcel, 33, someParcel.C, someInt, false);
        SdkParcelHelper.writeStringList(thatParcel, 34, someParcel.D, false);
        SdkParcelHelper.writeStringList(thatParcel, 35, someParcel.E, false);
        SdkParcelHelper.writeHeader(thatParcel, 36, 4);
        thatParcel.writeInt(someParcel.F ? 1 : 0);
        SdkParcelHelper.writeParcelable(thatParcel, 37, someParcel.G, someInt, false);
        SdkParcelHelper.writeHeader(thatParcel, 38, 4);
        thatParcel.writeInt(someParcel.H ? 1 : 0);
        SdkParcelHelper.writeString(thatParcel, 39, someParcel.I, false);
        SdkParcelHelper.writeStringList(thatParcel, 40, someParcel.J, false);
        SdkParcelHelper.writeString(thatParcel, 41, someParcel.K, false);
        SdkParcelHelper.writeHeader(thatParcel, 42, 4);
        thatParcel.writeInt(someParcel.L ? 1 : 0);
        SdkParcelHelper.writeString(thatParcel, 43, someParcel.M, false);
        // Must be the final write so that the recorded length covers every entry above.
        SdkParcelHelper.finishObjectHeader(thatParcel, start);
    }

    @Override
    public final Object[] newArray(int someInt) {
        // Allocates someInt empty slots only; nothing is read from a parcel.
        return new AdResponseParcel[someInt];
    }

    @Override
    public final Object createFromParcel(Parcel thatParcel) {
        // end bounds the loop: entries are read only while the position is below it.
        int end = SdkParcelHelper.validateObjectHeader(thatParcel);
        // Locals hold defaults, so fields missing from the parcel arrive as 0, 0L, false or null.
        // This type has no float fields.
        int versionCode = 0;
        String url = null;
        String body = null;
        ArrayList<String> impressionUrls = null;
        int responseCode = 0;
        ArrayList<String> clickUrls = null;
        long expirationTime = 0L;
        boolean fromCache = false;
        long cacheExpiry = 0L;
        ArrayList<String> trackingUrls = null;
        long refreshInterval = 0L;
        int orientation = 0;
        String redirectUrl = null;
        long timestamp = 0L;
        String contentHash = null;
        boolean hasMediation = false;
        String mediationId = null;
        String mediationKey = null;
        boolean allowsAutoRefresh = false;
        boolean isInterstitial = false;
        boolean isNative = false;
        boolean isBanner = false;
        boolean isVideo = false;
        LargeParcelTeleporter teleporter = null;
        String adType = null;
        String adVersion = null;
        boolean isRewarded = false;
        boolean isOverlay = false;
        RewardItemParcel rewardItem = null;
        ArrayList<String> impressionTrackers = null;
        ArrayList<String> clickTrackers = null;
        boolean isSecure = false;
        AutoClickProtectionConfigurationParcel autoClickConfig = null;
        boolean isMraid = false;
        String mraidUrl = null;
        ArrayList<String> mraidSizeOptions = null;
        String mraidPlacement = null;
        boolean allowsInlinePlayback = false;
        String debugDialog = null;
        while (thatParcel.dataPosition() < end) {
            int header = thatParcel.readInt();
            // The case is chosen by the header's low 16 bits alone. For example, 0x12340007 &
            // 0xFFFF is 7, so that header selects case 7.
            int fieldId = 0xFFFF & header;
            switch (fieldId) {
                default:
                    // Ids with no case, such as 16, 17, 20, 27 or anything above 43, go to
                    // skipField rather than stopping the read, so the remaining entries are still
                    // decoded.
                    SdkParcelHelper.skipField(thatParcel, header);
                    break;
                case 1:
                    // Each fixed-size read is preceded by checkFieldSize with the byte count the
                    // writer declared: 4 for ints and booleans.
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    versionCode = thatParcel.readInt();
                    break;
                case 2:
                    // Strings and string lists are read by helpers that take the header, so this
                    // class makes no size check of its own for them.
                    url = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 3:
                    body = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 4:
                    impressionUrls = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 5:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    responseCode = thatParcel.readInt();
                    break;
                case 6:
                    clickUrls = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 7:
                    // Longs are checked against 8 bytes before readLong; this covers ids 7, 9, 11
                    // and 14.
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 8);
                    expirationTime = thatParcel.readLong();
                    break;
                case 8:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    // Any nonzero int reads as true.
                    fromCache = thatParcel.readInt() != 0;
                    break;
                case 9:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 8);
                    cacheExpiry = thatParcel.readLong();
                    break;
                case 10:
                    trackingUrls = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 11:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 8);
                    refreshInterval = thatParcel.readLong();
                    break;
                case 12:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    orientation = thatParcel.readInt();
                    break;
                case 13:
                    redirectUrl = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 14:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 8);
                    timestamp = thatParcel.readLong();
                    break;
                case 15:
                    contentHash = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 18:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    hasMediation = thatParcel.readInt() != 0;
                    break;
                case 19:
                    mediationId = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 21:
                    mediationKey = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 22:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    allowsAutoRefresh = thatParcel.readInt() != 0;
                    break;
                case 23:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isInterstitial = thatParcel.readInt() != 0;
                    break;
                case 24:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isNative = thatParcel.readInt() != 0;
                    break;
                case 25:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isBanner = thatParcel.readInt() != 0;
                    break;
                case 26:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isVideo = thatParcel.readInt() != 0;
                    break;
                case 28:
                    teleporter = SdkParcelHelper.readParcelable(thatParcel, header, LargeParcelTeleporter.CREATOR);
                    break;
                case 29:
                    adType = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 30:
                    adVersion = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 31:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isRewarded = thatParcel.readInt() != 0;
                    break;
                case 32:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isOverlay = thatParcel.readInt() != 0;
                    break;
                case 33:
                    // Ids 33 and 37 rebuild a RewardItemParcel and an
                    // AutoClickProtectionConfigurationParcel, each through its own CREATOR.
                    rewardItem = SdkParcelHelper.readParcelable(thatParcel, header, RewardItemParcel.CREATOR);
                    break;
                case 34:
                    impressionTrackers = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 35:
                    clickTrackers = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 36:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isSecure = thatParcel.readInt() != 0;
                    break;
                case 37:
                    autoClickConfig = SdkParcelHelper.readParcelable(thatParcel, header, AutoClickProtectionConfigurationParcel.CREATOR);
                    break;
                case 38:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isMraid = thatParcel.readInt() != 0;
                    break;
                case 39:
                    mraidUrl = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 40:
                    mraidSizeOptions = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 41:
                    mraidPlacement = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 42:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    allowsInlinePlayback = thatParcel.readInt() != 0;
                    break;
                case 43:
                    // Id 43 is the highest id handled, and the writer also stops at 43.
                    debugDialog = SdkParcelHelper.readString(thatParcel, header);
                    break;
            }
        }
        // The loop leaves only once the position is at or past end, so inequality means the last
        // entry overran the declared length. This is reported with the parcel attached rather than
        // ignored.
        if (thatParcel.dataPosition() != end) {
            throw new ParcelOverreadException("Overread allowed size end=" + end, thatParcel);
        }
        // Arguments are positional: their order, not the ids, decides which constructor parameter
        // receives each decoded value.
        return new AdResponseParcel(versionCode, url, body, impressionUrls, responseCode,
                clickUrls, expirationTime, fromCache, cacheExpiry, trackingUrls, refreshInterval, orientation, redirectUrl, timestamp,
                contentHash, hasMediation, mediationId, mediationKey, allowsAutoRefresh, isInterstitial,
                isNative, isBanner, isVideo, teleporter, adType, adVersion, isRewarded,
                isOverlay, rewardItem, impressionTrackers, clickTrackers, isSecure,
                autoClickConfig, isMraid, mraidUrl, mraidSizeOptions,
                mraidPlacement, allowsInlinePlayback, debugDialog);
    }

}
