package app.screens;

import com.quariro.kernel.CutSceneInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The game's level storage, reached as x.AO. Packaged levels and the level manifest are read-only
 * assets under levels/packaged/. User levels (quariro/mylevels/) and the autosave
 * (quariro/autosave/) live on external storage, or on local storage on KINDLE_FIRE_G1; progress
 * (quariro/stats/) always lives on local storage. Every file is plain UTF-8 text with one
 * key:value per line (see write and parse). Saves, autosaves and imports are written on one
 * background thread, so they never interleave; the static flags tell the screens how they went.
 */
public final class AO {
    /** A save is running. */
    public static volatile boolean a = false;
    /** The last save failed. */
    public static volatile boolean b = false;
    /** An autosave is queued or being written. */
    public static volatile boolean e = false;
    /** An import is running. */
    public static volatile boolean g = false;
    /** The last import failed. */
    public static volatile boolean h = false;
    /** Index of the imported level in the user level list, -1 for none. */
    public static volatile int i = -1;

    /** The characters LedText draws; any other character of a name is shown as a space. */
    static final String LED_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789 %:-.><!()+=$,";
    static final String IMPORTED_NAME = "imported level";
    static final String AUTOSAVE_NAME = "autosave";
    static final int MAX_IMPORT_SIZE = 2 * 1024 * 1024;

