// Stand-in for the ad SDK's service registry: no service is registered, so every lookup
// answers the fallback.
package app.screens;

public class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();

    ServiceProvider provider;

    static ServiceLocator getInstance() {
        return instance;
    }

    <T> T resolve(String name, T fallback, Class<T> type) {
        return fallback;
    }
}
