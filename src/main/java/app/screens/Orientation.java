/*
 * Lists the orientation values, whose toString gives the lowercase name, such as "portrait".
 */
package app.screens;

import java.util.Locale;

/**
 * Orientation constants.
 */
enum Orientation {
    PORTRAIT,
    LANDSCAPE,
    NONE;

    @Override
    public String toString() {
        return this.name().toLowerCase(Locale.US);
    }
}
