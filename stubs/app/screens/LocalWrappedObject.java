// Stand-in for the play-services wrapper of a local object.
package app.screens;

import android.os.Binder;
import android.os.IBinder;

public final class LocalWrappedObject extends Binder implements WrappedObject {
    static LocalWrappedObject wrap(Object value) {
        return new LocalWrappedObject();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
