// Stand-in for the ad SDK's remote service request base; it never sends anything.
package app.screens;

class RequestBase {
    RequestBase(LoggerFactory loggerFactory, String tag, MetricsLog.MetricName latencyMetric, String path,
            AdRequestContext requestContext, ContextHolder contextHolder, ConfigStore configStore) {
    }
}
