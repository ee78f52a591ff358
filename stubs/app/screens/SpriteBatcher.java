// Stand-in for the engine's SpriteBatch under the name the game holds it by.
package app.screens;

public class SpriteBatcher extends SpriteBatch {
    public SpriteBatcher(int size) {
        super(size);
    }
}
