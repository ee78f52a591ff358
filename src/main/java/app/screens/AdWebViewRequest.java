/*
 * Renders an ad response in a WebView and reports one result to a listener. render must run on the
 * main thread: it posts a timeout task and then calls the subclass's startLoading. The load can
 * end three ways: onLoadFinished, stop, or the timeout calling stop. Each path clears the loading
 * flag with getAndSet, so only the first one to run sends a response and removes the timeout
 * callback.
 */
package app.screens;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.internal.request.AdResponseParcel;

import java.util.concurrent.atomic.AtomicBoolean;

@AdsComponent
public abstract class AdWebViewRequest implements RenderTask, AdWebViewEvents.LoadListener {

	/**
	 * True from construction until the first finish or stop; WebViewTimeoutTask reads it to decide
	 * whether to stop.
	 */
	AtomicBoolean loading;
	@Override
	public final void onLoadFinished(AdWebView webView,
			boolean isWebView) {
		if (Log.isLoggable("Ads", 3)) {
			Log.d("Ads", "WebView finished loading.");
		}

		// getAndSet checks and clears the flag in one atomic step, so a second finish, or a finish
		// after stop, returns without sending again.
		if (!loading.getAndSet(false)) {
			return;
		}

		// With isWebView true the code comes from getErrorCode, -2 by default, and sendResponse
		// keeps the loaded response. With false, 0 is sent, and sendResponse replaces the response
		// with one built from 0.
		sendResponse((isWebView) ? getErrorCode() : 0);

		UiThread.handler.removeCallbacks(timeoutTask);
	}

	@Override
	public void stop() {
		if (!loading.getAndSet(false)) {
			return;
		}

		webView.stopLoading();
		AdsRuntime.getHelper();

		if (webView != null) {
			webView.onPause();
		}

		// -1 makes sendResponse replace the loaded response with one built from -1.
		sendResponse(-1);

		UiThread.handler.removeCallbacks(timeoutTask);
	}

	/**
	 * Subclasses override this to choose the code that onLoadFinished uses when its flag is true.
	 */
	protected int getErrorCode() {
		return -2;
	}

	protected void sendResponse(int errorCode) {
		// -2 keeps the loaded response; any other code replaces it with an error response.
		if (errorCode != -2) {
			response = new AdResponseParcel(errorCode, response.k);
		}
		// The WebView is released before the listener is called, and that same WebView object is
		// put into the AdResult.
		webView.release();

		listener.onAdResult(new AdResult(request.requestInfo.c, webView, response.d, errorCode,
				response.f, response.j, response.l, response.k,
				request.requestInfo.i, response.h,
				null, null, null, null, null,
				response.i, request.config, response.g,
				request.settings, response.n,
				response.o, request.signals,
				null, response.C, response.D,
				response.E, response.F, response.G,
				null, response.J));
	}

	@Override
	public final Object render() 
	{
		if (Looper.myLooper() != Looper.getMainLooper()) 
			throw new IllegalStateException("Webview render task needs to be called on UI thread.");
		timeoutTask = new WebViewTimeoutTask(this);

		// Posting the timeout before loading starts means a load that never finishes still ends
		// through stop; postDelayed reads the flag value in milliseconds.
		UiThread.handler.postDelayed(timeoutTask, 
				AdsRuntime.getFlagValues().get(Flags.webViewLoadTimeout).longValue());

		startLoading();
		return null;
	}

	protected abstract void startLoading();

	private Object lock = new Object();
	protected final Context context;
	private AdResult.Request request;
	protected AdResponseParcel response;
	protected final AdWebView webView;
	private WebViewTimeoutTask timeoutTask;
	private AdLoadTask.Callback listener;

	protected AdWebViewRequest(Context context, AdResult.Request request,
			AdWebView webView, AdLoadTask.Callback listener) {
		// The flag starts true so that the first finish or stop is the one that reports.
		this.loading = new AtomicBoolean(true);
		this.context = context;
		this.request = request;
		this.response = this.request.response;
		this.webView = webView;
		this.listener = listener;
	}
}
