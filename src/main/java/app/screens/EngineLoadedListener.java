/*
 * Success callback for a newly created engine. Under the container lock it marks the state as
 * loaded (0) and makes this engine the container's current one.
 */
package app.screens;

import android.util.Log;

final class EngineLoadedListener implements PromiseCallbacks.SuccessCallback {
    private JsEngineContainer container;
    private JsEngineContainer.EngineRefCounter engine;
    @Override
    public final void onSuccess(Object obj) {
        synchronized (container.lock) {
            container.engineState = 0;
            // A different engine that was current is superseded, so its root reference is released
            // and it is destroyed after its last session ends. When this engine is already
            // current, the check keeps its own root from being released.
            if (container.jsEngine != null && engine != container.jsEngine) {
                boolean logEnabled = false;
                if (2 >= 5 || Log.isLoggable("Ads", 2)) {
                    boolean flag = ((Boolean)AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
                    logEnabled = flag;
                }
                if (logEnabled)
                    Log.v("Ads", "New JS engine is loaded, marking previous one as destroyable.");
                container.jsEngine.releaseRoot();
            }
            container.jsEngine = engine;
        }
    }

    EngineLoadedListener(JsEngineContainer container2, JsEngineContainer.EngineRefCounter engine2) {
        container = container2;
        engine = engine2;
    }
}
