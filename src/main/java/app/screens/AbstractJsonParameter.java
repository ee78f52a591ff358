package app.screens;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds configured parameters to a JSONObject.
 */
abstract class AbstractJsonParameter {
    /**
     * Key under which the parameter is put into the JSON.
     */
    private final String key;
    /**
     * Key for finding the parameter in the configuration.
     */
    private final String configKey;
    /**
     * Used to retrieve configured values.
     */
    private AppContext configuration;
    /**
     * Logger for this class.
     */
    private final Logger logger;

	/**
	 * Class name used in the logger's tag.
	 */
  private static final String TAG = AbstractJsonParameter.class.getSimpleName();


    AbstractJsonParameter(final AppContext conf, final String jsonKey, final String configKey,
            final LoggerFactory loggerFactory) {
        this.configuration = conf;
        this.key = jsonKey;
        this.configKey = configKey;
        final Logger newLogger = new Logger(new LogOutput());
        newLogger.output.setTag("AmazonMobileAds " + TAG);
        this.logger = newLogger;
    }

    /**
     * Supplies the fallback value used when configKey has no configured entry.
     */
    protected abstract String getParameterName(final AdRequest.ParameterKey parameterKey);

    /**
     * Returns true only when a non-empty value ended up in the JSON.
     */
    final boolean addConfiguredParameter(AdRequest.ParameterKey parameterKey, final JSONObject parameters) {
        // A configured value overrides the subclass default; the default applies only when
        // configKey is absent.
        String value = configuration.properties.getProperty(configKey, getParameterName(parameterKey));
        return putParameter(parameters, key, value);
    }

    private boolean putParameter(final JSONObject parameters, final String key, final String value) {
        // Null or empty values are skipped, leaving the JSON unchanged and returning false.
        if (!StringUtils.isEmpty(value)) {
            try {
                parameters.put(key, value);
                return true;
            } catch (JSONException e) {
                // A failed put is logged and reported as false, not rethrown.
                logger.log(false, Logger.Level.DEBUG, "Could not add parameter to JSON %s: %s", new Object[] {key, value});
                return false;
            }
        }

        return false;
    }

    // A collection of properties which are part of the JSON and their respective action
    static final MetricsCounters counters = new MetricsCounters();
    static final AdIdIdentifier errorReporter = new AdIdIdentifier();
    static final Sha1UdidIdentifier metricsSink = new Sha1UdidIdentifier();
    static final DirectedIdConfig clock = new DirectedIdConfig();

}
