// Stand-in for the ad SDK's web view client: keeps the loading listener; no message ever arrives.
package app.screens;

public class AdsWebViewClient {
    interface LoadingListener {
        void onLoadingComplete(AdsWebView view, boolean success);
    }

    LoadingListener loadingListener;

    void addGmsgHandler(String event, GmsgHandler handler) {
    }

    void removeGmsgHandler(String event, GmsgHandler handler) {
    }

    void configure(AdEventListener request, AdEventListener uniqueConfig, AdEventListener nonContentConfig,
            AdEventListener extras, boolean poster, Object purchaseHandler, Object installHandler,
            ClickHandler clickHandler, Object lifecycleListener, Object extra) {
    }
}
