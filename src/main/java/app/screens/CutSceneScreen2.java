/*
 * Plays a fixed sequence of thirteen still shots, each a mipmapped texture stretched over originX,
 * originY, sizeX by sizeY and started together with its own sound, then sets touched once every
 * shot has run its course. onStart loads all sounds up front, onCutSceneEnd moves the sequence
 * forward on each call by comparing nowSeconds with the recorded start time of each shot, and
 * onStop frees whatever sounds and textures are still held. Shot textures are loaded lazily one at
 * a time, and the previous one is disposed when the next shot begins. The start-time fields are
 * the only record of progress, so they alone decide which shot is drawn.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.File;

/**
 * Every sound and shot path is built from getScreenName, so overriding that method moves all of
 * this screen's asset lookups at once. The thirteen shots share one load, play and draw pattern.
 * Only the shot number, the duration limit and the extra sounds on shots 8 and 9 differ.
 */
public class CutSceneScreen2 extends CutSceneScreen
{
    /**
     * Each shot's texture is loaded when that shot starts and disposed when the next shot starts
     * or the screen stops, so normally only the current shot's texture is held.
     */
    private Texture shot1 = null;
    private Texture shot2 = null;
    private Texture shot3 = null;
    private Texture shot4 = null;
    private Texture shot5 = null;
    private Texture shot6 = null;
    private Texture shot7 = null;
    private Texture shot8 = null;
    private Texture shot9 = null;
    private Texture shot10 = null;
    private Texture shot11 = null;
    private Texture shot12 = null;
    private Texture shot13 = null;

    /**
     * Start time of each shot, copied from nowSeconds on the call that begins the shot, with 0
     * meaning not started. Each is a long assigned from nowSeconds, so nowSeconds must be an
     * integral type and shot durations are whole nowSeconds units. Times of finished shots stay
     * set, which is how the cascade in onCutSceneEnd skips past them.
     */
    private long shot1Time = 0;
    private long shot2Time = 0;
    private long shot3Time = 0;
    private long shot4Time = 0;
    private long shot5Time = 0;
    private long shot6Time = 0;
    private long shot7Time = 0;
    private long shot8Time = 0;
    private long shot9Time = 0;
    private long shot10Time = 0;
    private long shot11Time = 0;
    private long shot12Time = 0;
    private long shot13Time = 0;

    /**
     * soundN is played once, on the call that starts shot N. Unlike the textures, all of these are
     * loaded together in onStart and held until onStop.
     */
    private Sound sound1 = null;
    private Sound sound2 = null;
    private Sound sound3 = null;
    private Sound sound4 = null;
    private Sound sound5 = null;
    private Sound sound6 = null;
    private Sound sound7 = null;
    private Sound sound8 = null;
    private Sound sound9 = null;
    private Sound sound10 = null;
    private Sound sound11 = null;
    private Sound sound12 = null;
    private Sound sound13 = null;
    /**
     * Played together with sound8 on the call that starts shot 8.
     */
    private Sound turnedMusicSound = null;
    /**
     * Played together with sound9 on the call that starts shot 9.
     */
    private Sound truckSound = null;

    /**
     * Only hands the scene info to the base class; no sound or texture is loaded until onStart and
     * the first onCutSceneEnd call.
     */
    public CutSceneScreen2(CutSceneInfo _cutSceneInfo) throws Throwable
    {
        super(_cutSceneInfo);
    }

    @Override
    protected String getScreenName()
    {
        // Yields "CutSceneScreen_1", the prefix of every file this screen loads; for example, the
        // shot 3 image name begins CutSceneScreen_1_shot3 and its sound is CutSceneScreen_1_3.ogg.
        return "CutSceneScreen_" + 1;
    }

