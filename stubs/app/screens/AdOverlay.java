// Stand-in for the play-services ad overlay interface: no remote one is ever found.
package app.screens;

import android.os.IBinder;
import android.os.IInterface;

public interface AdOverlay extends IInterface {
    final class Stub {
        private Stub() {
        }

        public static AdOverlay asInterface(IBinder binder) {
            return binder instanceof AdOverlay ? (AdOverlay) binder : null;
        }
    }
}
