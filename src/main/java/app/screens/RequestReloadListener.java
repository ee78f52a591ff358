/*
 * Handles the engine's /requestReload message. If the container's engine is loaded, it starts
 * loading a replacement, then unregisters itself so that later requests from this engine are
 * ignored.
 */
package app.screens;

import android.util.Log;

import java.util.Map;

final class RequestReloadListener implements GmsgHandler {


    RequestReloadListener(LoadEngineRunnable loadEngineRunnable,
                          JsEngine webView1,  Holder holder1) {
        this.loader = loadEngineRunnable;
        this.webView = webView1;
        this.holder = holder1;
    }


    private LoadEngineRunnable loader;
    private JsEngine webView;
    private Holder holder;

    @Override
    public final void onGmsg(AdsWebView view, Map<String, String> map) {
        synchronized (loader.outer.lock) {
            boolean logEnabled = false;
            // Info output happens only when the "Ads" tag is loggable at INFO.
            if (4 >= 5 || Log.isLoggable("Ads", 4))
                logEnabled = true;
            if (logEnabled)
                Log.i("Ads", "JS Engine is requesting an update");
            // A reload starts only from state 0; a load in progress (2) or a failure (1) starts
            // nothing. Setting 2 first makes acquireEngine keep handing out the current engine
            // until the replacement loads.
            if (loader.outer.engineState == 0) {
                logEnabled = false;
                if (4 >= 5 || Log.isLoggable("Ads", 4))
                    logEnabled = true;
                if (logEnabled)
                    Log.i("Ads", "Starting reload.");
                loader.outer.engineState = 2;
                loader.outer.createEngine(loader.config);
            }
            webView.removeListener("/requestReload", (GmsgHandler)holder.value);
        }
    }
}
