// Stand-in for the ad SDK's Metrics: another name for MetricsLog.
package app.screens;

public class Metrics extends MetricsLog {
}
