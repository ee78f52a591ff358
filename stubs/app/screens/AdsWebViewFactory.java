// Stand-in for the ad SDK's web view factory: makes an AdsWebView that loads nothing.
package app.screens;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class AdsWebViewFactory {
    static AdsWebView create(Context context, AdSizeParcel size, boolean a, boolean b, WebViewConfig config,
            VersionInfoParcel versionInfo, Object c, Object d, Object e) {
        return new AdsWebView(context);
    }
}
