package app.screens;

/**
 * The name the missile info pages use for AbstractMissileInfoScreen.
 */
public abstract class MissileInfoScreen extends AbstractMissileInfoScreen {
    protected MissileInfoScreen(GameScreen parentScreen) {
        super(parentScreen);
    }
}
