/*
 * Builds an AdOverlay for an activity through a remote creator that RemoteObjectLoader loads by
 * class name. getInterface turns the loaded binder into an AdOverlayCreator. createAdOverlay wraps
 * the activity, calls across the binder and converts the returned binder with AdOverlay.Stub.
 */
package app.screens;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

@AdsComponent
public final class AdOverlayCreatorLoader extends RemoteObjectLoader {

	@Override
	protected final IInterface getInterface(IBinder binder) {
		return AdOverlayCreator.AdOverlayCreatorStub.asInterface(binder);
	}

	public AdOverlayCreatorLoader() {
		super("com.google.android.gms.ads.AdOverlayCreatorImpl");
	}

	public final AdOverlay createAdOverlay(
			Activity activity) {
		try {
			LocalWrappedObject wrappedActivity = LocalWrappedObject.wrap(activity);
			return AdOverlay.Stub.asInterface(((AdOverlayCreator) getRemoteInstance(activity))
					.createAdOverlay(wrappedActivity));
		} catch (RemoteException | RemoteObjectLoader.LoadException e) {
			// Failures of both loading and the remote call are logged and turned into null, so
			// callers see null instead of an exception.
			AdsSupport.logger.warn("Could not create remote AdOverlay.", e);
			return null;
		}
	}
}
