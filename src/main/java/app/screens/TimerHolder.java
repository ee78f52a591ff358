/*
 * Holds one mutable java.util.Timer reference, which stays null until something assigns it.
 */
package app.screens;

import java.util.Timer;

final class TimerHolder {
    Timer timer;
}
