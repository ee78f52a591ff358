/*
 * Loads the given URL into the engine's web view; WebViewEngine.loadUrl runs it on the main
 * thread.
 */
package app.screens;

final class LoadUrlRunnable implements Runnable {
    private WebViewEngine owner;
    private String url;
    @Override
    public final void run() {
        owner.webView.loadUrl(url);
    }

    LoadUrlRunnable(WebViewEngine parent, String url1) {
        this.owner = parent;
        this.url = url1;
    }

}
