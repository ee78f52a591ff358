/*
 * Builds an InAppPurchaseManager for an activity through a remote creator that RemoteObjectLoader
 * loads by class name. getInterface converts the loaded binder into an
 * InAppPurchaseManagerCreator. createInAppPurchaseManager wraps the activity, makes the remote
 * call and converts the result with InAppPurchaseManager.Stub.
 */
package app.screens;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

@AdsComponent
public final class InAppPurchaseManagerCreatorLoader extends RemoteObjectLoader {

	@Override
	protected final IInterface getInterface(IBinder binder) {
		return InAppPurchaseManagerCreator.InAppPurchaseManagerCreatorStub
				.asInterface(binder);
	}

	public InAppPurchaseManagerCreatorLoader() {
		super("com.google.android.gms.ads.InAppPurchaseManagerCreatorImpl");
	}

	public final InAppPurchaseManager createInAppPurchaseManager(Activity activity) {
		try {
			LocalWrappedObject wrappedActivity = LocalWrappedObject.wrap(activity);
			return InAppPurchaseManager.Stub.asInterface(((InAppPurchaseManagerCreator) getRemoteInstance(activity))
					.createInAppPurchaseManager(wrappedActivity));
		} catch (RemoteException | RemoteObjectLoader.LoadException e) {
			// Load failures and remote failures are both logged and returned as null, so callers
			// must check for null.
			AdsSupport.logger.warn("Could not create remote InAppPurchaseManager.", e);
			return null;
		}
	}
}
