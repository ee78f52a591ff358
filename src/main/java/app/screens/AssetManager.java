/*
 * Keeps fixed-size tables of sprite assets, the blocks whose textures they share, sounds, music
 * and effects, plus a name-to-index map, all filled by the subclass register hooks the constructor
 * runs. Sprites are queued through requestByName or requestLoad; updateLoading, called repeatedly,
 * keeps up to five SpriteBuildTask threads and builds block textures for queued entries.
 * updateSprites and updateMusic keep one thread each for their queues, and processNextTask loads
 * one particle effect per call. dispose stops every loader thread, frees textures, requeues loaded
 * sprites and stops audio.
 */
package app.screens;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.screens.Platform.ParcelHelper;

public abstract class AssetManager {

	public AssetEntry[] entries;
	public ContentPack[] groups;

	public volatile boolean active = true;

	// Background loader threads.
    volatile List<SpriteBuildTask> assetLoaders = Collections.synchronizedList(new ArrayList<SpriteBuildTask>());
    volatile List<ImageReleaseTask> secondaryLoaders = Collections.synchronizedList(new ArrayList<ImageReleaseTask>());
    volatile List<PendingItemTask> tertiaryLoaders = Collections.synchronizedList(new ArrayList<PendingItemTask>());

	/**
	 * Capacities are 125 blocks, 1950 assets, 225 sounds, 20 music slots and 25 effects; every
	 * registered index must fit them.
	 */
	public volatile SetAsset[] blocks = new SetAsset[125];
	public volatile SpriteAsset[] assets = new SpriteAsset[1950];
    public volatile SoundResource[] sprites = new SoundResource[225];
	public volatile NamedEntry[] musicSlots = new NamedEntry[20];
    public volatile ItemRef[] effects = new ItemRef[25];
	public volatile HashMap<String, Short> assetIndex = new HashMap<String, Short>();
	/** The same tables under the names their readers use. */
	public final HashMap<String, Short> ids = assetIndex, namedAssets = assetIndex, indexByName = assetIndex, soundIdMap = assetIndex,
			soundIds = assetIndex, soundIndices = assetIndex, assetIds = assetIndex, assetIndexByName = assetIndex;
	/**
	 * Like the map aliases above, these final fields keep the arrays present at construction, so
	 * assigning a new array to sprites or assets would leave every alias on the old one.
	 */
	public final SoundResource[] sounds = sprites, soundEffects = sprites, resources = sprites, soundResources = sprites,
			standardSoundsArray = sprites, soundEntries = sprites, effectSounds = sprites;
	public final SpriteAsset[] imageResources = assets, imageAssets = assets;

    /**
     * An unregistered name makes get return null, and unboxing that to short throws
     * NullPointerException.
     */
    public final short lookupId(String name) {
        return (Short) this.assetIndex.get(name);
    }

    public final short findByKey(String name) {
        return lookupId(name);
    }

    public final int requestByName(String filename) {
        short requestedIndex = lookupId(filename);
        requestLoad(requestedIndex);
        return requestedIndex;
    }

	/**
	 * Queues an asset only while it has no frame and is not already queued; an index at or past
	 * assets.length, or an empty slot, throws instead.
	 */
	public final void requestLoad(int requestedIndex) {
		if ((requestedIndex < this.assets.length) && (this.assets[requestedIndex] != null)) {
			if (this.assets[requestedIndex].frame == null) {
				// Holding the list's lock makes contains and add one step, so two threads cannot
				// queue the same asset twice.
				synchronized(this.pendingLoads) {
					if (this.pendingLoads.contains(this.assets[requestedIndex]) == false) {
						this.pendingLoads.add(this.assets[requestedIndex]);
					}
				}
			}
		} else {
			// Optional, though if we move things around and forget to
			// change the indices, this is one way we might notice something
			// is wrong with the indices, as there shouldn't be a null object
			// that is being asked for from the assets array.
			throw new RuntimeException("Unable to find requested asset to load");
		}
	}

