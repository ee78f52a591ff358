// Stand-in for the ad SDK's web-view message handler.
package app.screens;

import java.util.Map;

public interface GmsgHandler {
    void onGmsg(AdsWebView view, Map<String, String> params);
}
