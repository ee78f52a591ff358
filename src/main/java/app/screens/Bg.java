package app.screens;

/**
 * x.Bg: keeps the flag GameApp hands it at start-up and at every change of the previous screen.
 */
public final class Bg {
    public static volatile boolean flag = false;

    public static void a(boolean value) {
        flag = value;
    }
}
