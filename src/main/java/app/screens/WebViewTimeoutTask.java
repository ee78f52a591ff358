/*
 * Posted by AdWebViewRequest.render; when the delay ends, it stops the request if it is still
 * loading.
 */
package app.screens;

final class WebViewTimeoutTask implements Runnable {
	@Override
	public final void run() {
		// If a finish or stop has already cleared the flag, the task does nothing.
		if (!owner.loading.get()) {
			return;
		}

		AdLog.log("Timed out waiting for WebView to finish loading.");
		owner.stop();
	}

	WebViewTimeoutTask(AdWebViewRequest request) {
		owner = request;
	}
	private AdWebViewRequest owner;
}
