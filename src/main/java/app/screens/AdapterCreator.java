/*
 * Defines a Binder interface with two calls keyed by an adapter class name: getAdapter is
 * transaction 1 and returns a MediationAdapter, and hasAdapter is transaction 2 and returns a
 * boolean. The stub registers itself under the descriptor in its constructor, so asInterface on a
 * binder from the same process returns the stub directly; any other binder gets a Proxy. For each
 * call the Proxy writes the token and the name, transacts, reads the exception header and then the
 * result. onTransact reads in that same order and writes the header before the result, so both
 * sides have to change together.
 */
package app.screens;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdapterCreator extends IInterface {
	MediationAdapter getAdapter(String adapterClassName) throws RemoteException;

	boolean hasAdapter(String adapterClassName) throws RemoteException;

	abstract class AdapterCreatorStub extends Binder implements
			AdapterCreator {

		/**
		 * attachInterface makes queryLocalInterface return this object for the descriptor, which
		 * is what lets asInterface skip the Proxy for an in-process binder.
		 */
		public AdapterCreatorStub() {
			attachInterface(this, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
		}

		public static AdapterCreator asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder
					.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
			if ((iInterface != null) && (iInterface instanceof AdapterCreator)) {
				return (AdapterCreator) iInterface;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			default:
				return super.onTransact(code, data, reply, flags);

			// Answers a descriptor query with the descriptor string alone, with no exception
			// header before it.
			case 1598968902:
				reply.writeString("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
				return true;

			case 1:
				data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");

				MediationAdapter adapter = getAdapter(data.readString());
				reply.writeNoException();
				// A null adapter travels as a null binder.
				reply.writeStrongBinder(adapter != null ? adapter.asBinder()
						: null);

				return true;
			case 2:

				data.enforceInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
				boolean adapterExists = hasAdapter(data.readString());
				reply.writeNoException();
				// The boolean travels as an int, 1 or 0.
				reply.writeInt(adapterExists ? 1 : 0);
				return true;
			}
		}

		static final class Proxy implements AdapterCreator {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final MediationAdapter getAdapter(String adapterClassName)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
					data.writeString(adapterClassName);
					remote.transact(1, data, reply, 0);
					reply.readException();

					// The returned binder is turned back into an interface by
					// MediationAdapter.Stub.asInterface.
					return MediationAdapter.Stub.asInterface(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final IBinder asBinder() {
				return remote;
			}

			@Override
			public final boolean hasAdapter(String adapter)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
					data.writeString(adapter);
					remote.transact(2, data, reply, 0);
					reply.readException();

					// Any nonzero value counts as true; for example 1 gives true and 0 gives
					// false.
					return 0 != reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
