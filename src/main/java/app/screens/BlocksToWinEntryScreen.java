/*
 * Lets the editor user set how many blocks a content pack needs to win, and checks that figure
 * against the blocks actually placed in the level. The constructor reads the target from the
 * current content pack, counts placed blocks once and fixes the valid flag. Render shows both
 * numbers as rows of LED digits and enables the accept button from that flag. handleTouch sends a
 * tap to at most one button. Accepting writes the target back to the pack, runs a routine loaded
 * by name with the pack and level, and returns to the editor options.
 */
package app.screens;

import java.io.File;

public final class BlocksToWinEntryScreen extends AbstractScreen {

    /* --------- variables ---------- */

    private Vector3Buffer ledBuffer = new Vector3Buffer();

    private long lastInputTime = 0;

    // settings
    public boolean placementValid = false;
    /**
     * The target read from the content pack; it is drawn in green when enough blocks are placed
     * and in red otherwise.
     */
    public int blocksToWin = 0;
    /**
     * Count of non-fixed tiles, filled once by the constructor and not refreshed anywhere in this
     * class.
     */
    public int placedBlocks = 0;

    private short buttonOffset = 58;
    /**
     * The accept button is placed 58 units plus its own 50-unit height below 320, so its y is 320
     * - 58 - 50 = 212.
     */
    private StateButton acceptButton = new StateButton(new Rectangle(418, 320 - buttonOffset - 50, 50, 50), this, "acceptButtonCallback");

    /**
     * Number pad keys are 38 by 33 units in three columns at x 345, 388 and 431 (a 43-unit pitch),
     * with rows at y 170 (0 and delete), 134 (1 to 3), 97 (4 to 6) and 61 (7 to 9).
     */
    private NumberPadKey digit0Button = new NumberPadKey(new Rectangle(388, 170, 38, 33), "0", this);
    private NumberPadKey deleteButton = new NumberPadKey(new Rectangle(431, 170, 38, 33), "delete", this);
    private NumberPadKey digit1Button = new NumberPadKey(new Rectangle(345, 134, 38, 33), "1", this);
    private NumberPadKey digit2Button = new NumberPadKey(new Rectangle(388, 134, 38, 33), "2", this);
    private NumberPadKey digit3Button = new NumberPadKey(new Rectangle(431, 134, 38, 33), "3", this);
    private NumberPadKey digit4Button = new NumberPadKey(new Rectangle(345, 97, 38, 33), "4", this);
    private NumberPadKey digit5Button = new NumberPadKey(new Rectangle(388, 97, 38, 33), "5", this);
    private NumberPadKey digit6Button = new NumberPadKey(new Rectangle(431, 97, 38, 33), "6", this);
    private NumberPadKey digit7Button = new NumberPadKey(new Rectangle(345, 61, 38, 33), "7", this);
    private NumberPadKey digit8Button = new NumberPadKey(new Rectangle(388, 61, 38, 33), "8", this);
    private NumberPadKey digit9Button = new NumberPadKey(new Rectangle(431, 61, 38, 33), "9", this);


    private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
    private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");

    // builds the background texture path; the result is not used
    static {
        new StringBuilder("screens").append(File.separatorChar).append("blocksToWinEntryScreen.png");
    }

    /* --------- public functions -------- */

    public BlocksToWinEntryScreen() {
        super(true, 0);

        this.blocksToWin = ((ContentPack) GameApp.instance.currentInfo).blocksToWin;

        // Column 0 is skipped, and only non-null tiles that are not fixed are counted, so fixed
        // blocks never add to placedBlocks.
        for (int x = 1; x < GameConfig.instance.gridColumns; x++) {
            for (int y = 0; y < GameConfig.instance.gridRows; y++) {
                if (GameApp.instance.level.tiles[x][y] != null && !GameApp.instance.level.tiles[x][y].fixed) {
                    this.placedBlocks++;
                }
            }
        }

        // Valid means the target does not exceed what is placed: a target of 12 with 10 placed is
        // invalid, while 10 with 10 placed is valid.
        if (this.blocksToWin > this.placedBlocks) {
            this.placementValid = false;
        } else {
            this.placementValid = true;
        }
    }

    @Override
    protected String getScreenName() {
        return "BlocksToWinEntryScreen";
    }

    @Override
    public void onStop() {

    }

