// Stand-in for the ad SDK's JavaScript engine interface (WebViewEngine implements it).
package app.screens;

import org.json.JSONObject;

public interface JsEngine {
    interface LoadListener {
        void onLoaded();
    }

    void postMessage(String message, JSONObject json);

    void postStringMessage(String message, String json);

    void loadHtmlScript(String scriptUrl);

    void loadHtml(String html);

    void loadUrl(String url);

    void setEngineCallback(LoadListener listener);

    void destroy();

    void registerListener(String event, GmsgHandler handler);

    void loadAd(AdEventListener request, AdEventListener uniqueConfig, AdEventListener nonContentConfig,
            AdEventListener extras, boolean poster, PurchaseHandler purchaseHandler, InstallHandler installHandler,
            PageLifecycleListener lifecycleListener);

    JsEngineSession createSession();

    void dispatchJsonMessage(String message, JSONObject json);

    void removeListener(String event, GmsgHandler handler);
}
