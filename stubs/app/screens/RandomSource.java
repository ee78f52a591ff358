// Stand-in for the engine's random number source: java.util.Random under another name.
package app.screens;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }
}
