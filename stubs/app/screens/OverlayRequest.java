// Stand-in for the play-services overlay request.
package app.screens;

public interface OverlayRequest {
}
