// Stand-in for the play-services remote object loader: it never finds its service, so every
// remote object (ad overlay, in-app purchase manager) is refused.
package app.screens;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteObjectLoader {
    public static final class LoadException extends Exception {
        LoadException(String message) {
            super(message);
        }
    }

    private final String className;

    protected RemoteObjectLoader(String className) {
        this.className = className;
    }

    protected abstract IInterface getInterface(IBinder binder);

    protected final Object getRemoteInstance(Context context) throws LoadException {
        throw new LoadException("Could not load " + className + ": the service is not available.");
    }
}
