// Stand-in for the engine's file handle: a path in one of three places. Internal files are the
// app's assets (read-only), local files live in the app's files folder, external files on
// external storage. A local or external file that is not on disk is read from the asset of the
// same path, so one handle serves both the shipped defaults and what the game writes.
package app.screens;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileHandle {
    public static final int INTERNAL = 0;
    public static final int LOCAL = 1;
    public static final int EXTERNAL = 2;

    protected final String path;
    protected final int type;

    public FileHandle(String path, int type) {
        this.path = path;
        this.type = type;
    }

    /** Copies the path and place of another handle (the constructor wrappers use). */
    public FileHandle(FileHandle other) {
        this(other.path, other.type);
    }

    public String path() {
        return path;
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file on disk, or null for an internal (asset) file. */
    public File file() {
        if (type == INTERNAL) return null;
        return new File(type == LOCAL ? Platform.localDir() : Platform.externalDir(), path);
    }

    public boolean exists() {
        File f = file();
        if (f != null && f.exists()) return true;
        if (type == EXTERNAL) return false;
        try {
            read().close();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public InputStream read() {
        try {
            File f = file();
            if (f != null && f.exists()) return new FileInputStream(f);
            return Platform.context.getAssets().open(path);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path + " (" + type + ")", e);
        }
    }

    /** The engine's short name for read(). */
    public InputStream o() {
        return read();
    }

    public BufferedReader reader(int bufferSize) {
        return new BufferedReader(new InputStreamReader(read()), bufferSize);
    }

    public String readString() {
        try (InputStream in = read()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public OutputStream write(boolean append) {
        File f = file();
        if (f == null) throw new RuntimeException("Cannot write an internal file: " + path);
        try {
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            return new FileOutputStream(f, append);
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + path, e);
        }
    }

    public Writer writer(boolean append) {
        try {
            return new OutputStreamWriter(write(append), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + path, e);
        }
    }

    public boolean delete() {
        File f = file();
        return f != null && f.delete();
    }

    public FileHandle child(String name) {
        return new fJ(path.isEmpty() ? name : path + "/" + name, type);
    }

    public FileHandle[] list() {
        String[] names;
        File f = file();
        if (f != null) {
            names = f.list();
        } else {
            try {
                names = Platform.context.getAssets().list(path);
            } catch (IOException e) {
                names = null;
            }
        }
        if (names == null) return new FileHandle[0];
        java.util.Arrays.sort(names);
        FileHandle[] handles = new FileHandle[names.length];
        for (int i = 0; i < names.length; i++) handles[i] = child(names[i]);
        return handles;
    }

    @Override
    public String toString() {
        return path;
    }
}
