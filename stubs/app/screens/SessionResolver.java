// Stand-in for the ad SDK's session resolver: once the engine loads, the session gets one of its
// sessions.
package app.screens;

final class SessionResolver implements PromiseCallbacks.SuccessCallback {
    private final JsEngineContainer.SessionTask session;

    SessionResolver(JsEngineContainer.EngineRefCounter engine, JsEngineContainer.SessionTask session) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object engine) {
        session.resolve(((JsEngine) engine).createSession());
    }
}
