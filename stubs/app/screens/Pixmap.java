// Stand-in for the engine's Pixmap. It holds no pixels: an image file is opened, so a wrong path
// fails, and only the size in its PNG header is read; a file that is no PNG fails as it would in
// the engine. toPng writes a blank (transparent) PNG of the pixmap's size.
package app.screens;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Pixmap {
    private int width;
    private int height;

    public Pixmap(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Pixmap(FileHandle file) {
        int[] size = readSize(file);
        width = size[0];
        height = size[1];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dispose() {
    }

    public byte[] toPng() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream rows = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 4 * width];
                for (int i = 0; i < height; i++) {
                    rows.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[] {8, 6, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Width and height from a PNG's IHDR chunk; reads nothing past it. */
    static int[] readSize(FileHandle file) {
        byte[] head = new byte[24];
        try (InputStream in = file.read()) {
            new DataInputStream(in).readFully(head);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load file: " + file.path(), e);
        }
        boolean png = (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G'
                && head[12] == 'I' && head[13] == 'H' && head[14] == 'D' && head[15] == 'R';
        if (!png) {
            throw new RuntimeException("Couldn't load file: " + file.path() + " is not a PNG");
        }
        return new int[] {readInt(head, 16), readInt(head, 20)};
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }
}
