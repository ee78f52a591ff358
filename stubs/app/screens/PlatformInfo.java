// Stand-in for the engine's platform type.
package app.screens;

public class PlatformInfo {
    public enum Type { Android, Desktop }
}
