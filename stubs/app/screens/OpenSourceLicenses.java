// Stand-in for Play Services' open-source licence lookup. The app carries no Play Services, so
// there is no licence text and the licence dialog falls back to its bundled page.
package app.screens;

import android.content.Context;

public class OpenSourceLicenses {
    public static String getOpenSourceSoftwareLicenseInfo(Context context) {
        return null;
    }
}
