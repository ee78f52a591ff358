// Stand-in for the ad SDK's configuration context: configured and system properties.
package app.screens;

import java.util.Properties;

public class AppContext {
    private static final AppContext instance = new AppContext();

    final Properties properties = new Properties();
    final Properties systemProperties = System.getProperties();

    static AppContext getInstance() {
        return instance;
    }
}