    @Override
    public int getRobotCount() {
        return 2;
    }

    @Override
    public void render() throws Throwable {
        super.render();

        GameApp.instance.spriteBatch.begin();

        // ---------- Blocks Shown to Win Text --------------- \\

        TouchPoint blocksToWinTextPosition = new TouchPoint(AbstractScreen.ppuX * 11, AbstractScreen.ppuY * 160, 0);
        // Unprojecting turns the ppu-scaled screen offset into world coordinates for the sprite
        // batch.
        viewport.unproject(blocksToWinTextPosition);

        String blocksToWinText = String.valueOf(this.blocksToWin);

        // Left-pads with spaces to five characters so the digits stay right-aligned; for example,
        // 42 becomes three spaces followed by 42. Values of six or more digits get no padding and
        // run past five cells.
        while (blocksToWinText.length() < 5) {
            blocksToWinText = " " + blocksToWinText;
        }

        // Cell i starts at i*39 + (i+1)*4 base units, which gives 39-unit glyphs with 4-unit gaps:
        // cell 0 at 4, cell 1 at 47 and cell 4 at 176.
        for (short i = 0; i < blocksToWinText.length(); i++) {
            if (this.placementValid) {
                GameApp.instance.spriteBatch.draw(GameApp.instance.greenLedTextData.getRegion(blocksToWinText.charAt(i)),
                        blocksToWinTextPosition.x + (i * 39 + (i + 1) * 4) * AbstractScreen.ppuX,
                        blocksToWinTextPosition.y,
                        39 * AbstractScreen.ppuX, 41 * AbstractScreen.ppuY);
            } else {
                GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getRegion(blocksToWinText.charAt(i)),
                        blocksToWinTextPosition.x + (i * 39 + (i + 1) * 4) * AbstractScreen.ppuX,
                        blocksToWinTextPosition.y,
                        39 * AbstractScreen.ppuX, 41 * AbstractScreen.ppuY);
            }

        }

        // ---------- Placed Blocks Text --------------- \\

        TouchPoint placedBlocksTextPosition = new TouchPoint(AbstractScreen.ppuX * 11, AbstractScreen.ppuY * 263, 0);
        viewport.unproject(placedBlocksTextPosition);

        String placedBlocksText = String.valueOf(this.placedBlocks);

        while (placedBlocksText.length() < 5) {
            placedBlocksText = " " + placedBlocksText;
        }

        for (short i = 0; i < placedBlocksText.length(); i++) {
            GameApp.instance.spriteBatch.draw(GameApp.instance.blueLedTextData.getRegion(placedBlocksText.charAt(i)),
                    placedBlocksTextPosition.x + (i * 39 + (i + 1) * 4) * AbstractScreen.ppuX,
                    placedBlocksTextPosition.y,
                    39 * AbstractScreen.ppuX, 41 * AbstractScreen.ppuY);
        }

        // ----------- buttons ------------- \\

        this.acceptButton.enabled = this.placementValid;
        this.acceptButton.draw();

