// Stand-in for the ad SDK's LogSink: another name for LogOutput.
package app.screens;

public class LogSink extends LogOutput {
}
