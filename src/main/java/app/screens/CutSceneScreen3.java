/*
 * Plays the third cutscene: each call to onCutSceneEnd checks nowSeconds against per-shot start
 * times, draws the current full-frame shot, and on that shot's first frame loads its texture and
 * plays its sound. The five shots run through an if/else-if chain in fixed order. After the fifth,
 * the last texture is freed and touched is set. Sounds are read in onStart and released in onStop,
 * asset paths use the name CutSceneScreen_3, and construction records robot2Unlocked and saves the
 * config.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

// Third cutscene screen

public class CutSceneScreen3 extends CutSceneScreen {
    /**
     * Third cutscene: five shots shown in turn, each with a sound, after which touched is set.
     * Building it marks robot2Unlocked as seen and saves the config.
     */
    private Texture shot1Texture;
    private Texture shot2Texture;
    private Texture shot3Texture;
    private Texture shot4Texture;
    private Texture shot5Texture;
    /**
     * The nowSeconds value stamped when each shot began. Zero means not yet begun, and the branch
     * uses that state to load the texture and play the sound.
     */
    private long shot1Time;
    private long shot2Time;
    private long shot3Time;
    private long shot4Time;
    private long shot5Time;
    /**
     * soundN starts on the first frame of shot N. turnedMusicSound starts with sound3.
     */
    private Sound sound1;
    private Sound sound2;
    private Sound sound3;
    private Sound sound4;
    private Sound sound5;
    private Sound turnedMusicSound;

    /**
     * Every texture, start time and sound is first put into its not-started state, which the lazy
     * checks in onStart and onCutSceneEnd depend on.
     */
    public CutSceneScreen3(CutSceneInfo info) throws Throwable {
        super(info);
        this.shot1Texture = null;
        this.shot2Texture = null;
        this.shot3Texture = null;
        this.shot4Texture = null;
        this.shot5Texture = null;
        this.shot1Time = 0L;
        this.shot2Time = 0L;
        this.shot3Time = 0L;
        this.shot4Time = 0L;
        this.shot5Time = 0L;
        this.sound1 = null;
        this.sound2 = null;
        this.sound3 = null;
        this.sound4 = null;
        this.sound5 = null;
        this.turnedMusicSound = null;

        // Checked before robot2Unlocked is set, so newRobotUnlocked goes up only on the first showing of
        // this cutscene.
        if (!GameApp.instance.gameConfig.robot2Unlocked)
            GameApp.instance.newRobotUnlocked = true;

        GameApp.instance.gameConfig.robot2Unlocked = true;
        // Persisted at construction, so leaving before the last shot still keeps robot2Unlocked.
        GameConfig2.save(GameApp.instance.gameConfig);
    }

    /**
     * Both the sound paths and the shot image paths in this class start from this name.
     */
    @Override
    protected String getScreenName() {
        return "CutSceneScreen_3";
    }

    @Override
    public void onStart() {
        // The base start runs first. Sounds are then loaded only into null fields, so they are
        // read once per onStart/onStop cycle. With a '/' separator, sound1 comes from
        // sounds/CutSceneScreen_3_1.ogg.
        super.onStart();

        // Load the sound objects
        if (this.sound1 == null) {
            this.sound1 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() +
                    "_1.ogg"));
        }
        if (this.sound2 == null) {
            this.sound2 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() +
                    "_2.ogg"));
        }
        if (this.sound3 == null) {
            this.sound3 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() +
                    "_3.ogg"));
        }
        if (this.sound4 == null) {
            this.sound4 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() +
                    "_4.ogg"));
        }
        if (this.sound5 == null) {
            this.sound5 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() +
                    "_5.ogg"));
        }
        if (this.turnedMusicSound == null) {
            // Built the same way with the _turnedMusic suffix. This sound is played only when shot
            // 3 starts.
            this.turnedMusicSound = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve(("sounds" + File.separatorChar +
                    getScreenName()) + "_turnedMusic"
                    + ".ogg"));
        }
    }

    @Override
    public void onStop() {
        // Dispose sound objects
        if (this.sound1 != null) {
            this.sound1.dispose();
            // Nulling after dispose lets a later onStart load the sound again rather than keeping
            // a disposed object.
            this.sound1 = null;
        }
        if (this.sound2 != null) {
            this.sound2.dispose();
            this.sound2 = null;
        }
        if (this.sound3 != null) {
            this.sound3.dispose();
            this.sound3 = null;
        }
        if (this.sound4 != null) {
            this.sound4.dispose();
            this.sound4 = null;
        }
        if (this.sound5 != null) {
            this.sound5.dispose();
            this.sound5 = null;
        }
        if (this.turnedMusicSound != null) {
            this.turnedMusicSound.dispose();
            this.turnedMusicSound = null;
        }

        // FREE MEMORY

        try {
            // Each texture has its own try, so a Throwable from one dispose does not block the
            // rest. When dispose throws, the field is left holding its reference.
            if (this.shot1Texture != null) {
                // Zeroing the start time next to the dispose puts this shot back in its
                // not-started state.
                this.shot1Time = 0;
                this.shot1Texture.dispose();
            }
            this.shot1Texture = null;
        } catch (Throwable ignored) { }
        try {
            if (this.shot2Texture != null) {
                this.shot2Time = 0;
                this.shot2Texture.dispose();
            }
            this.shot2Texture = null;
        } catch (Throwable ignored) { }
        try {
            if (this.shot3Texture != null) {
                this.shot3Time = 0;
                this.shot3Texture.dispose();
            }
            this.shot3Texture = null;
        } catch (Throwable ignored) { }
        try {
            if (this.shot4Texture != null) {
                this.shot4Time = 0;
                this.shot4Texture.dispose();
            }
            this.shot4Texture = null;
        } catch (Throwable ignored) { }
        try {
            if (this.shot5Texture != null) {
                this.shot5Time = 0;
                this.shot5Texture.dispose();
            }
            this.shot5Texture = null;
        } catch (Throwable ignored) { }
    }

    /**
     * Exactly one branch runs per call. The first branch whose start time is 0, or whose elapsed
     * time is under its limit, draws and ends the call. nowSeconds is assigned to a long without a
     * cast, so it is integral and each limit acts on whole differences. Shot 1's limit of 7.558
     * lets 7 pass but not 8: with shot1Time 50, nowSeconds 57 still draws shot 1 and 58 moves on.
     */
    @Override
    public final void onCutSceneEnd() throws Throwable {
        // Is first shot?
        if ((this.shot1Time == 0L) || ((this.nowSeconds - this.shot1Time) < 7.558f)) {
            // On the first frame only, the texture is loaded if absent, sound1 plays and the start
            // is stamped. Later frames just draw.
            if (this.shot1Time == 0L) {
                // Lazy loading
                if (this.shot1Texture == null) {
                    // A plain string join of cutscenesDir, screen name, _shot1, pngSuffixB and
                    // modelExtension, with no separator added.
                    FileHandle shot1Image =
                            Audio.SoundPlayer.fileResolver.resolve(((GameConfig.instance.cutscenesDir + this.getScreenName()) + "_shot1"
                                    + GameConfig.pngSuffixB)
                                    + GameConfig.modelExtension);
                    FileHandle modifiedShot1Image;
                    try {
                        // The class named x.AW is loaded through ReflectLoader, and its
                        // constructor taking a FileHandle is given shot1Image. The result, cast to
                        // FileHandle, is what the texture is built from.
                        modifiedShot1Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot1Image);
                    } catch (Throwable ex) {
                        // newInstance wraps an exception thrown by the constructor in
                        // InvocationTargetException, so its cause is thrown instead. Errors
                        // without a cause are thrown as caught.
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                    // true requests mipmaps, which the MipMapLinearNearest minifying filter relies
                    // on. Linear handles enlargement.
                    this.shot1Texture = new Texture(modifiedShot1Image, true);
                    this.shot1Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                // Play first sound
                Audio.SoundPlayer.play(this.sound1);
                // Shot 1 started
                this.shot1Time = this.nowSeconds;
            }
            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot1Texture, this.originX, this.originY, this.sizeX, this.sizeY);
        }
        // Is second shot?
        else if ((this.shot2Time == 0L) || ((this.nowSeconds - this.shot2Time) < 7.001f)) {
            // Shot 2 is reached after shot 1 has run 8 units. Its limit of 7.001 still passes a
            // difference of 7, so it lasts 8 units as well. Shot 1's texture is freed on this
            // branch's first frame and is null afterwards.
            if (this.shot1Texture != null) {
                // Free memory
                this.shot1Texture.dispose();
                this.shot1Texture = null;
            }
            if (this.shot2Time == 0L) {
                // Lazy loading
                if (this.shot2Texture == null) {
                    FileHandle shot2Image =
                            Audio.SoundPlayer.fileResolver.resolve(((GameConfig.instance.cutscenesDir + this.getScreenName()) + "_shot2"
                                    + GameConfig.pngSuffixB)
                                    + GameConfig.modelExtension);
                    FileHandle modifiedShot2Image;
                    try {
                        modifiedShot2Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot2Image);
                    } catch (Throwable ex) {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                    this.shot2Texture = new Texture(modifiedShot2Image, true);
                    this.shot2Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                // Play second sound
                Audio.SoundPlayer.play(this.sound2);
                // Shot 2 started
                this.shot2Time = this.nowSeconds;

            }
            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot2Texture, this.originX, this.originY, this.sizeX, this.sizeY);
        }
        // Is third shot?
        else if ((this.shot3Time == 0L) || ((this.nowSeconds - this.shot3Time) < 8.15f)) {
            // The limit 8.15 passes differences 0 through 8, so shot 3 lasts 9 units, the longest
            // in this cutscene.
            if (this.shot2Texture != null) {
                this.shot2Texture.dispose();
                this.shot2Texture = null;
            }
            if (this.shot3Time == 0L) {
                // Lazy loading
                if (this.shot3Texture == null) {
                    FileHandle shot3Image =
                            Audio.SoundPlayer.fileResolver.resolve(((GameConfig.instance.cutscenesDir + this.getScreenName()) + "_shot3"
                                    + GameConfig.pngSuffixB)
                                    + GameConfig.modelExtension);
                    FileHandle modifiedShot3Image;
                    try {
                        modifiedShot3Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot3Image);
                    } catch (Throwable ex) {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                    this.shot3Texture = new Texture(modifiedShot3Image, true);
                    this.shot3Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                // Play third sound
                Audio.SoundPlayer.play(this.turnedMusicSound);
                // Both sounds start on shot 3's first frame, with turnedMusicSound started just
                // before sound3.
                Audio.SoundPlayer.play(this.sound3);

                // Shot 3 started
                this.shot3Time = this.nowSeconds;

            }
            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot3Texture, this.originX, this.originY, this.sizeX, this.sizeY);
        }
        // Is fourth shot?
        else if ((this.shot4Time == 0L) || ((this.nowSeconds - this.shot4Time) < 6.99f)) {
            // The limit 6.99 passes only differences 0 to 6, so shot 4 is the shortest here at 7
            // units.
            if (this.shot3Texture != null) {
                this.shot3Texture.dispose();
                this.shot3Texture = null;
            }
            if (this.shot4Time == 0L) {
                // Lazy loading
                if (this.shot4Texture == null) {
                    FileHandle shot4Image =
                            Audio.SoundPlayer.fileResolver.resolve(((GameConfig.instance.cutscenesDir + this.getScreenName()) + "_shot4"
                                    + GameConfig.pngSuffixB)
                                    + GameConfig.modelExtension);
                    FileHandle modifiedShot4Image;
                    try {
                        modifiedShot4Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot4Image);
                    } catch (Throwable ex) {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                    this.shot4Texture = new Texture(modifiedShot4Image, true);
                    this.shot4Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                // Play fourth sound
                Audio.SoundPlayer.play(this.sound4);
                // Shot 4 started
                this.shot4Time = this.nowSeconds;

            }
            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot4Texture, this.originX, this.originY, this.sizeX, this.sizeY);
        }
        // Is fifth shot?
        else if ((this.shot5Time == 0L) || ((this.nowSeconds - this.shot5Time) < 5.0f)) {
            // A limit of 5.0 passes 0 to 4, so shot 5 lasts 5 units, for a total of 8 + 8 + 9 + 7
            // + 5 = 37.
            if (this.shot4Texture != null) {
                this.shot4Texture.dispose();
                this.shot4Texture = null;
            }
            if (this.shot5Time == 0L) {
                // Lazy loading
                if (this.shot5Texture == null) {
                    FileHandle shot5Image =
                            Audio.SoundPlayer.fileResolver.resolve(((GameConfig.instance.cutscenesDir + this.getScreenName()) + "_shot5"
                                    + GameConfig.pngSuffixB)
                                    + GameConfig.modelExtension);
                    FileHandle modifiedShot5Image;
                    try {
                        modifiedShot5Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot5Image);
                    } catch (Throwable ex) {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                    this.shot5Texture = new Texture(modifiedShot5Image, true);
                    this.shot5Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                // Play fifth sound
                Audio.SoundPlayer.play(this.sound5);
                // Shot 5 started
                this.shot5Time = this.nowSeconds;

            }
            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot5Texture, this.originX, this.originY, this.sizeX, this.sizeY);
        } else {
            // Reached once every shot is over. The first call frees shot 5's texture, and each
            // later call finds it null and sets touched again.
            if (this.shot5Texture != null) {
                this.shot5Texture.dispose();
                this.shot5Texture = null;
            }
            this.touched = true;
        }
    }
}
