/*
 * Worker thread that empties the owner's pendingSprites list, calling a() on each taken request's
 * sound, then removes itself from owner.secondaryLoaders.
 */
package app.screens;

public final class ImageReleaseTask extends AssetLoaderThread {

	private SoundResource currentRequest;

	ImageReleaseTask(AssetManager am) {
		super(am);
	}

	public final void run() {
		try {
			if (owner != null) {
				if (owner.pendingSprites.size() > 0) {

					do {
						try {
							Thread.sleep(15);
						} catch (Throwable e) { }

						if (stopRequested || GameApp.instance == null) {
							break;
						}

						// A request is handled on the pass after its removal, so a fresh task's
						// first pass handles nothing and a stop can leave the last removed request
						// unhandled.
						if (currentRequest != null) {
							if (currentRequest.sound != null) {
								currentRequest.sound.a();
							}
						}

						try {
							// Removing from an empty list throws; mapping that to null ends the
							// loop.
							currentRequest = owner.pendingSprites.remove(0);
						} catch (IndexOutOfBoundsException e) {
							currentRequest = null;
						}

					} while (currentRequest != null);
				}

				owner.secondaryLoaders.remove(this);
			}
		} catch (Throwable t) {
			GameApp.handleError(t);
		}
	}

}
