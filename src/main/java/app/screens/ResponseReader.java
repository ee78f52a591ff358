package app.screens;

import java.io.InputStream;

/**
 * Reads response body. Returns body contents as a <code>String</code>.
 */
class ResponseReader {
    final InputStream stream;

    private static final String logTag = ResponseReader.class.getSimpleName();
    private final Logger logger;
    boolean logBody;

    ResponseReader(final InputStream stream) {
        new LoggerFactory();
        logger = LoggerFactory.createLogger(logTag);
        logBody = false;
        this.stream = stream;
    }

    public void log(final String format) {
        // null restores the plain tag "ExampleSdk ResponseReader". Any other text is appended
        // after a space.
        if (format == null) {
            logger.sink.setTag("ExampleSdk " + logTag);
            return;
        }
        logger.sink.setTag("ExampleSdk " + logTag + " " + format);
    }


    /**
     * Read the body of the response.
     */
    public String readBody() {
        // Get the body
        final String responseBody = StringUtils.readStream(stream);

        // Log the body if desired
        if (logBody) {
            // The body is logged only when logBody is set; the constructor leaves it false.
            logger.log(false, Logger.Level.DEBUG, "Response Body: %s", new Object[]{responseBody});
        }

        return responseBody;
    }
}
