// Stand-in for the engine-side holder of the one screen scale that every screen, the renderer and
// the hit tests read (Units, Renderer, Constants and AbstractScreen name the same pair).
package app.screens;

public class ScreenMetrics {
    /**
     * Shared by every screen and set in GameApp.create() and on resize as actual size over base
     * size; with a 1920 wide window on a 960 base, ppuX becomes 2.0. Until create() both stay 1.0.
     */
    public static float ppuX = 1.0f;
    public static float ppuY = 1.0f;
}
