// Stand-in for the engine's application base: it holds the one running game.
package app.screens;

public abstract class Game {
    /**
     * Set in create() and cleared at the end of dispose(). Many methods read the config and the
     * asset cache through it, so they must only run between those two calls.
     */
    public static GameApp instance = null;
}
