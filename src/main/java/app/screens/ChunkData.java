/*
 * Holds the state of one level: a grid of SaveState tiles, a fixed array of RobotState units, an
 * optional HqUnit and the weather settings. copy() builds an independent level from it. populate()
 * fills a PooledEntity: it takes the next ChunkData from a static round-robin pool as the entity's
 * script, copies the scalar settings and clouds into it, and builds the entity's particle slots
 * and three robot snapshot arrays from this level. initPool() must run before populate(). reset()
 * returns an object to its initial settings and drops its arrays.
 */
package app.screens;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ChunkData implements Level
{
	/**
	 * Indexed [column][row]: the first index runs to GameConfig gridColumns and the second to
	 * gridRows, as the constructor sizes it; empty cells are null.
	 */
	public SaveState[][] tiles;
	/**
	 * One slot per unit, up to GameConfig maxHealth; copy() and populate() skip null slots.
	 */
	public RobotState[] objects;
	public HqUnit hq;
	public boolean blink = false;
	public int score = 0;
	public int total = 0;
	public int remaining = 0;
	public boolean cloudsEnabled = false;
	public Intensity cloudIntensity = Intensity.LOW;
	public boolean precipitationEnabled = false;
	public Intensity precipitationIntensity = Intensity.LOW;
	public Precipitation precipitation = Precipitation.RAIN;
	public boolean earthquakeEnabled = false;
	public Frequency earthquakeFrequency = Frequency.RARE;
	public boolean floodEnabled = false;
	public Frequency floodFrequency = Frequency.RARE;
	public Surface surface = Surface.WATER;
	public boolean lightningEnabled = false;
	public Frequency lightningFrequency = Frequency.RARE;
	public Intensity earthquakeIntensity = Intensity.LOW;
	public int precipitationCount = 0;
	public boolean cloudsInitialized = false;
	public BackgroundSegment[] tileIds = new BackgroundSegment[10];
	public ArrayList<CloudInstance> renderLayers;
	public ArrayList<Lightning> spawns;
	public Set<Short> flags = new HashSet<Short>();
	public int blinkValue = 0;
	public boolean mirrored = false;
	public boolean muted = false;
	public boolean locked = false;
	/**
	 * Scratch lists that populate() fills, turns into arrays and clears again, so they are empty
	 * between calls.
	 */
	private ArrayList slotBuffer = new ArrayList();
	private ArrayList lockedList = new ArrayList();
	private ArrayList repairingList = new ArrayList();
	private ArrayList otherList = new ArrayList();
	private int slotCount = -1;
	private RobotState robotState;
	private int row;
	private int col;
	private ParticleSlot[] slots;
	/**
	 * Static cursor into pool, shared by every instance; -1 means the next populate() takes
	 * pool[0].
	 */
	private static volatile int poolIndex = -1;
	private static ChunkData[] pool;
	
	public enum Surface
	{
		WATER,
		LAVA
		;
	}
	
	public enum Precipitation
	{
		RAIN,
		HAIL
		;
	}
	
	public enum Frequency
	{
		RARE,
		NORMAL,
		OFTEN
		;
	}
	
	public enum Intensity
	{
		LOW,
		MEDIUM,
		HIGH
		;
	}
	
	public ChunkData()
	{
		super();
		// Both sizes are read from GameConfig.instance at construction, so that config must exist
		// first; pool objects get the sizes current when initPool() runs.
		tiles = new SaveState[GameConfig.instance.gridColumns][GameConfig.instance.gridRows];
		objects = new RobotState[GameConfig.instance.maxHealth];
	}
	
	/**
	 * Deep-copies hq, tiles and objects. tileIds and flags are shared by reference, and
	 * renderLayers and spawns aren't copied.
	 */
	public final ChunkData copy()
	{
		final ChunkData other = new ChunkData();
		other.remaining = remaining;
		other.precipitationCount = precipitationCount;
		other.total = total;
		other.blink = blink;
		other.score = score;
		other.cloudsEnabled = cloudsEnabled;
		other.cloudIntensity = cloudIntensity;
		other.precipitationEnabled = precipitationEnabled;
		other.precipitationIntensity = precipitationIntensity;
		other.precipitation = precipitation;
		other.earthquakeEnabled = earthquakeEnabled;
		other.earthquakeFrequency = earthquakeFrequency;
		other.floodEnabled = floodEnabled;
		other.floodFrequency = floodFrequency;
		other.surface = surface;
		other.lightningEnabled = lightningEnabled;
		other.lightningFrequency = lightningFrequency;
		other.earthquakeIntensity = earthquakeIntensity;
		other.cloudsInitialized = cloudsInitialized;
		other.tileIds = tileIds;
		if(hq != null)
		{
			other.hq = new HqUnit(hq);
		}
		// Every non-null tile gets its own SaveState copy, and null cells stay null in the new
		// grid.
		for(col = 0, row = 0; row < GameConfig.instance.gridColumns; row++)
		{
			for(col = 0; col < GameConfig.instance.gridRows; col++)
			{
				if(tiles[row][col] != null)
				{
					other.tiles[row][col] = new SaveState(tiles[row][col]);
				}
			}
		}
		for(row = 0; row < GameConfig.instance.maxHealth; row++)
		{
			if(objects[row] != null)
			{
				other.objects[row] = new RobotState(objects[row]);
			}
		}
		other.flags = flags;
		other.blinkValue = blinkValue;
		other.mirrored = mirrored;
		other.muted = muted;
		other.locked = locked;
		return other;
	}
	
	public final void populate(final PooledEntity instance, GameScreen ctx)
	{
		// Advances the cursor round-robin: with poolSize 4 it goes -1, 0, 1, 2, 3, 0, so after
		// four calls a pooled ChunkData is handed out again and its earlier contents are
		// overwritten.
		poolIndex = ++poolIndex % GameConfig.poolSize;
		// The target is a shared pool object, not a new one; tiles, objects, mirrored, muted and
		// locked are not written here, so they keep whatever that pool object last held.
		instance.script = pool[poolIndex];
		instance.script.remaining = remaining;
		instance.script.total = total;
		instance.script.precipitationCount = precipitationCount;
		instance.script.blink = blink;
		instance.script.score = score;
		instance.script.cloudsEnabled = cloudsEnabled;
		instance.script.cloudIntensity = cloudIntensity;
		instance.script.precipitationEnabled = precipitationEnabled;
		instance.script.precipitationIntensity = precipitationIntensity;
		instance.script.precipitation = precipitation;
		instance.script.earthquakeEnabled = earthquakeEnabled;
		instance.script.earthquakeFrequency = earthquakeFrequency;
		instance.script.floodEnabled = floodEnabled;
		instance.script.floodFrequency = floodFrequency;
		instance.script.surface = surface;
		instance.script.lightningEnabled = lightningEnabled;
		instance.script.lightningFrequency = lightningFrequency;
		instance.script.earthquakeIntensity = earthquakeIntensity;
		instance.script.cloudsInitialized = cloudsInitialized;
		// Clouds are copied one by one while holding GameScreen.cloudLock, so the loop never
		// overlaps another block synchronized on that lock; when this level has no list, the
		// target's list is set to null.
		if(renderLayers != null)
		{
			instance.script.renderLayers = new ArrayList();
			synchronized(GameScreen.cloudLock)
			{
				for(CloudInstance c : (ArrayList<CloudInstance>) renderLayers)
				{
					instance.script.renderLayers.add(new CloudInstance(c));
				}
			}
		}
		else
		{
			instance.script.renderLayers = null;
		}
		if(hq != null)
		{
			instance.script.hq = new HqUnit(hq);
		}
		else
		{
			instance.script.hq = null;
		}
		instance.script.tileIds = tileIds;
		// Particle slots come from ParticleSlot.nextRow() and are filled in place; only the first
		// slotCount entries are used.
		slots = ParticleSlot.nextRow();
		this.slotCount = 0;
		synchronized(GameScreen.slotLock)
		{
			// Only rows from instance.flags up to, but not including, instance.colorIndex are
			// scanned, and each non-null tile is paired with the matching ctx.cells entry.
			for(row = instance.flags; row < instance.colorIndex; row++)
			{
				for(col = 0; col < GameConfig.instance.gridRows; col++)
				{
					if(tiles[row][col] != null)
					{
						ParticleSlot.initFrom(slots[this.slotCount],tiles[row][col],ctx.cells[row][col]);
						this.slotBuffer.add(slots[this.slotCount]);
						this.slotCount++;
					}
				}
			}
		}
		// Assign from buffer to array
		instance.effectSet = (ParticleSlot[]) this.slotBuffer.toArray(new ParticleSlot[slotBuffer.size()]);
		// The order of the tests matters: soundEnabled is checked first, so a robot that is both
		// soundEnabled and repairing lands in animationsC, not animationsA.
		for(row = 0; row < GameConfig.instance.maxHealth; row++)
		{
			if(objects[row] != null)
			{
				if(objects[row].soundEnabled)
				{
					this.lockedList.add(new RobotSnapshot(objects[row])); 
				}
				else if(objects[row].repairing)
				{
					this.repairingList.add(new RobotSnapshot(objects[row])); 
				}
				else
				{
					this.otherList.add(new RobotSnapshot(objects[row])); 
				}
			}
		}
		instance.animationsC = (RobotSnapshot[]) this.lockedList.toArray(new RobotSnapshot[this.lockedList.size()]);
		instance.animationsA = (RobotSnapshot[]) this.repairingList.toArray(new RobotSnapshot[this.repairingList.size()]);
		instance.animationsB = (RobotSnapshot[]) this.otherList.toArray(new RobotSnapshot[this.otherList.size()]);
		instance.script.flags = flags;
		instance.script.blinkValue = blinkValue;
		// Clearing the scratch lists here leaves them empty for the next populate() call on this
		// object.
		slotBuffer.clear();
		this.lockedList.clear();
		this.repairingList.clear();
		this.otherList.clear();
	}
	
	/**
	 * The cloud and lightning lists are cleared in place. flags is shared with the level it was
	 * handed on from by copy() or populate(), so it is replaced by an empty set rather than
	 * cleared. tiles and objects become null, so copy() and populate() need new arrays first.
	 */
	public final void reset()
	{
		// Scalar settings go back to their initial values, and tileIds becomes null rather than a
		// new ten-entry array.
		tiles = null;
		objects = null;
		hq = null;
		blink = false;
		score = 0;
		total = 0;
		remaining = 0;
		cloudIntensity = Intensity.LOW;
		cloudsEnabled = false;
		precipitationEnabled = false;
		precipitation = Precipitation.RAIN;
		earthquakeEnabled = false;
		earthquakeFrequency = Frequency.RARE;
		floodEnabled = false;
		floodFrequency = Frequency.RARE;
		surface = Surface.WATER;
		precipitationIntensity = Intensity.LOW;
		lightningEnabled = false;
		lightningFrequency = Frequency.RARE;
		earthquakeIntensity = Intensity.LOW;
		precipitationCount = 0;
		cloudsInitialized = false;
		blinkValue = 0;
		mirrored = false;
		muted = false;
		locked = false;
		tileIds = null;
		if(renderLayers != null)
		{
			renderLayers.clear();
		}
		if(spawns != null)
		{
			spawns.clear();
		}
		if(flags != null)
		{
			flags = new HashSet<Short>();
		}
		this.slotBuffer.clear();
		this.lockedList.clear();
		this.repairingList.clear();
		this.otherList.clear();
		robotState = null;
		slots = null;
		this.slotCount = -1;
	}
	
	public static void initPool()
	{
		// Must run before populate(), which indexes this array; each slot is a full ChunkData with
		// its own grid and object arrays.
		pool = new ChunkData[GameConfig.poolSize];
		for(int i = 0; i < GameConfig.poolSize; i++)
		{
			pool[i] = new ChunkData();
		}
		// Resetting the cursor makes the next populate() start again at pool[0].
		poolIndex = -1;
	}
	
	public static void clearPool()
	{
		// The entries become null but the array stays, so initPool() must run again before
		// populate() is used.
		for(int i = 0; i < GameConfig.poolSize; i++)
		{
			pool[i] = null;
		}
	}
}
