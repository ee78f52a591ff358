/*
 * Records one content pack: its source and mode, scores and counters, visibility flags and level
 * requirements. The first constructor sets the source and name and derives loaded2 from the
 * source. The second copies another pack field by field, giving this one its own tags, counters
 * and seen containers while sharing the strings and the texture.
 */
package app.screens;

import java.util.HashSet;

public class ContentPack extends LevelInfo
{
	public PackSource type = PackSource.USER;
	public String name2 = GameConfig.dataVersion;
	public PackMode mode = PackMode.NORMAL;
	public int level = 0;
	public String[] tags = null;
	public boolean enabled = false;
	public int priority = 0;
	public int rank = 0;
	public boolean locked = false;
	public int slot = -1;
	public int score = 0;
	public int coins = 0;
	public boolean pinned = false;
	public String title;
	private PackImage texture;
	/**
	 * The length is fixed by GameConfig.instance.capsuleHeight when the pack is built, so
	 * GameConfig.instance must exist first.
	 */
	public int[] counters = new int[GameConfig.instance.capsuleHeight];
	public int dataValue = 0;
	public int sortValue = 0;
	public int extraValue = 0;
	public boolean modified = false;
	public boolean customized = false;
	public HashSet seen = new HashSet();
	public String description = null;
	public volatile boolean loaded2 = false;
	public boolean visible = true;
	public boolean visible2 = true;
	public boolean visible3 = true;
	public boolean visible4 = true;
	public boolean visible5 = true;
	public boolean visible6 = true;
	public int useCount = 0;
	public int selectedIndex = -1;
	public boolean available = true;
	public boolean corrupt = false;
	public boolean unlocked = false;
	public int requiredRobots = 0;
	public int blocksToWin = 0;
	public int maxMissiles = 0;
	public int backgroundMusicIndex = 0;
	public boolean idleTimerEnabled = false;
	
	/**
	 * PACKAGED packs start with loaded2 false and USER packs with true. A null source matches
	 * neither branch and keeps the initial false, and all other fields keep their initializers.
	 */
	public ContentPack(PackSource src, String nm)
	{
		this.type = src;
		this.name = nm;
		if(this.type == PackSource.PACKAGED)
		{
			loaded2 = false;
		}
		else if(this.type == PackSource.USER)
		{
			loaded2 = true;
		}
	}
	
	public static enum PackSource
	{
		PACKAGED,
		USER
		;
	}
	
	public static enum PackMode
	{
		NORMAL,
		OVERLOAD,
		CLONES
		;
	}
	
	/**
	 * Field initializers run before this body, so a null pack.counters or pack.seen leaves this
	 * pack with a fresh zeroed array or an empty set, while a null pack.tags leaves tags null.
	 */
	public ContentPack(ContentPack pack)
	{
		type = pack.type;
		name = pack.name;
		name2 = pack.name2;
		mode = pack.mode;
		level = pack.level;
		enabled = pack.enabled;
		if(pack.tags != null)
		{
			tags = new String[pack.tags.length];
			System.arraycopy(pack.tags, 0, tags, 0, pack.tags.length);
		}
		title = pack.title;
		texture = pack.texture;
		priority = pack.priority;
		rank = pack.rank;
		locked = pack.locked;
		slot = pack.slot;
		coins = pack.coins;
		score = pack.score;
		pinned = pack.pinned;
		if(pack.counters != null)
		{
			counters = new int[pack.counters.length];
			System.arraycopy(pack.counters, 0, counters, 0, pack.counters.length);
		}
		dataValue = pack.dataValue;
		sortValue = pack.sortValue;
		extraValue = pack.extraValue;
		modified = pack.modified;
		customized = pack.customized;
		if(pack.seen != null)
		{
			// A new set holding the same elements, so adding to or removing from one pack's seen
			// does not change the other's.
			seen = new HashSet(pack.seen);
		}
		description = pack.description;
		loaded2 = pack.loaded2;
		visible = pack.visible;
		visible2 = pack.visible2;
		visible3 = pack.visible3;
		visible4 = pack.visible4;
		visible5 = pack.visible5;
		visible6 = pack.visible6;
		useCount = pack.useCount;
		selectedIndex = pack.selectedIndex;
		available = pack.available;
		corrupt = pack.corrupt;
		unlocked = pack.unlocked;
		requiredRobots = pack.requiredRobots;
		blocksToWin = pack.blocksToWin;
		maxMissiles = pack.maxMissiles;
		backgroundMusicIndex = pack.backgroundMusicIndex;
		idleTimerEnabled = pack.idleTimerEnabled;
	}
	
}
