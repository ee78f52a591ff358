// Stand-in for the ad SDK's ad host: only its delegate.
package app.screens;

final class AdHost {
    private AdHost() {
    }

    interface Delegate {
        boolean isEnabled();
    }
}
