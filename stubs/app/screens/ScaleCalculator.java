// Stand-in for the ad SDK's scale calculation: the largest factor that fits the ad in its container.
package app.screens;

final class ScaleCalculator {
    private ScaleCalculator() {
    }

    static double calculateScale(int width, int height, int containerWidth, int containerHeight) {
        return Math.min((double) containerWidth / width, (double) containerHeight / height);
    }
}
