// Stand-in for the ad SDK's engine destroyer: tells the destroy listener and destroys the engine.
package app.screens;

final class EngineDestroyer implements PromiseCallbacks.SuccessCallback {
    private final JsEngineContainer.EngineRefCounter engine;

    EngineDestroyer(JsEngineContainer.EngineRefCounter engine) {
        this.engine = engine;
    }

    @Override
    public void onSuccess(Object value) {
        engine.listener.onValue((JsEngine) value);
        ((JsEngine) value).destroy();
    }
}
