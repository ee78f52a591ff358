// Stand-in for the ad SDK's web view command base: errors go to the log.
package app.screens;

import android.util.Log;

public class WebViewCommand {
    final AdsWebView webView;
    final String name;

    WebViewCommand(AdsWebView webView, String name) {
        this.webView = webView;
        this.name = name;
    }

    void reportError(String message) {
        Log.w("Ads", name + ": " + message);
    }
}
