/*
 * Watches a WebView that HtmlLoadTask loads. When the page finishes or an error is reported, it
 * removes that view from the fetcher's shared set, ending the reference the set held during
 * loading.
 */
package app.screens;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AssetWebViewClient extends WebViewClient {
	private HtmlLoadTask loadTask;
	private WebView webView;

	@Override
	public final void onPageFinished(WebView view, String url) {
		if (Log.isLoggable("Ads", 3)) {
			Log.d("Ads", "Loading assets have finished");
		}

		// Removes the WebView stored at construction, not the view argument passed to the
		// callback.
		loadTask.fetcher.webViews.remove(webView);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		Log.w("Ads", "Loading assets have failed.");

		// Failed loads are removed as well, so a load that errors does not stay in the set.
		loadTask.fetcher.webViews.remove(webView);
	}

	AssetWebViewClient(HtmlLoadTask loadTask, WebView webView) {
		this.loadTask = loadTask;
		this.webView = webView;
	}
}
