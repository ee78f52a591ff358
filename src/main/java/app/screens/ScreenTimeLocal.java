/*
 * Holds a Long per thread, starting at 0 on each thread that reads it before setting it.
 */
package app.screens;

final class ScreenTimeLocal extends ThreadLocal<Long> {
    private AbstractScreen screen;
    ScreenTimeLocal(
        final AbstractScreen screen
    ) {
        super();
        this.screen = screen;
    }
    @Override
    protected final Long initialValue() {
        return 0l;
    }
}