	/**
	 * Out-of-range indexes, empty slots and unloaded assets are ignored. The block texture is
	 * disposed only when the block's items list empties: with assets 7 and 8 in one block,
	 * releasing 7 keeps it and releasing 8 then frees it.
	 */
	public final void release(int requestedIndex) {
		if ((requestedIndex < this.assets.length) && (this.assets[requestedIndex] != null)) {
			if (this.assets[requestedIndex].frame != null) {
				this.blocks[this.assets[requestedIndex].index].items.remove(this.assets[requestedIndex]);
				if (this.blocks[this.assets[requestedIndex].index].items.size() == 0) {
					// Reached through this asset's frame, so this must run before frame is nulled
					// below.
					this.assets[requestedIndex].frame.texture.dispose();
					this.blocks[this.assets[requestedIndex].index].owner = null;
				}
				this.assets[requestedIndex].frame = null;
				this.assets[requestedIndex].sprite = this.assets[requestedIndex].texture = this.assets[requestedIndex].region = this.assets[requestedIndex].image = null;
			}
		}
	}
	
	/**
	 * Test-and-set on info.loaded: the first caller gets true, later callers false until checkIn
	 * clears it.
	 */
	public static boolean tryCheckOut(SpriteAsset info) {
		boolean isAvailable = true;
		// String literals are interned, so every block locking on this literal shares one lock.
		synchronized("abstractInfoCheckOutFlag") {
			if (info.loaded == false) {
				info.loaded = true;
			} else {
				isAvailable = false;
			}
		}
		return isAvailable;
	}
	
	public static void checkIn(SpriteAsset info) {
		synchronized("abstractInfoCheckOutFlag") {
			info.loaded = false;
		}
	}

	// Queues of items waiting to be loaded.
	public volatile List<SpriteAsset> pendingLoads = Collections.synchronizedList(new ArrayList<SpriteAsset>());
	public volatile List<SoundResource> pendingSprites = Collections.synchronizedList(new ArrayList<SoundResource>());
    public volatile List<NamedEntry> pendingMusic = Collections.synchronizedList(new ArrayList<NamedEntry>());
    public volatile List<ItemRef> pendingTasks = Collections.synchronizedList(new ArrayList<ItemRef>());
    /**
     * Scratch state for updateLoading kept in fields and shared by every call, so that method must
     * not run on two threads at once.
     */
    private int pendingCount = 0;
    private SpriteAsset[] pendingAssets;
    private int pendingIndex;
    private SetAsset currentBlock;
	
