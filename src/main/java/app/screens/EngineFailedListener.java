/*
 * Failure callback for a newly created engine. Under the container lock it marks the engine state
 * as not loaded (1), then releases the new engine's root reference so the engine is destroyed once
 * no session holds it.
 */
package app.screens;

import android.util.Log;

final class EngineFailedListener implements PromiseCallbacks.FailureCallback {
    private JsEngineContainer container;
    private JsEngineContainer.EngineRefCounter engine;
    @Override
    public final void onFailure() {
        synchronized (container.lock) {
            container.engineState = 1;
            boolean logEnabled = false;
            // Verbose output needs both the "Ads" tag loggable at VERBOSE and the verbose-logging
            // flag set.
            if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                boolean flag = ((Boolean)AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                logEnabled = flag;
            }
            if (logEnabled)
                Log.v("Ads", "Failed loading new engine. Marking new engine destroyable.");
            engine.releaseRoot();
        }
    }

    EngineFailedListener(JsEngineContainer container2, JsEngineContainer.EngineRefCounter engine2) {
        container = container2;
        engine = engine2;
    }
}
