// Stand-in for the play-services ad response parcel: the fields AdResponseParcelCreator writes.
// The constructor takes them in the order the Creator reads them; (errorCode, refreshInterval)
// makes an error response.
package com.google.android.gms.ads.internal.request;

import com.google.android.gms.ads.internal.reward.mediation.client.RewardItemParcel;

import java.util.List;

/**
 * Only holds the values: the play-services class is parcelable through its creator, while this one
 * implements no Parcelable and has no CREATOR, so it cannot be sent in a Parcel.
 */
public final class AdResponseParcel {
    public final int a;
    public final String b;
    public final String c;
    public final List<String> d;
    public final int e;
    public final List<String> f;
    public final long g;
    public final boolean h;
    public final long i;
    public final List<String> j;
    public final long k;
    public final int l;
    public final String m;
    public final long n;
    public final String o;
    public final boolean p;
    public final String q;
    public final String r;
    public final boolean s;
    public final boolean t;
    public final boolean u;
    public final boolean v;
    public final boolean w;
    public final LargeParcelTeleporter x_3;
    public final String y;
    public final String z;
    public final boolean A;
    public final boolean B;
    public final RewardItemParcel C;
    public final List<String> D;
    public final List<String> E;
    public final boolean F;
    public final AutoClickProtectionConfigurationParcel G;
    public final boolean H;
    public final String I;
    public final List<String> J;
    public final String K;
    public final boolean L;
    public final String M;

    public AdResponseParcel(int errorCode, long refreshInterval) {
        this(0, null, null, null, errorCode, null, 0L, false, 0L, null, refreshInterval, 0, null, 0L, null,
                false, null, null, false, false, false, false, false, null, null, null, false, false, null,
                null, null, false, null, false, null, null, null, false, null);
    }

    public AdResponseParcel(int versionCode, String url, String body, List<String> impressionUrls,
            int responseCode, List<String> clickUrls, long expirationTime, boolean fromCache, long cacheExpiry,
            List<String> trackingUrls, long refreshInterval, int orientation, String redirectUrl, long timestamp,
            String contentHash, boolean hasMediation, String mediationId, String mediationKey,
            boolean allowsAutoRefresh, boolean isInterstitial, boolean isNative, boolean isBanner,
            boolean isVideo, LargeParcelTeleporter teleporter, String adType, String adVersion,
            boolean isRewarded, boolean isOverlay, RewardItemParcel rewardItem,
            List<String> impressionTrackers, List<String> clickTrackers, boolean isSecure,
            AutoClickProtectionConfigurationParcel autoClickConfig, boolean isMraid, String mraidUrl,
            List<String> mraidSizeOptions, String mraidPlacement, boolean allowsInlinePlayback,
            String debugDialog) {
        a = versionCode;
        b = url;
        c = body;
        d = impressionUrls;
        e = responseCode;
        f = clickUrls;
        g = expirationTime;
        h = fromCache;
        i = cacheExpiry;
        j = trackingUrls;
        k = refreshInterval;
        l = orientation;
        m = redirectUrl;
        n = timestamp;
        o = contentHash;
        p = hasMediation;
        q = mediationId;
        r = mediationKey;
        s = allowsAutoRefresh;
        t = isInterstitial;
        u = isNative;
        v = isBanner;
        w = isVideo;
        x_3 = teleporter;
        y = adType;
        z = adVersion;
        A = isRewarded;
        B = isOverlay;
        C = rewardItem;
        D = impressionTrackers;
        E = clickTrackers;
        F = isSecure;
        G = autoClickConfig;
        H = isMraid;
        I = mraidUrl;
        J = mraidSizeOptions;
        K = mraidPlacement;
        L = allowsInlinePlayback;
        M = debugDialog;
    }
}
