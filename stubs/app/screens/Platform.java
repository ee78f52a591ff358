// Stand-in for the engine's root object, which the game reaches under many names (Platform.current,
// Platform.instance, ParcelHelper.instance, Audio.SoundPlayer, SoundPlayer.instance, d.a, ...): all
// of them are this one object. It draws no pixels and plays no sound; files are really read and
// written, clips keep a real playing/looping/volume state, input really reaches the current
// processor. The host installs it with its Context before the game is created.
package app.screens;

import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;
import com.badlogic.gdx.audio.Sound;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Platform {
    public static Context context;
    /** Called once the game has exited; the host finishes its activity. */
    public static Runnable onExit;

    public static Platform current, instance, parcelHelper, audio, ParcelHelper, platform;

    public static final Files files = new Files();
    public static final Files fileResolver = files, storage = files, fileAccess = files, pathResolver = files, n = files;
    public static final Loader soundLoader = new Loader();
    public static final Loader sounds = soundLoader, l = soundLoader;
    public static final Graphics graphics = new Graphics();
    public static final Graphics k = graphics, display = graphics, renderer = graphics;
    public static final GL gl = new GL();
    public static final Input input = new Input();
    public static final Input sceneState = input, keys = input, screenChanger = input, transitions = input,
            controller = input, diagnostics = input;
    public static final App app = new App();
    public static final App navigation = app, appControl = app, player = app, device = app;

    /** The root object under the name Platform.ParcelHelper. */
    public static class ParcelHelper extends Platform {
    }

    /** Makes the one root object and points every name of it there. */
    public static void install(Context ctx) {
        context = ctx;
        Platform root = new Platform();
        current = instance = parcelHelper = audio = ParcelHelper = platform = root;
        Audio.SoundPlayer = Audio.player = Audio.soundPlayer = Audio.device = root;
        d.a = root;
        input.processor = null;
        app.exited = false;
    }

    static File localDir() {
        return context.getFilesDir();
    }

    static File externalDir() {
        return Environment.getExternalStorageDirectory();
    }

    // ---- audio loaders and play helpers (silent) ----

    public static Clip load(FileHandle file) {
        return soundLoader.load(file);
    }

    public static Clip b(FileHandle file) {
        return soundLoader.load(file);
    }

    public static long playSound(Sound sound, float volume) {
        return sound == null ? -1L : sound.play(volume);
    }

    public static void play(EntryExtra music) {
        music.play();
    }

    public static long play(Sound sound) {
        return sound == null ? -1L : sound.play();
    }

    public static long play(Sound sound, float volume) {
        return playSound(sound, volume);
    }

    public static long setVolume(Sound sound, float volume) {
        return playSound(sound, volume);
    }

    public static long playAtVolume(Sound sound, float volume) {
        return playSound(sound, volume);
    }

    public static long playEffect(Sound sound, float volume) {
        return playSound(sound, volume);
    }

    public static long loopSound(Sound sound, float volume) {
        return sound == null ? -1L : sound.loop(volume);
    }

    // ---- particle helpers: every effect runs ParticleEffect.LIFETIME, so there is nothing to copy; nothing is drawn ----

    public static void scaleEffect(ParticleEffect source, ParticleEffect target, float scale) {
    }

    public static void loadEffect(ParticleEffect source, ParticleEffect target, float scale) {
    }

    public static void prepareEffect(ParticleEffect source, ParticleEffect target, float scale) {
    }

    public static boolean rectanglesOverlap(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
        return Intersector.rectanglesOverlap(x1, y1, w1, h1, x2, y2, w2, h2);
    }

    // ---- snapshots: PNG files in the game's snapshots folder on external storage ----

    static File snapshotsDir() {
        return new File(externalDir(), GameConfig.quariroDir + GameConfig.snapshotsDir);
    }

    /** A copy of the screen as a region; this stand-in has no pixels to copy. */
    public static ImageRegion captureSprite() {
        return null;
    }

    /** The screen's pixels, as large as the window. */
    public static Pixmap obtainPixmap() {
        return new Pixmap(graphics.width, graphics.height);
    }

    /** Writes the pixmap as the next numbered snapshot PNG. */
    public static void processPixmap(Pixmap pixmap) throws IOException {
        File dir = snapshotsDir();
        dir.mkdirs();
        int index = 0;
        File file;
        do {
            file = new File(dir, GameConfig.snapshotName + (index++) + ".png");
        } while (file.exists());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pixmap.toPng());
        }
    }

    public static String[] listSnapshots() {
        ArrayList<String> names = new ArrayList<>();
        String[] all = snapshotsDir().list();
        if (all != null) {
            java.util.Arrays.sort(all);
            for (String name : all) {
                if (name.endsWith(".png")) names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    public static Sprite loadSnapshot(String name) {
        return new Sprite(new Texture(new fJ(GameConfig.quariroDir + GameConfig.snapshotsDir + name, FileHandle.EXTERNAL)));
    }

    public static boolean deleteSnapshot(String name) {
        return new File(snapshotsDir(), name).delete();
    }

    // ---- modules ----

    /** Files: internal (assets), local (files folder) and external storage. */
    public static class Files {
        public fJ internal(String path) {
            return new fJ(path, FileHandle.INTERNAL);
        }

        public fJ local(String path) {
            return new fJ(path, FileHandle.LOCAL);
        }

        public fJ external(String path) {
            return new fJ(path, FileHandle.EXTERNAL);
        }

        public fJ resolve(String path) {
            return internal(path);
        }

        public fJ b(String path) {
            return internal(path);
        }

        public fJ open(String path) {
            return local(path);
        }

        public fJ getExternalFile(String path) {
            return external(path);
        }

        public fJ get(String path) {
            return internal(path);
        }

        public fJ resolvePath(String path) {
            return internal(path);
        }

        public boolean isExternalStorageAvailable() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        public boolean hasExternalStorage() {
            return isExternalStorageAvailable();
        }
    }

    /** Loads sounds and music as silent clips; the game ships no sound files, so none is read. */
    public static class Loader {
        public Clip load(FileHandle file) {
            return new Clip(file.path());
        }

        public Clip loadSound(FileHandle file) {
            return load(file);
        }

        public Clip b(FileHandle file) {
            return load(file);
        }
    }

    /** Frame timing and rendering switches; there is no screen to draw on. */
    public static class Graphics {
        public int width = 480, height = 320;
        public float deltaTime = 0f;
        public boolean continuous = true, paused = false;
        public int renderRequests = 0;

        public GL getGL() {
            return gl;
        }

        public float getDeltaTime() {
            return deltaTime;
        }

        public float d() {
            return deltaTime;
        }

        public void setContinuousRendering(boolean on) {
            continuous = on;
        }

        public void a(boolean on) {
            continuous = on;
        }

        public void f() {
            renderRequests++;
        }

        public void setPausedState(boolean on) {
            paused = on;
        }

        public void flush() {
        }

        public void setInputProcessor(InputProcessor p) {
            input.setInputProcessor(p);
        }

        public void setCatchBackKey(boolean on) {
            input.setCatchBackKey(on);
        }
    }

    /** GL calls are accepted and do nothing. */
    public static class GL {
        public void glClear(int mask) {
        }

        public void glClearColor(float r, float g, float b, float a) {
        }

        public void glPixelStorei(int name, int param) {
        }

        public void glBlendFunc(int src, int dst) {
        }

        public void glLineWidth(float width) {
        }
    }

    /** One current input processor; the host hands touches and keys to it. */
    public static class Input {
        public InputProcessor processor;
        public boolean catchBackKey = false, catchMenuKey = false, enabled = true;

        public void setInputProcessor(InputProcessor p) {
            processor = p;
        }

        public void a(InputProcessor p) {
            processor = p;
        }

        public void change(InputProcessor p) {
            processor = p;
        }

        public void changeScreen(InputProcessor p) {
            processor = p;
        }

        public void playSound(InputProcessor p) {
            processor = p;
        }

        public void setCatchBackKey(boolean on) {
            catchBackKey = on;
        }

        public void catchBackKey(boolean on) {
            catchBackKey = on;
        }

        public void a(boolean on) {
            catchBackKey = on;
        }

        public void b(boolean on) {
            catchMenuKey = on;
        }

        public void setEnabled(boolean on) {
            enabled = on;
        }

        public static final int TOUCH_DOWN = 0, TOUCH_DRAGGED = 1, TOUCH_UP = 2, KEY_DOWN = 3, KEY_UP = 4;
        private final ArrayList<int[]> queue = new ArrayList<>();

        /** Queues an event from the host (pixels, origin top-left); the next frame delivers it. */
        public synchronized void post(int kind, int x, int y, int pointer) {
            queue.add(new int[] {kind, x, y, pointer});
        }

        /** Hands the queued events to the current processor, then times held presses. */
        public void deliver() {
            int[][] events;
            synchronized (this) {
                events = queue.toArray(new int[0][]);
                queue.clear();
            }
            for (int[] e : events) {
                InputProcessor p = processor;
                if (p == null) continue;
                switch (e[0]) {
                    case TOUCH_DOWN: p.touchDown(e[1], e[2], e[3], 0); break;
                    case TOUCH_DRAGGED: p.touchDragged(e[1], e[2], e[3]); break;
                    case TOUCH_UP: p.touchUp(e[1], e[2], e[3], 0); break;
                    case KEY_DOWN: p.keyDown(e[1]); break;
                    default: p.keyUp(e[1]); break;
                }
            }
            poll(processor);
        }

        private static void poll(InputProcessor p) {
            if (p instanceof gQ) {
                ((gQ) p).poll();
            } else if (p instanceof ScreenChange) {
                for (InputProcessor q : ((ScreenChange) p).processors) poll(q);
            }
        }
    }

    /** The platform type, the vibrator and the exit. */
    public static class App {
        public boolean exited = false;

        public PlatformInfo.Type getPlatformType() {
            return PlatformInfo.Type.Android;
        }

        public void vibrate(int millis) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) v.vibrate(millis);
        }

        /** Leaves the game: the game pauses and is disposed, then the host finishes. */
        public void exit() {
            if (exited) return;
            exited = true;
            if (GameApp.instance != null) {
                GameApp game = GameApp.instance;
                game.pause();
                game.dispose();
            }
            if (onExit != null) onExit.run();
        }

        public void d() {
            exit();
        }

        public void stop() {
            exit();
        }
    }
}
