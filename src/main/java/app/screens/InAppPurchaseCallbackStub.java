/*
 * A callback stub. isAvailable ignores the name and reports whether the delegate is enabled.
 * handleAdapter builds a PurchaseAdapterWrapper around the adapter it receives.
 */
package app.screens;

@AdsComponent
public final class InAppPurchaseCallbackStub extends InAppPurchaseCallback.Stub {
	private final AdHost.Delegate callback;

	@Override
	public final void handleAdapter(PurchaseAdapter adapter) {
		new PurchaseAdapterWrapper(adapter);
	}

	@Override
	public final boolean isAvailable(String name) {
		// Gives the same answer for any name, including null.
		return callback.isEnabled();
	}

	public InAppPurchaseCallbackStub(AdHost.Delegate callback) {
		this.callback = callback;
	}
}
