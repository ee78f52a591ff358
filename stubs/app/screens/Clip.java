// Stand-in for the engine's sounds and music: one silent clip type that every loader returns and
// that is every sound and music interface the game assigns it to. It keeps a real state
// (playing, paused, looping, volume) but makes no sound.
package app.screens;

public class Clip implements SoundHandle, EntryExtra {
    public final String path;
    public boolean playing, paused, looping, disposed;
    public float volume = 1f;
    public int plays;
    private long nextId = 1;

    public Clip(String path) {
        this.path = path;
    }

    // ---- Sound ----

    public long play() {
        return play(volume);
    }

    public long play(float volume) {
        this.volume = volume;
        playing = true;
        paused = false;
        plays++;
        return nextId++;
    }

    /**
     * Pitch and pan are ignored here, while the engine's sound applies both to the instance it
     * starts.
     */
    public long play(float volume, float pitch, float pan) {
        return play(volume);
    }

    public long loop() {
        return loop(volume);
    }

    public long loop(float volume) {
        looping = true;
        return play(volume);
    }

    public long loop(float volume, float pitch, float pan) {
        return loop(volume);
    }

    public void stop() {
        playing = false;
        paused = false;
    }

    public void pause() {
        if (playing) paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void dispose() {
        stop();
        disposed = true;
    }

    /**
     * The id is ignored, so this acts on the whole clip; in the engine each id names one playing
     * instance, and the other instances keep playing.
     */
    public void stop(long id) {
        stop();
    }

    public void pause(long id) {
        pause();
    }

    public void resume(long id) {
        resume();
    }

    public void setLooping(long id, boolean looping) {
        this.looping = looping;
    }

    /**
     * Does nothing here, unlike the engine, where it changes the pitch of that instance.
     */
    public void setPitch(long id, float pitch) {
    }

    public void setVolume(long id, float volume) {
        this.volume = volume;
    }

    public void setPan(long id, float pan, float volume) {
        this.volume = volume;
    }

    public void setPosition(long id) {
    }

    public void update() {
    }

    public void load() {
        play(volume);
    }

    public void release() {
        stop();
    }

    // ---- music ----

    public boolean isPlaying() {
        return playing && !paused;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
