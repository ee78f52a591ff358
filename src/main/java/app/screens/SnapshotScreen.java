/*
 * Shows the saved snapshots one at a time and lets the user swipe between them, delete or share
 * the one on screen, or go back to the main menu. The names are listed once when the screen is
 * built, and load picks the starting index from the saved gameConfig.timeLimit and loads that
 * image. touchUp tells taps from swipes. A tap presses a button, while a swipe keeps the shown
 * image as previousTexture, loads the neighbour, saves the index and starts a slide. render then
 * moves both images across frame by frame, and it also draws LED-glyph messages and two swipe-hint
 * arrows whose animation state lives in the shared GameApp.instance.gestureManager.
 */
package app.screens;

public final class SnapshotScreen extends AbstractScreen {
    /**
     * Assigned only in the constructor and never refreshed here; every path that indexes it first
     * checks its length, so an empty array means the "no snapshots found" view.
     */
    private String[] snapshotNames = null;
    /**
     * Image for snapshotNames[snapshotIndex]; it stays null when loadSnapshot gives null, and
     * render then shows "unable to load snapshot".
     */
    private Sprite currentTexture = null;
    /**
     * Outgoing image kept only for the slide animation; it is disposed when the slide ends, on the
     * next swipe, or in release.
     */
    private Sprite previousTexture = null;
    /**
     * Kept within 0..length-1 by the clamp in load and the edge checks in touchUp, and copied into
     * gameConfig.timeLimit on every swipe.
     */
    int snapshotIndex = 0;
    /**
     * True from a swipe until render has moved the images one full screen width; movingForward
     * picks the direction of the slide.
     */
    private boolean transitioning = false;
    private boolean movingForward = false;
    /**
     * Screen-pixel x of the outgoing image during a slide; it is reset to 0 when the slide
     * finishes.
     */
    private float scrollOffset;
    /**
     * X of the last touchDown; load sets it to the sentinel -1000 so that a release with no press
     * seen since loading is ignored.
     */
    private int touchStartX;

    /**
     * Bounds are in base units and are scaled by ppuX/ppuY when hit-tested; the string names the
     * method on this screen that the button calls when pressed.
     */
    private DialogButton backButton = new DialogButton(
            new Bounds(5, 5, 50, 50),
            this, "backButtonCallback");
    private DialogButton helpButton = new DialogButton(
            new Bounds(69, 4, 100, 44), this, "helpButtonCallback");
    private EditToolButton socialButton = new EditToolButton(
            new Bounds(8, 57, 50, 44), this, "socialButtonCallback");
    private EditMenuButton deleteButton = new EditMenuButton(
            new Bounds(8, 105, 50, 44), this, "deleteSnapshotButtonCallback");

    @Override
    public final int getRobotCount() {
        return 3;
    }

    public SnapshotScreen() {
        super(true, 0);
        // Snapshot names are read here only, so this instance keeps the list it was built with.
        snapshotNames = Audio.soundPlayer.listSnapshots();
    }

    @Override
    public final void load() throws Throwable {
        super.load();
        // Reset before the empty check, so the sentinel also applies when there are no snapshots.
        this.touchStartX = -1000;
        // With no snapshots, no index is restored and no texture is loaded.
        if (snapshotNames.length <= 0) return;
        // Restores the last viewed position and clamps it to the list, e.g. a saved 7 with 5 names
        // becomes 4, and a saved -2 becomes 0.
        snapshotIndex = GameApp.instance.gameConfig.timeLimit;
        if (snapshotIndex >= snapshotNames.length) {
            snapshotIndex = snapshotNames.length - 1;
        } else if (snapshotIndex < 0) {
            snapshotIndex = 0;
        }
        // Loads only when nothing is held; release nulls the field, so after a release the next
        // load reads the image again.
        if (currentTexture == null) {
            currentTexture = Audio.soundPlayer.loadSnapshot(snapshotNames[snapshotIndex]);
        }
    }

