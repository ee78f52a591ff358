// Stand-in for the ad SDK's overlay request wrapper.
package app.screens;

final class OverlayRequestWrapper {
    OverlayRequestWrapper(OverlayRequest wrapped) {
    }
}
