/*
 * Loads the given markup into the engine's web view as UTF-8 HTML data; WebViewEngine.loadHtml
 * runs it on the main thread.
 */
package app.screens;

final class LoadHtmlRunnable implements Runnable {
    private WebViewEngine owner;
    private String html;
    @Override
    public final void run() {
        owner.webView.loadData(html, "text/html", "UTF-8");
    }

    LoadHtmlRunnable(WebViewEngine parent, String html1) {
        this.owner = parent;
        this.html = html1;
    }

}
