// Stand-in for the play-services ad response callback.
package app.screens;

import com.google.android.gms.ads.internal.request.AdResponseParcel;

public interface AdResponseBinder {
    void onAdResponse(AdResponseParcel response);

    abstract class AdResponseBinderStub implements AdResponseBinder {
    }
}
