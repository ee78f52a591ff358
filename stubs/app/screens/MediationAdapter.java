// Stand-in for the play-services mediation adapter interface: no remote one is ever found.
package app.screens;

import android.os.IBinder;
import android.os.IInterface;

public interface MediationAdapter extends IInterface {
    final class Stub {
        private Stub() {
        }

        public static MediationAdapter asInterface(IBinder binder) {
            return binder instanceof MediationAdapter ? (MediationAdapter) binder : null;
        }
    }
}
