// Stand-in: a gesture detector for a screen, under the name ScreenTransition (see gQ).
package app.screens;

public class ScreenTransition extends gQ {
    public ScreenTransition(gQ.a listener) {
        super(listener);
    }
}
