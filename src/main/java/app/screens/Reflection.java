package app.screens;

/** Holds the game's class-name lookup under the name Reflection.Classes (see ReflectLoader). */
public class Reflection {
    public static class Classes extends ReflectLoader {
    }
}
