package app.screens;

/**
 * The progress of one level or cut scene (x.AO.a(LevelInfo)): b is true once the level was won
 * or the cut scene watched, c is the most robots saved. x.AO.a(AY) writes it back to its file.
 */
public final class AY {
    public boolean b = false;
    public int c = 0;
    String author = "";
    /** The record's file; null for no file (then x.AO.a(AY) writes nothing). */
    FileHandle file;

    /** The third row of the level list: the record's author, "none" when it has none. */
    public String b() {
        return author.length() == 0 ? "none" : author;
    }
}