        GameApp.instance.spriteBatch.end();
    }

	@Override
	public boolean handleTouch(int screenX, int screenY, int pointer, int button) {
        // Returning false while another screen is current leaves the event unconsumed; every other
        // path returns true.
        if (GameApp.instance.currentScreen != this) {
            return false;
        }

        TouchPoint touchPoint = new TouchPoint(screenX, screenY, 0);

        // A 1x1 rectangle at the raw touch coordinates is tested against each button's bounds
        // scaled by ppuX and ppuY, and the if-else chain presses only the first match.
        Rectangle touchPointBounds = new Rectangle();
        touchPointBounds.x = touchPoint.x;
        touchPointBounds.y = touchPoint.y;
        touchPointBounds.width = 1;
        touchPointBounds.height = 1;

        if (Intersector.overlaps(touchPointBounds, this.backButton.getScaledBounds(ppuX, ppuY))) {
            this.backButton.isPressed();
        } else if (Intersector.overlaps(touchPointBounds, this.deleteButton.getScaledBounds(ppuX, ppuY))) {
            this.deleteButton.isPressed();
        } else if (Intersector.overlaps(touchPointBounds, this.acceptButton.getScaledBounds(ppuX, ppuY))) {
            // When the target is invalid, tapping accept plays the rejection sound instead of
            // firing the callback.
            if (this.placementValid) {
                this.acceptButton.isPressed();
            } else {
                SoundAsset sound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement").shortValue()].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                    ParcelHelper.platform.playSound(sound.handle, 1.0f);
                }
            }

        } else {
            // Once the target already has at least minHits digits, any tap outside back, delete
            // and accept plays the rejection sound and stops here. The help button is checked
            // further down, so it is blocked in that case too.
            if (String.valueOf(this.blocksToWin).length() >= GameConfig.instance.minHits) {
                SoundAsset sound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement").shortValue()].sound;
                if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                    ParcelHelper.platform.playSound(sound.handle, 1.0f);
                }
                return true;
            }

            if (Intersector.overlaps(touchPointBounds, this.digit0Button.getScaledBounds(ppuX, ppuY))) {
                this.digit0Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit1Button.getScaledBounds(ppuX, ppuY))) {
                this.digit1Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit2Button.getScaledBounds(ppuX, ppuY))) {
                this.digit2Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit3Button.getScaledBounds(ppuX, ppuY))) {
                this.digit3Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit4Button.getScaledBounds(ppuX, ppuY))) {
                this.digit4Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit5Button.getScaledBounds(ppuX, ppuY))) {
                this.digit5Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit6Button.getScaledBounds(ppuX, ppuY))) {
                this.digit6Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit7Button.getScaledBounds(ppuX, ppuY))) {
                this.digit7Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit8Button.getScaledBounds(ppuX, ppuY))) {
                this.digit8Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.digit9Button.getScaledBounds(ppuX, ppuY))) {
                this.digit9Button.isPressed();
            } else if (Intersector.overlaps(touchPointBounds, this.helpButton.getScaledBounds(ppuX, ppuY))) {
                this.helpButton.isPressed();
            }

        }
		return true;
	}

    /* -------- button callbacks -------- */
    public boolean acceptButtonCallback() throws Throwable {
        // The key click sound is looked up under the AbstractButton class name plus its keyboard
        // key prefix.
        SoundAsset keySound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keySound.handle != null) {
            ParcelHelper.platform.playSound(keySound.handle, 1.0f);
        }

        // Saving goes ahead on the KINDLE_FIRE_G1 device type whatever the storage state, and on
        // any other device that reports external storage.
        if (GameApp.instance.deviceType == GameApp.DeviceType.KINDLE_FIRE_G1 || ParcelHelper.platform.fileAccess.isExternalStorageAvailable()) {
            SoundAsset sound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_ok").shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && sound.handle != null) {
                ParcelHelper.platform.playSound(sound.handle, 1.0f);
            }

            //now change blocks to win to what is entered
            ((ContentPack) GameApp.instance.currentInfo).blocksToWin = GameApp.instance.blocksToWinEntryScreen.blocksToWin;
            ContentPack currentContentPack = (ContentPack) GameApp.instance.currentInfo;
            Level level = GameApp.instance.level;
            try {
                // Calls static method b on the class loaded by name, passing the pack and the
                // level. The catch rethrows the underlying cause so the reflective wrapper does
                // not hide the real exception.
                ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class, Level.class).invoke(null, currentContentPack, level);
            } catch (Throwable ef) {
                throw ef.getCause() != null ? ef.getCause() : ef;
            }

            // Control returns to the editor options only after the routine finishes without
            // throwing.
            GameApp.instance.showEditorOptions();
            return true;
        } else {
            SoundAsset invalidPlacementSound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement").shortValue()].sound;
            if (GameApp.instance.gameConfig.soundEnabled && invalidPlacementSound.handle != null) {
                ParcelHelper.platform.playSound(invalidPlacementSound.handle, 1.0f);
            }

            // Without storage, the screen passes itself to the storage-required screen, and the
            // pack's target stays unchanged.
            GameApp.instance.showExternalStorageRequiredScreen(this);
            return true;
        }

    }

    @Override
    public boolean backButtonCallback() {
        // Back saves nothing: it plays the click and returns to the editor options, leaving the
        // pack's target as it was.
        SoundAsset keySound = (SoundAsset) GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix).shortValue()].sound;
        if (GameApp.instance.gameConfig.soundEnabled && keySound.handle != null) {
            ParcelHelper.platform.playSound(keySound.handle, 1.0f);
        }
        GameApp.instance.showEditorOptions();
        return true;
    }

}
