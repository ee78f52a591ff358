/*
 * Runs a five-shot cutscene: each call to onCutSceneEnd compares nowSeconds with the stored start
 * time of each shot, draws the current shot over originX, originY, sizeX and sizeY, and returns.
 * On a shot's first frame it loads that shot's texture and plays its sound. Once the fifth shot is
 * over, it frees the last texture and sets touched. Sounds are loaded in onStart and released in
 * onStop, and every asset path is built from getScreenName, which returns CutSceneScreen_2.
 * Constructing the screen records robot5Unlocked in the config and saves it.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

/**
 * Plays five full-screen shots in order, each with its own sound, then sets touched so the base
 * screen can move on. Building this screen also marks robot5Unlocked as seen and saves the config.
 */
public class CutSceneScreen22 extends CutSceneScreen {

    /**
     * One texture per shot. onCutSceneEnd frees the previous shot's texture before it loads the
     * next one, so that method holds at most one of these at a time.
     */
    private Texture shot1Texture;
    private Texture shot2Texture;
    private Texture shot3Texture;
    private Texture shot4Texture;
    private Texture shot5Texture;
    /**
     * The value of nowSeconds when each shot began. A value of 0 means the shot has not started
     * yet, and that state is what triggers its load-and-play step.
     */
    private long shot1Time;
    private long shot2Time;
    private long shot3Time;
    private long shot4Time;
    private long shot5Time;
    /**
     * Loaded in onStart. Each soundN plays when shot N starts, and turnedMusicSound starts on the
     * same frame as sound3.
     */
    private Sound sound1;
    private Sound sound2;
    private Sound sound3;
    private Sound sound4;
    private Sound sound5;
    private Sound turnedMusicSound;

    /**
     * Puts every texture, start time and sound into its not-started state, then records the unlock
     * before any frame is drawn.
     */
    public CutSceneScreen22(final CutSceneInfo cutsceneInfo) throws Throwable {
        super(cutsceneInfo);
        this.shot1Texture = null;
        this.shot2Texture = null;
        this.shot3Texture = null;
        this.shot4Texture = null;
        this.shot5Texture = null;
        this.shot1Time =  0;
        this.shot2Time =  0;
        this.shot3Time =  0;
        this.shot4Time =  0;
        this.shot5Time =  0;
        this.sound1 = null;
        this.sound2 = null;
        this.sound3 = null;
        this.sound4 = null;
        this.sound5 = null;
        this.turnedMusicSound = null;

        // Checked before robot5Unlocked is set, so newRobotUnlocked is raised only on the first
        // showing of this cutscene, not on repeats.
        if(!GameApp.instance.gameConfig.robot5Unlocked)
            GameApp.instance.newRobotUnlocked = true;
        // Set and saved during construction, so the unlock persists even if the cutscene is left
        // before its last shot.
        GameApp.instance.gameConfig.robot5Unlocked = true;
        GameConfig2.save(GameApp.instance.gameConfig);
    }

