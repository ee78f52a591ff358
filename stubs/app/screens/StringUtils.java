// Stand-in for the ad SDK's string helpers.
package app.screens;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class StringUtils {
    private StringUtils() {
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    /** Reads the stream to its end as UTF-8; null when reading fails. */
    static String readStream(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
