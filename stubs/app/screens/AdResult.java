// Stand-in for the ad SDK's ad load result; AdWebViewRequest builds one from a request and its
// response.
package app.screens;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.AdResponseParcel;
import com.google.android.gms.ads.internal.request.AutoClickProtectionConfigurationParcel;
import com.google.android.gms.ads.internal.reward.mediation.client.RewardItemParcel;

import java.util.List;

public class AdResult {
    static class Request {
        AdRequestInfoParcel requestInfo;
        AdResponseParcel response;
        Object config;
        Object settings;
        Object signals;
    }

    AdResult(AdRequestParcel adRequest, AdWebView webView, List<String> impressionUrls, int errorCode,
            List<String> clickUrls, List<String> trackingUrls, int orientation, long refreshInterval,
            String requestId, boolean fromCache, Object a, Object b, Object c, Object d, Object e,
            long cacheExpiry, Object config, long expirationTime, Object settings, long timestamp,
            String contentHash, Object signals, Object f, RewardItemParcel rewardItem,
            List<String> impressionTrackers, List<String> clickTrackers, boolean isSecure,
            AutoClickProtectionConfigurationParcel autoClickConfig, Object g, List<String> mraidSizeOptions) {
    }
}
