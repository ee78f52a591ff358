// Stand-in for the ad SDKs' ad web view (AdWebView is the same type): a plain view that loads
// nothing and runs no script.
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public class AdsWebView {
    private final Context context;
    private final View view;
    private final AdsWebViewClient client = new AdsWebViewClient();

    public AdsWebView(Context context) {
        this.context = context;
        this.view = new View(context);
    }

    AdsWebViewClient getAdsWebViewClient() {
        return client;
    }

    View getView() {
        return view;
    }

    Context getContext() {
        return context;
    }

    Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    void loadData(String data, String mimeType, String encoding) {
    }

    void loadUrl(String url) {
    }

    void postMessage(String message, JSONObject json) {
    }

    void postStringMessage(String message, String json) {
    }

    void dispatchJsonMessage(String message, JSONObject json) {
    }

    void stopLoading() {
    }

    void onPause() {
    }

    void release() {
    }

    void destroy() {
    }
}
