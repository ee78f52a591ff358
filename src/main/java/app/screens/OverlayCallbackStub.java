/*
 * A callback stub whose handleRequest builds a new OverlayRequestWrapper around each incoming
 * OverlayRequest; the delegate is stored at construction.
 */
package app.screens;

@AdsComponent
public final class OverlayCallbackStub extends OverlayCallback.Stub {
	private final AdHost.Delegate callback;

	@Override
	public final void handleRequest(OverlayRequest request) {
		new OverlayRequestWrapper(request);
	}

	public OverlayCallbackStub(AdHost.Delegate callback) {
		this.callback = callback;
	}
}