	/**
	 * Returns false when nothing is queued and true otherwise, even if no texture was built;
	 * entries are never removed here. At most 25 entries are examined per call: 40 queued examines
	 * indexes 0 to 24, while 10 queued examines all 10.
	 */
	public final boolean updateLoading() {
		this.pendingCount = this.pendingLoads.size();
		if (this.pendingCount == 0) {
			return false;
		}
        if (this.disposed == false) {
            // At most one thread is started per call, and none once dispose has set disposed.
            if (this.assetLoaders.size() < 5) {
                SpriteBuildTask newBg = new SpriteBuildTask(this);
                this.assetLoaders.add(newBg);
                newBg.start();
            }
        }
		if (this.pendingCount > 0) {
			this.pendingAssets = this.pendingLoads.toArray(new SpriteAsset[this.pendingCount]);

            // Do not handle too many textures per frame call
			int loadsThisDraw = 25;
			if (loadsThisDraw > this.pendingAssets.length) {
				loadsThisDraw = this.pendingAssets.length;
			}
			
			for (this.pendingIndex = 0; this.pendingIndex < loadsThisDraw; this.pendingIndex++) {
				if ((this.pendingAssets[this.pendingIndex] != null) && (this.pendingAssets[this.pendingIndex].frame == null)) {
                    this.currentBlock = this.blocks[this.pendingAssets[this.pendingIndex].index];
                    // A block's texture is built once from its handler, by the first queued asset
                    // that reaches it; nulling handler afterwards prevents a second build.
                    if ((this.currentBlock.owner == null) && (this.currentBlock.handler != null)) {
                        this.currentBlock.owner = new Texture(this.currentBlock.handler, true);
                        this.currentBlock.owner.setFilter(
                                Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
                        this.currentBlock.handler.dispose();
                        this.currentBlock.handler = null;
                    }
				}
			}
			return true;
		}
		return false;
	}
    private ItemRef pendingTask;

    /**
     * Returns false only when the queue looked empty, and true even if another thread took the
     * last task first. Loading runs on the calling thread, and one effect instance goes to
     * payload, data, effect and emitter.
     */
    public final boolean processNextTask() throws Throwable {
        if (this.pendingTasks.size() <= 0) {
            return false;
        }
        try {
            this.pendingTask = this.pendingTasks.remove(0);
        } catch (IndexOutOfBoundsException e) {
            // The list was emptied after the size check.
            this.pendingTask = null;
        }
        if (this.pendingTask != null) {
            this.pendingTask.payload = new ParticleEffect();
            ParticleEffect effect = this.pendingTask.payload;
            this.pendingTask.data = this.pendingTask.effect = this.pendingTask.emitter = effect;
            FileHandle effectFile = ParcelHelper.files.b(
                    GameConfig.particleEffectsDir + this.pendingTask.label);
            FileHandle wrappedFile;
            try {
                // Wrap the effect file in an AW handle, created by reflection.
                Object[] args = {effectFile};
                wrappedFile = (FileHandle) ClassResolver.forName("x.AW")
                        .getDeclaredConstructor(FileHandle.class).newInstance(args);
            } catch (Throwable e) {
                // A constructor failure arrives wrapped by reflection; rethrowing the cause hands
                // the caller the constructor's own exception.
                throw (e.getCause() != null) ? e.getCause() : e;
            }
            effect.load(wrappedFile, ParcelHelper.files.b(GameConfig.particleEffectImagesDir));
        }
        return true;
    }

	/**
	 * Returns whether sounds are queued; an ImageReleaseTask starts only while secondaryLoaders is
	 * empty, and no queue entry is touched here.
	 */
	public final boolean updateSprites() {
        if (this.pendingSprites.size() <= 0) {
            return false;
        }
        if (this.disposed == false) {
            if (this.secondaryLoaders.size() <= 0) {
                ImageReleaseTask newBg = new ImageReleaseTask(this);
                this.secondaryLoaders.add(newBg);
                newBg.start();
            }
        }
		return true;
	}
	
    /**
     * Same scheme for pendingMusic, keeping a single PendingItemTask in tertiaryLoaders.
     */
    public final boolean updateMusic() {
    	if (this.pendingMusic.size() <= 0) {
    		return false;
    	}
        if (this.disposed == false) {
            if (this.tertiaryLoaders.size() <= 0) {
                PendingItemTask newBg = new PendingItemTask(this);
                this.tertiaryLoaders.add(newBg);
                newBg.start();
            }
        }
    	return true;
    }
    
	volatile boolean disposed = false;

	/**
	 * Drains the three lists in turn: each pass pops the head, and the next pass sets
	 * stopRequested on it and waits up to one second, stopping it outright if join throws. An
	 * empty list makes remove throw, ending that loop with t null, so the next loop begins by
	 * popping.
	 */
	public final void stopLoaders() {
        AssetLoaderThread t = null;
        do {
            if (t != null) {
                t.stopRequested = true;
                try {
                    t.join(1000);
                } catch (Throwable e) {
                    t.stop();
                }
            }
            t = null;
            try {
                t = this.assetLoaders.remove(0);
            } catch (Throwable e) {
                t = null;
            }
        } while (t != null);
        do {
            if (t != null) {
                t.stopRequested = true;
                try {
                	t.join(1000);
                } catch (Throwable e) {
                	t.stop();
                }
            }
            t = null;
            try {
                t = this.secondaryLoaders.remove(0);
            } catch (Throwable e) {
                t = null;
            }
        } while (t != null);
        do {
            if (t != null) {
                t.stopRequested = true;
                try {
                    t.join(1000);
                } catch (Throwable e) {
                	t.stop();
                }
            }
            t = null;
            try {
            	t = this.tertiaryLoaders.remove(0);
            } catch (Throwable e) {
            	t = null;
            }
        } while (t != null);
	}
	
	/**
	 * Setting disposed before stopLoaders keeps the update methods from starting threads during
	 * shutdown.
	 */
	public final void dispose() {
		if (this.disposed) {
			return;
		}
		this.disposed = true;
		
		this.stopLoaders();
		
		// get rid of all possible images...
    	for (int i = 0; i < this.blocks.length; i++) {
    		if (this.blocks[i] != null) {
        		if (this.blocks[i].owner != null) {
        			this.blocks[i].owner.dispose();
        			this.blocks[i].owner = null;
        		}
        	}
    	}
        // Loaded assets lose their frames and go back on pendingLoads under its lock, since their
        // block textures were disposed above.
        synchronized(this.pendingLoads) {
    		// get rid of all frame data...
        	for (int i = 0; i < this.assets.length; i++) {
    			if ((this.assets[i] != null) && (this.assets[i].frame != null)) {
    				this.assets[i].frame = null;
    				this.assets[i].sprite = this.assets[i].texture = this.assets[i].region = this.assets[i].image = null;
    				this.pendingLoads.add(this.assets[i]);
    			}
        	}
        }
        for (int i = 0; i < this.musicSlots.length; i++) {
			if ((this.musicSlots[i] != null) && (this.musicSlots[i].extra != null)) {
        		if (this.musicSlots[i].extra.isPlaying() == true) {
            		this.pausedMusic.add(this.musicSlots[i]);
            		this.musicSlots[i].extra.stop();
        		}
			}
        }
        SoundAsset sai;
        for (int i = 0; i < this.sprites.length; i++) {
        	SoundResource si = this.sprites[i];
        	if (si != null) {
        		if (si.sound != null) {
            		sai = si.sound;
            		if (sai.handle != null) {
                		sai.handle.stop();
            		}
        		}
        	}
        }
	}

	/**
	 * Unlike dispose, music is paused, not stopped, and is not recorded in pausedMusic.
	 */
	public final void pauseAll() {
	    for (int i = 0; i < this.musicSlots.length; i++) {
		    if ((this.musicSlots[i] != null) && (this.musicSlots[i].extra != null)) {
			    if (this.musicSlots[i].extra.isPlaying() == true) {
				    this.musicSlots[i].extra.pause();
			    }
		    }
	    }
        SoundAsset sai;
        for (int i = 0; i < this.sprites.length; i++) {
        	SoundResource si = this.sprites[i];
        	if (si != null) {
        		if (si.sound != null) {
            		sai = si.sound;
            		if (sai.handle != null) {
                		sai.handle.stop();
            		}
        		}
        	}
        }
    }
	
    /**
     * Assigned at the end of the constructor, so it is null while the register hooks run.
     */
    private volatile ArrayList pausedMusic;

    /**
     * The list is cleared even when music is disabled, so tracks skipped then are not retried.
     */
    public final void playPausedMusic() {
    	NamedEntry si;
    	for (Iterator i = this.pausedMusic.iterator(); i.hasNext();) {
    		si = (NamedEntry)i.next();
    		// Only resume tracks while music is enabled.
            if (GameApp.instance.gameConfig.musicEnabled == true) {
        		((NamedEntry)si).extra.load();
            }
    	}
        this.pausedMusic.clear();
    }

    /**
     * This class's field initializers run before this body, so the hooks can fill the tables; a
     * subclass's field initializers have not run yet, so overrides must not rely on them.
     */
    public AssetManager() {
        this.registerAssets();
        this.registerSprites();
        this.registerSounds();
        this.registerTasks();
        this.registerEffects();
        this.pausedMusic = new ArrayList();
    }

    protected abstract void registerAssets();

    protected abstract void registerSprites();

    protected abstract void registerSounds();

    protected abstract void registerTasks();

    protected abstract void registerEffects();
}
