/*
 * Destroys the engine's web view after the load timeout has rejected the engine.
 */
package app.screens;

final class TimeoutRejectRunnable implements Runnable {
    private LoadTimeoutRunnable parent;
    @Override
    public final void run() {
        parent.webView.destroy();
    }

    TimeoutRejectRunnable(LoadTimeoutRunnable parent1) {
        parent = parent1;
    }
}
