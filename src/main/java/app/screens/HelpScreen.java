/*
 * Shows a swipeable series of help-card images for the screen it was opened from, one card per
 * robot that screen reports. The constructor builds the card paths. load() loads the first card
 * and a base texture drawn beneath every card. touchDown records where a touch starts, and swipe
 * then compares the end point with it to change cardIndex, move the shown texture into
 * previousTexture, load the new card and start a slide. render() animates that slide frame by
 * frame, frees the old texture at the end, and draws fading hint images using counters kept in the
 * app's gesture manager.
 */
package app.screens;

import java.io.File;

public final class HelpScreen extends AbstractScreen implements TransitionTarget
{
    /**
     * Evaluated once at class initialization from GameConfig.current, so later changes to
     * imagesDir do not affect it. It ends with the platform separator so that file names can be
     * appended directly.
     */
    public static String helpCardDirectory = GameConfig.current.imagesDir + "helpCards" + File.separatorChar;
    /**
     * Screen restored by the back button; the constructor also reads its robot count and name to
     * fix the cards.
     */
    public AbstractScreen returnScreen;
    /**
     * Horizontal shift in screen pixels of the sliding pair of cards; it changes by 30 * ppuX per
     * frame and returns to 0 when a slide ends.
     */
    private float slideOffset;
    /**
     * X of the last touchDown on this screen, which swipe compares against its own x. The value
     * -1000 set in load means no touch has been recorded since then.
     */
    private int touchStartX;
    /**
     * Drawn under every card at the same rectangle; loaded once in load and shared by all cards.
     */
    private Texture baseTexture;
    private String[] cardPaths = null;
    /**
     * Card at rest, or the card a slide is bringing in.
     */
    private Texture currentTexture = null;
    /**
     * Card a slide is moving out; render frees it when the slide finishes, and swipe frees it if a
     * new swipe starts first.
     */
    private Texture previousTexture = null;
    /**
     * Index into cardPaths of currentTexture, kept within 0 to length - 1 by the bound checks in
     * swipe.
     */
    private int cardIndex = 0;
    /**
     * True while render animates a slide; slidingLeft picks the direction, and true means the next
     * card enters from the right.
     */
    private boolean sliding = false;
    private boolean slidingLeft = false;
    private long unusedTimestamp = 0L;
    private DialogButton backButton;
    
    public HelpScreen(final AbstractScreen returnScreen) {
        super(true, 0);
        this.returnScreen = returnScreen;
        // The back button is 50 x 50 at (5, 5) in base units; swipe scales these bounds by ppuX
        // and ppuY before hit-testing.
        this.backButton = new DialogButton(new Rectangle(5.0f, 5.0f, 50.0f, 50.0f), this, "backButtonCallback");
        final int robotCount = returnScreen.getRobotCount();
        final String name2 = this.returnScreen.getName2();
        // A robot count of zero gives an empty array. render() then draws only the background, and
        // release() disposes only the base texture.
        this.cardPaths = new String[robotCount];
        for (short n = 0; n < robotCount; ++n) {
            // replace applies only to the literal, so the card number goes before the extension: n
            // = 0 gives "_helpCard1.png" and n = 2 gives "_helpCard3.png". loadCardTexture later
            // appends GameConfig.modelExtension to each path.
            this.cardPaths[n] = HelpScreen.helpCardDirectory + name2 + "_helpCard.png".replace(".", (n + 1) + ".");
        }
    }
    
    @Override
    public final void initGame() {
        Audio.SoundPlayer.keys.a(true);
    }
    
    @Override
    public final void load() throws Throwable {
        super.load();
        // Each load starts at the first index, but currentTexture is loaded only when it is null,
        // so a texture still held from an earlier visit is kept.
        this.cardIndex = 0;
        // With no cards there is nothing to load, and loadCardTexture would index an empty array.
        if (this.cardPaths.length > 0 && this.currentTexture == null) {
            this.currentTexture = this.loadCardTexture();
        }
        // The base texture lives until release, so repeated loads without a release reuse it.
        if (this.baseTexture == null) {
            final FileHandle file = Audio.SoundPlayer.files.b(HelpScreen.helpCardDirectory + "base_helpCard.png" + GameConfig.modelExtension);
            FileHandle dat;
            // the file handle is wrapped by the class looked up by name
            try {
                final Object[] initargs = { file }; dat = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(initargs); } catch (Throwable t) {
                // Reflective construction wraps a constructor's exception, so its cause is
                // rethrown to surface the original error; a throwable with no cause is rethrown
                // unchanged.
                throw t.getCause() != null ? t.getCause() : t;
            }
            (this.baseTexture = new Texture(dat, true)).setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
        }
        // Until touchDown records a real x, swipe consumes events without acting, so a release
        // that arrives right after loading cannot change the card.
        this.touchStartX = -1000;
    }
    
