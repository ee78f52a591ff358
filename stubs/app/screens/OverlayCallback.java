// Stand-in for the play-services overlay callback.
package app.screens;

public interface OverlayCallback {
    void handleRequest(OverlayRequest request);

    abstract class Stub implements OverlayCallback {
    }
}
