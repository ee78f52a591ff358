/*
 * Supplies the "sha1_udid" parameter. It loads the shared IdentifierValue held by the
 * ContextHolder and returns that object's sha1Udid field, and the parameter key argument is never
 * used.
 */
package app.screens;

final class Sha1UdidIdentifier extends AbstractJsonParameter {
    private ContextHolder store;

    /**
     * Create an instance configured for the current AppContext.
     */
    Sha1UdidIdentifier() {
        this(AppContext.getInstance(), new LoggerFactory(), ContextHolder.getInstance());
    }

    private Sha1UdidIdentifier(final AppContext appContext, final LoggerFactory loggerFactory, final ContextHolder store) {
        // Registers the name "sha1_udid" and the debug key "debug.sha1udid", though
        // getParameterName below does not read that key.
        super(appContext, "sha1_udid", "debug.sha1udid", loggerFactory);
        this.store = store;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getParameterName(final Parameters.ParameterKey parameterKey) {
        final IdentifierValue identifierValue = store.identifierValue;
        // load() runs on every lookup, before sha1Udid is read.
        identifierValue.load();
        final String identifier = identifierValue.sha1Udid;
        return identifier;
    }
}
