/*
 * Handles messages whose bundle holds a JSON string under "data". When message_name is fetch_html
 * and request_id is present, it passes base_url and html to a WebViewHtmlFetcher. A missing key or
 * bad JSON throws inside the try, and the message is dropped.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

@AdsComponent
public final class FetchHtmlHandler extends Handler {

	@Override
	public final void handleMessage(Message msg) {
		try {
			Bundle data = msg.getData();
			// A message with no bundle is skipped before any parsing.
			if (data == null) {
				return;
			}

			JSONObject jsonData = new JSONObject(data.getString("data"));

			if ("fetch_html".equals(jsonData.getString("message_name"))) {
				// Throws when the request id is missing, which drops the message.
				jsonData.getString("request_id");
				fetcher.loadHtml(jsonData.getString("base_url"),
						jsonData.getString("html"));

			}
		} catch (Exception e) {
			// Malformed messages are ignored.
		}
	}

	private final HtmlFetcher fetcher;

	public FetchHtmlHandler(Context context) {
		// Uses the application context when getApplicationContext returns one, and falls back to
		// the given context when it returns null.
		this(new WebViewHtmlFetcher(
				context.getApplicationContext() != null ? context
						.getApplicationContext() : context));
	}

	private FetchHtmlHandler(HtmlFetcher fetcher) {
		this.fetcher = fetcher;
	}
}
