// Stand-in for the ad SDK's ad load task: only its result callback.
package app.screens;

final class AdLoadTask {
    private AdLoadTask() {
    }

    interface Callback {
        void onAdResult(AdResult result);
    }
}
