// Stand-in for the ad SDK's AdWebView: another name for AdsWebView.
package app.screens;

import android.content.Context;

public class AdWebView extends AdsWebView {
    public AdWebView(Context context) {
        super(context);
    }
}
