package app.screens;

/** The game's class-name lookup under the name ClassLookup (see ReflectLoader). */
public class ClassLookup extends ReflectLoader {
}
