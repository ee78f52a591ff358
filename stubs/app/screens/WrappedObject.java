// Stand-in for the play-services wrapped object passed across a binder.
package app.screens;

import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
    final class Stub {
        private Stub() {
        }

        public static WrappedObject asInterface(IBinder binder) {
            return binder instanceof WrappedObject ? (WrappedObject) binder : null;
        }
    }
}