    @Override
    public void onStart()
    {
        // The base class is started before any of this screen's sounds are loaded.
        super.onStart();

        // Each sound is loaded only while its field is null, so a second onStart with no onStop in
        // between keeps the sounds already held instead of loading second copies.
        if (this.sound1 == null)
        {
            // The path is relative to whatever fileResolver resolves against; with a forward-slash
            // separator it reads sounds/CutSceneScreen_1_1.ogg, and the other numbered sounds
            // differ only in the number.
            this.sound1 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_1.ogg"));
        }

        if (this.sound2 == null)
        {
            this.sound2 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_2.ogg"));
        }

        if (this.sound3 == null)
        {
            this.sound3 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_3.ogg"));
        }

        if (this.sound4 == null)
        {
            this.sound4 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_4.ogg"));
        }

        if (this.sound5 == null)
        {
            this.sound5 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_5.ogg"));
        }

        if (this.sound6 == null)
        {
            this.sound6 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_6.ogg"));
        }

        if (this.sound7 == null)
        {
            this.sound7 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_7.ogg"));
        }

        if (this.sound8 == null)
        {
            this.sound8 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_8.ogg"));
        }

        if (this.sound9 == null)
        {
            this.sound9 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_9.ogg"));
        }

        if (this.sound10 == null)
        {
            this.sound10 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_10.ogg"));
        }

        if (this.sound11 == null)
        {
            this.sound11 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_11.ogg"));
        }

        if (this.sound12 == null)
        {
            this.sound12 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_12.ogg"));
        }

        if (this.sound13 == null)
        {
            this.sound13 = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_13.ogg"));
        }

        // The two extra sounds use the same pattern with a name in place of the number, such as
        // sounds/CutSceneScreen_1_truck.ogg for truckSound.
        if (this.turnedMusicSound == null)
        {
            this.turnedMusicSound = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_turnedMusic.ogg"));
        }

        if (this.truckSound == null)
        {
            this.truckSound = Platform.parcelHelper.soundLoader.load(Platform.parcelHelper.fileResolver.resolve("sounds" + File.separatorChar + this.getScreenName() + "_truck.ogg"));
        }
    }

    @Override
    public void onStop()
    {
        // Each field is nulled after dispose, so a repeated onStop skips it and the next onStart's
        // null check loads it again.
        if (this.sound1 != null)
        {
            this.sound1.dispose();
            this.sound1 = null;
        }

        if (this.sound2 != null)
        {
            this.sound2.dispose();
            this.sound2 = null;
        }

        if (this.sound3 != null)
        {
            this.sound3.dispose();
            this.sound3 = null;
        }

        if (this.sound4 != null)
        {
            this.sound4.dispose();
            this.sound4 = null;
        }

        if (this.sound5 != null)
        {
            this.sound5.dispose();
            this.sound5 = null;
        }

        if (this.sound6 != null)
        {
            this.sound6.dispose();
            this.sound6 = null;
        }

        if (this.sound7 != null)
        {
            this.sound7.dispose();
            this.sound7 = null;
        }

        if (this.sound8 != null)
        {
            this.sound8.dispose();
            this.sound8 = null;
        }

        if (this.sound9 != null)
        {
            this.sound9.dispose();
            this.sound9 = null;
        }

        if (this.sound10 != null)
        {
            this.sound10.dispose();
            this.sound10 = null;
        }

        if (this.sound11 != null)
        {
            this.sound11.dispose();
            this.sound11 = null;
        }

        if (this.sound12 != null)
        {
            this.sound12.dispose();
            this.sound12 = null;
        }

        if (this.sound13 != null)
        {
            this.sound13.dispose();
            this.sound13 = null;
        }

        if (this.turnedMusicSound != null)
        {
            this.turnedMusicSound.dispose();
            this.turnedMusicSound = null;
        }

        if (this.truckSound != null)
        {
            this.truckSound.dispose();
            this.truckSound = null;
        }

        // The showing shot's texture is freed too, and its start time cleared, so a later onStart
        // loads that shot again.
        if (this.shot1 != null)
        {
            // Only the shot whose texture is still held gets its time reset, while times of shots
            // already passed stay set. After a restart the cascade in onCutSceneEnd therefore
            // skips those and resumes at the interrupted shot rather than at shot 1.
            this.shot1Time = 0;
            this.shot1.dispose();
            this.shot1 = null;
        }

        if (this.shot2 != null)
        {
            this.shot2Time = 0;
            this.shot2.dispose();
            this.shot2 = null;
        }

        if (this.shot3 != null)
        {
            this.shot3Time = 0;
            this.shot3.dispose();
            this.shot3 = null;
        }

        if (this.shot4 != null)
        {
            this.shot4Time = 0;
            this.shot4.dispose();
            this.shot4 = null;
        }

        if (this.shot5 != null)
        {
            this.shot5Time = 0;
            this.shot5.dispose();
            this.shot5 = null;
        }

        if (this.shot6 != null)
        {
            this.shot6Time = 0;
            this.shot6.dispose();
            this.shot6 = null;
        }

        if (this.shot7 != null)
        {
            this.shot7Time = 0;
            this.shot7.dispose();
            this.shot7 = null;
        }

        if (this.shot8 != null)
        {
            this.shot8Time = 0;
            this.shot8.dispose();
            this.shot8 = null;
        }

        if (this.shot9 != null)
        {
            this.shot9Time = 0;
            this.shot9.dispose();
            this.shot9 = null;
        }

        if (this.shot10 != null)
        {
            this.shot10Time = 0;
            this.shot10.dispose();
            this.shot10 = null;
        }

        if (this.shot11 != null)
        {
            this.shot11Time = 0;
            this.shot11.dispose();
            this.shot11 = null;
        }

        if (this.shot12 != null)
        {
            this.shot12Time = 0;
            this.shot12.dispose();
            this.shot12 = null;
        }

        // Once the whole sequence has finished, shot13 has already been nulled by onCutSceneEnd,
        // so none of these branches run and every start time stays set.
        if (this.shot13 != null)
        {
            this.shot13Time = 0;
            this.shot13.dispose();
            this.shot13 = null;
        }

        // This screen's own sounds and shot textures are released first, then the base class stops.
        super.onStop();
    }

