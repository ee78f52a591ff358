/*
 * JsEngine backed by a headless ads web view. Load and post calls run at once on the main thread;
 * from any other thread they are posted to the UI handler. Listener registration and the load
 * callback go through the view's client. LoadEngineRunnable creates one, registers handlers, then
 * loads the engine source.
 */
package app.screens;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

@AdsComponent
public final class WebViewEngine implements JsEngine {

	final AdsWebView webView;

	@Override
	public final void postMessage(String message, JSONObject jsonMessage)
	{
		Runnable t = new PostJsonRunnable(this, message, jsonMessage);
		ClientSingletons.getClientUtil();
		// The web view is driven from the main thread. Off it, the work is queued, and the call
		// returns before the message is delivered.
		if(ClientUtil.isMainThread()) {
			t.run();
			return;
		}
		AdUtil.uiHandler.post(t);
	}

	@Override
	public final void postStringMessage(String message, String jsonString)
	{
		Runnable t = new PostStringRunnable(this, message, jsonString);
		ClientSingletons.getClientUtil();
		if(ClientUtil.isMainThread()) {
			t.run();
			return;
		}
		AdUtil.uiHandler.post(t);
	}

	@Override
	public final void loadHtmlScript(String s)
	{
		// Example: "engine.js" becomes an empty page whose head holds a script tag with src
		// "engine.js"; the value is inserted as given.
		final String wrapped = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", s);
		Runnable t = new LoadScriptHtmlRunnable(this, wrapped);
		ClientSingletons.getClientUtil();
		if(ClientUtil.isMainThread()) {
			t.run();
			return;
		}
		AdUtil.uiHandler.post(t);

	}

	@Override
	public final void loadHtml(String s)
	{
		Runnable t = new LoadHtmlRunnable(this, s);
		ClientSingletons.getClientUtil();
		if(ClientUtil.isMainThread()) {
			t.run();
			return;
		}
		AdUtil.uiHandler.post(t);
	}

	@Override
	public final void loadUrl(String s)
	{
		Runnable t = new LoadUrlRunnable(this, s);
		ClientSingletons.getClientUtil();
		if(ClientUtil.isMainThread()) {
			t.run();
			return;
		}
		AdUtil.uiHandler.post(t);
	}

	@Override
	public final void setEngineCallback(final JsEngine.LoadListener that)
	{
		// Replaces any earlier loading listener, so only the latest engine callback is notified.
		webView.getAdsWebViewClient().loadingListener = new CloseListenerAdapter(this, that);
	}

	public WebViewEngine(Context appContext, VersionInfoParcel vi, WebViewConfig config) {
		AdsServices.getWebViewProvider();
		webView = AdsWebViewFactory.create(appContext, new AdSizeParcel(), false, false, config, vi, null, null, null);

		// Headless web view: it only runs scripts and is never drawn.
		webView.getView().setWillNotDraw(true);
	}

	@Override
	public final void destroy()
	{
		webView.destroy();
	}

	@Override
	public final void registerListener(String event, GmsgHandler listener)
	{
		webView.getAdsWebViewClient().addGmsgHandler(event, listener);
	}

	@Override
	public final void loadAd(AdEventListener request, AdEventListener uniqueConfig, AdEventListener nonContentConfig, AdEventListener extras, boolean poster, PurchaseHandler playStorePurchase, InstallHandler appInstall, PageLifecycleListener lifecycleListener)
	{
		// Configures the client with the four event listeners and a new click handler for this
		// view's context.
		webView.getAdsWebViewClient().configure(
				request, uniqueConfig, nonContentConfig,
				extras, false, null, null, new ClickHandler(webView.getContext(), false),
				null, null);

	}

	@Override
	public final JsEngineSession createSession()
	{
		// Each call returns a new session over this engine.
		return new JsEngineSession(this);
	}

	@Override
	public final void dispatchJsonMessage(String s, JSONObject jsonObject)
	{
		webView.dispatchJsonMessage(s, jsonObject);
	}

	@Override
	public final void removeListener(String s, GmsgHandler listener1)
	{
		webView.getAdsWebViewClient().removeGmsgHandler(s, listener1);
	}


}
