// Stand-in for the engine's shape renderer drawing modes.
package app.screens;

public enum ShapeType {
    Line,
    Filled
}