    @Override
    public final void release() {
        // Textures exist only when there were names to load. Both fields are nulled after disposal
        // so a later load reloads and nothing disposed can be drawn.
        if (snapshotNames.length > 0) {
            if (currentTexture != null) {
                this.currentTexture.texture.dispose();
                this.currentTexture = null;
            }
            if (previousTexture != null) {
                previousTexture.texture.dispose();
                this.previousTexture = null;
            }
        }
        super.release();
    }

    @Override
    public final void initGame() {
        Audio.soundPlayer.input.setEnabled(true);
    }

    @Override
    public final void render() {
        // Cleared at the start of every frame, before the batch begins.
        Audio.soundPlayer.gl.glClear(16640);
        GameApp.instance.spriteBatch.begin();

        // Empty list: draw "no snapshots" over "found" with LED glyphs. Glyph j sits 2(j+1)+20j
        // base units right of the line start, a 22-unit step, e.g. j=0 at baseWidth-368 and j=1 at
        // baseWidth-346. The loop count 12 is the string's length.
        if (snapshotNames.length == 0) {
            for (short j = 0; j < 12; j = (short) (j + 1)) {
                GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph(Character.valueOf("no snapshots".charAt(j))),
                        (GameConstants.values.baseWidth - 370) * AbstractScreen.ppuX + ((j + 1) * 2 + j * 20) * AbstractScreen.ppuX,
                        originY + (GameConstants.values.halfBaseHeight - 110) * AbstractScreen.ppuY,
                        20.0F * AbstractScreen.ppuX,
                        21.0F * AbstractScreen.ppuY);
            }

            // Second line, 44 base units lower; the count 5 is the length of "found".
            for (short j = 0; j < 5; j = (short) (j + 1)) {
                GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph(Character.valueOf("found".charAt(j))),
                        (GameConstants.values.baseWidth - 293) * AbstractScreen.ppuX + ((j + 1) * 2 + j * 20) * AbstractScreen.ppuX,
                        originY + (GameConstants.values.halfBaseHeight - 154) * AbstractScreen.ppuY,
                        20.0F * AbstractScreen.ppuX,
                        21.0F * AbstractScreen.ppuY);
            }
        } else {
            // At rest the current image fills the screen at the origin, and the delete and share
            // buttons are enabled; share is enabled only while gameConfig.soundEnabled is set.
            if (!this.transitioning) {
                if (currentTexture != null) {
                    GameApp.instance.spriteBatch.draw(currentTexture, originX, originY, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);
                }

                deleteButton.enabled = true;
                if (GameApp.instance.gameConfig.soundEnabled) {
                    socialButton.enabled = true;
                } else {
                    socialButton.enabled = false;
                }
            } else {
                // Both buttons are flagged disabled for the whole slide, and the at-rest branch
                // enables them again on the first frame after it.
                this.deleteButton.enabled = false;
                this.socialButton.enabled = false;

                // Forward slide: the offset drops 30*ppuX per frame, the old image is drawn at the
                // offset and the new one a screen width to its right, so the new one enters from
                // the right. With a 600-pixel screen and ppuX 1, frame 20 reaches -600, which is
                // not below -600, and frame 21 reaches -630 and ends the slide.
                if (movingForward) {
                    scrollOffset -= AbstractScreen.ppuX * 30.0F;

                    if (scrollOffset < -GameConstants.values.baseWidth * AbstractScreen.ppuX) {
                        // Finishing frame: play the switch sound, leave transition mode, draw the
                        // new image at rest and dispose the outgoing one.
                        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("backgroundSegmentSwitch")].sound;
                        if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null)
                            Audio.soundPlayer.playSound(sound.handle, 1.0F);

                        transitioning = false;
                        this.scrollOffset = 0.0F;

                        if (currentTexture != null)
                            GameApp.instance.spriteBatch.draw(currentTexture, originX, originY, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY
                            );

                        if (previousTexture != null)
                            previousTexture.texture.dispose();

                        previousTexture = null;
                    } else {
                        // Mid-slide frames are drawn at y 0 with x from scrollOffset, without
                        // originX/originY.
                        Audio.soundPlayer.gl.glClear(16640);
                        if (previousTexture != null)
                            GameApp.instance.spriteBatch.draw(previousTexture, scrollOffset, 0.0F, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);

                        if (currentTexture != null)
                            GameApp.instance.spriteBatch.draw(currentTexture, scrollOffset + GameConstants.values.baseWidth * AbstractScreen.ppuX, 0.0F, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);
                    }
                } else {
                    // Backward slide mirrors the forward one: the offset grows and the new image
                    // is drawn a screen width to the left, so it enters from the left.
                    this.scrollOffset += AbstractScreen.ppuX * 30.0F;

                    // The slide ends once the offset passes one screen width, with the same sound,
                    // flag reset and disposal as the forward case.
                    if (this.scrollOffset > GameConstants.values.baseWidth * AbstractScreen.ppuX) {
                        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("backgroundSegmentSwitch")].sound;
                        if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null)
                            Audio.soundPlayer.playSound(sound.handle, 1.0F);

                        transitioning = false;
                        this.scrollOffset = 0.0F;

                        if (currentTexture != null)
                            GameApp.instance.spriteBatch.draw(currentTexture, originX, originY, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);

                        if (previousTexture != null)
                            previousTexture.texture.dispose();

                        previousTexture = null;
                    } else {
                        Audio.soundPlayer.gl.glClear(16640);
                        if (previousTexture != null)
                            GameApp.instance.spriteBatch.draw(previousTexture, scrollOffset, 0.0F, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);

                        if (currentTexture != null)
                            GameApp.instance.spriteBatch.draw(currentTexture, scrollOffset - GameConstants.values.baseWidth * AbstractScreen.ppuX, 0.0F, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);
                    }
                }
            }

            // Drawn on every frame, at rest or sliding; only its enabled flag changes.
            this.socialButton.render(originX, originY);

            // Names exist but loadSnapshot gave null, so "unable to load" and "snapshot" are
            // spelled out; 14 and 8 are the string lengths.
            if (currentTexture == null) {
                for (short j = 0; j < 14; j = (short) (j + 1)) {
                    GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph(Character.valueOf("unable to load".charAt(j))),
                            (GameConstants.values.baseWidth - 397) * AbstractScreen.ppuX + ((j + 1) * 2 + j * 20) * AbstractScreen.ppuX,
                            originY + (GameConstants.values.halfBaseHeight - 110) * AbstractScreen.ppuY,
                            20.0F * AbstractScreen.ppuX, 21.0F * AbstractScreen.ppuY);
                }

                for (short j = 0; j < 8; j = (short) (j + 1)) {
                    GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph(Character.valueOf("snapshot".charAt(j))),
                            (GameConstants.values.baseWidth - 355) * AbstractScreen.ppuX + ((j + 1) * 2 + j * 20) * AbstractScreen.ppuX,
                            originY + (GameConstants.values.halfBaseHeight - 154) * AbstractScreen.ppuY,
                            20.0F * AbstractScreen.ppuX, 21.0F * AbstractScreen.ppuY);
                }
            }

            this.deleteButton.render(originX, originY);

            // Left swipe hint: fades in, then slides right a couple of times until dismissed
            if (snapshotIndex > 0) {
                // Hint state is kept on the shared gestureManager, not on this screen. Fade phase:
                // alpha rises 0.03 per frame and is capped at 1, so from 0 it takes 34 frames. The
                // batch colour's alpha is raised for this one draw and then restored so later
                // draws are unaffected.
                HandState gestureManager = GameApp.instance.gestureManager;
                float arrowX = originX + 90.0F * AbstractScreen.ppuX;
                float arrowY = originY - 10.0F * AbstractScreen.ppuY;
                if (GameApp.instance.gameConfig.gestureHintsEnabled && !gestureManager.leftArrowDismissed && gestureManager.leftArrowCycles <= 1) {
                    if (gestureManager.leftArrowAlpha < 1.0F) {
                        gestureManager.leftArrowAlpha += 0.03F;
                        if (gestureManager.leftArrowAlpha > 1.0F) {
                            gestureManager.leftArrowAlpha = 1.0F;
                        }
                        gestureManager.batchColor = GameApp.instance.spriteBatch.getColor();
                        gestureManager.savedAlpha = gestureManager.batchColor.alpha;
                        gestureManager.batchColor.alpha = gestureManager.leftArrowAlpha;
                        GameApp.instance.spriteBatch.packedColor = gestureManager.batchColor.toFloatBits();
                        GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageAssets[gestureManager.leftArrowAssetIndex].image,
                                gestureManager.leftArrowOffsetX * AbstractScreen.ppuX + arrowX, 25.0F * AbstractScreen.ppuY + arrowY,
                                gestureManager.leftArrowWidth * AbstractScreen.ppuX, gestureManager.leftArrowHeight * AbstractScreen.ppuY);
                        gestureManager.batchColor.alpha = gestureManager.savedAlpha;
                        GameApp.instance.spriteBatch.packedColor = gestureManager.batchColor.toFloatBits();
                    } else {
                        // Slide phase: for the first second of each cycle the arrow moves 2 base
                        // units right per frame. Between 1 and 1.5 s it is not drawn. At 1.5 s the
                        // cycle count goes up and the arrow returns to offset 0; the hint stops
                        // once leftArrowCycles passes 1 or a backward swipe sets
                        // leftArrowDismissed.
                        gestureManager.leftArrowTimer += this.delta;
                        if (gestureManager.leftArrowTimer < 1.0F) {
                            gestureManager.leftArrowOffsetX += 2.0F;
                            GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageAssets[gestureManager.leftArrowAssetIndex].image,
                                    gestureManager.leftArrowOffsetX * AbstractScreen.ppuX + arrowX, 25.0F * AbstractScreen.ppuY + arrowY,
                                    gestureManager.leftArrowWidth * AbstractScreen.ppuX, gestureManager.leftArrowHeight * AbstractScreen.ppuY);
                        } else if (!(gestureManager.leftArrowTimer < 1.5)) {
                            gestureManager.leftArrowCycles++;
                            gestureManager.leftArrowTimer = 0.0F;
                            gestureManager.leftArrowOffsetX = 0.0F;
                        }
                    }
                }
            }

            // Right swipe hint: waits a moment, fades in, then slides left a couple of times until dismissed
            if (snapshotIndex < snapshotNames.length - 1) {
                // Same pattern for the right hint, with three differences: it waits until
                // rightArrowDelay reaches 1 s before fading in, it slides left, and it restarts
                // each cycle at offset 390. A forward swipe sets releasePartActive3, which hides
                // it.
                HandState gestureManager = GameApp.instance.gestureManager;
                float arrowX = originX;
                float arrowY = originY - 10.0F * AbstractScreen.ppuY;
                if (GameApp.instance.gameConfig.gestureHintsEnabled && !gestureManager.releasePartActive3 && gestureManager.rightArrowCycles <= 1) {
                    gestureManager.rightArrowDelay += this.delta;
                    if (!(gestureManager.rightArrowDelay < 1.0F)) {
                        if (gestureManager.rightArrowAlpha < 1.0F) {
                            gestureManager.rightArrowAlpha += 0.03F;
                            if (gestureManager.rightArrowAlpha > 1.0F) {
                                gestureManager.rightArrowAlpha = 1.0F;
                            }
                            gestureManager.batchColor = GameApp.instance.spriteBatch.getColor();
                            gestureManager.savedAlpha = gestureManager.batchColor.alpha;
                            gestureManager.batchColor.alpha = gestureManager.rightArrowAlpha;
                            GameApp.instance.spriteBatch.packedColor = gestureManager.batchColor.toFloatBits();
                            GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageAssets[gestureManager.rightArrowAssetIndex].image,
                                    gestureManager.rightArrowOffsetX * AbstractScreen.ppuX + arrowX, 25.0F * AbstractScreen.ppuY + arrowY,
                                    gestureManager.rightArrowWidth * AbstractScreen.ppuX, gestureManager.rightArrowHeight * AbstractScreen.ppuY);
                            gestureManager.batchColor.alpha = gestureManager.savedAlpha;
                            GameApp.instance.spriteBatch.packedColor = gestureManager.batchColor.toFloatBits();
                        } else {
                            gestureManager.rightArrowTimer += this.delta;
                            if (gestureManager.rightArrowTimer < 1.0F) {
                                gestureManager.rightArrowOffsetX -= 2.0F;
                                GameApp.instance.spriteBatch.draw(GameApp.instance.assetCache.imageAssets[gestureManager.rightArrowAssetIndex].image,
                                        gestureManager.rightArrowOffsetX * AbstractScreen.ppuX + arrowX, 25.0F * AbstractScreen.ppuY + arrowY,
                                        gestureManager.rightArrowWidth * AbstractScreen.ppuX, gestureManager.rightArrowHeight * AbstractScreen.ppuY);
                            } else if (!(gestureManager.rightArrowTimer < 1.5)) {
                                gestureManager.rightArrowCycles++;
                                gestureManager.rightArrowTimer = 0.0F;
                                gestureManager.rightArrowOffsetX = 390.0F;
                            }
                        }
                    }
                }
            }
        }

        // Drawn last, so the background sprite lies over the snapshot, messages and hints at full
        // base size.
        GameApp.instance.spriteBatch.draw(backgroundSprite, originX, originY, GameConstants.values.baseWidth * AbstractScreen.ppuX, GameConstants.values.baseHeight * AbstractScreen.ppuY);
        GameApp.instance.spriteBatch.end();
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int newParam) {
        // Events are ignored while another screen is current; the press only records x and returns
        // false.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        this.touchStartX = x;
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        if (GameApp.instance.currentScreen != this) {
            return false;
        }
        // No press recorded since load, so the release is consumed without action.
        if (this.touchStartX == -1000) return true;

        // A horizontal travel below GameConstants.values.frameRate counts as a tap. A 1x1
        // rectangle at the touch point is hit-tested against the scaled button bounds, and back
        // wins over help if both overlap.
        if (Math.abs(this.touchStartX - x) < GameConstants.values.frameRate) {
            Bounds touchRect = new Bounds(x, y, 1, 1);

            Rectangle buttonRect = backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY);

            if (BoundsUtil.overlaps(touchRect, buttonRect)) {
                backButton.press();
            } else if (BoundsUtil.overlaps(touchRect, helpButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.helpButton.press();
            }

            // With no snapshots only back and help respond.
            if (snapshotNames.length == 0) {
                return true;
            }

            if (BoundsUtil.overlaps(touchRect, this.deleteButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                this.deleteButton.press();
            } else if (BoundsUtil.overlaps(touchRect, this.socialButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY))) {
                // Mirrors render: share responds only while gameConfig.soundEnabled is set.
                if (GameApp.instance.gameConfig.soundEnabled)
                    this.socialButton.press();
            }

            return true;
        }

        // A swipe with nothing to show does nothing.
        if (snapshotNames.length == 0) {
            return true;
        }

        // Dragging left moves to the next snapshot. At the last one the invalid-placement sound
        // plays and nothing changes.
        if (this.touchStartX > x) {
            if (snapshotIndex == snapshotNames.length - 1) {
                SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
                if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null)
                    Audio.soundPlayer.playSound(sound.handle, 1.0F);

                return true;
            }

            // Dismisses the right-hand swipe hint.
            GameApp.instance.gestureManager.releasePartActive3 = true;

            // If a swipe arrives mid-slide, the older outgoing image is disposed here before the
            // current one takes its place.
            if (previousTexture != null)
                previousTexture.texture.dispose();
            this.previousTexture = currentTexture;

            GameConfig2 gameConfig =
                    GameApp.instance.gameConfig;

            // The new index is written to gameConfig.timeLimit and saved at once, so load restores
            // this position next time.
            int i = this.snapshotIndex + 1;
            this.snapshotIndex = i;
            gameConfig.timeLimit = i;
            GameConfig.save(gameConfig);
            // May give null; render then shows the unable-to-load message after the slide.
            currentTexture = Audio.soundPlayer.loadSnapshot(snapshotNames[snapshotIndex]);
            this.transitioning = true;
            this.movingForward = true;

        } else if (this.touchStartX < x) {
            if (snapshotIndex == 0) {
                SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;

                if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null) {
                    Audio.soundPlayer.playSound(sound.handle, 1.0F);
                }

                return true;
            }

            // Dismisses the left-hand swipe hint.
            GameApp.instance.gestureManager.leftArrowDismissed = true;

            if (previousTexture != null)
                previousTexture.texture.dispose();
            this.previousTexture = currentTexture;

            GameConfig2 gameConfig =
                    GameApp.instance.gameConfig;

            int i = this.snapshotIndex - 1;
            this.snapshotIndex = i;
            gameConfig.timeLimit = i;
            GameConfig.save(gameConfig);
            currentTexture = Audio.soundPlayer.loadSnapshot(snapshotNames[snapshotIndex]);
            this.transitioning = true;
            this.movingForward = false;
        }

        return true;
    }

    @Override
    public final boolean backButtonCallback() {
        // The click sound key is the button class name plus keyboardKeyPrefix; this and the menu
        // sound play only when gameConfig.musicEnabled is set, and then the main menu is shown.
        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null) {
            Audio.soundPlayer.playSound(sound.handle, 1.0F);
        }

        SoundAsset previousSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && previousSound.handle != null) {
            Audio.soundPlayer.playSound(previousSound.handle, 1.0F);
        }

        GameApp.instance.showMainMenu();
        return true;
    }

    public final boolean deleteSnapshotButtonCallback() {
        SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
        if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null) {
            Audio.soundPlayer.playSound(sound.handle, 1.0F);
        }

        SoundAsset deleteSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_delete")].sound;
        if (GameApp.instance.gameConfig.musicEnabled && deleteSound.handle != null) {
            Audio.soundPlayer.playSound(deleteSound.handle, 1.0F);
        }

        // Captures the current name before switching screens. An existing confirmation screen is
        // destroyed before it is replaced, and this screen is registered as the previous one. Any
        // failure goes to GameApp.handleError, and true is returned either way.
        GameApp instance = GameApp.instance;
        String s = snapshotNames[snapshotIndex];
        try {
            instance.setPreviousScreen(this);
            if (instance.deleteSnapshotConfirmationScreen != null) {
                instance.deleteSnapshotConfirmationScreen.destroy();
            }
            instance.deleteSnapshotConfirmationScreen = new DeleteSnapshotConfirmationScreen(s);
            instance.setScreen(instance.deleteSnapshotConfirmationScreen);

            SoundAsset transitionSound = instance.assetCache.sprites[instance.assetCache.assetIndex.get("screenTransition")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && transitionSound.handle != null) {
                // Transition sound plays at quarter volume, unlike the full-volume menu sounds.
                Audio.soundPlayer.playSound(transitionSound.handle, 0.25F);
            }
        } catch (Throwable e2) {
            GameApp.handleError(e2);
        }
        return true;
    }

    /**
     * Plays the click and share sounds, then passes the current name to
     * nativeMethods.shareSnapshot. Any throwable is swallowed and reported as false.
     */
    public final boolean socialButtonCallback() {
        try {
            SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
            if (GameApp.instance.gameConfig.musicEnabled && sound.handle != null) {
                Audio.soundPlayer.playSound(sound.handle, 1.0F);
            }

            SoundAsset shareSound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_share")].sound;
            if (GameApp.instance.gameConfig.musicEnabled && shareSound.handle != null) {
                Audio.soundPlayer.playSound(shareSound.handle, 1.0F);
            }

            GameApp.nativeMethods.shareSnapshot(snapshotNames[snapshotIndex]);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    protected final String getScreenName() {
        return "SnapshotScreen";
    }
}
