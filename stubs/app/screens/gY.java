// Stand-in for the engine's random number source under its short name.
package app.screens;

public class gY extends RandomSource {
    public gY(long seed) {
        super(seed);
    }
}
