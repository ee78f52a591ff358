package app.screens;

final class ClassChecker {

    /**
     * Checks to see if a given class is present.
     */
    public static boolean isClassPresent(final String fullClassName) {
        try {
            // Class.forName also initializes a class it finds, so its static initializers run.
            Class.forName(fullClassName);
            return true;
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException maps to false; linkage errors still propagate.
            return false;
        }
    }
}
