package app.screens;

/**
 * Custom Object to Parse Ints
 *
 */
public final class ParsedInt {

    /**
     * Default value of the integer to parse.
     */
    int defaultValue;

    /**
     * Error tag key for logging.
     */
    String errorTag;

    /**
     * Error message for logging.
     */
    String errorMessage;

    /**
     * This logger is created with an empty tag.
     */
    final Logger logger = LoggerFactory.createLogger("");


    /**
     * Instantiate Parsed object.
     */
    public ParsedInt() {
        this(new LoggerFactory());
    }

    /**
     * Instantiate Parsed object from injectables.
     */
    private ParsedInt(final LoggerFactory loggerFactory) {
    }

    /**
     * Parses a String value and returns its
     * {@link Integer} representation
     *
     * @param valueToParse - {@link String} representation of
     *                     {@link Integer} value
     * @return - {@link Integer} value parsed, or the default value
     */
    public int parseOrDefault(final String valueToParse) {
        // Null, empty and unparsable input all return defaultValue, which is 0 unless set.
        int parsedValue = defaultValue;
        if (!StringUtils.isNullOrEmpty(valueToParse)) {
            try {
                // No spaces, decimals or out-of-range values are accepted. " 5", "5.0" and
                // "2147483648" all throw and fall back to the default.
                parsedValue = Integer.parseInt(valueToParse);
            } catch (NumberFormatException nfe) {
                // Logs only when both errorTag and errorMessage are set; errorTag itself is never
                // written.
                if (errorTag != null) {
                    if (errorMessage != null) {
                        logger.error(errorMessage);
                    }
                }
            }
        }
        return parsedValue;
    }
}
