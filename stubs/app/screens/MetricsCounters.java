// Stand-in for the ad SDK's MetricsCounters: another name for MetricsLog.
package app.screens;

public class MetricsCounters extends MetricsLog {
}
