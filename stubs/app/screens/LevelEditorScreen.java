// Stand-in: a gesture detector for a screen, under the name LevelEditorScreen (see gQ).
package app.screens;

public class LevelEditorScreen extends gQ {
    public LevelEditorScreen(gQ.a listener) {
        super(listener);
    }
}
