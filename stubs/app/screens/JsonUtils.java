// Stand-in for the ad SDK's JSON helpers (JsonUtils.Accessor; AdRequestBuilder called them as
// Platform.ParcelHelper): put without a checked exception, get with a fallback.
package app.screens;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {
    private JsonUtils() {
    }

    static final class Accessor {
        private Accessor() {
        }

        static void put(JSONObject json, String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // a bad key or value is left out
            }
        }

        static int get(JSONObject json, String key, int fallback) {
            return json.optInt(key, fallback);
        }

        static boolean get(JSONObject json, String key, boolean fallback) {
            return json.optBoolean(key, fallback);
        }

        static long getLong(JSONObject json, String key, long fallback) {
            return json.optLong(key, fallback);
        }
    }
}
