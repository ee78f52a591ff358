// Stand-in for the ad SDK's session rejector: a failed engine fails the session.
package app.screens;

final class SessionRejector implements PromiseCallbacks.FailureCallback {
    private final JsEngineContainer.SessionTask session;

    SessionRejector(JsEngineContainer.EngineRefCounter engine, JsEngineContainer.SessionTask session) {
        this.session = session;
    }

    @Override
    public void onFailure() {
        session.reject();
    }
}
