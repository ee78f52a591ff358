package app.screens;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The loop counters row and col and the list buffers are instance fields. copy() and populate() on
 * one instance must therefore not overlap.
 */
public final class ChunkData implements Level
{
	public SaveState[][] tiles;
	public RobotState[] objects;
	public HqUnit weather;
	public boolean enabled = false;
	public int strength = 0;
	public int density = 0;
	public int speed = 0;
	public boolean reverse = false;
	public Intensity windIntensity = Intensity.LOW;
	public boolean sleet = false;
	public Intensity hailIntensity = Intensity.LOW;
	public Precipitation precipitation = Precipitation.RAIN;
	public boolean frozen = false;
	public Frequency rainFrequency = Frequency.RARE;
	public boolean thundering = false;
	public Frequency hailFrequency = Frequency.RARE;
	public Surface surface = Surface.WATER;
	public boolean storming = false;
	public Frequency lightningFrequency = Frequency.RARE;
	public Intensity lightningIntensity = Intensity.LOW;
	public int lightningCount = 0;
	public boolean tinted = false;
	public BackgroundSegment[] tileIds = new BackgroundSegment[10];
	public ArrayList clouds;
	public ArrayList items;
	public Set<Short> flags = new HashSet<Short>();
	public int variant = 0;
	public boolean mirrored = false;
	public boolean muted = false;
	public boolean locked = false;
	private ArrayList slotBuffer = new ArrayList();
	private ArrayList lockedList = new ArrayList();
	private ArrayList repairingList = new ArrayList();
	private ArrayList otherList = new ArrayList();
	private int slotCount = -1;
	private RobotState robotState;
	private int row;
	private int col;
	private ParticleSlot[] slots;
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
		// The first index spans gridColumns and the second gridRows; objects has maxHealth slots.
		tiles = new SaveState[GameConfig.instance.gridColumns][GameConfig.instance.gridRows];
		objects = new RobotState[GameConfig.instance.maxHealth];
	}
	
	/**
	 * Deep-copies weather, tiles and objects. tileIds and flags are shared by reference, and
	 * clouds and items aren't copied.
	 */
	public final ChunkData copy()
	{
		final ChunkData other = new ChunkData();
		other.speed = speed;
		other.lightningCount = lightningCount;
		other.density = density;
		other.enabled = enabled;
		other.strength = strength;
		other.reverse = reverse;
		other.windIntensity = windIntensity;
		other.sleet = sleet;
		other.hailIntensity = hailIntensity;
		other.precipitation = precipitation;
		other.frozen = frozen;
		other.rainFrequency = rainFrequency;
		other.thundering = thundering;
		other.hailFrequency = hailFrequency;
		other.surface = surface;
		other.storming = storming;
		other.lightningFrequency = lightningFrequency;
		other.lightningIntensity = lightningIntensity;
		other.tinted = tinted;
		other.tileIds = tileIds;
		if(weather != null)
		{
			other.weather = new HqUnit(weather);
		}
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
		other.variant = variant;
		other.mirrored = mirrored;
		other.muted = muted;
		other.locked = locked;
		return other;
	}
	
	public final void populate(final PooledEntity instance, GameScreen ctx)
	{
		// Round-robin over the pool: starting from -1 with poolSize 4, the slots go 0, 1, 2, 3, 0.
		// A script handed out here is overwritten after poolSize further calls. initPool() must
		// have run first.
		poolIndex = ++poolIndex % GameConfig.poolSize;
		instance.script = pool[poolIndex];
		instance.script.speed = speed;
		instance.script.density = density;
		instance.script.lightningCount = lightningCount;
		instance.script.enabled = enabled;
		instance.script.strength = strength;
		instance.script.reverse = reverse;
		instance.script.windIntensity = windIntensity;
		instance.script.sleet = sleet;
		instance.script.hailIntensity = hailIntensity;
		instance.script.precipitation = precipitation;
		instance.script.frozen = frozen;
		instance.script.rainFrequency = rainFrequency;
		instance.script.thundering = thundering;
		instance.script.hailFrequency = hailFrequency;
		instance.script.surface = surface;
		instance.script.storming = storming;
		instance.script.lightningFrequency = lightningFrequency;
		instance.script.lightningIntensity = lightningIntensity;
		instance.script.tinted = tinted;
		if(clouds != null)
		{
			instance.script.clouds = new ArrayList();
			// Clouds are deep-copied while cloudLock is held.
			synchronized(GameScreen.cloudLock)
			{
				for(CloudInstance c : (ArrayList<CloudInstance>) clouds)
				{
					instance.script.clouds.add(new CloudInstance(c));
				}
			}
		}
		if(weather != null)
		{
			instance.script.weather = new HqUnit(weather);
		}
		instance.script.tileIds = tileIds;
		// Each non-null tile in the scanned rows takes the next entry of slots, so the row from
		// nextRow() needs at least that many.
		slots = ParticleSlot.nextRow();
		this.slotCount = 0;
		synchronized(GameScreen.slotLock)
		{
			// Rows run from instance.flags up to, but not including, instance.colorIndex.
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
		for(row = 0; row < GameConfig.instance.maxHealth; row++)
		{
			if(objects[row] != null)
			{
				// The first match wins, so an object with soundEnabled goes to animationsC even
				// when repairing is also set.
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
		// flags is shared with the pooled script, not copied.
		instance.script.flags = flags;
		instance.script.variant = variant;
		// The buffers are reused across calls and must be empty on entry.
		slotBuffer.clear();
		this.lockedList.clear();
		this.repairingList.clear();
		this.otherList.clear();
	}
	
	/**
	 * Collections are cleared in place, so anything sharing them, such as flags handed on by
	 * copy() or populate(), is emptied too. tiles and objects become null, so copy() and
	 * populate() need new arrays first.
	 */
	public final void reset()
	{
		tiles = null;
		objects = null;
		weather = null;
		enabled = false;
		strength = 0;
		density = 0;
		speed = 0;
		windIntensity = Intensity.LOW;
		reverse = false;
		sleet = false;
		precipitation = Precipitation.RAIN;
		frozen = false;
		rainFrequency = Frequency.RARE;
		thundering = false;
		hailFrequency = Frequency.RARE;
		surface = Surface.WATER;
		hailIntensity = Intensity.LOW;
		lightningFrequency = Frequency.RARE;
		lightningIntensity = Intensity.LOW;
		lightningCount = 0;
		tinted = false;
		variant = 0;
		mirrored = false;
		muted = false;
		locked = false;
		tileIds = null;
		if(clouds != null)
		{
			clouds.clear();
		}
		if(items != null)
		{
			items.clear();
		}
		if(flags != null)
		{
			flags.clear();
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
		pool = new ChunkData[GameConfig.poolSize];
		for(int i = 0; i < GameConfig.poolSize; i++)
		{
			pool[i] = new ChunkData();
		}
		// The next populate() takes slot 0.
		poolIndex = -1;
	}
	
	/**
	 * Keeps the array but nulls its entries, so populate() needs initPool() again afterwards.
	 */
	public static void clearPool()
	{
		for(int i = 0; i < GameConfig.poolSize; i++)
		{
			pool[i] = null;
		}
	}
}
