/*
 * Delivers a named JSON message to the engine's web view. WebViewEngine.postMessage runs it
 * directly on the main thread or posts it there.
 */
package app.screens;

import org.json.JSONObject;

final class PostJsonRunnable implements Runnable {
    private WebViewEngine owner;
    private String message;
    private JSONObject jsonMessage;
    @Override
    public final void run() {
        owner.webView.postMessage(message, jsonMessage);
    }

    PostJsonRunnable(WebViewEngine parent, String message, JSONObject jsonMessage) {
        this.owner = parent;
        this.message = message;
        this.jsonMessage = jsonMessage;
    }

}
