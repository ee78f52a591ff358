// Stand-in: the screen scale under the name Renderer (see ScreenMetrics).
package app.screens;

public class Renderer extends ScreenMetrics {
}
