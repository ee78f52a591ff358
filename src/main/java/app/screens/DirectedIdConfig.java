/*
 * Supplies the directed ID as an ad request parameter, but only while a config switch allows it.
 * The public constructor takes the shared context, the config store and a retriever looked up by
 * name. The superclass receives the parameter key and its debug key.
 */
package app.screens;

final class DirectedIdConfig extends AbstractJsonParameter {
    private final ConfigStore settings;
    private final DirectedIdRetriever directedIdRetriever;

    DirectedIdConfig() {
        this(AppContext.getInstance(), new LoggerFactory(), ConfigStore.getInstance(),
                ServiceLocator.getInstance().resolve("directedIdRetriever", null, DirectedIdRetriever.class));
    }

    private DirectedIdConfig(AppContext appContext, LoggerFactory loggerFactory, ConfigStore settings, DirectedIdRetriever directedIdRetriever) {
        super(appContext, "directedId", "debug.directedId", loggerFactory);
        this.settings = settings;
        this.directedIdRetriever = directedIdRetriever;
    }

    @Override
    protected final String getParameterName(AdRequest.ParameterKey parameterKey) {
        // Returns null when the DIRECTED_ID switch is off or no retriever was resolved, so a
        // missing retriever never causes a call on null.
        if (settings.isEnabled(ConfigStore.ConfigKey.DIRECTED_ID) && directedIdRetriever != null) {
            return directedIdRetriever.getDirectedId();
        }
        return null;
    }
}
