/*
 * A one-method contract for loading an HTML string against a base URL.
 */
package app.screens;

public interface HtmlFetcher {

	void loadHtml(String baseUrl, String html);
}
