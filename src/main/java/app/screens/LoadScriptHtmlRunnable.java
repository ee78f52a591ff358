/*
 * Loads the script-wrapper page built by WebViewEngine.loadHtmlScript into the web view as UTF-8
 * HTML data on the main thread.
 */
package app.screens;

final class LoadScriptHtmlRunnable implements Runnable {
    private WebViewEngine owner;
    private String html;
    @Override
    public final void run() {
        owner.webView.loadData(html, "text/html", "UTF-8");
    }

    LoadScriptHtmlRunnable(WebViewEngine parent, String html1) {
        this.owner = parent;
        this.html = html1;
    }

}
