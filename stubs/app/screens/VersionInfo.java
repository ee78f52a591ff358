// Stand-in for the ad SDK's version info.
package app.screens;

final class VersionInfo {
    private VersionInfo() {
    }

    static String getVersion() {
        return "0";
    }
}
