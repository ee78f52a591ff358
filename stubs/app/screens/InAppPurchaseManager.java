// Stand-in for the play-services in-app purchase manager interface: no remote one is ever found.
package app.screens;

import android.os.IBinder;
import android.os.IInterface;

public interface InAppPurchaseManager extends IInterface {
    final class Stub {
        private Stub() {
        }

        public static InAppPurchaseManager asInterface(IBinder binder) {
            return binder instanceof InAppPurchaseManager ? (InAppPurchaseManager) binder : null;
        }
    }
}
