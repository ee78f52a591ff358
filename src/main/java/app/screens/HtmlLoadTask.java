/*
 * Runs on the UI thread after WebViewHtmlFetcher posts it. It creates a WebView with JavaScript
 * enabled, attaches an AssetWebViewClient that will later drop the view from the fetcher's set,
 * adds the view to that set and loads the HTML with the base URL.
 */
package app.screens;

import android.util.Log;
import android.webkit.WebView;

final class HtmlLoadTask implements Runnable {
	private String baseUrl;

	final WebViewHtmlFetcher fetcher;

	@Override
	public final void run() {
		// The WebView is created with the fetcher's context.
		WebView webView = new WebView(fetcher.context);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebViewClient(new AssetWebViewClient(this, webView));

		// Keeps the WebView referenced until loading has finished or failed.
		fetcher.webViews.add(webView);

		// The HTML is given as UTF-8 text/html with no history URL, and relative references
		// resolve against baseUrl.
		webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

		if (Log.isLoggable("Ads", 3))
			Log.d("Ads", "Fetching assets finished.");
	}

	HtmlLoadTask(WebViewHtmlFetcher fetcher, String baseUrl, String html) {
		this.fetcher = fetcher;
		this.baseUrl = baseUrl;
		this.html = html;
	}

	private String html;
}
