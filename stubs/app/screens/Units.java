// Stand-in: the screen scale under the name Units (see ScreenMetrics).
package app.screens;

public class Units extends ScreenMetrics {
}
