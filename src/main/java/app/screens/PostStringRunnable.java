/*
 * Like PostJsonRunnable, but passes the payload as a string to the web view on the main thread.
 */
package app.screens;

final class PostStringRunnable implements Runnable {
    private WebViewEngine owner;
    private String message;
    private String jsonString;
    @Override
    public final void run() {
        owner.webView.postStringMessage(message, jsonString);
    }

    PostStringRunnable(WebViewEngine parent, String message1, String jsonString1) {
        this.owner = parent;
        this.message = message1;
        this.jsonString = jsonString1;
    }

}
