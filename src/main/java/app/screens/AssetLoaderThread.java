/*
 * Base for loader threads tied to an AssetManager; stopLoaders sets stopRequested to ask one to
 * end.
 */
package app.screens;

public abstract class AssetLoaderThread extends Thread {

    protected AssetManager owner;

	volatile boolean stopRequested = false;

    protected AssetLoaderThread(AssetManager owner) {
        super(); // Default thread group.
        this.owner = owner;
    }
}
