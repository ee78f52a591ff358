// Stand-in for the ad SDK's ad controller: holds the state the ad code reads and changes; it
// prepares, loads and shows nothing.
package app.screens;

class AdController {
    AdState state = AdState.READY_TO_LOAD;
    CloseChecker closeChecker;
    final MetricsLog metrics = new MetricsLog();
    AdData adData;
    boolean requiresTransparency;
    final AdCapabilities capabilities = new AdCapabilities();
    final AdDescriptor descriptor = new AdDescriptor();
    final DeviceInfo deviceInfo = new DeviceInfo();
    double scalingFactor;
    int containerWidth;
    int containerHeight;
    final PayloadFactoryRegistry payloadRegistry = new PayloadFactoryRegistry();
    ViewChange viewChange;
    final AdPayloadCollection adPayloads = new AdPayloadCollection();
    String slotId;

    /** Says how a close goes: 1 resets the ad and closes the view, 0 closes the view only. */
    final class CloseChecker {
        int check() {
            return 0;
        }
    }

    boolean isValid() {
        return state != AdState.DESTROYED;
    }

    /** Nothing is ever ready to show. */
    boolean prepare() {
        return false;
    }

    void applyScale() {
    }

    void setState(AdState state) {
        this.state = state;
    }

    void onAdFailed(AdError error) {
    }

    void updateView(ViewInfo info) {
    }

    void resetAd() {
        state = AdState.READY_TO_LOAD;
    }
}
