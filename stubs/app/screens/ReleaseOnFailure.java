// Stand-in for the ad SDK's callback that gives a failed session's engine reference back.
package app.screens;

final class ReleaseOnFailure implements PromiseCallbacks.FailureCallback {
    private final JsEngineContainer.SessionTask session;

    ReleaseOnFailure(JsEngineContainer.SessionTask session) {
        this.session = session;
    }

    @Override
    public void onFailure() {
        session.engine.release();
    }
}
