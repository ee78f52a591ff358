// Stand-in for the engine's SpriteBatch under its short name.
package app.screens;

public class go extends SpriteBatch {
    public go(int size) {
        super(size);
    }
}
