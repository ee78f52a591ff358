package app.screens;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Class containing the options available for requesting ads.
 */
public class AdRequestOptions {
    /**
     * HashMap of all parameters to include with the ad request.
     */
    final HashMap parameters;

    /**
     * Keywords for an ad request.
     */
    final HashSet<String> keywords;

    /**
     * Whether or not this options object is supported on the current platform.
     */
    final boolean supported;

    boolean current;

    /**
     * By default the timeout is 0, requests are enabled and the options are not paused.
     */
    private long timeoutMillis = 0;

    boolean enabled = true;

    private boolean paused = false;
    /**
     * The logger.
     */
    private final Logger logger;
    private static final String TAG = AdRequestOptions.class.getSimpleName();

    /**
     * Create an AdRequestOptions object with default parameters.
     */
    public AdRequestOptions() {
        this(new AdCapabilities(), new LoggerFactory());
    }

    /**
     * Private constructor to allow for dependency injection.
     *
     * @param capabilities The AdCapabilities wrapper to use.
     * @param factory The LoggerFactory.
     */
    private AdRequestOptions(final AdCapabilities capabilities, final LoggerFactory factory) {
        final Logger logger = new Logger(new LogOutput());
        logger.output.setTag("AmazonMobileAds " + TAG);
        this.logger = logger;
        // The map is raw, so values of any type can be stored; AdSlot reads "slotId" from it as a
        // String.
        this.parameters = new HashMap();
        // supported is fixed at construction by the capability check against 14, and current
        // starts with the same value.
        this.supported = CapabilityChecker.isAtLeast(capabilities, 14);
        this.current = this.supported;
        this.keywords = new HashSet();
    }
}
