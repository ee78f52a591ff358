/*
 * Supplies the "ad-id" parameter value. The debug.adid system property takes priority, and the ad
 * id carried in the request data is the fallback.
 */
package app.screens;

final class AdIdIdentifier extends AbstractJsonParameter {

    /**
     * Create an instance configured for the current AppContext.
     */
    AdIdIdentifier() {
        this(AppContext.getInstance(), new LoggerFactory());
    }

    private AdIdIdentifier(final AppContext appContext, final LoggerFactory loggerFactory) {
        // Registers under the name "ad-id" with the debug key "debug.adid", the same key that
        // getParameterName reads below.
        super(appContext, "ad-id", "debug.adid", loggerFactory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getParameterName(final Parameters.ParameterKey parameterKey) {
        final AdRequestContext.RequestData requestData = parameterKey.request.requestData;
        final AppContext appContext = requestData.appContext;
        final String defaultValue = requestData.adId;
        // The request's adId is passed as the default for the debug.adid lookup.
        final String adid = appContext.systemProperties.getProperty("debug.adid", defaultValue);
        return adid;
    }
}
