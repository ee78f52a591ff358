// Stand-in for the ad SDK's flags: each flag answers its default value.
package app.screens;

public final class Flags {
    static final Flag<Boolean> VERBOSE_LOGGING = new Flag<>(Boolean.FALSE);
    static final Flag<Long> webViewLoadTimeout = new Flag<>(10000L);

    static final class Flag<T> {
        final T defaultValue;

        Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}
