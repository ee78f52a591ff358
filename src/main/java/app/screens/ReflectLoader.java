package app.screens;

/**
 * Finds a class of the game by the name the code asks for: names under "x." stand for the classes
 * of this package ("x.AO" is app.screens.AO), and any other name is taken as it is. ClassResolver,
 * ClassLookup, FL.ClassResolver and Reflection.Classes are this same lookup under other names. A
 * class that can't be found is thrown as a RuntimeException with the ClassNotFoundException as its
 * cause.
 */
public class ReflectLoader {
    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name.startsWith("x.") ? "app.screens." + name.substring(2) : name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Class<?> load(String name) {
        return loadClass(name);
    }

    public static Class<?> forName(String name) {
        return loadClass(name);
    }

    public static Class<?> resolve(String name) {
        return loadClass(name);
    }

    public static Class<?> find(String name) {
        return loadClass(name);
    }
}
