/*
 * Once the engine page finishes loading, starts the reject timer (rejectTimeoutMs, 10 s by
 * default). /jsLoaded must arrive before that timer fires.
 */
package app.screens;

final class LoadCallback implements JsEngine.LoadListener {
    final LoadEngineRunnable loader;
    final JsEngine webView;
    @Override
    public final void onLoaded() {
        Runnable r = new RejectTimeoutRunnable(this);
        AdUtil.uiHandler.postDelayed(r, JsEngineContainer.Timeouts.rejectTimeoutMs);
    }

    LoadCallback(LoadEngineRunnable loader2, JsEngine webView2) {
        webView = webView2;
        loader = loader2;
    }
}
