// Stand-in for the ad SDK's remote configuration: nothing is fetched and no setting is enabled.
package app.screens;

public class ConfigStore {
    enum ConfigKey {
        DIRECTED_ID
    }

    private static final ConfigStore instance = new ConfigStore();

    static ConfigStore getInstance() {
        return instance;
    }

    boolean isEnabled(ConfigKey key) {
        return false;
    }

    void execute() {
    }
}
