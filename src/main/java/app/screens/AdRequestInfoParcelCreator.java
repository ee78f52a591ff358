/*
 * Converts AdRequestInfoParcel to and from a tagged-field parcel layout. The static writeToParcel
 * writes a marker and a zero length placeholder, then each field as an id-tagged entry, and closes
 * the object once the body is written. createFromParcel gets the object's end from
 * validateObjectHeader and loops over entries, switching on each id to fill a local before calling
 * the constructor. Writer and reader share no state. They agree only on which id carries which
 * type and on the byte sizes checked for fixed-size values. Ids the reader has no case for go to
 * skipField, and a read that ends past the object's end throws ParcelOverreadException.
 */
package app.screens;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.CapabilityParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator type, which is why both factory methods are declared to
 * return Object and Object[] while building AdRequestInfoParcel values.
 */
public final class AdRequestInfoParcelCreator implements Parcelable.Creator {

    /**
     * Writes every field of someParcel under a fixed id between 1 and 44. someInt is passed
     * unchanged to each nested writeParcelable call and used nowhere else. The ids here must stay
     * in step with the cases in createFromParcel, because an id the reader does not know goes to
     * skipField and its value is not restored.
     */
    public static void writeToParcel(AdRequestInfoParcel someParcel, Parcel thatParcel, int someInt) {
        // Object header marker followed by a length placeholder that is filled in at the end
        thatParcel.writeInt(-45243);
        thatParcel.writeInt(0);
        // start is taken after the placeholder, so it marks the first byte of the field body.
        // finishObjectHeader receives it at the end to measure how many bytes the body took.
        int start = thatParcel.dataPosition();
        // Fixed-size values are written as a header carrying the id and byte size, then the raw
        // value. The 4 here must match the size createFromParcel passes to checkFieldSize for the
        // same id.
        SdkParcelHelper.writeHeader(thatParcel, 1, 4);
        thatParcel.writeInt(someParcel.a);
        // Bundles, strings, string lists and nested parcelables go through helpers that take the
        // id themselves, so no separate writeHeader call comes before them.
        SdkParcelHelper.writeBundle(thatParcel, 2, someParcel.b, false);
        SdkParcelHelper.writeParcelable(thatParcel, 3, someParcel.c, someInt, false);
        SdkParcelHelper.writeParcelable(thatParcel, 4, someParcel.d, someInt, false);
        SdkParcelHelper.writeString(thatParcel, 5, someParcel.e, false);
        SdkParcelHelper.writeParcelable(thatParcel, 6, someParcel.f, someInt, false);
        SdkParcelHelper.writeParcelable(thatParcel, 7, someParcel.g, someInt, false);
        SdkParcelHelper.writeString(thatParcel, 8, someParcel.h, false);
        SdkParcelHelper.writeString(thatParcel, 9, someParcel.i, false);
        SdkParcelHelper.writeString(thatParcel, 10, someParcel.j, false);
        SdkParcelHelper.writeParcelable(thatParcel, 11, someParcel.k, someInt, false);
        SdkParcelHelper.writeBundle(thatParcel, 12, someParcel.l, false);
        SdkParcelHelper.writeHeader(thatParcel, 13, 4);
        thatParcel.writeInt(someParcel.m);
        SdkParcelHelper.writeStringList(thatParcel, 14, someParcel.n, false);
        SdkParcelHelper.writeBundle(thatParcel, 15, someParcel.o, false);
        SdkParcelHelper.writeHeader(thatParcel, 16, 4);
        // Booleans travel as a 4-byte int of 1 or 0, and the reader turns any nonzero value back
        // into true.
        thatParcel.writeInt(someParcel.p ? 1 : 0);
        SdkParcelHelper.writeParcelable(thatParcel, 17, someParcel.q, someInt, false);
        SdkParcelHelper.writeHeader(thatParcel, 18, 4);
        thatParcel.writeInt(someParcel.r);
        SdkParcelHelper.writeHeader(thatParcel, 19, 4);
        thatParcel.writeInt(someParcel.s);
        SdkParcelHelper.writeHeader(thatParcel, 20, 4);
        // A float takes a 4-byte slot with the same header size as an int; id 34 is the only other
        // float.
        thatParcel.writeFloat(someParcel.t);
        SdkParcelHelper.writeString(thatParcel, 21, someParcel.u, false);
        // Id 25 follows 21 directly: ids 22 to 24 are never written, and createFromParcel has no
        // case for them either. Longs declare 8 bytes, as does id 31.
        SdkParcelHelper.writeHeader(thatParcel, 25, 8);
        thatParcel.writeLong(someParcel.v);
        SdkParcelHelper.writeString(thatParcel, 26, someParcel.w, false);
        SdkParcelHelper.writeStringList(thatParcel, 27, someParcel.x_3, false);
        SdkParcelHelper.writeString(thatParcel, 28, someParcel.y, false);
        SdkParcelHelper.writeParcelable(thatParcel, 29, someParcel.z, someInt, false);
        SdkParcelHelper.writeStringList(thatParcel, 30, someParcel.A, false);
        SdkParcelHelper.writeHeader(thatParcel, 31, 8);
        thatParcel.writeLong(someParcel.B);
        SdkParcelHelper.writeParcelable(thatParcel, 32, someParcel.C, someInt, false);
        SdkParcelHelper.writeString(thatParcel, 33, someParcel.D, false);
        SdkParcelHelper.writeHeader(thatParcel, 34, 4);
        thatParcel.writeFloat(someParcel.E);
        SdkParcelHelper.writeHeader(thatParcel, 35, 4);
        thatParcel.writeInt(someParcel.F);
        SdkParcelHelper.writeHeader(thatParcel, 36, 4);
        thatParcel.writeInt(someParcel.G);
        SdkParcelHelper.writeHeader(thatParcel, 37, 4);
        thatParcel.writeInt(someParcel.H ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 38, 4);
        thatParcel.writeInt(someParcel.I ? 1 : 0);
        SdkParcelHelper.writeString(thatParcel, 39, someParcel.J, false);
        SdkParcelHelper.writeHeader(thatParcel, 40, 4);
        thatParcel.writeInt(someParcel.K ? 1 : 0);
        SdkParcelHelper.writeString(thatParcel, 41, someParcel.L, false);
        SdkParcelHelper.writeHeader(thatParcel, 42, 4);
        thatParcel.writeInt(someParcel.M ? 1 : 0);
        SdkParcelHelper.writeHeader(thatParcel, 43, 4);
        thatParcel.writeInt(someParcel.N);
        SdkParcelHelper.writeBundle(thatParcel, 44, someParcel.O, false);
        // Must be the last write: it closes the object opened by the marker and placeholder, and
        // anything written after it would lie outside the recorded length.
        SdkParcelHelper.finishObjectHeader(thatParcel, start);
    }

