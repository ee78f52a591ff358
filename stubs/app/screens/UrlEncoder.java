// Stand-in for the ad SDK's URL encoder: UTF-8 form encoding.
package app.screens;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class UrlEncoder {
    private UrlEncoder() {
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