    private static int autosavesPending = 0;
    private static final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "level storage");
        t.setDaemon(true);
        return t;
    });

    private AO() {
    }

    // ---- lists ----

    /** The packaged list: levels and cut scenes in the order of the level manifest. */
    public static LevelInfo[] a() {
        ArrayList<LevelInfo> list = new ArrayList<LevelInfo>();
        FileHandle manifest = Platform.files.internal(GameConfig.packagedLevelsDir + GameConfig.levelManifestName);
        if (!manifest.exists()) {
            return new LevelInfo[0];
        }
        for (String line : manifest.readString().split("\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] t = line.split(":", 3);
            if (t[0].equals("level") && t.length == 2) {
                list.add(readPack(ContentPack.PackSource.PACKAGED, led(t[1]), packagedFile(led(t[1]))));
            } else if (t[0].equals("cutscene") && t.length == 3) {
                list.add(new CutSceneInfo(t[1], led(t[2])));
            } else {
                throw new RuntimeException("Bad line in the level manifest: " + line);
            }
        }
        return list.toArray(new LevelInfo[0]);
    }

    /** The user's levels, sorted by name; empty when the storage is not there. */
    public static ContentPack[] a(GameApp.DeviceType type) {
        ArrayList<ContentPack> list = new ArrayList<ContentPack>();
        if (storageReady(type)) {
            for (FileHandle f : userFile(type, dir(GameConfig.myLevelsDir)).list()) {
                if (f.name().endsWith(GameConfig.levelFileExtension)) {
                    list.add(readPack(ContentPack.PackSource.USER, null, f));
                }
            }
        }
        Collections.sort(list, new Comparator<ContentPack>() {
            public int compare(ContentPack x, ContentPack y) {
                return String.CASE_INSENSITIVE_ORDER.compare(x.name, y.name);
            }
        });
        return list.toArray(new ContentPack[0]);
    }

    // ---- settings and progress ----

    /**
     * The pack's settings read again from its file (the autosave when fromAutosave). A file that
     * doesn't parse gives a pack marked corrupt. The lock (loaded) is kept from the argument.
     */
    public static ContentPack a(ContentPack pack, boolean fromAutosave) {
        ContentPack.PackSource type = !fromAutosave && pack.type == ContentPack.PackSource.PACKAGED
                ? ContentPack.PackSource.PACKAGED : ContentPack.PackSource.USER;
        ContentPack read = readPack(type, pack.name, packFile(pack, fromAutosave));
        read.loaded = pack.loaded;
        return read;
    }

    public static LevelInfo a(LevelInfo info, boolean fromAutosave) {
        return new LoadedLevel(a((ContentPack) info, fromAutosave));
    }

    /** The progress of a level or cut scene; a fresh record when none was saved. */
    public static AY a(LevelInfo info) {
        AY record = new AY();
        record.file = statsFile(info);
        if (record.file.exists()) {
            try {
                for (String line : record.file.readString().split("\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = line.substring(0, colon);
                    String value = line.substring(colon + 1);
                    if (key.equals("done")) {
                        record.b = bool(value);
                    } else if (key.equals("robots")) {
                        record.c = Integer.parseInt(value);
                    } else if (key.equals("author")) {
                        record.author = led(value);
                    }
                }
            } catch (RuntimeException ex) {
                FileHandle file = record.file;
                record = new AY();
                record.file = file;
            }
        }
        return record;
    }

    public static AY a(AssetEntry entry) {
        return a((LevelInfo) entry);
    }

    /** Writes a progress record back to its file. */
    public static void a(AY record) {
        if (record == null || record.file == null) {
            return;
        }
        writeFile(record.file, "done:" + record.b + "\nrobots:" + record.c + "\nauthor:" + record.author + "\n");
    }

    // ---- the level being edited or played ----

    /** A new empty level with the default background becomes GameApp's level. */
    public static void b() {
        ChunkData level = new ChunkData();
        defaultBackground(level);
        for (Short key : level.flags) {
            GameApp.instance.assetCache.requestLoad(key);
        }
        GameApp.instance.level = level;
    }

    /**
     * Loads the level body from the pack's file (the autosave when fromAutosave) into GameApp's
     * level, and the file's settings into the pack; a story level's pack is editable (loaded2) once
     * its progress is done. A missing or corrupt file throws.
     */
    public static void b(ContentPack pack, boolean fromAutosave) {
        FileHandle file = packFile(pack, fromAutosave);
        Parsed parsed;
        try {
            parsed = parse(file.readString(), pack.type);
        } catch (RuntimeException ex) {
            throw new RuntimeException("Unable to load the level " + pack.name, ex);
        }
        copySettings(parsed.pack, pack);
        if (pack.type == ContentPack.PackSource.PACKAGED) {
            pack.loaded2 = a((LevelInfo) pack).b;
        }
        ChunkData level = build(parsed);
        for (Short key : level.flags) {
            GameApp.instance.assetCache.requestLoad(key);
        }
        ChunkData old = GameApp.instance.level;
        if (old != null && old != level) {
            for (Short key : old.flags) {
                if (!level.flags.contains(key)) {
                    GameApp.instance.assetCache.release(key);
                }
            }
        }
        GameApp.instance.level = level;
    }

    public static void b(LevelInfo info, boolean fromAutosave) {
        b((ContentPack) info, fromAutosave);
    }

    /** Releases the background images the level asked for. */
    public static void a(Level level) {
        ChunkData l = (ChunkData) level;
        for (Short key : l.flags) {
            GameApp.instance.assetCache.release(key);
        }
        l.flags.clear();
    }

    // ---- save, autosave, recovery, delete ----

    /**
     * Saves the level as a user level under the pack's name, in the background: a is true until
     * the file is written, b tells whether it failed.
     */
    public static void a(ContentPack pack, ChunkData level) {
        b = false;
        final GameApp.DeviceType type = GameApp.instance.deviceType;
        if (pack.name == null || pack.name.length() == 0 || !storageReady(type)) {
            b = true;
            return;
        }
        pack.type = ContentPack.PackSource.USER;
        pack.loaded2 = true;
        pack.corrupt = false;
        pack.requiredRobots = robotCount(level);
        final String text = write(pack, level);
        final FileHandle file = levelFile(type, pack.name);
        a = true;
        io.execute(new Runnable() {
            public void run() {
                try {
                    writeFile(file, text);
                } catch (Throwable ex) {
                    b = true;
                } finally {
                    a = false;
                }
            }
        });
    }

    /** Writes the level being edited to the autosave file in the background; e is true meanwhile. */
    public static void b(ContentPack pack, ChunkData level) {
        final GameApp.DeviceType type = GameApp.instance.deviceType;
        if (!storageReady(type)) {
            return;
        }
        final String text = write(pack, level);
        autosaves(1);
        io.execute(new Runnable() {
            public void run() {
                try {
                    writeFile(autosaveFile(type), text);
                } catch (Throwable ex) {
                    // a lost autosave only loses the recovery offer
                } finally {
                    autosaves(-1);
                }
            }
        });
    }

    public static void b(ContentPack pack, Level level) {
        b(pack, (ChunkData) level);
    }

    public static void b(LevelInfo info, Level level) {
        b((ContentPack) info, (ChunkData) level);
    }

    /** Deletes the autosave once the autosaves already queued are written. */
    public static void d() {
        final GameApp.DeviceType type = GameApp.instance.deviceType;
        try {
            io.submit(new Runnable() {
                public void run() {
                    autosaveFile(type).delete();
                }
            }).get();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Whether an autosave that can be recovered is there. */
    public static boolean e() {
        return f() != null;
    }

    /** The autosaved level's settings, or null when there is no usable autosave. */
    public static ContentPack f() {
        GameApp.DeviceType type = GameApp.instance.deviceType;
        if (!storageReady(type) || !autosaveFile(type).exists()) {
            return null;
        }
        ContentPack pack = readPack(ContentPack.PackSource.USER, null, autosaveFile(type));
        return pack.corrupt ? null : pack;
    }

    /** Deletes a user level's file. */
    public static void a(ContentPack pack) {
        levelFile(GameApp.instance.deviceType, pack.name).delete();
    }

    /** Deletes a level's progress. */
    public static void b(ContentPack pack) {
        statsFile(pack).delete();
    }

    // ---- import ----

    /**
     * Imports a shared level from the stream, in the background: g is true until it ends, then h
     * tells whether it failed and i is the new level's index in the user list. The stream must hold
     * a level file as this class writes it; anything else is refused.
     */
    public static void a(final InputStream in, final GameApp.DeviceType type) {
        h = false;
        i = -1;
        g = true;
        io.execute(new Runnable() {
            public void run() {
                int index = -1;
                try {
                    String text = readAll(in);
                    Parsed parsed = parse(text, ContentPack.PackSource.USER);
                    if (!storageReady(type)) {
                        throw new IOException("No storage for levels");
                    }
                    String name = uniqueName(parsed.pack.name.trim().length() == 0 ? IMPORTED_NAME : parsed.pack.name, type);
                    writeFile(levelFile(type, name), rename(text, name));
                    ContentPack[] list = a(type);
                    for (int k = 0; k < list.length; k++) {
                        if (list[k].name.equalsIgnoreCase(name)) {
                            index = k;
                        }
                    }
                } catch (Throwable ex) {
                    index = -1;
                } finally {
                    try {
                        in.close();
                    } catch (Throwable ex) {
                        // nothing more to do with the stream
                    }
                }
                i = index;
                h = index == -1;
                g = false;
            }
        });
    }

    // ---- files ----

    static String root() {
        return GameConfig.rootPrefix + GameConfig.quariroDir;
    }

    /** A folder name without its trailing separator. */
    static String dir(String d) {
        return d.substring(0, d.length() - 1);
    }

    static boolean storageReady(GameApp.DeviceType type) {
        return type == GameApp.DeviceType.KINDLE_FIRE_G1 || Platform.files.isExternalStorageAvailable();
    }

    static FileHandle userFile(GameApp.DeviceType type, String path) {
        if (type == GameApp.DeviceType.KINDLE_FIRE_G1) {
            return Platform.files.local(root() + path);
        }
        return Platform.files.external(root() + path);
    }

    /** A user level's file (the host shares it). */
    public static FileHandle levelFile(GameApp.DeviceType type, String name) {
        return userFile(type, GameConfig.myLevelsDir + fileName(name) + GameConfig.levelFileExtension);
    }

    static FileHandle autosaveFile(GameApp.DeviceType type) {
        return userFile(type, GameConfig.autosaveDir + AUTOSAVE_NAME + GameConfig.levelFileExtension);
    }

    static FileHandle packagedFile(String name) {
        return Platform.files.internal(GameConfig.packagedLevelsDir + fileName(name) + GameConfig.levelFileExtension);
    }

    /** The file a pack's level is read from: the autosave when fromAutosave, else its own. */
    static FileHandle packFile(ContentPack pack, boolean fromAutosave) {
        GameApp.DeviceType type = GameApp.instance.deviceType;
        if (fromAutosave) {
            return autosaveFile(type);
        }
        return pack.type == ContentPack.PackSource.PACKAGED ? packagedFile(pack.name) : levelFile(type, pack.name);
    }

    static FileHandle statsFile(LevelInfo info) {
        String path;
        if (info instanceof CutSceneInfo) {
            path = GameConfig.packagedStatsDir + fileName(((CutSceneInfo) info).text.toLowerCase());
        } else if (((ContentPack) info).type == ContentPack.PackSource.PACKAGED) {
            path = GameConfig.packagedStatsDir + fileName(info.name);
        } else {
            path = GameConfig.myLevelsStatsDir + fileName(info.name);
        }
        return Platform.files.local(root() + path + GameConfig.statsExtension);
    }

    /**
     * A name as a file name: a-z, 0-9 and '-' stay, a space becomes '_', any other character
     * becomes '%' and its code in hex.
     */
    static String fileName(String name) {
        StringBuilder s = new StringBuilder();
        for (char c : name.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '-') {
                s.append(c);
            } else if (c == ' ') {
                s.append('_');
            } else {
                s.append('%').append(String.format("%02x", (int) c));
            }
        }
        return s.toString();
    }

    /** The name a file name stands for (the reverse of fileName). */
    static String nameOf(String fileName) {
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < fileName.length(); k++) {
            char c = fileName.charAt(k);
            if (c == '_') {
                s.append(' ');
            } else if (c == '%' && k + 2 < fileName.length()) {
                s.append((char) Integer.parseInt(fileName.substring(k + 1, k + 3), 16));
                k += 2;
            } else {
                s.append(c);
            }
        }
        return led(s.toString());
    }

    /** A text as LedText can show it: lower case, other characters as spaces. */
    static String led(String text) {
        StringBuilder s = new StringBuilder();
        for (char c : text.toLowerCase().toCharArray()) {
            s.append(LED_CHARS.indexOf(c) >= 0 ? c : ' ');
        }
        return s.toString();
    }

    /** Writes the text to a .tmp file beside the target, then moves it over the target. */
    static void writeFile(FileHandle target, String text) {
        File file = target.file();
        File tmp = new File(file.getPath() + ".tmp");
        try {
            tmp.getParentFile().mkdirs();
            Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
            try {
                writer.write(text);
            } finally {
                writer.close();
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) {
                    throw new IOException("Unable to write " + target.path());
                }
            }
        } catch (IOException ex) {
            tmp.delete();
            throw new RuntimeException(ex);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_IMPORT_SIZE) {
                throw new IOException("Level too large");
            }
        }
        return out.toString("UTF-8");
    }

    /** The name, or the name with " 2", " 3", ... added, that no user level has yet. */
    static String uniqueName(String name, GameApp.DeviceType type) {
        HashSet<String> names = new HashSet<String>();
        for (ContentPack pack : a(type)) {
            names.add(pack.name.toLowerCase());
        }
        String unique = name;
        for (int n = 2; names.contains(unique.toLowerCase()); n++) {
            unique = name + " " + n;
        }
        return unique;
    }

    /** The level text with its name line set to the name. */
    static String rename(String text, String name) {
        String[] lines = text.split("\n");
        StringBuilder s = new StringBuilder(strip(lines[0])).append("\nname:").append(name).append('\n');
        for (int k = 1; k < lines.length; k++) {
            String line = strip(lines[k]);
            if (!line.startsWith("name:")) {
                s.append(line).append('\n');
            }
        }
        return s.toString();
    }

    private static synchronized void autosaves(int change) {
        autosavesPending += change;
        e = autosavesPending > 0;
    }

    // ---- the level file ----

    /**
     * The level file: a first line "smak:" and the format version, then the settings, the body
     * and a last line "end".
     *
     * <pre>
     * smak:1
     * name:my level
     * timer:0                  seconds, 0 for no timer
     * mode:NORMAL              NORMAL, OVERLOAD or CLONES
     * missiles:111111          missile types 1 to 6 allowed
     * blocksToWin:0
     * maxMissiles:0
     * music:0                  background music index
     * robots:2                 robots to save
     * hints:false              idle hints on the missile selection
     * background:BackgroundSegment1,... the 10 background segment names, bottom first
     * clouds:false,LOW
     * precipitation:false,LOW,RAIN
     * flood:false,RARE,WATER
     * earthquake:false,LOW,RARE
     * lightning:false,RARE
     * hq:0,x,y,width,height    or hq:none
     * robot:slot,type,gridX,gridY,variant,identifier,transportTarget   ("-" for none)
     * block:row,column,block index,sound
     * end
     * </pre>
     */
    static String write(ContentPack pack, ChunkData level) {
        StringBuilder s = new StringBuilder();
        s.append("smak:").append(GameConfig.dataVersion).append('\n');
        s.append("name:").append(pack.name).append('\n');
        s.append("timer:").append(pack.level).append('\n');
        s.append("mode:").append(pack.mode.name()).append('\n');
        s.append("missiles:").append(bit(pack.visible)).append(bit(pack.visible2)).append(bit(pack.visible3))
                .append(bit(pack.visible4)).append(bit(pack.visible5)).append(bit(pack.visible6)).append('\n');
        s.append("blocksToWin:").append(pack.blocksToWin).append('\n');
        s.append("maxMissiles:").append(pack.maxMissiles).append('\n');
        s.append("music:").append(pack.backgroundMusicIndex).append('\n');
        s.append("robots:").append(robotCount(level)).append('\n');
        s.append("hints:").append(pack.idleTimerEnabled).append('\n');
        s.append("background:");
        for (int k = 0; k < level.tileIds.length; k++) {
            s.append(k == 0 ? "" : ",").append(level.tileIds[k].getSegmentName());
        }
        s.append('\n');
        s.append("clouds:").append(level.cloudsEnabled).append(',').append(level.cloudIntensity).append('\n');
        s.append("precipitation:").append(level.precipitationEnabled).append(',').append(level.precipitationIntensity)
                .append(',').append(level.precipitation).append('\n');
        s.append("flood:").append(level.floodEnabled).append(',').append(level.floodFrequency).append(',')
                .append(level.surface).append('\n');
        s.append("earthquake:").append(level.earthquakeEnabled).append(',').append(level.earthquakeIntensity)
                .append(',').append(level.earthquakeFrequency).append('\n');
        s.append("lightning:").append(level.lightningEnabled).append(',').append(level.lightningFrequency).append('\n');
        HqUnit hq = level.hq;
        if (hq == null) {
            s.append("hq:none\n");
        } else {
            s.append("hq:").append(hq.hqIndex).append(',').append(hq.bounds.x).append(',').append(hq.bounds.y)
                    .append(',').append(hq.bounds.width).append(',').append(hq.bounds.height).append('\n');
        }
        for (int slot = 0; slot < level.objects.length; slot++) {
            RobotState r = level.objects[slot];
            if (r != null) {
                s.append("robot:").append(slot).append(',').append(r.type).append(',').append(r.gridX).append(',')
                        .append(r.gridY).append(',').append(r.variant).append(',')
                        .append(r.identifier == null ? "-" : r.identifier).append(',')
                        .append(r.transportTarget == null ? "-" : r.transportTarget).append('\n');
            }
        }
        for (int row = 0; row < level.tiles.length; row++) {
            for (int column = 0; column < level.tiles[row].length; column++) {
                SaveState block = level.tiles[row][column];
                if (block != null) {
                    s.append("block:").append(row).append(',').append(column).append(',').append(block.selectedBlock)
                            .append(',').append(block.soundEnabled).append('\n');
                }
            }
        }
        s.append("end\n");
        return s.toString();
    }

    /** A level file read: its settings, its weather settings in a ChunkData, the rest as read. */
    static final class Parsed {
        ContentPack pack;
        ChunkData level = new ChunkData();
        String[] background;
        int[] hq;
        float[] hqBounds;
        ArrayList<String[]> robots = new ArrayList<String[]>();
        ArrayList<int[]> blocks = new ArrayList<int[]>();
        ArrayList<Boolean> sounds = new ArrayList<Boolean>();
        boolean robotsGiven = false;
    }

    /** Reads a level file; anything that does not parse throws. */
    static Parsed parse(String text, ContentPack.PackSource type) {
        String[] lines = text.split("\n");
        if (!strip(lines[0]).startsWith("smak:")) {
            throw new RuntimeException("Not a level file");
        }
        Parsed p = new Parsed();
        p.pack = new ContentPack(type, "");
        p.pack.name2 = String.valueOf(Integer.parseInt(strip(lines[0]).substring(5)));
        // tiles[row][column]: gridColumns rows from the floor up, gridRows columns
        int rows = GameConfig.instance.gridColumns;
        int columns = GameConfig.instance.gridRows;
        boolean end = false;
        for (int k = 1; k < lines.length; k++) {
            String line = strip(lines[k]);
            if (line.length() == 0) {
                continue;
            }
            if (end) {
                throw new RuntimeException("Text after the end");
            }
            if (line.equals("end")) {
                end = true;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                throw new RuntimeException("Not a key:value line: " + line);
            }
            String key = line.substring(0, colon);
            String value = line.substring(colon + 1);
            String[] v = value.split(",", -1);
            if (key.equals("name")) {
                p.pack.name = led(value);
            } else if (key.equals("timer")) {
                p.pack.level = range(value, 0, 1000);
            } else if (key.equals("mode")) {
                p.pack.mode = ContentPack.PackMode.valueOf(value);
            } else if (key.equals("missiles")) {
                if (!value.matches("[01]{6}")) {
                    throw new RuntimeException("Bad missiles: " + value);
                }
                p.pack.visible = value.charAt(0) == '1';
                p.pack.visible2 = value.charAt(1) == '1';
                p.pack.visible3 = value.charAt(2) == '1';
                p.pack.visible4 = value.charAt(3) == '1';
                p.pack.visible5 = value.charAt(4) == '1';
                p.pack.visible6 = value.charAt(5) == '1';
            } else if (key.equals("blocksToWin")) {
                p.pack.blocksToWin = range(value, 0, 100000);
            } else if (key.equals("maxMissiles")) {
                p.pack.maxMissiles = range(value, 0, 100);
            } else if (key.equals("music")) {
                p.pack.backgroundMusicIndex = range(value, 0, 100);
            } else if (key.equals("robots")) {
                p.pack.requiredRobots = range(value, 0, GameConfig.instance.maxHealth + 1);
                p.robotsGiven = true;
            } else if (key.equals("hints")) {
                p.pack.idleTimerEnabled = bool(value);
            } else if (key.equals("background")) {
                if (v.length != p.level.tileIds.length) {
                    throw new RuntimeException("Bad background: " + value);
                }
                for (String name : v) {
                    segment(name);
                }
                p.background = v;
            } else if (key.equals("clouds")) {
                count(v, 2);
                p.level.cloudsEnabled = bool(v[0]);
                p.level.cloudIntensity = ChunkData.Intensity.valueOf(v[1]);
            } else if (key.equals("precipitation")) {
                count(v, 3);
                p.level.precipitationEnabled = bool(v[0]);
                p.level.precipitationIntensity = ChunkData.Intensity.valueOf(v[1]);
                p.level.precipitation = ChunkData.Precipitation.valueOf(v[2]);
            } else if (key.equals("flood")) {
                count(v, 3);
                p.level.floodEnabled = bool(v[0]);
                p.level.floodFrequency = ChunkData.Frequency.valueOf(v[1]);
                p.level.surface = ChunkData.Surface.valueOf(v[2]);
            } else if (key.equals("earthquake")) {
                count(v, 3);
                p.level.earthquakeEnabled = bool(v[0]);
                p.level.earthquakeIntensity = ChunkData.Intensity.valueOf(v[1]);
                p.level.earthquakeFrequency = ChunkData.Frequency.valueOf(v[2]);
            } else if (key.equals("lightning")) {
                count(v, 2);
                p.level.lightningEnabled = bool(v[0]);
                p.level.lightningFrequency = ChunkData.Frequency.valueOf(v[1]);
            } else if (key.equals("hq")) {
                if (value.equals("none")) {
                    p.hq = null;
                } else {
                    count(v, 5);
                    p.hq = new int[] {range(v[0], 0, 3)};
                    p.hqBounds = new float[] {Float.parseFloat(v[1]), Float.parseFloat(v[2]),
                            Float.parseFloat(v[3]), Float.parseFloat(v[4])};
                }
            } else if (key.equals("robot")) {
                count(v, 7);
                range(v[0], 0, GameConfig.instance.maxHealth);
                range(v[1], 0, 6);
                range(v[2], 0, columns);
                range(v[3], 0, rows);
                range(v[4], RobotState.Variant.ONE, RobotState.Variant.THREE + 1);
                p.robots.add(v);
            } else if (key.equals("block")) {
                count(v, 4);
                p.blocks.add(new int[] {range(v[0], 0, rows), range(v[1], 0, columns), range(v[2], 0, 600)});
                p.sounds.add(bool(v[3]));
            } else {
                // a key this version does not know is skipped
            }
        }
        if (!end) {
            throw new RuntimeException("The level file ends early");
        }
        if (!p.robotsGiven) {
            p.pack.requiredRobots = p.robots.size();
        }
        lockedRobots(p);
        return p;
    }

    /** Marks the pack with the robots it uses that the player has not unlocked yet. */
    static void lockedRobots(Parsed p) {
        if (GameApp.instance == null || GameApp.instance.testingMode) {
            return;
        }
        GameConfig2 config = GameApp.instance.gameConfig;
        boolean[] unlocked = {true, config.robot2Unlocked, config.robot3Unlocked, config.robot4Unlocked, config.robot5Unlocked, config.robot6Unlocked};
        for (String[] robot : p.robots) {
            int type = Integer.parseInt(robot[1]);
            if (!unlocked[type] && p.pack.seen.add("robot" + (type + 1)) && p.pack.description == null) {
                p.pack.description = "no robot " + (type + 1);
            }
        }
    }

    /** Builds the level a file describes. Runs on the render thread: it uses the game's managers. */
    static ChunkData build(Parsed p) {
        ChunkData level = p.level;
        if (p.background == null) {
            defaultBackground(level);
        } else {
            for (int k = 0; k < p.background.length; k++) {
                level.tileIds[k] = segment(p.background[k]);
                level.flags.add(level.tileIds[k].offsetY);
            }
        }
        if (p.hq != null) {
            HqUnit hq = GameApp.instance.hqManager.createHitData(p.hq[0]);
            hq.bounds = new Rectangle(p.hqBounds[0], p.hqBounds[1], p.hqBounds[2], p.hqBounds[3]);
            level.hq = hq;
        }
        for (String[] v : p.robots) {
            RobotState r = GameApp.instance.robotManager.createRobotState(Integer.parseInt(v[1]));
            r.gridX = Integer.parseInt(v[2]);
            r.gridY = Integer.parseInt(v[3]);
            r.variant = Integer.parseInt(v[4]);
            r.identifier = v[5].equals("-") ? null : v[5];
            r.transportTarget = v[6].equals("-") ? null : v[6];
            level.objects[Integer.parseInt(v[0])] = r;
        }
        for (int k = 0; k < p.blocks.size(); k++) {
            int[] v = p.blocks.get(k);
            SaveState block = GameApp.instance.blockManager.getBlockState(v[2]);
            block.soundEnabled = p.sounds.get(k);
            // the block's own cell, as ParticleSlot reads it: score is the column, lives the row
            block.score = v[1];
            block.lives = v[0];
            level.tiles[v[0]][v[1]] = block;
        }
        return level;
    }

    /** The settings read from a file, copied onto the pack the game holds. */
    static void copySettings(ContentPack from, ContentPack to) {
        to.name2 = from.name2;
        to.level = from.level;
        to.mode = from.mode;
        to.visible = from.visible;
        to.visible2 = from.visible2;
        to.visible3 = from.visible3;
        to.visible4 = from.visible4;
        to.visible5 = from.visible5;
        to.visible6 = from.visible6;
        to.blocksToWin = from.blocksToWin;
        to.maxMissiles = from.maxMissiles;
        to.backgroundMusicIndex = from.backgroundMusicIndex;
        to.requiredRobots = from.requiredRobots;
        to.idleTimerEnabled = from.idleTimerEnabled;
        to.corrupt = false;
    }

    /**
     * The settings of the level in a file. A user level is named by its file; a packaged level by
     * the manifest. A file that can't be read or parsed gives a pack marked corrupt.
     */
    static ContentPack readPack(ContentPack.PackSource type, String name, FileHandle file) {
        ContentPack pack;
        try {
            pack = parse(file.readString(), type).pack;
            if (type == ContentPack.PackSource.PACKAGED || pack.name.length() == 0) {
                pack.name = name != null ? name : nameOf(baseName(file));
            }
        } catch (RuntimeException ex) {
            pack = new ContentPack(type, name != null ? name : nameOf(baseName(file)));
            pack.corrupt = true;
        }
        return pack;
    }

    static String baseName(FileHandle file) {
        String n = file.name();
        return n.substring(0, n.length() - GameConfig.levelFileExtension.length());
    }

    static void defaultBackground(ChunkData level) {
        BackgroundSegment[] front = GameApp.instance.backgroundSegmentManager.getFrontSegments();
        for (int k = 0; k < level.tileIds.length; k++) {
            level.tileIds[k] = front[k];
            level.flags.add(front[k].offsetY);
        }
    }

    static BackgroundSegment segment(String name) {
        for (BackgroundSegment s : GameApp.instance.backgroundSegmentManager.segments) {
            if (s != null && s.getSegmentName().equals(name)) {
                return s;
            }
        }
        throw new RuntimeException("Unknown background segment: " + name);
    }

    static int robotCount(ChunkData level) {
        int n = 0;
        for (RobotState r : level.objects) {
            if (r != null) {
                n++;
            }
        }
        return n;
    }

    static String strip(String line) {
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    static char bit(boolean on) {
        return on ? '1' : '0';
    }

    static boolean bool(String value) {
        if (value.equals("true")) {
            return true;
        }
        if (value.equals("false")) {
            return false;
        }
        throw new RuntimeException("Not true or false: " + value);
    }

    /** The number, which must lie in [min, max). */
    static int range(String value, int min, int max) {
        int n = Integer.parseInt(value);
        if (n < min || n >= max) {
            throw new RuntimeException("Out of range: " + value);
        }
        return n;
    }

    static void count(String[] values, int n) {
        if (values.length != n) {
            throw new RuntimeException("Expected " + n + " values");
        }
    }
}
