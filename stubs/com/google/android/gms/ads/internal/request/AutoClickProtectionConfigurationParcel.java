// Stand-in for the play-services auto-click protection configuration; the project's
// AutoClickProtectionConfigurationParcelCreator reads and writes it.
package com.google.android.gms.ads.internal.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.AutoClickProtectionConfigurationParcelCreator;

import java.util.List;

public final class AutoClickProtectionConfigurationParcel implements Parcelable {
    public static final Parcelable.Creator<AutoClickProtectionConfigurationParcel> CREATOR =
            new AutoClickProtectionConfigurationParcelCreator();

    public final int a;
    public final boolean b;
    public final List<String> c;

    public AutoClickProtectionConfigurationParcel(int versionCode, boolean enabled, List<String> excludedUrls) {
        a = versionCode;
        b = enabled;
        c = excludedUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AutoClickProtectionConfigurationParcelCreator.writeToParcel(this, out);
    }
}
