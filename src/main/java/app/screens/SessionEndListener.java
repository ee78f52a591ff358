/*
 * Success callback registered by SessionTask.endSession. Once the session promise resolves, it
 * ends the resolved session.
 */
package app.screens;

import android.util.Log;

final class SessionEndListener implements PromiseCallbacks.SuccessCallback {
    private JsEngineContainer.SessionTask session;
    @Override
    public final void onSuccess(Object obj) {
        // The later cast requires a JsEngineSession; any other JsSession implementation throws
        // ClassCastException.
        JsSession engine = (JsSession)obj;
        boolean logEnabled = false;
        if (2 >= 5 || Log.isLoggable("Ads", 2)) {
            boolean flag = ((Boolean)AdsServices.getFlagStore().get(Flags.VERBOSE_LOGGING)).booleanValue();
            logEnabled = flag;
        }
        if (logEnabled)
            Log.v("Ads", "Ending javascript session.");
        ((JsEngineSession)engine).end();
    }

    SessionEndListener(JsEngineContainer.SessionTask sessionTask) {
        session = sessionTask;
    }
}