    @Override
    public final Object[] newArray(int someInt) {
        return new AdRequestInfoParcel[someInt];
    }

    @Override
    public final Object createFromParcel(Parcel thatParcel) {
        // end is the parcel position where this object's entries stop, and the loop below reads
        // entries until it reaches it.
        int end = SdkParcelHelper.validateObjectHeader(thatParcel);
        // Every local starts at its type's default, so a field absent from the parcel reaches the
        // constructor as 0, 0L, 0.0F, false or null.
        int versionCode = 0;
        Bundle extras = null;
        AdRequestParcel adRequest = null;
        AdSizeParcel adSize = null;
        String adUnitId = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String contentUrl = null;
        String requestId = null;
        String correlator = null;
        VersionInfoParcel versionInfo = null;
        Bundle contentInfo = null;
        int flags = 0;
        ArrayList<String> neighboringContentUrls = null;
        Bundle customTargeting = null;
        boolean isTestMode = false;
        Messenger messenger = null;
        int queryId = 0;
        int pageNumber = 0;
        float density = 0.0F;
        String userAgent = null;
        long timeStamp = 0L;
        String cookie = null;
        ArrayList<String> keywords = null;
        String requestAgent = null;
        NativeAdOptionsParcel nativeOptions = null;
        ArrayList<String> exclusionLabels = null;
        long adRefreshPeriod = 0L;
        CapabilityParcel capabilities = null;
        String mediationConfig = null;
        float screenDensity = 0.0F;
        boolean isDebug = false;
        int screenWidth = 0;
        int screenHeight = 0;
        boolean isGoogleOnly = false;
        boolean isPrerendered = false;
        String adNetworkUrl = null;
        String debugString = null;
        boolean isPhoneSizing = false;
        int renderConfig = 0;
        Bundle extraData = null;
        // Each pass consumes one tagged entry: a header int, then a body that is either read by a
        // case or handed to skipField.
        while (thatParcel.dataPosition() < end) {
            int header = thatParcel.readInt();
            // Only the low 16 bits choose the case. For example, 0x1234000D & 0xFFFF is 0x000D, so
            // that header goes to case 13 whatever its upper half holds.
            int fieldId = 0xFFFF & header;
            switch (fieldId) {
                default:
                    // Ids with no case, such as 22 to 24 or anything above 44, go to skipField
                    // instead of ending the read, so the entries after them are still decoded.
                    SdkParcelHelper.skipField(thatParcel, header);
                    break;
                case 1:
                    // Each raw read is preceded by checkFieldSize with the byte count the writer
                    // declares for that id, 4 here and 8 for the long ids 25 and 31.
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    versionCode = thatParcel.readInt();
                    break;
                case 2:
                    extras = SdkParcelHelper.readBundle(thatParcel, header);
                    break;
                case 3:
                    // Each nested parcelable is rebuilt by passing the CREATOR of the expected
                    // type to readParcelable.
                    adRequest = SdkParcelHelper.readParcelable(thatParcel, header, AdRequestParcel.CREATOR);
                    break;
                case 4:
                    adSize = SdkParcelHelper.readParcelable(thatParcel, header, AdSizeParcel.CREATOR);
                    break;
                case 5:
                    adUnitId = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 6:
                    applicationInfo = SdkParcelHelper.readParcelable(thatParcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = SdkParcelHelper.readParcelable(thatParcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    contentUrl = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 9:
                    requestId = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 10:
                    correlator = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 11:
                    versionInfo = SdkParcelHelper.readParcelable(thatParcel, header, VersionInfoParcel.CREATOR);
                    break;
                case 12:
                    contentInfo = SdkParcelHelper.readBundle(thatParcel, header);
                    break;
                case 13:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    flags = thatParcel.readInt();
                    break;
                case 14:
                    neighboringContentUrls = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 15:
                    customTargeting = SdkParcelHelper.readBundle(thatParcel, header);
                    break;
                case 16:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    // Any nonzero int counts as true, not just the 1 the writer emits.
                    isTestMode = thatParcel.readInt() != 0;
                    break;
                case 17:
                    // Messenger is rebuilt through the platform's Messenger.CREATOR, in the same
                    // way as the other nested parcelables.
                    messenger = SdkParcelHelper.readParcelable(thatParcel, header, Messenger.CREATOR);
                    break;
                case 18:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    queryId = thatParcel.readInt();
                    break;
                case 19:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    pageNumber = thatParcel.readInt();
                    break;
                case 20:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    density = thatParcel.readFloat();
                    break;
                case 21:
                    userAgent = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 25:
                    // One of the two 8-byte entries, with id 31; its size is checked against 8
                    // before readLong.
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 8);
                    timeStamp = thatParcel.readLong();
                    break;
                case 26:
                    cookie = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 27:
                    keywords = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 28:
                    requestAgent = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 29:
                    nativeOptions = SdkParcelHelper.readParcelable(thatParcel, header, NativeAdOptionsParcel.CREATOR);
                    break;
                case 30:
                    exclusionLabels = SdkParcelHelper.readStringList(thatParcel, header);
                    break;
                case 31:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 8);
                    adRefreshPeriod = thatParcel.readLong();
                    break;
                case 32:
                    capabilities = SdkParcelHelper.readParcelable(thatParcel, header, CapabilityParcel.CREATOR);
                    break;
                case 33:
                    mediationConfig = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 34:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    screenDensity = thatParcel.readFloat();
                    break;
                case 35:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    screenWidth = thatParcel.readInt();
                    break;
                case 36:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    screenHeight = thatParcel.readInt();
                    break;
                case 37:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isGoogleOnly = thatParcel.readInt() != 0;
                    break;
                case 38:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isPrerendered = thatParcel.readInt() != 0;
                    break;
                case 39:
                    adNetworkUrl = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 40:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isDebug = thatParcel.readInt() != 0;
                    break;
                case 41:
                    debugString = SdkParcelHelper.readString(thatParcel, header);
                    break;
                case 42:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    isPhoneSizing = thatParcel.readInt() != 0;
                    break;
                case 43:
                    SdkParcelHelper.checkFieldSize(thatParcel, header, 4);
                    renderConfig = thatParcel.readInt();
                    break;
                case 44:
                    extraData = SdkParcelHelper.readBundle(thatParcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end, so inequality here means the
        // last entry ran past the object's length. That case throws instead of returning a value
        // built from bytes beyond the object.
        if (thatParcel.dataPosition() != end) {
            throw new ParcelOverreadException("Overread allowed size end=" + end, thatParcel);
        }
        // Arguments are positional, so this order, not the field ids, decides which constructor
        // parameter receives each decoded value.
        return new AdRequestInfoParcel(versionCode, extras, adRequest, adSize,
                adUnitId, applicationInfo, packageInfo, contentUrl, requestId, correlator, versionInfo, contentInfo, flags,
                neighboringContentUrls, customTargeting, isTestMode, messenger, queryId, pageNumber, density, userAgent,
                timeStamp, cookie, keywords, requestAgent, nativeOptions, exclusionLabels, adRefreshPeriod, capabilities,
                mediationConfig, screenDensity, isDebug, screenWidth, screenHeight, isGoogleOnly, isPrerendered,
                adNetworkUrl, debugString, isPhoneSizing, renderConfig, extraData);
    }

}
