/*
 * Worker thread that empties the owner's pendingMusic list, building extra from each entry's path
 * when missing and sharing that one object as music and sound, then leaves owner.tertiaryLoaders.
 */
package app.screens;

public final class PendingItemTask extends AssetLoaderThread {

	private NamedEntry pendingItem;

	PendingItemTask(AssetManager am) {
		super(am);
	}

	public final void run() {
		try {
			if (owner != null) {
				if (owner.pendingMusic.size() > 0) {

					do {
						try {
							Thread.sleep(20);
						} catch (Throwable e) { }
						if (stopRequested || GameApp.instance == null) {
							break;
						}

						// Entries that already have extra keep their objects; each entry is filled
						// on the pass after its removal.
						if (pendingItem != null &&
							pendingItem.extra == null) {
							pendingItem.extra = d.a.l.b(d.a.n.b(pendingItem.path));
							pendingItem.music = pendingItem.sound = pendingItem.extra;
						}

						try {
							pendingItem = owner.pendingMusic.remove(0);
						} catch (IndexOutOfBoundsException e) {
							pendingItem = null;
						}
					} while (pendingItem != null);
				}

				owner.tertiaryLoaders.remove(this);
			}
		} catch (Throwable t) {
			GameApp.handleError(t);
		}
	}

}
