// Stand-in for the ad SDK's callback that gives a session's engine reference back.
package app.screens;

final class ReleaseOnSuccess implements PromiseCallbacks.SuccessCallback {
    private final JsEngineContainer.SessionTask session;

    ReleaseOnSuccess(JsEngineContainer.SessionTask session) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object value) {
        session.engine.release();
    }
}
