package app.screens;

import java.io.File;

public final class SoundEffect {
    private String         path;
    public EntryExtra              sound;
    private float          volume  = 1f;
    private boolean        playing = false;
    boolean paused = false;


    public SoundEffect(String path, float volume) {
        this.path   = path;
        this.volume = volume;
    }

    /**
     * The sound is loaded on first play only, and volume is applied once at load. Returns false
     * without restarting if the sound already counts as playing.
     */
    public final boolean play() {
        if (this.sound == null) {
            this.sound = Platform.instance.audio.load(Platform.instance.files.resolve("sounds" + File.separatorChar + this.path));
            this.sound.setVolume(this.volume);
        }
        if (this.isPlaying()){
            return false;
        }
        // playing stays true after this call. isPlaying then decides from paused and sound.isPlaying().
        this.playing = true;
        if (!this.sound.isPlaying()){
            this.sound.play();
        }
        this.paused = false;
        return true;
    }

    /**
     * @return {@code true} if the sound is playing.
     */
    public final boolean isPlaying() {
        // If the sound wasn't started, then it can't be playing.
        if (this.sound == null)
            return false;

        if (this.playing) {
            // Paused sounds aren't playing.
            if (this.paused)
                return false;

            // While started and not paused, the sound counts as playing while sound.isPlaying() reports true.
            if (this.sound.isPlaying()) {
                return true;
            }
        }

        return false;
    }

}