    @Override
    public final void release() {
        // Each disposed texture is nulled so that the next load creates fresh textures instead of
        // drawing disposed ones.
        if (this.baseTexture != null) {
            this.baseTexture.dispose();
            this.baseTexture = null;
        }
        if (this.cardPaths.length > 0) {
            if (this.currentTexture != null) {
                this.currentTexture.dispose();
                this.currentTexture = null;
            }
            if (this.previousTexture != null) {
                this.previousTexture.dispose();
                this.previousTexture = null;
            }
        }
    }
    
    @Override
    public final void render() {
        GameApp.instance.spriteBatch.begin();
        // The background fills the screen, scaled from base size by ppuX and ppuY, and is drawn
        // first so that cards and hints appear over it.
        GameApp.instance.spriteBatch.draw(this.backgroundSprite, this.originX, this.originY, GameConfig.current.baseWidth * HelpScreen.ppuX, GameConfig.current.baseHeight * HelpScreen.ppuY);
        if (this.cardPaths.length <= 0) {
            GameApp.instance.spriteBatch.end();
            return;
        }
        // At rest, the base and the card share the rectangle at (20, 120) sized 440 x 132 in base
        // units.
        if (!this.sliding) {
            GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
            GameApp.instance.spriteBatch.draw(this.currentTexture, this.originX + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
        }
        else if (this.slidingLeft) {
            // In a left slide the outgoing card moves left by 30 * ppuX per frame, and the
            // incoming card follows 590 units to its right (card width 440 plus a 150 gap). The
            // step counts frames, not time: with ppuX = 1 the slide ends on frame 20, when the
            // offset of -600 passes -590.
            this.slideOffset -= HelpScreen.ppuX * 30.0f;
            // On finishing, the card is drawn at rest in the same frame and the outgoing texture
            // is freed; swipe assigns previousTexture before it starts each slide.
            if (this.slideOffset < -(HelpScreen.ppuX * 590.0f)) {
                this.sliding = false;
                this.slideOffset = 0.0f;
                GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.currentTexture, this.originX + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                this.previousTexture.dispose();
                this.previousTexture = null;
            }
            else {
                Audio.SoundPlayer.gl.glClear(16640);
                GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + this.slideOffset + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.previousTexture, this.originX + this.slideOffset + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + this.slideOffset + HelpScreen.ppuX * 20.0f + HelpScreen.ppuX * 440.0f + HelpScreen.ppuX * 150.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.currentTexture, this.originX + this.slideOffset + HelpScreen.ppuX * 20.0f + HelpScreen.ppuX * 440.0f + HelpScreen.ppuX * 150.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
            }
            // Marks the left swipe as done, which stops the next-card hint below; the flag is set
            // on every frame of a left slide.
            GameApp.instance.gestureManager.swipeLeftPerformed = true;
        }
        else {
            // A right slide mirrors the left one, with the incoming card 590 units to the left. It
            // ends once the offset passes 610 * ppuX: with ppuX = 1 that is frame 21, at offset
            // 630.
            this.slideOffset += HelpScreen.ppuX * 30.0f;
            if (this.slideOffset > HelpScreen.ppuX * 610.0f) {
                this.sliding = false;
                this.slideOffset = 0.0f;
                GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.currentTexture, this.originX + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                this.previousTexture.dispose();
                this.previousTexture = null;
            }
            else {
                Audio.SoundPlayer.gl.glClear(16640);
                GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + this.slideOffset + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.previousTexture, this.originX + this.slideOffset + HelpScreen.ppuX * 20.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.baseTexture, this.originX + this.slideOffset - HelpScreen.ppuX * 440.0f - HelpScreen.ppuX * 150.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
                GameApp.instance.spriteBatch.draw(this.currentTexture, this.originX + this.slideOffset - HelpScreen.ppuX * 440.0f - HelpScreen.ppuX * 150.0f, this.originY + HelpScreen.ppuY * 120.0f, HelpScreen.ppuX * 440.0f, HelpScreen.ppuY * 132.0f);
            }
            // Marks the right swipe as done, which stops the previous-card hint.
            GameApp.instance.gestureManager.swipeRightPerformed = true;
        }
        // The previous-card hint is drawn only when a previous card exists.
        if (this.cardIndex > 0) {
            // animated hint for swiping right towards the previous card
            final HandState gestureManager = GameApp.instance.gestureManager;
            final float delta = this.delta;
            final float x = this.originX;
            final float y = this.originY;
            // The hint runs for at most two cycles: the count goes 0, 1, then 2, which fails the
            // <= 1 test.
            if (GameApp.instance.gameConfig.gestureHintsEnabled && !gestureManager.swipeRightPerformed && gestureManager.swipeRightHintCount <= 1) {
                // Fade-in: alpha rises 0.03 per frame and is clamped to 1, which takes 34 frames.
                // The batch color's alpha is swapped for the draw and then restored and repacked,
                // so later draws are not faded.
                if (gestureManager.swipeRightHintAlpha < 1.0f) {
                    gestureManager.swipeRightHintAlpha += 0.03f;
                    if (gestureManager.swipeRightHintAlpha > 1.0f) {
                        gestureManager.swipeRightHintAlpha = 1.0f;
                    }
                    gestureManager.hintColor = GameApp.instance.spriteBatch.c();
                    gestureManager.savedAlpha = gestureManager.hintColor.alpha;
                    gestureManager.hintColor.alpha = gestureManager.swipeRightHintAlpha;
                    GameApp.instance.spriteBatch.packedColor = gestureManager.hintColor.toFloatBits();
                    GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageResources[gestureManager.swipeRightHintImage].texture, gestureManager.swipeRightHintX * HelpScreen.ppuX + x, HelpScreen.ppuY * 60.0f + y, gestureManager.swipeRightHintWidth * HelpScreen.ppuX, gestureManager.swipeRightHintHeight * HelpScreen.ppuY);
                    gestureManager.hintColor.alpha = gestureManager.savedAlpha;
                    GameApp.instance.spriteBatch.packedColor = gestureManager.hintColor.toFloatBits();
                }
                else {
                    // Once opaque, the hint moves right 2 base units per frame for one second of
                    // accumulated delta, is hidden until 1.5 seconds, and then the cycle count
                    // advances and the timer and position reset. Alpha stays at 1, so later cycles
                    // skip the fade.
                    gestureManager.swipeRightHintTime += delta;
                    if (gestureManager.swipeRightHintTime < 1.0f) {
                        gestureManager.swipeRightHintX += 2.0f;
                        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageResources[gestureManager.swipeRightHintImage].texture, gestureManager.swipeRightHintX * HelpScreen.ppuX + x, HelpScreen.ppuY * 60.0f + y, gestureManager.swipeRightHintWidth * HelpScreen.ppuX, gestureManager.swipeRightHintHeight * HelpScreen.ppuY);
                    }
                    else if (!(gestureManager.swipeRightHintTime < 1.5)) {
                        ++gestureManager.swipeRightHintCount;
                        gestureManager.swipeRightHintTime = 0.0f;
                        gestureManager.swipeRightHintX = 0.0f;
                    }
                }
            }
        }
        // The next-card hint is drawn only when a later card exists. It also waits until its delay
        // has gathered one second of delta, counted only on frames that reach this block.
        if (this.cardIndex < this.cardPaths.length - 1) {
            // animated hint for swiping left towards the next card, shown after a short delay
            final HandState gestureManager = GameApp.instance.gestureManager;
            final float delta = this.delta;
            final float x = this.originX;
            final float y = this.originY;
            if (GameApp.instance.gameConfig.gestureHintsEnabled && !gestureManager.swipeLeftPerformed && gestureManager.swipeLeftHintCount <= 1) {
                gestureManager.swipeLeftHintDelay += delta;
                if (!(gestureManager.swipeLeftHintDelay < 1.0f)) {
                    if (gestureManager.swipeLeftHintAlpha < 1.0f) {
                        gestureManager.swipeLeftHintAlpha += 0.03f;
                        if (gestureManager.swipeLeftHintAlpha > 1.0f) {
                            gestureManager.swipeLeftHintAlpha = 1.0f;
                        }
                        gestureManager.hintColor = GameApp.instance.spriteBatch.c();
                        gestureManager.savedAlpha = gestureManager.hintColor.alpha;
                        gestureManager.hintColor.alpha = gestureManager.swipeLeftHintAlpha;
                        GameApp.instance.spriteBatch.packedColor = gestureManager.hintColor.toFloatBits();
                        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageResources[gestureManager.swipeLeftHintImage].texture, gestureManager.swipeLeftHintX * HelpScreen.ppuX + x, HelpScreen.ppuY * 60.0f + y, gestureManager.swipeLeftHintWidth * HelpScreen.ppuX, gestureManager.swipeLeftHintHeight * HelpScreen.ppuY);
                        gestureManager.hintColor.alpha = gestureManager.savedAlpha;
                        GameApp.instance.spriteBatch.packedColor = gestureManager.hintColor.toFloatBits();
                    }
                    else {
                        gestureManager.swipeLeftHintTime += delta;
                        if (gestureManager.swipeLeftHintTime < 1.0f) {
                            // Moves left 2 units per frame, the direction of the swipe that
                            // advances, and each new cycle restarts at x = 390.
                            gestureManager.swipeLeftHintX -= 2.0f;
                            GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageResources[gestureManager.swipeLeftHintImage].texture, gestureManager.swipeLeftHintX * HelpScreen.ppuX + x, HelpScreen.ppuY * 60.0f + y, gestureManager.swipeLeftHintWidth * HelpScreen.ppuX, gestureManager.swipeLeftHintHeight * HelpScreen.ppuY);
                        }
                        else if (!(gestureManager.swipeLeftHintTime < 1.5)) {
                            ++gestureManager.swipeLeftHintCount;
                            gestureManager.swipeLeftHintTime = 0.0f;
                            gestureManager.swipeLeftHintX = 390.0f;
                        }
                    }
                }
            }
        }
        // A single begin/end pair covers the background, cards and hints; the early return for an
        // empty card list ends the batch itself.
        GameApp.instance.spriteBatch.end();
    }
    
    @Override
    public final boolean touchDown(final int n, final int y, final int n2, final int n3) {
        // Only records the start x for swipe; it returns false, so the touch is never reported as
        // handled here.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        this.touchStartX = n;
        return false;
    }
    
    @Override
    public final boolean swipe(final int n, final int y, final int n2, final int n3) {
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        // No touchDown since load, so the event is consumed without changing cards.
        if (this.touchStartX == -1000) {
            return true;
        }
        // Movement under 25 pixels counts as a tap. For example, a touch down at 100 and up at 110
        // tests a 1 x 1 rectangle at the release point against the back button's scaled bounds.
        if (Math.abs(this.touchStartX - n) < 25) {
            if (Intersector.overlaps(new Rectangle((float)n, (float)y, 1.0f, 1.0f), this.backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.backButton.invokeCallback();
            }
            return true;
        }
        // The finger moved left (start x greater than end x), so this advances to the next card,
        // or plays the invalid-placement sound at the last card.
        if (this.touchStartX > n) {
            if (this.cardIndex >= this.cardPaths.length - 1) {
                GameApp instance = GameApp.instance;
                AssetManager assetCache = instance.assetCache;
                final SoundAsset sound = assetCache.soundResources[(short)instance.assetCache.soundIdMap.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                    Audio.SoundPlayer.play(sound.handle, 1.0f);
                }
                return true;
            }
            GameApp instance2 = GameApp.instance;
            AssetManager assetCache2 = instance2.assetCache;
            final SoundAsset sound = assetCache2.soundResources[(short)instance2.assetCache.soundIdMap.get("backgroundSegmentSwitch")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                Audio.SoundPlayer.play(sound.handle, 1.0f);
            }
            // A previous texture still present means a slide has not finished, so it is freed
            // before being replaced. slideOffset is not reset, so the new slide continues from the
            // current offset.
            if (this.previousTexture != null) {
                this.previousTexture.dispose();
            }
            // The order matters: the shown texture becomes the outgoing one before cardIndex
            // changes and the new card is loaded for that index.
            this.previousTexture = this.currentTexture;
            ++this.cardIndex;
            this.currentTexture = this.loadCardTexture();
            this.sliding = true;
            this.slidingLeft = true;
        }
        else {
            if (this.touchStartX >= n) {
                return true;
            }
            // The finger moved right, so this goes back one card, or plays the invalid-placement
            // sound at the first card.
            if (this.cardIndex <= 0) {
                GameApp instance3 = GameApp.instance;
                AssetManager assetCache3 = instance3.assetCache;
                final SoundAsset sound = assetCache3.soundResources[(short)instance3.assetCache.soundIdMap.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                    Audio.SoundPlayer.play(sound.handle, 1.0f);
                }
                return true;
            }
            GameApp instance4 = GameApp.instance;
            AssetManager assetCache4 = instance4.assetCache;
            final SoundAsset sound = assetCache4.soundResources[(short)instance4.assetCache.soundIdMap.get("backgroundSegmentSwitch")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                Audio.SoundPlayer.play(sound.handle, 1.0f);
            }
            if (this.previousTexture != null) {
                this.previousTexture.dispose();
            }
            this.previousTexture = this.currentTexture;
            --this.cardIndex;
            this.currentTexture = this.loadCardTexture();
            this.sliding = true;
            this.slidingLeft = false;
        }
        return true;
    }
    
    /**
     * Requires cardIndex within cardPaths; the file name is the card path plus
     * GameConfig.modelExtension.
     */
    private Texture loadCardTexture() {
        try {
            final FileHandle file = Audio.SoundPlayer.files.b(this.cardPaths[this.cardIndex] + GameConfig.modelExtension);
            FileHandle dat;
            // the file handle is wrapped by the class looked up by name
            try {
                final Object[] initargs =  { file }; dat = (FileHandle) ReflectLoader.loadClass("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(initargs); } catch (Throwable t2) {
                throw t2.getCause() != null ? t2.getCause() : t2;
            }
            final Texture texture = new Texture(dat, true);
            texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
            return texture;
        }
        catch (Throwable t) {
            // Any failure, including the unwrapped reflective cause, is rethrown as an unchecked
            // exception naming the screen class.
            final String message = "Unable to load Texture for: " + this.getClass().getName();
            throw new RuntimeException(message, t);
        }
    }
    
    @Override
    public final boolean backButtonCallback() {
        GameApp instance = GameApp.instance;
        AssetManager assetCache = instance.assetCache;
        // The click sound key is the AbstractButton class name followed by its keyboard key
        // prefix; it plays before "s_menu_previous".
        final String key = AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix;
        final SoundAsset sound = assetCache.soundResources[(short)instance.assetCache.soundIdMap.get(key)].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
            Audio.SoundPlayer.play(sound.handle, 1.0f);
        }
        final GameApp instance2 = GameApp.instance;
        AssetManager assetCache2 = instance2.assetCache;
        final SoundAsset sound2 = assetCache2.soundResources[(short)instance2.assetCache.soundIdMap.get("s_menu_previous")].sound;
        if (GameApp.instance.gameConfig.soundEnabled && sound2.handle != null) {
            Audio.SoundPlayer.play(sound2.handle, 1.0f);
        }
        final GameApp instance3 = GameApp.instance;
        try {
            // The null check reads this instance's returnScreen, but the target comes from the
            // app's helpScreen field; both refer to the same screen only when this is that
            // instance.
            if (this.returnScreen == null) {
                throw new RuntimeException("Attempt to return from a HelpScreen instance to a null target screen.");
            }
            instance3.setScreen((BaseScreen)instance3.helpScreen.returnScreen);
            // When the return target is a GameScreen, resumeOnReturn is cleared on the app's
            // gameScreen.
            if (this.returnScreen instanceof GameScreen) {
                instance3.gameScreen.resumeOnReturn = false;
            }
            final SoundAsset sound3 = instance3.assetCache.soundResources[(short)instance3.assetCache.soundIdMap.get("screenTransition")].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound3.handle != null) {
                // The transition sound plays at 0.25 volume.
                Audio.SoundPlayer.play(sound3.handle, 0.25f);
            }
        }
        catch (Throwable t) {
            // Any failure, including a null return screen, goes to handleError, and the callback
            // still returns true.
            GameApp.handleError(t);
        }
        return true;
    }
    
    @Override
    protected final String getScreenName() {
        return "HelpScreen";
    }
}
