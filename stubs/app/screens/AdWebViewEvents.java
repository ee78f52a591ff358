// Stand-in for the ad SDK's web view events.
package app.screens;

final class AdWebViewEvents {
    private AdWebViewEvents() {
    }

    interface LoadListener {
        void onLoadFinished(AdWebView webView, boolean isWebView);
    }
}
