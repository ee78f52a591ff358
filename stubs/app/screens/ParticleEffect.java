// Stand-in for the engine's ParticleEffect. Effect files are not parsed and no particles exist: a
// started effect is complete once updates have carried it through LIFETIME seconds.
package app.screens;

public class ParticleEffect {
    /** Seconds a started effect runs before it is complete. */
    public static final float LIFETIME = 1f;

    private float x;
    private float y;
    private float elapsed;
    private boolean started;

    public ParticleEffect() {
    }

    public ParticleEffect(ParticleEffect template) {
        x = template.x;
        y = template.y;
    }

    /** Opens the effect file, so a wrong path fails, but reads nothing from it. */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        try {
            effectFile.read().close();
        } catch (java.io.IOException e) {
            throw new RuntimeException("Couldn't read " + effectFile.path(), e);
        }
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void start() {
        started = true;
        elapsed = 0;
    }

    /** Ends the effect now; it is complete until started again. */
    public void stop() {
        started = true;
        elapsed = LIFETIME;
    }

    /** Starts the effect over. */
    public void reset() {
        start();
    }

    /** Moves the effect to follow something. */
    public void update(float x, float y) {
        setPosition(x, y);
    }

    public void update(float delta) {
        elapsed += delta;
    }

    public void draw(SpriteBatch batch, float delta) {
        update(delta);
    }

    public boolean isComplete() {
        return started && elapsed >= LIFETIME;
    }

    public boolean isFinished() {
        return isComplete();
    }

    public void dispose() {
    }
}
