/*
 * Implements HtmlFetcher by posting an HtmlLoadTask to the UI thread handler. It holds the context
 * used to create WebViews and a set of views that are still loading; HtmlLoadTask adds to that set
 * and AssetWebViewClient removes from it.
 */
package app.screens;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@AdsComponent
public final class WebViewHtmlFetcher implements HtmlFetcher {

	@Override
	public final void loadHtml(String baseUrl, String html) {
		if (Log.isLoggable("Ads", 3)) {
			Log.d("Ads", "Fetching assets for the given html");
		}

		// loadHtml returns at once; the WebView work happens later when the handler runs the task.
		UiThread.handler.post(new HtmlLoadTask(this, baseUrl, html));
	}

	/**
	 * synchronizedSet does each add and remove under the set's lock.
	 */
	final Set<WebView> webViews = Collections
			.synchronizedSet(new HashSet<WebView>());
	final Context context;

	public WebViewHtmlFetcher(Context context) {
		this.context = context;
	}
}
