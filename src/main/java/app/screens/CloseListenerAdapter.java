/*
 * Bridges the web view client's loading-complete event to a JsEngine.LoadListener, calling
 * onLoaded whatever view or flag the client passes.
 */
package app.screens;

final class CloseListenerAdapter implements AdsWebViewClient.LoadingListener {
    private WebViewEngine owner;
    private JsEngine.LoadListener that;
    @Override
    public final void onLoadingComplete(AdsWebView parent, boolean b) {
        that.onLoaded();
    }

    CloseListenerAdapter(WebViewEngine owner, JsEngine.LoadListener that) {
        this.owner = owner;
        this.that = that;
    }

}
