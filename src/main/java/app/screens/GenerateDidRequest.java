/*
 * Defines the request sent to the /generate_did path. It hands RequestBase its log tag, the SIS
 * register latency metric and the shared context and config objects.
 */
package app.screens;

class GenerateDidRequest extends RequestBase {
    private static final String logTag = GenerateDidRequest.class.getSimpleName();
    private static final Metrics.MetricName latencyRegister = Metrics.MetricName.SIS_LATENCY_REGISTER;

    public GenerateDidRequest(final AdRequestContext requestData) {
        // The public constructor takes ContextHolder and ConfigStore from their singleton
        // getInstance calls.
        this(requestData, ContextHolder.getInstance(), ConfigStore.getInstance());
    }

    private GenerateDidRequest(final AdRequestContext requestData, final ContextHolder store,
        final ConfigStore config) {
        super(new LoggerFactory(), logTag, latencyRegister, "/generate_did", requestData,
      store, config);
    }
}
