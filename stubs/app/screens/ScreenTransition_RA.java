// Stand-in: a gesture detector for a screen, under the name ScreenTransition_RA (see gQ).
package app.screens;

public class ScreenTransition_RA extends gQ {
    public ScreenTransition_RA(gQ.a listener) {
        super(listener);
    }
}
