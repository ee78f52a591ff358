/*
 * Worker thread that makes one pass over the owner's pendingLoads, giving each sprite asset a
 * frame cut from its block slot's owner and dropping it from the list. A slot with no handler
 * first gets a Pixmap from its model file. Each step runs between a check-out and a check-in, and
 * the task then leaves owner.assetLoaders.
 */
package app.screens;

public final class SpriteBuildTask extends AssetLoaderThread {

	private SetAsset currentSlot;
	private int index;

	SpriteBuildTask(AssetManager am) {
		super(am);
	}

	public final void run() {
		try {
			if (owner != null) {

				// Copying to an array lets the loop remove entries from pendingLoads without
				// disturbing the iteration.
				SpriteAsset[] pending = owner.pendingLoads.toArray(new SpriteAsset[owner.pendingLoads.size()]);

				for (index = 0; index < pending.length; index++) {

					if (pending[index] == null)  {
						continue;
					}

					try {
						Thread.sleep(10);
					} catch (Throwable e) { }
					if (stopRequested) {
						break;
					}

					if (AssetManager.tryCheckOut(pending[index])) {
						try {
							if (pending[index].frame != null) {
								owner.pendingLoads.remove(pending[index]);
							} else {
								currentSlot = owner.blocks[pending[index].index];
								// The asset that triggers the load joins the slot's items but
								// stays in pendingLoads without a frame.
								if (currentSlot.handler == null) {
									currentSlot.items.add(pending[index]);
									SetAsset slot = currentSlot;
									fJ source = d.a.n.b(currentSlot.path + GameConfig.modelExtension);
									fJ wrapped;
									try {
										// the wrapping file handle class is created by name
										Object[] arguments = {source};
										wrapped = (fJ) Reflection.Classes.find("x.AW").getDeclaredConstructor(fJ.class).newInstance(arguments);
									} catch (Throwable e) {
										// Rethrows the constructor's own error rather than the
										// reflection wrapper, so the outer handler sees it.
										throw e.getCause() != null ? e.getCause() : e;
									}
									slot.handler = new Pixmap(wrapped);
								} else if (currentSlot.owner != null) {
									if (pending[index].simple) {
										pending[index].frame = new ImageRegion(currentSlot.owner);
									} else {
										pending[index].frame = new ImageRegion(
											currentSlot.owner,
											pending[index].cropX,
											pending[index].cropY,
											pending[index].cropWidth,
											pending[index].cropHeight
										);
									}
									pending[index].sprite = pending[index].texture = pending[index].region = pending[index].image = pending[index].frame;
									owner.pendingLoads.remove(pending[index]);
									pending[index].frame.a(
										pending[index].flipX,
										pending[index].flipY
									);
								}
							}
						} finally {
							AssetManager.checkIn(pending[index]);
						}
					}
				}

				owner.assetLoaders.remove(this);
			}
		} catch (Throwable t) {
			GameApp.handleError(t);
		}
	}

}