    /**
     * Loads the cutscene sounds
     */
    @Override
    public void onStart() {
        // The base start runs first. Each sound is then loaded only while its field is null, so a
        // second onStart without an onStop in between keeps the sounds already loaded. With a '/'
        // separator, the first path is sounds/CutSceneScreen_2_1.ogg.
        super.onStart();
        if (this.sound1 == null)
            this.sound1 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() + "_1.ogg"));
        if (this.sound2 == null)
            this.sound2 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() + "_2.ogg"));
        if (this.sound3 == null)
            this.sound3 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() + "_3.ogg"));
        if (this.sound4 == null)
            this.sound4 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() + "_4.ogg"));
        if (this.sound5 == null)
            this.sound5 = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() + "_5.ogg"));
        // Same pattern with the _turnedMusic suffix, giving
        // sounds/CutSceneScreen_2_turnedMusic.ogg.
        if (this.turnedMusicSound == null)
            this.turnedMusicSound = Audio.SoundPlayer.soundLoader.loadSound(Audio.SoundPlayer.fileResolver.resolve("sounds" + File.separatorChar + getScreenName() + "_turnedMusic.ogg"));
    }

    /**
     * Releases the sounds and the shot textures
     */
    @Override
    public void onStop() {
        // Dispose sound objects
        if (this.sound1 != null) {
            this.sound1.dispose();
            // Nulling each field after dispose makes the next onStart load a fresh sound instead
            // of keeping a disposed one.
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
            // Each texture is freed inside its own try, so a Throwable from one dispose does not
            // stop the others. If dispose throws, the null assignment is skipped and the field
            // keeps its reference.
            if (this.shot1Texture != null) {
                // The start time is zeroed together with the texture, which returns this shot to
                // its not-started state.
                this.shot1Time = 0;
                this.shot1Texture.dispose();
            }
            this.shot1Texture = null;
        } catch (final Throwable e) {
        }
        try {
            if (this.shot2Texture != null) {
                this.shot2Time = 0;
                this.shot2Texture.dispose();
            }
            this.shot2Texture = null;
        } catch (final Throwable e) {
        }
        try {
            if (this.shot3Texture != null) {
                this.shot3Time = 0;
                this.shot3Texture.dispose();
            }
            this.shot3Texture = null;
        } catch (final Throwable e) {
        }
        try {
            if (this.shot4Texture != null) {
                this.shot4Time = 0;
                this.shot4Texture.dispose();
            }
            this.shot4Texture = null;
        } catch (final Throwable e) {
        }
        try {
            if (this.shot5Texture != null) {
                this.shot5Time = 0;
                this.shot5Texture.dispose();
            }
            this.shot5Texture = null;
        } catch (final Throwable e) {
        }

        // The base stop runs last, after this screen's sounds and textures are released.
        super.onStop();
    }

    /**
     * Returns the screen name
     *
     * @return
     *      The screen name
     */
    @Override
    protected String getScreenName() {
        // Every sound path and shot image path in this class is built from this name.
        return "CutSceneScreen_2";
    }

    /**
     * Shows the cutscene shots one after another,
     * then sets touched
     */
    @Override
    public final void onCutSceneEnd() throws Throwable {
        // Shots are checked in order. A shot's branch runs while its start time is 0 or its
        // elapsed time is under its limit, and each branch returns, so a later shot is reached
        // only once every earlier one is over. nowSeconds is stored into a long without a cast, so
        // it is integral and the difference is a whole number. With shot1Time 100, nowSeconds 107
        // gives 7 < 7.581 and stays on shot 1, while 108 gives 8 and falls through, so shot 1
        // lasts 8 units.
        if ((this.shot1Time == 0) || ((this.nowSeconds - this.shot1Time) < 7.581F)) {
            // On the shot's first frame: load the texture if none is held, play the sound and
            // stamp the start time. Later frames only draw.
            if (this.shot1Time == 0) {
                if (this.shot1Texture == null) {
                    // The path is a plain concatenation of cutscenesDir, the screen name, _shot1,
                    // pngSuffixB and modelExtension, with no separator inserted between the parts.
                    final FileHandle shot1Image = Audio.SoundPlayer.fileResolver.resolve(GameConfig.instance.cutscenesDir +
                                                                  getScreenName() +
                                                                  "_shot1" +
                                                                  GameConfig.pngSuffixB +
                                                                  GameConfig.modelExtension);
                    final FileHandle modifiedShot1Image;
                    try {
                        // ReflectLoader loads a class by name, and the constructor that takes a
                        // FileHandle is called with the resolved handle. The new object, cast to
                        // FileHandle, becomes the texture source instead of shot1Image.
                        modifiedShot1Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot1Image);
                    } catch (final Throwable e) {
                        // Constructor.newInstance wraps an exception thrown inside the constructor
                        // in InvocationTargetException, so the cause is thrown to surface the real
                        // error. A failure that carries no cause is rethrown unchanged.
                        throw e.getCause() != null ? e.getCause() : e;
                    }
                    // Passing true makes libGDX build mipmaps, which the MipMapLinearNearest
                    // minifying filter needs. Linear is used when the image is enlarged.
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
            // Returning here keeps later shots from being checked on this frame.
            return;
        }

        // Shot 2 is reached once shot 1 has run 8 units. Its limit of 7.342 also passes
        // differences 0 through 7, so it lasts 8 units too.
        if ((this.shot2Time == 0) || ((this.nowSeconds - this.shot2Time) < 7.342F)) {
            // Shot 1's texture is freed on the first frame of shot 2. On later frames the field is
            // already null, so this step does nothing.
            if (this.shot1Texture != null) {
                this.shot1Texture.dispose();
                this.shot1Texture = null;
            }

            if (this.shot2Time == 0) {
                // Same load steps as shot 1, with _shot2 in the path.
                if (this.shot2Texture == null) {
                    final FileHandle shot2Image = Audio.SoundPlayer.fileResolver.resolve(GameConfig.instance.cutscenesDir +
                                                                  getScreenName() +
                                                                  "_shot2" +
                                                                  GameConfig.pngSuffixB +
                                                                  GameConfig.modelExtension);
                    final FileHandle modifiedShot2Image;
                    try {
                        modifiedShot2Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot2Image);
                    } catch (final Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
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
            return;
        }

        // Shot 3's limit of 7.48 passes differences 0 to 7, so it lasts 8 units.
        if ((this.shot3Time == 0) || ((this.nowSeconds - this.shot3Time) < 7.48F)) {
            if (this.shot2Texture != null) {
                this.shot2Texture.dispose();
                this.shot2Texture = null;
            }

            if (this.shot3Time == 0) {
                if (this.shot3Texture == null) {
                    final FileHandle shot3Image = Audio.SoundPlayer.fileResolver.resolve(GameConfig.instance.cutscenesDir +
                                                                  getScreenName() +
                                                                  "_shot3" +
                                                                  GameConfig.pngSuffixB +
                                                                  GameConfig.modelExtension);
                    final FileHandle modifiedShot3Image;
                    try {
                        modifiedShot3Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot3Image);
                    } catch (final Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
                    }
                    this.shot3Texture = new Texture(modifiedShot3Image, true);
                    this.shot3Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                // turnedMusicSound is played only here, on the frame shot 3 starts, just before
                // sound3.
                Audio.SoundPlayer.play(this.turnedMusicSound);
                Audio.SoundPlayer.play(this.sound3);

                // Shot 3 started
                this.shot3Time = this.nowSeconds;
            }

            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot3Texture, this.originX, this.originY, this.sizeX, this.sizeY);
            return;
        }

        // The longest shot: 9.194 passes differences 0 through 9, so shot 4 lasts 10 units.
        if ((this.shot4Time == 0) || ((this.nowSeconds - this.shot4Time) < 9.194F)) {
            if (this.shot3Texture != null) {
                this.shot3Texture.dispose();
                this.shot3Texture = null;
            }

            if (this.shot4Time == 0) {
                if (this.shot4Texture == null) {
                    final FileHandle shot4Image = Audio.SoundPlayer.fileResolver.resolve(GameConfig.instance.cutscenesDir +
                                                                  getScreenName() +
                                                                  "_shot4" +
                                                                  GameConfig.pngSuffixB +
                                                                  GameConfig.modelExtension);
                    final FileHandle modifiedShot4Image;
                    try {
                        modifiedShot4Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot4Image);
                    } catch (final Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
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
            return;
        }

        // A limit of 5.0 passes differences 0 to 4, so shot 5 lasts 5 units.
        if ((this.shot5Time == 0) || ((this.nowSeconds - this.shot5Time) < 5.0f)) {
            if (this.shot4Texture != null) {
                this.shot4Texture.dispose();
                this.shot4Texture = null;
            }

            if (this.shot5Time == 0) {
                if (this.shot5Texture == null) {
                    final FileHandle shot5Image = Audio.SoundPlayer.fileResolver.resolve(GameConfig.instance.cutscenesDir +
                                                                  getScreenName() +
                                                                  "_shot5" +
                                                                  GameConfig.pngSuffixB +
                                                                  GameConfig.modelExtension);
                    final FileHandle modifiedShot5Image;
                    try {
                        modifiedShot5Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot5Image);
                    } catch (final Throwable e) {
                        throw e.getCause() != null ? e.getCause() : e;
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
            return;
        }

        // Reached only after all five shots are over. The first call here frees shot 5's texture,
        // and later calls find it null and only set touched again.
        if (this.shot5Texture != null) {
            this.shot5Texture.dispose();
            this.shot5Texture = null;
        }

        // With these limits, touched is first set about 8 + 8 + 8 + 10 + 5 = 39 units of
        // nowSeconds after shot 1 began.
        this.touched = true;
    }

}