    /**
     * Moves the sequence forward and draws the current shot, so it has to be called repeatedly;
     * each call draws at most one shot, and progress lives only in the shotNTime fields. Throwable
     * is declared because a failed texture load is rethrown as whatever the reflective
     * construction threw.
     */
    @Override
    public final void onCutSceneEnd() throws Throwable
    {
        // The blocks below form a cascade checked in order on every call. A block runs when its
        // shot has not started (time 0) or started less than its limit ago, and it returns after
        // drawing. Because shot1Time is a long set from nowSeconds, the difference is a whole
        // number: with shot1Time at 100, calls at nowSeconds 100 through 107 draw shot 1, and at
        // 108 the difference 8 is no longer below 7.339, so control falls through to shot 2.
        if ((this.shot1Time == 0) || (nowSeconds - this.shot1Time < 7.339f))
        {
            // A start time of 0 marks a shot not yet begun, so this setup normally runs once per
            // shot. It relies on nowSeconds being nonzero, since a start at 0 would leave the time
            // at 0 and play sound1 again on the next call.
            if (this.shot1Time == 0)
            {
                // Loading only when the field is null keeps a repeat of this setup from creating a
                // second texture for the same shot.
                if (this.shot1 == null)
                {
                    // The name is cutscenesDir followed by CutSceneScreen_1_shot1 and then the two
                    // GameConfig suffixes, in that order.
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot1" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        // The handle is produced by looking up a class by name through
                        // ReflectLoader and calling its constructor that takes one FileHandle,
                        // with shotFile as the argument. The result must be a FileHandle, or the
                        // cast throws before any texture is created.
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        // Reflective construction wraps an exception thrown inside the constructor
                        // in InvocationTargetException, so the cause is rethrown when present to
                        // surface the underlying failure. Lookup failures that carry no cause are
                        // rethrown as they are.
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    // The true flag makes the Texture generate mipmaps, which the
                    // MipMapLinearNearest minifying filter on the next line depends on;
                    // magnification uses plain linear filtering.
                    this.shot1 = new Texture(textureData, true);
                    this.shot1.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                // The sound is played only on the call that starts the shot, not on each redraw.
                Platform.parcelHelper.play(this.sound1);

                // The start time is recorded last, so if loading throws, the time stays 0 and the
                // next call retries the whole setup for this shot.
                this.shot1Time = nowSeconds;
            }

            // Drawn on every call while the shot lasts, stretched to fill the rectangle from
            // originX, originY with size sizeX by sizeY.
            GameApp.instance.spriteBatch.draw(this.shot1, this.originX, this.originY, this.sizeX, this.sizeY);

            // Returning here keeps the later blocks from also running, and drawing, in the same
            // call.
            return;
        }

        // With whole-number differences, a limit of 7.709 keeps shot 2 showing while the
        // difference is 0 to 7, so it hands over at 8, the same as shot 1.
        if ((this.shot2Time == 0) || (nowSeconds - this.shot2Time < 7.709f))
        {
            // This check runs on every call in the block, but only the first finds shot1 set. From
            // then on, only shot 2's texture is held.
            if (this.shot1 != null)
            {
                this.shot1.dispose();
                this.shot1 = null;
            }

            if (this.shot2Time == 0)
            {
                if (this.shot2 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot2" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot2 = new Texture(textureData, true);
                    this.shot2.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound2);

                // If calls arrive at every whole value of nowSeconds and shot 1 started at 100,
                // this records 108 and shot 3 then starts at 116.
                this.shot2Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot2, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 7.494 means shot 3 shows for differences 0 to 7 and gives way at 8.
        if ((this.shot3Time == 0) || (nowSeconds - this.shot3Time < 7.494f))
        {
            if (this.shot2 != null)
            {
                this.shot2.dispose();
                this.shot2 = null;
            }

            if (this.shot3Time == 0)
            {
                if (this.shot3 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot3" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot3 = new Texture(textureData, true);
                    this.shot3.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound3);

                this.shot3Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot3, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 7.219 keeps shot 4 for differences 0 to 7; with shot 1 at 100 and a call at
        // every whole value, shot 4 starts at 124.
        if ((this.shot4Time == 0) || (nowSeconds - this.shot4Time < 7.219f))
        {
            if (this.shot3 != null)
            {
                this.shot3.dispose();
                this.shot3 = null;
            }

            if (this.shot4Time == 0)
            {
                if (this.shot4 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot4" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot4 = new Texture(textureData, true);
                    this.shot4.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound4);

                this.shot4Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot4, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 7.155 still rounds up to a handover at a difference of 8, so shot 5 runs from
        // 132 to 139 in the same example.
        if ((this.shot5Time == 0) || (nowSeconds - this.shot5Time < 7.155f))
        {
            if (this.shot4 != null)
            {
                this.shot4.dispose();
                this.shot4 = null;
            }

            if (this.shot5Time == 0)
            {
                if (this.shot5 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot5" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot5 = new Texture(textureData, true);
                    this.shot5.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound5);

                this.shot5Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot5, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 6.114 keeps shot 6 one unit shorter than the shots before it: differences 0
        // to 6, handing over at 7, so in the example it runs from 140 to 146.
        if ((this.shot6Time == 0) || (nowSeconds - this.shot6Time < 6.114f))
        {
            if (this.shot5 != null)
            {
                this.shot5.dispose();
                this.shot5 = null;
            }

            if (this.shot6Time == 0)
            {
                if (this.shot6 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot6" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot6 = new Texture(textureData, true);
                    this.shot6.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound6);

                this.shot6Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot6, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 7.286 keeps shot 7 for differences 0 to 7; in the example it starts at 147.
        if ((this.shot7Time == 0) || (nowSeconds - this.shot7Time < 7.286f))
        {
            if (this.shot6 != null)
            {
                this.shot6.dispose();
                this.shot6 = null;
            }

            if (this.shot7Time == 0)
            {
                if (this.shot7 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot7" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot7 = new Texture(textureData, true);
                    this.shot7.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound7);

                this.shot7Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot7, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 7.669 keeps shot 8 for differences 0 to 7; in the example it starts at 155.
        if ((this.shot8Time == 0) || (nowSeconds - this.shot8Time < 7.669f))
        {
            if (this.shot7 != null)
            {
                this.shot7.dispose();
                this.shot7 = null;
            }

            if (this.shot8Time == 0)
            {
                if (this.shot8 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot8" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot8 = new Texture(textureData, true);
                    this.shot8.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound8);
                // turnedMusicSound is started on the same call as sound8, so both begin together
                // when shot 8 first appears.
                Platform.parcelHelper.play(this.turnedMusicSound);

                this.shot8Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot8, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 6.441 gives shot 9 differences 0 to 6; in the example it runs from 163 to
        // 169.
        if ((this.shot9Time == 0) || (nowSeconds - this.shot9Time < 6.441f))
        {
            if (this.shot8 != null)
            {
                this.shot8.dispose();
                this.shot8 = null;
            }

            if (this.shot9Time == 0)
            {
                if (this.shot9 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot9" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot9 = new Texture(textureData, true);
                    this.shot9.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound9);
                // truckSound is started on the same call as sound9 and shares its start with shot
                // 9.
                Platform.parcelHelper.play(this.truckSound);

                this.shot9Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot9, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // With a whole limit of 7, the test is strictly below 7, so shot 10 shows for differences
        // 0 to 6 and hands over at 7, the same length as shots 6 and 9.
        if ((this.shot10Time == 0) || (nowSeconds - this.shot10Time < 7f))
        {
            if (this.shot9 != null)
            {
                this.shot9.dispose();
                this.shot9 = null;
            }

            if (this.shot10Time == 0)
            {
                if (this.shot10 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot10" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot10 = new Texture(textureData, true);
                    this.shot10.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound10);

                this.shot10Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot10, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 10.263 makes shot 11 the longest, with differences 0 to 10 and a handover at
        // 11; in the example it runs from 177 to 187.
        if ((this.shot11Time == 0) || (nowSeconds - this.shot11Time < 10.263f))
        {
            if (this.shot10 != null)
            {
                this.shot10.dispose();
                this.shot10 = null;
            }

            if (this.shot11Time == 0)
            {
                if (this.shot11 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot11" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot11 = new Texture(textureData, true);
                    this.shot11.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound11);

                this.shot11Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot11, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // The whole limit of 10 gives shot 12 differences 0 to 9, one unit shorter than shot 11;
        // in the example it starts at 188.
        if ((this.shot12Time == 0) || (nowSeconds - this.shot12Time < 10f))
        {
            if (this.shot11 != null)
            {
                this.shot11.dispose();
                this.shot11 = null;
            }

            if (this.shot12Time == 0)
            {
                if (this.shot12 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot12" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot12 = new Texture(textureData, true);
                    this.shot12.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound12);

                this.shot12Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot12, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // A limit of 5.418 gives the last shot differences 0 to 5, so in the example it runs from
        // 198 to 203.
        if ((this.shot13Time == 0) || (nowSeconds - this.shot13Time < 5.418f))
        {
            if (this.shot12 != null)
            {
                this.shot12.dispose();
                this.shot12 = null;
            }

            if (this.shot13Time == 0)
            {
                if (this.shot13 == null)
                {
                    FileHandle shotFile = Platform.parcelHelper.fileResolver.resolve(GameConfig.instance.cutscenesDir + this.getScreenName() + "_shot13" + GameConfig.pngSuffixB + GameConfig.modelExtension);

                    FileHandle textureData;

                    try
                    {
                        textureData = (FileHandle)ReflectLoader.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(new Object[]{shotFile});
                    }
                    catch (Throwable ex)
                    {
                        throw ex.getCause() != null ? ex.getCause() : ex;
                    }

                    this.shot13 = new Texture(textureData, true);
                    this.shot13.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                }

                Platform.parcelHelper.play(this.sound13);

                this.shot13Time = nowSeconds;
            }

            GameApp.instance.spriteBatch.draw(this.shot13, this.originX, this.originY, this.sizeX, this.sizeY);

            return;
        }

        // Reached only when all thirteen start times are set and shot 13's limit has passed. In
        // the running example, with a call at every whole value, that first happens at 204, 104
        // units after shot 1 began. No later block exists to dispose the last texture, so it is
        // freed here, and the null check makes later calls skip it.
        if (this.shot13 != null)
        {
            this.shot13.dispose();
            this.shot13 = null;
        }

        // If we reach this point then the cut scene has ended...

        this.touched = true;
    }
}
