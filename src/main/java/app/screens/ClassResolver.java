package app.screens;

/** The game's class-name lookup under the name ClassResolver (see ReflectLoader). */
public class ClassResolver extends ReflectLoader {
}
