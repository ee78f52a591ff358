/*
 * Runs rejectTimeoutMs after the page finishes loading. If no /jsLoaded message has settled the
 * engine promise, it rejects it and destroys the web view on the UI thread.
 */
package app.screens;

import android.util.Log;

final class RejectTimeoutRunnable implements Runnable {
    final LoadCallback callback;
    @Override
    public final void run() {
        synchronized (callback.loader.outer.lock) {
            // Holding the container lock keeps this check and JsLoadedListener's resolve from
            // interleaving, so only one of them settles the promise.
            if (callback.loader.engineHolder.getStatus() == -1 || callback.loader.engineHolder.getStatus() == 1)
                return;
            callback.loader.engineHolder.reject();
            AdsServices.getAdUtil();
            AdUtil.runOnUiThread(new RejectRunnable(this));
            boolean logEnabled = false;
            if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                boolean flag = ((Boolean)AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                logEnabled = flag;
            }
            if (logEnabled)
                Log.v("Ads", "Could not receive loaded message in a timely manner. Rejecting.");
        }
    }

    RejectTimeoutRunnable(LoadCallback callback2) {
        callback = callback2;
    }
}
