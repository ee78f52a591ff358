// Stand-in for the ad SDK's TimeUtils: another name for MetricsLog.
package app.screens;

public class TimeUtils extends MetricsLog {
}
