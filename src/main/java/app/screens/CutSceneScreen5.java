/*
 * Plays a five-shot cut scene. Each call to onCutSceneEnd draws one image, chosen by how long the
 * current shot has run. The first time a shot shows, that call loads the shot's image, starts its
 * sound and frees the previous shot's image. The shots always run in the order 1 to 5, and then
 * touched is set. onStart has to run before the shots so that the sounds exist, and onStop
 * disposes the sounds and any shot image still held.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

import app.screens.fJ;
import app.screens.Texture;
import app.screens.EntryExtra;

public class CutSceneScreen5 extends CutSceneScreen {

    /**
     * Image for each shot. It is loaded on the shot's first pass and disposed when the next shot's
     * branch runs, or in onStop.
     */
    private Texture shot1Texture = null;
    private Texture shot2Texture = null;
    private Texture shot3Texture = null;
    private Texture shot4Texture = null;
    private Texture shot5Texture = null;

    /**
     * Value of nowSeconds when each shot started. A value of 0 means the shot has not started, so
     * the next call that reaches it takes the load-and-play step.
     */
    private long shot1Time = 0;
    private long shot2Time = 0;
    private long shot3Time = 0;
    private long shot4Time = 0;
    private long shot5Time = 0;

    /**
     * Sound for each shot, built in onStart from the sounds directory and the screen name plus
     * _N.ogg, and disposed in onStop.
     */
    private EntryExtra sound1 = null;
    private EntryExtra sound2 = null;
    private EntryExtra sound3 = null;
    private EntryExtra sound4 = null;
    private EntryExtra sound5 = null;
    /**
     * Extra sound, started only together with shot 3's own sound.
     */
    private EntryExtra turnedMusicSound = null;

    /**
     * Reaching this cut scene unlocks the robot tied to robot3Unlocked. newRobotUnlocked is raised only on
     * the first unlock, and the flag is saved at once so later visits leave it unchanged.
     */
    public CutSceneScreen5(final CutSceneInfo cutSceneInfo) throws Throwable {
        super(cutSceneInfo);

        if (GameApp.instance.gameConfig.robot3Unlocked == false) {
            GameApp.instance.newRobotUnlocked = true;
        }
        GameApp.instance.gameConfig.robot3Unlocked = true;
        GameConfig.save(GameApp.instance.gameConfig);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The null checks stop a second onStart without an onStop between them from building
        // duplicate sounds. The path is sounds, the platform separator, the screen name and a
        // suffix, for example sounds/CutSceneScreen_5_1.ogg where the separator is a slash.
        if (sound1 == null) {
            sound1 = SoundPlayer.instance.audio.b(SoundPlayer.instance.files.b("sounds"+File.separatorChar+getScreenName()+"_1.ogg"));
        }
        if (sound2 == null) {
            sound2 = SoundPlayer.instance.audio.b(SoundPlayer.instance.files.b("sounds"+File.separatorChar+getScreenName()+"_2.ogg"));
        }
        if (sound3 == null) {
            sound3 = SoundPlayer.instance.audio.b(SoundPlayer.instance.files.b("sounds"+File.separatorChar+getScreenName()+"_3.ogg"));
        }
        if (sound4 == null) {
            sound4 = SoundPlayer.instance.audio.b(SoundPlayer.instance.files.b("sounds"+File.separatorChar+getScreenName()+"_4.ogg"));
        }
        if (sound5 == null) {
            sound5 = SoundPlayer.instance.audio.b(SoundPlayer.instance.files.b("sounds"+File.separatorChar+getScreenName()+"_5.ogg"));
        }
        if (turnedMusicSound == null) {
            turnedMusicSound = SoundPlayer.instance.audio.b(SoundPlayer.instance.files.b("sounds"+File.separatorChar+getScreenName()+"_turnedMusic.ogg"));
        }
    }

    @Override
    public void onStop() {
        // Each sound is disposed and nulled, so the next onStart builds it again.
        if (sound1 != null) {
            sound1.dispose();
            sound1 = null;
        }
        if (sound2 != null) {
            sound2.dispose();
            sound2 = null;
        }
        if (sound3 != null) {
            sound3.dispose();
            sound3 = null;
        }
        if (sound4 != null) {
            sound4.dispose();
            sound4 = null;
        }
        if (sound5 != null) {
            sound5.dispose();
            sound5 = null;
        }
        if (turnedMusicSound != null) {
            turnedMusicSound.dispose();
            turnedMusicSound = null;
        }
        // Each image has its own try with an empty catch, so if disposing one fails the later
        // images are still released. A shot's time is reset to 0 only when its image is still held
        // at this point.
        try {
            if (shot1Texture != null) {
                shot1Time = 0;
                shot1Texture.dispose();
            }
            shot1Texture = null;
        } catch (Throwable t) {}
        try {
            if (shot2Texture != null) {
                shot2Time = 0;
                shot2Texture.dispose();
            }
            shot2Texture = null;
        } catch (Throwable t) {}
        try {
            if (shot3Texture != null) {
                shot3Time = 0;
                shot3Texture.dispose();
            }
            shot3Texture = null;
        } catch (Throwable t) {}
        try {
            if (shot4Texture != null) {
                shot4Time = 0;
                shot4Texture.dispose();
            }
            shot4Texture = null;
        } catch (Throwable t) {}
        try {
            if (shot5Texture != null) {
                shot5Time = 0;
                shot5Texture.dispose();
            }
            shot5Texture = null;
        } catch (Throwable t) {}
    }

    @Override
    public final void onCutSceneEnd() throws Throwable {
        // A shot stays current while its time is 0 or its elapsed time is below its length. For
        // example, with shot1Time 100, a call at nowSeconds 107 gives 7 < 7.535 and keeps shot 1,
        // while 108 gives 8 and moves on to shot 2. The lengths are 7.535, 7.83, 7.485, 8.121 and
        // 5, about 36 in total.
        if ((shot1Time == 0) || ((nowSeconds-shot1Time) < 7.535f)) {
            // First pass of the shot: the image is loaded if absent, the sound starts and the
            // start time is stored, so later calls only draw.
            if (shot1Time == 0) {
                if (shot1Texture == null) {
                    // The image path is cutscenesDir, then the screen name, _shot1, pngSuffixB and
                    // modelExtension.
                    final fJ pngFile = SoundPlayer.instance.files.b(Constants.instance.cutscenesDir+getScreenName()+"_shot1"+Constants.pngSuffixB+Constants.modelExtension);
                    fJ ktxFile;
                    try {
                        // The file goes to the constructor of a class loaded by name. Reflection
                        // wraps any exception the constructor throws in one whose cause is the
                        // original, so the catch rethrows that cause when there is one.
                        ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(pngFile);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    shot1Texture = new Texture(ktxFile, true);
                    shot1Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                SoundPlayer.instance.play(sound1);
                shot1Time = nowSeconds;
            }
            // Drawn on every call at originX, originY with size sizeX by sizeY, so each shot
            // covers the same area.
            GameApp.instance.spriteBatch.a(shot1Texture, originX, originY, sizeX, sizeY);
        }
        else if ((shot2Time == 0) || ((nowSeconds-shot2Time) < 7.83f)) {
            // Entering shot 2 frees shot 1's image. Nulling the field keeps later calls in this
            // branch from disposing it a second time.
            if (shot1Texture != null) {
                shot1Texture.dispose();
                shot1Texture = null;
            }
            if (shot2Time == 0) {
                if (shot2Texture == null) {
                    final fJ pngFile = SoundPlayer.instance.files.b(Constants.instance.cutscenesDir+getScreenName()+"_shot2"+Constants.pngSuffixB+Constants.modelExtension);
                    fJ ktxFile;
                    try {
                        ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(pngFile);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    shot2Texture = new Texture(ktxFile, true);
                    shot2Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                SoundPlayer.instance.play(sound2);
                shot2Time = nowSeconds;
            }
            GameApp.instance.spriteBatch.a(shot2Texture, originX, originY, sizeX, sizeY);
        }
        else if ((shot3Time == 0) || ((nowSeconds-shot3Time) < 7.485f)) {
            if (shot2Texture != null) {
                shot2Texture.dispose();
                shot2Texture = null;
            }
            if (shot3Time == 0) {
                if (shot3Texture == null) {
                    final fJ pngFile = SoundPlayer.instance.files.b(Constants.instance.cutscenesDir+getScreenName()+"_shot3"+Constants.pngSuffixB+Constants.modelExtension);
                    fJ ktxFile;
                    try {
                        ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(pngFile);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    shot3Texture = new Texture(ktxFile, true);
                    shot3Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                // Shot 3 starts turnedMusicSound as well as its own sound, at the same moment.
                SoundPlayer.instance.play(turnedMusicSound);
                SoundPlayer.instance.play(sound3);
                shot3Time = nowSeconds;
            }
            GameApp.instance.spriteBatch.a(shot3Texture, originX, originY, sizeX, sizeY);
        }
        else if ((shot4Time == 0) || ((nowSeconds-shot4Time) < 8.121f)) {
            if (shot3Texture != null) {
                shot3Texture.dispose();
                shot3Texture = null;
            }
            if (shot4Time == 0) {
                if (shot4Texture == null) {
                    final fJ pngFile = SoundPlayer.instance.files.b(Constants.instance.cutscenesDir+getScreenName()+"_shot4"+Constants.pngSuffixB+Constants.modelExtension);
                    fJ ktxFile;
                    try {
                        ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(pngFile);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    shot4Texture = new Texture(ktxFile, true);
                    shot4Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                SoundPlayer.instance.play(sound4);
                shot4Time = nowSeconds;
            }
            GameApp.instance.spriteBatch.a(shot4Texture, originX, originY, sizeX, sizeY);
        }
        else if ((shot5Time == 0) || ((nowSeconds-shot5Time) < 5f)) {
            if (shot4Texture != null) {
                shot4Texture.dispose();
                shot4Texture = null;
            }
            if (shot5Time == 0) {
                if (shot5Texture == null) {
                    final fJ pngFile = SoundPlayer.instance.files.b(Constants.instance.cutscenesDir+getScreenName()+"_shot5"+Constants.pngSuffixB+Constants.modelExtension);
                    fJ ktxFile;
                    try {
                        ktxFile = (fJ)ReflectLoader.loadClass("x.AW").getDeclaredConstructor(fJ.class).newInstance(pngFile);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    shot5Texture = new Texture(ktxFile, true);
                    shot5Texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }
                SoundPlayer.instance.play(sound5);
                shot5Time = nowSeconds;
            }
            GameApp.instance.spriteBatch.a(shot5Texture, originX, originY, sizeX, sizeY);
        }
        else {
            // After shot 5 its image is freed and touched is set.
            if (shot5Texture != null) {
                shot5Texture.dispose();
                shot5Texture = null;
            }
            touched = true;
        }
    }

    @Override
    protected String getScreenName() {
        // This name is part of every sound and image path built above.
        return "CutSceneScreen_5";
    }
}
