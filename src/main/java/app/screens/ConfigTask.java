/*
 * Adapts a ConfigStore to Runnable; each run calls the store's execute.
 */
package app.screens;

final class ConfigTask implements Runnable {
    private ConfigStore config;

    ConfigTask(ConfigStore configStore) {
        this.config = configStore;
    }

    @Override
    public final void run() {
        this.config.execute();
    }
}
