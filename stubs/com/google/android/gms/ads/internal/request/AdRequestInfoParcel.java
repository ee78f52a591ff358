// Stand-in for the play-services ad request info parcel: the fields AdRequestInfoParcelCreator
// writes. The constructor takes them in the order the Creator reads them.
package com.google.android.gms.ads.internal.request;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.List;

/**
 * Only holds the values: the play-services class is parcelable through its creator, while this one
 * implements no Parcelable and has no CREATOR, so it cannot be sent in a Parcel.
 */
public final class AdRequestInfoParcel {
    public final int a;
    public final Bundle b;
    public final AdRequestParcel c;
    public final AdSizeParcel d;
    public final String e;
    public final ApplicationInfo f;
    public final PackageInfo g;
    public final String h;
    public final String i;
    public final String j;
    public final VersionInfoParcel k;
    public final Bundle l;
    public final int m;
    public final List<String> n;
    public final Bundle o;
    public final boolean p;
    public final Messenger q;
    public final int r;
    public final int s;
    public final float t;
    public final String u;
    public final long v;
    public final String w;
    public final List<String> x_3;
    public final String y;
    public final NativeAdOptionsParcel z;
    public final List<String> A;
    public final long B;
    public final CapabilityParcel C;
    public final String D;
    public final float E;
    public final int F;
    public final int G;
    public final boolean H;
    public final boolean I;
    public final String J;
    public final boolean K;
    public final String L;
    public final boolean M;
    public final int N;
    public final Bundle O;

    public AdRequestInfoParcel(int versionCode, Bundle extras, AdRequestParcel adRequest, AdSizeParcel adSize,
            String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String contentUrl,
            String requestId, String correlator, VersionInfoParcel versionInfo, Bundle contentInfo, int flags,
            List<String> neighboringContentUrls, Bundle customTargeting, boolean isTestMode, Messenger messenger,
            int queryId, int pageNumber, float density, String userAgent, long timeStamp, String cookie,
            List<String> keywords, String requestAgent, NativeAdOptionsParcel nativeOptions,
            List<String> exclusionLabels, long adRefreshPeriod, CapabilityParcel capabilities,
            String mediationConfig, float screenDensity, boolean isDebug, int screenWidth, int screenHeight,
            boolean isGoogleOnly, boolean isPrerendered, String adNetworkUrl, String debugString,
            boolean isPhoneSizing, int renderConfig, Bundle extraData) {
        a = versionCode;
        b = extras;
        c = adRequest;
        d = adSize;
        e = adUnitId;
        f = applicationInfo;
        g = packageInfo;
        h = contentUrl;
        i = requestId;
        j = correlator;
        k = versionInfo;
        l = contentInfo;
        m = flags;
        n = neighboringContentUrls;
        o = customTargeting;
        p = isTestMode;
        q = messenger;
        r = queryId;
        s = pageNumber;
        t = density;
        u = userAgent;
        v = timeStamp;
        w = cookie;
        x_3 = keywords;
        y = requestAgent;
        z = nativeOptions;
        A = exclusionLabels;
        B = adRefreshPeriod;
        C = capabilities;
        D = mediationConfig;
        E = screenDensity;
        K = isDebug;
        F = screenWidth;
        G = screenHeight;
        H = isGoogleOnly;
        I = isPrerendered;
        J = adNetworkUrl;
        L = debugString;
        M = isPhoneSizing;
        N = renderConfig;
        O = extraData;
    }
}
