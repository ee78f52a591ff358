/*
 * Handles the engine page's /jsLoaded message. Under the container lock it marks the state as
 * loaded, notifies the container's load listener, resolves the engine promise and makes that
 * engine the container's current one.
 */
package app.screens;

import android.util.Log;

import java.util.Map;

final class JsLoadedListener implements GmsgHandler {


    JsLoadedListener(LoadEngineRunnable parentRunnable,
                     JsEngine webView1)
    {
        loader = parentRunnable;
        webView = webView1;
    }

    private LoadEngineRunnable loader;
    private JsEngine webView;
    @Override
    public final void onGmsg(AdsWebView view, Map<String, String> map) {
        synchronized (loader.outer.lock) {
            // A promise already settled, for example by a timeout, is left alone, so a late
            // message cannot revive a rejected engine.
            if (loader.engineHolder.getStatus() == -1 || loader.engineHolder.getStatus() == 1)
                return;
            loader.outer.engineState = 0;
            loader.outer.loadListener.onValue(webView);
            loader.engineHolder.resolve(webView);
            loader.outer.jsEngine = loader.engineHolder;
            boolean logEnabled = false;
            if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                boolean flag = ((Boolean)AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                logEnabled = flag;
            }
            if (logEnabled)
                Log.v("Ads", "Successfully loaded JS Engine.");
        }
    }
}
