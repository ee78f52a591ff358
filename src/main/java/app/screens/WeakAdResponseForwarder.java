/*
 * Passes each ad response on to a listener held only through a weak reference, so this stub does
 * not keep the listener alive. A response that arrives after the listener has been collected is
 * dropped.
 */
package app.screens;

import com.google.android.gms.ads.internal.request.AdResponseParcel;

import java.lang.ref.WeakReference;

@AdsComponent
public final class WeakAdResponseForwarder extends AdResponseBinder.AdResponseBinderStub {

    private final WeakReference<AdResponseListener> callbackRef;

    public WeakAdResponseForwarder(AdResponseSource source) {
        // The diamond infers AdResponseListener, so AdResponseSource must be assignable to it.
        callbackRef = new WeakReference<>(source);
    }

    @Override
    public final void onAdResponse(AdResponseParcel someParcel) {
        AdResponseListener listener = callbackRef.get();
        if (listener != null) {
            listener.handleAdResponse(someParcel);
        }
    }

}
