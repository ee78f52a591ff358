package app.screens;

import android.content.Context;

/**
 * Initializes the SDK. Calling initialize(Context) more than once is allowed,
 * though initialization will only occur the first time it is called.
 */
public final class SdkInitializer {
    /**
     * The ServiceLocator used by the SDK.
     */
    final ServiceLocator registry;

    /**
     * Object which produces Logger objects.
     */
    private final LoggerFactory factory;

    /**
     * Logger to use for logging all outputs.
     */
    final Logger logger;

    /**
     * Holder for caching the application context.
     */
    final ContextHolder settings;

    private final ReservedSlot appInfo;

    /**
     * Flag indicating whether the SDK has been initialized.
     * This defaults to false and is set to true on the first call to initialize.
     */
    private volatile boolean initialized;

    /**
     * Creates an SdkInitializer.
     *
     * @param tag The tag to use for the logger name.
     */
    public SdkInitializer(final String tag) {
        // Uses the shared ContextHolder and ServiceLocator instances.
        this(tag, ContextHolder.getInstance(), ServiceLocator.getInstance(), new LoggerFactory(), new ReservedSlot());
    }

    /**
     * Creates an SdkInitializer with dependency injection.
     *
     * @param tag      The tag to use for the logger name.
     * @param context  The context to use for the context holder.
     * @param registry The service locator to use.
     * @param factory  The factory to use for the logger factory.
     * @param appInfo  The ReservedSlot to use.
     */
    private SdkInitializer(
            final String tag,
            final ContextHolder context,
            final ServiceLocator registry,
            final LoggerFactory factory, ReservedSlot appInfo) {
        // Starts false; only initialize sets it to true, and nothing sets it back.
        this.initialized = false;

        this.settings = context;
        this.registry = registry;
        this.factory = factory;
        final Logger logger = new Logger(new LogOutput());
        logger.output.setTag("AmazonMobileAds " + tag);
        this.logger = logger;
        this.appInfo = appInfo;
    }

    /**
     * Initializes the SDK. Only performs initialization actions on its first call.
     * Note: This method is not thread safe.
     *
     * @param context The context to use during initialization.
     */
    public final void initialize(final Context context) {
        // Later calls do nothing, so a different Context passed later is ignored and the first one
        // stays.
        if (!this.initialized) {

            this.settings.setContext(context);
            this.settings.services.provider = new ServiceProvider();

            // The flag is written after the context and provider are installed, so a call that
            // reads true finds both already set.
            initialized = true;
        }
    }

}
