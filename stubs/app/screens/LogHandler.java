// Stand-in for the ad SDK's LogHandler: another name for LogOutput.
package app.screens;

public class LogHandler extends LogOutput {
}
