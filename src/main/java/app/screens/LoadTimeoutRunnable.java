/*
 * Fires when the overall load timeout elapses. If the engine promise is still pending, it rejects
 * it and destroys the web view on the UI thread; otherwise it does nothing.
 */
package app.screens;

import android.util.Log;

final class LoadTimeoutRunnable implements Runnable {
    private LoadEngineRunnable loader;
    final JsEngine webView;
    @Override
    public final void run() {
        synchronized (loader.outer.lock) {
            // Already settled means /jsLoaded arrived or the reject timer acted first, both under
            // this same lock.
            if (loader.engineHolder.getStatus() == -1 || loader.engineHolder.getStatus() == 1)
                return;
            loader.engineHolder.reject();
            AdsServices.getAdUtil();
            AdUtil.runOnUiThread(new TimeoutRejectRunnable(this));
            boolean logEnabled = false;
            if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                boolean flag = ((Boolean)AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                logEnabled = flag;
            }
            if (logEnabled)
                Log.v("Ads", "Could not receive loaded message in a timely manner. Rejecting.");
        }
    }

    LoadTimeoutRunnable(LoadEngineRunnable loader2, JsEngine webView2) {
        loader = loader2;
        webView = webView2;
    }
}
