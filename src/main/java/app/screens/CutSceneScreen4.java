/*
 * Shows the fourth cutscene: five shots in fixed order, each drawn full-frame over originX,
 * originY, sizeX and sizeY, with a sound started on the shot's first frame. Each call to
 * onCutSceneEnd picks the current shot from nowSeconds and the stored start times through an
 * if/else-if chain, and sets touched once the last shot is over. onStart loads the sounds and
 * onStop releases them along with any held texture. All asset paths use CutSceneScreen_4, and
 * construction records robot4Unlocked in the saved config.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

// Fourth cutscene screen

public class CutSceneScreen4 extends CutSceneScreen {
    /**
     * Fourth cutscene: five shots shown one after another with a sound each, then touched is set.
     * Building it marks robot4Unlocked as seen and saves the config.
     */
    private Texture shot1Texture;
    private Texture shot2Texture;
    private Texture shot3Texture;
    private Texture shot4Texture;
    private Texture shot5Texture;
    /**
     * Stamped with nowSeconds when each shot begins. 0 marks a shot not yet begun, and that state
     * triggers the load-and-play step.
     */
    private long shot1Time;
    private long shot2Time;
    private long shot3Time;
    private long shot4Time;
    private long shot5Time;
    /**
     * Each soundN starts on shot N's first frame, and turnedMusicSound starts together with
     * sound3.
     */
    private Sound sound1;
    private Sound sound2;
    private Sound sound3;
    private Sound sound4;
    private Sound sound5;
    private Sound turnedMusicSound;

    /**
     * All fields start in their not-started state so the null and zero checks in onStart and
     * onCutSceneEnd load and play everything on first use.
     */
    public CutSceneScreen4(CutSceneInfo info) throws Throwable {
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

        // Read before robot4Unlocked is assigned, so newRobotUnlocked is raised only when this
        // cutscene unlocks the robot for the first time.
        if (!GameApp.instance.gameConfig.robot4Unlocked)
            GameApp.instance.newRobotUnlocked = true;

        GameApp.instance.gameConfig.robot4Unlocked = true;
        // Saved right away, so robot4Unlocked stays set even if the cutscene is cut short.
        GameConfig2.save(GameApp.instance.gameConfig);
    }

    /**
     * The name every sound and shot image path in this class is built from.
     */
    @Override
    protected String getScreenName() {
        return "CutSceneScreen_4";
    }

    @Override
    public void onStart() {
        // The base start runs first. Each sound is read only if its field is null, so repeating
        // onStart without onStop loads nothing twice. With a '/' separator, sound2 comes from
        // sounds/CutSceneScreen_4_2.ogg.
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
            // The same scheme with _turnedMusic. This sound is played only when shot 3 begins.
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
            // Clearing the field after dispose makes the next onStart load a new sound in place of
            // the disposed one.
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
            // The separate try blocks keep a Throwable from one dispose from stopping the rest. If
            // dispose throws, the null assignment is skipped.
            if (this.shot1Texture != null) {
                // The start time is reset together with the texture, marking the shot as not
                // begun.
                this.shot1Time = 0;
                this.shot1Texture.dispose();
            }
            this.shot1Texture = null;
        } catch (Throwable ignored) {
        }
        try {
            if (this.shot2Texture != null) {
                this.shot2Time = 0;
                this.shot2Texture.dispose();
            }
            this.shot2Texture = null;
        } catch (Throwable ignored) {
        }
        try {
            if (this.shot3Texture != null) {
                this.shot3Time = 0;
                this.shot3Texture.dispose();
            }
            this.shot3Texture = null;
        } catch (Throwable ignored) {
        }
        try {
            if (this.shot4Texture != null) {
                this.shot4Time = 0;
                this.shot4Texture.dispose();
            }
            this.shot4Texture = null;
        } catch (Throwable ignored) {
        }
        try {
            if (this.shot5Texture != null) {
                this.shot5Time = 0;
                this.shot5Texture.dispose();
            }
            this.shot5Texture = null;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each call runs one branch: the first shot whose start time is 0, or whose elapsed time is
     * under its limit. nowSeconds goes into a long with no cast, so it is integral and the limits
     * compare whole differences. For shot 1, 7.535 lets a difference of 7 pass but not 8: with
     * shot1Time 20, nowSeconds 27 still draws shot 1 and 28 moves to shot 2.
     */
    @Override
    public final void onCutSceneEnd() throws Throwable {
        // Is first shot?
        if ((this.shot1Time == 0L) || ((this.nowSeconds - this.shot1Time) < 7.535f)) {
            // Only on the shot's first frame: load the texture if none is held, play sound1 and
            // stamp the start time.
            if (this.shot1Time == 0L) {
                // Lazy loading
                if (this.shot1Texture == null) {
                    // Concatenates cutscenesDir, the screen name, _shot1, pngSuffixB and
                    // modelExtension directly, without adding separators.
                    FileHandle shot1Image =
                            Audio.SoundPlayer.fileResolver.resolve(((GameConfig.instance.cutscenesDir + this.getScreenName()) + "_shot1"
                                    + GameConfig.pngSuffixB)
                                    + GameConfig.modelExtension);
                    FileHandle modifiedShot1Image;
                    try {
                        // A class loaded by name through ReflectLoader is built with its
                        // FileHandle-taking constructor around shot1Image. The object, cast to
                        // FileHandle, is the source the texture is read from.
                        modifiedShot1Image = (FileHandle) ReflectLoader.loadClass("x.AW")
                                .getDeclaredConstructor(FileHandle.class).newInstance(shot1Image);
                    } catch (Throwable ex) {
                        // An exception thrown inside the constructor arrives wrapped in
                        // InvocationTargetException, so the cause is thrown. Anything without a
                        // cause is thrown unchanged.
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }
                    // true has libGDX generate mipmaps for the MipMapLinearNearest minifying
                    // filter. Linear applies when the image is magnified.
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
        else if ((this.shot2Time == 0L) || ((this.nowSeconds - this.shot2Time) < 7.83f)) {
            // Shot 2 begins after shot 1 has run 8 units. Its limit of 7.83 passes differences 0
            // to 7, so it also lasts 8. Shot 1's texture is released on this branch's first frame
            // only.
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
        else if ((this.shot3Time == 0L) || ((this.nowSeconds - this.shot3Time) < 7.17f)) {
            // 7.17 passes differences 0 through 7, giving shot 3 a run of 8 units.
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
                // sound3 starts on the same frame as turnedMusicSound, at the start of shot 3.
                Audio.SoundPlayer.play(this.sound3);

                // Shot 3 started
                this.shot3Time = this.nowSeconds;

            }
            // Draw the cutscene shot on the screen
            GameApp.instance.spriteBatch.draw(this.shot3Texture, this.originX, this.originY, this.sizeX, this.sizeY);
        }
        // Is fourth shot?
        else if ((this.shot4Time == 0L) || ((this.nowSeconds - this.shot4Time) < 9.303f)) {
            // 9.303 passes differences 0 to 9, so shot 4 runs 10 units, the longest in this
            // cutscene.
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
            // The limit of 5.0 gives shot 5 five units, for a total of 8 + 8 + 8 + 10 + 5 = 39.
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
            // Runs after the fifth shot. The first call frees its texture, and later calls see
            // null and only set touched again.
            if (this.shot5Texture != null) {
                this.shot5Texture.dispose();
                this.shot5Texture = null;
            }
            this.touched = true;
        }
    }
}
