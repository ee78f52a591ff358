/*
 * Holds a Boolean per thread, starting as FALSE on each thread that reads it before setting it.
 */
package app.screens;

final class ScreenFlagLocal extends ThreadLocal<Boolean> {
    private AbstractScreen screen;
    ScreenFlagLocal(
        final AbstractScreen screen
    ) {
        super();
        this.screen = screen;
    }
    @Override
    protected final Boolean initialValue() {
        return Boolean.FALSE;
    }
}
