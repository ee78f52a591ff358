// Stand-in for the ad SDK's ad response listener (AdResponseSource is the same type).
package app.screens;

import com.google.android.gms.ads.internal.request.AdResponseParcel;

public interface AdResponseListener {
    void handleAdResponse(AdResponseParcel response);
}
