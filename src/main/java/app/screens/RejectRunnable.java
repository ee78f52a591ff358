/*
 * Destroys the engine's web view after the reject timer has rejected the engine.
 */
package app.screens;

final class RejectRunnable implements Runnable {
    private RejectTimeoutRunnable parent;
    @Override
    public final void run() {
        parent.callback.webView.destroy();
    }

    RejectRunnable(RejectTimeoutRunnable parent1) {
        parent = parent1;
    }
}
