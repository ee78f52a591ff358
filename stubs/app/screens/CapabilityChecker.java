// Stand-in for the ad SDK's capability checks against the platform API level.
package app.screens;

final class CapabilityChecker {
    private CapabilityChecker() {
    }

    static boolean isAtLeast(AdCapabilities capabilities, int level) {
        return capabilities.sdkInt >= level;
    }

    static boolean matches(AdCapabilities capabilities, int level) {
        return capabilities.sdkInt == level;
    }
}
