// Stand-in for the engine's marker of a screen on which the back key does not leave.
package app.screens;

public interface BackLockedScreen {
}
