/*
 * Runnable adapter that calls execute on the wrapped scheduled task each time it runs.
 */
package app.screens;

final class TargetRunnable implements Runnable {
    final ScheduledTask target;
    @Override
    public final void run() {
        target.execute();
    }

    TargetRunnable(ScheduledTask acceptTarget) {
        target = acceptTarget;
    }
}
