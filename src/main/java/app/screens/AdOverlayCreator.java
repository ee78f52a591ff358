/*
 * Defines a Binder interface with one call that hands a wrapped object to a remote creator and
 * gets back the binder of an ad overlay. The stub's asInterface returns a local implementation
 * when the binder has one registered under the descriptor, and otherwise wraps the binder in a
 * Proxy. On the calling side the Proxy writes the descriptor token and the wrapper's binder as
 * transaction 1. On the receiving side onTransact checks that token, rebuilds the wrapper, calls
 * createAdOverlay and writes the result after a no-exception header. Both sides must agree on the
 * descriptor and the transaction number.
 */
package app.screens;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdOverlayCreator extends IInterface {
	IBinder createAdOverlay(WrappedObject wrapper) throws RemoteException;

	abstract class AdOverlayCreatorStub extends Binder implements
			AdOverlayCreator {

		/**
		 * A null binder gives null, so callers must check the result before use.
		 */
		public static AdOverlayCreator asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder
					.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
			if ((iInterface != null)
					&& (iInterface instanceof AdOverlayCreator)) {
				return (AdOverlayCreator) iInterface;
			}
			// Any binder without a matching local interface is treated as remote and every call
			// goes through transact.
			return new Proxy(binder);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			default:
				return super.onTransact(code, data, reply, flags);

			case INTERFACE_TRANSACTION:
				reply.writeString("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
				return true;

			case 1:
				// enforceInterface throws a SecurityException when the caller's token differs, so
				// a mismatched call never reaches createAdOverlay.
				data.enforceInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");

				IBinder adOverlay = createAdOverlay(WrappedObject.Stub
						.asInterface(data.readStrongBinder()));

				// The header must come before the result because the Proxy calls readException
				// before readStrongBinder.
				reply.writeNoException();
				reply.writeStrongBinder(adOverlay);

				return true;
			}
		}

		static final class Proxy implements AdOverlayCreator {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}


			@Override
			public final IBinder createAdOverlay(WrappedObject wrapper)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
					// A null wrapper is sent as a null binder rather than failing here.
					data.writeStrongBinder(wrapper != null ? wrapper.asBinder()
							: null);
					remote.transact(1, data, reply, 0);
					// If the remote side wrote an exception, readException rethrows it here and
					// the binder is never read.
					reply.readException();

					return reply.readStrongBinder();
				} finally {
					// Both parcels are recycled in finally, so they go back to the pool even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IBinder asBinder() {
				return remote;
			}
		}
	}
}
