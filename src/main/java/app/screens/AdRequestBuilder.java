package app.screens;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Used to construct the URL for an ad request.
 */
class AdRequestBuilder {
    /**
     * A reference to the logger.
     */
    final Logger logger;

    /**
     * Reference to the ApplicationContext wrapper.
     */
    final ContextHolder settings;

    /**
     * Supplies the metrics and the URL prefix for the request.
     */
    final Metrics.MetricsBuilder config;

    /**
     * Metrics event log for the metrics events that occur during request generation.
     */
    MetricsLog metricsEvents;

    /**
     * Timer used for metrics.
     */
    private final TimeUtils.MetricsTimer metricsTimer;

    /**
     * Logging tag.
     */
    private static String TAG = AdRequestBuilder.class.getSimpleName();

    /**
     * Constructor.
     *
     * @param config
     *            The MetricsBuilder to use for the URL.
     */
    public AdRequestBuilder(final Metrics.MetricsBuilder config) {
        // Uses the shared ContextHolder instance.
        this(config, ContextHolder.getInstance());
    }

    /**
     * Private constructor used to inject the ApplicationContext wrapper.
     *
     * @param config
     *            The MetricsBuilder to use for the URL.
     * @param context
     *            The ApplicationContext wrapper to be used by the AdRequestBuilder.
     */
    private AdRequestBuilder(final Metrics.MetricsBuilder config, final ContextHolder context) {
        new LoggerFactory();
        final Logger logger = new Logger(new LogOutput());
        logger.output.setTag("AmazonMobileAds " + TAG);
        this.logger = logger;
        metricsTimer = new TimeUtils.MetricsTimer();
        this.config = config;
        this.settings = context;
    }

    /**
     * Build the URL for this ad request.
     *
     * @return The string encoded URL.
     */
    String build() {
        final JSONObject metrics = new JSONObject();

        // These keys are written first, so a later metric with the same key overwrites them.
        JsonUtils.Accessor.put(metrics, "c", "msdk");
        JsonUtils.Accessor.put(metrics, "v", VersionInfo.getVersion());

        // The config log is merged before metricsEvents; for a key both logs write, value,
        // attribute and count entries from the second log win, while latencies add up.
        addMetrics(metrics, config.getMetricsLog());
        addMetrics(metrics, metricsEvents);

        final String json = metrics.toString();
        // Remove the surrounding curly braces before encoding
        final String encodedJson = UrlEncoder.encode(json.substring(1, json.length() - 1));
        final String url = config.getUrlPrefix() + encodedJson;
        // finish is called only after the prefix has been read.
        config.finish();
        return url;
    }

    private static void addMetrics(final JSONObject target, final MetricsLog events) {
        // A null log adds nothing.
        if (events == null) {
            return;
        }
        final Map<Metrics.MetricName, Long> startMetrics = new HashMap<>();
        final Map<Metrics.MetricName, Integer> countMetrics = new HashMap<>();

        // The loop walks an array copy of the events.
        for (final MetricsLog.Event metric : (MetricsLog.Event[]) events.getEvents().toArray(new MetricsLog.Event[events.getEvents().size()])) {
            final String key = metric.name.key;

            if (metric instanceof MetricsLog.StartEvent) {
                final MetricsLog.StartEvent startEvent = (MetricsLog.StartEvent) metric;
                // A second start for the same name before its stop replaces the earlier start
                // time.
                startMetrics.put(metric.name, startEvent.timestamp);
            } else if (metric instanceof MetricsLog.StopEvent) {
                final MetricsLog.StopEvent stopEvent = (MetricsLog.StopEvent) metric;
                // Each stop consumes the pending start, so a second stop without a new start is
                // dropped.
                final Long start = startMetrics.remove(metric.name);

                // A timer without a start time is an invalid metric and is not reported.
                if (start != null) {
                    // A start at 1000 and a stop at 1250 add 250 to any value already stored under
                    // the key, so repeated timers sum.
                    final long latency = stopEvent.timestamp - start.longValue();
                    final long aggregateLatency = JsonUtils.Accessor.getLong(target, key, 0L) + latency;
                    JsonUtils.Accessor.put(target, key, aggregateLatency);
                }
            } else if (metric instanceof MetricsLog.ValueEvent) {
                final MetricsLog.ValueEvent valueEvent = (MetricsLog.ValueEvent) metric;
                JsonUtils.Accessor.put(target, key, valueEvent.value);
            } else if (metric instanceof MetricsLog.CountEvent) {
                final MetricsLog.CountEvent countEvent = (MetricsLog.CountEvent) metric;
                final Integer existingCount = countMetrics.get(metric.name);
                // Counts are summed per log and written once after the loop, so counts of 2 and 3
                // are stored as 5.
                final Integer count = (existingCount == null) ? countEvent.value : existingCount.intValue() + countEvent.value;
                countMetrics.put(metric.name, count);
            } else if (metric instanceof MetricsLog.AttributeEvent) {
                final MetricsLog.AttributeEvent attributeEvent = (MetricsLog.AttributeEvent) metric;
                JsonUtils.Accessor.put(target, key, attributeEvent.value);
            }
        }

        for (final Map.Entry<Metrics.MetricName, Integer> countMetric : countMetrics.entrySet()) {
            JsonUtils.Accessor.put(target, countMetric.getKey().key, countMetric.getValue().intValue());
        }
    }
}
