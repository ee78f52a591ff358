/*
 * Web-view command named "storePicture" that keeps the message parameters and the web view's
 * activity, which the download dialog listeners use for system services.
 */
package app.screens;

import android.app.Activity;

import java.util.Map;

@AdsComponent
public final class StorePictureCommand extends WebViewCommand {
    final Map<String, String> params;
    final Activity activity;

    public StorePictureCommand(AdsWebView webView, Map<String, String> map)
    {
        super(webView, "storePicture");
        params = map;
        activity = webView.getActivity();
    }
}
