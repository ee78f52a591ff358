// Stand-in for the ad SDK's session on a JavaScript engine; ending it does nothing more.
package app.screens;

public class JsEngineSession implements JsSession {
    JsEngineSession(JsEngine engine) {
    }

    void end() {
    }
}
