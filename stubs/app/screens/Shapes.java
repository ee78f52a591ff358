// Stand-in for the engine's shape renderer; only its Type names are used.
package app.screens;

public final class Shapes {
    private Shapes() {
    }

    public static final class Type {
        public static final ShapeType Line = ShapeType.Line;
        public static final ShapeType Filled = ShapeType.Filled;

        private Type() {
        }
    }
}
