// Stand-in for the ad SDK's install handler.
package app.screens;

public interface InstallHandler {
}
