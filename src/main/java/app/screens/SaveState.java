/*
 * A mutable bundle of twenty numbered flags and per-player or per-tile settings: health, energy,
 * selected block, sound, score, lives, hot and fixed. The copy constructor assigns every field one
 * by one, so a field added to the class must be added there as well, or copies will keep its
 * default.
 */
package app.screens;

public final class SaveState {

    public boolean flag1 = false;

    public boolean flag2 = false;

    public boolean flag3 = false;

    public boolean flag4 = false;

    public boolean flag5 = false;

    public boolean flag6 = false;

    public boolean flag7 = false;

    public boolean flag8 = false;

    public boolean flag9 = false;

    public boolean flag10 = false;

    public boolean flag11 = false;

    public boolean flag12 = false;

    public boolean flag13 = false;

    public boolean flag14 = false;
    
    public boolean flag15 = false;

    public boolean flag16 = false;

    public boolean flag17 = false;

    public boolean flag18 = false;

    public boolean flag19 = false;

    public boolean flag20 = false;

    /**
     * stageIndex, elapsedTime and seed are private, and the copy constructor is the only code
     * shown that sets them.
     */
    private int stageIndex = 0;

    public int maxHealth = 300;

    public int maxEnergy = 25;
    
    /**
     * Starts at -1. A Bullet built from this state indexes blockDatas with this value, so it must
     * be set to a real block first.
     */
    public int selectedBlock = -1;

    public boolean soundEnabled = true;

    private float elapsedTime = 0.0F;

    public boolean paused = false;

    public float scoreX = 0.0F;

    public float scoreY = 0.0F;

    public boolean visible = false;

    public float volume = 0.0F;

    private long seed = 0L;

    public boolean finished = false;

    public boolean active = true;

    public int score = 0;

    public int lives = 0;

    /**
     * A hot tile (lava) turns rain that falls on it into steam. A fixed tile is pre-placed and
     * does not count towards the blocks to win.
     */
    public boolean hot = false;

    /**
     * Both the hot and fixed flags start false.
     */
    public boolean fixed = false;

    /**
     * Package-private, so new blank states come only from this package. Everything else goes
     * through the copy constructor.
     */
    SaveState() { 
    }

    /**
     * Assignments are not in declaration order; flag15 comes near the end, for example. Each
     * declared field is copied exactly once.
     */
    public SaveState(final SaveState s) {
    	flag1 = s.flag1;
    	scoreY = s.scoreY;
    	flag2 = s.flag2;
    	flag3 = s.flag3;
    	flag4 = s.flag4;
    	flag5 = s.flag5;
    	flag6 = s.flag6;
    	flag7 = s.flag7;
    	flag8 = s.flag8;
    	flag9 = s.flag9;
    	flag10 = s.flag10;
    	flag11 = s.flag11;
    	flag12 = s.flag12;
    	flag13 = s.flag13;
    	flag14 = s.flag14;        
    	flag16 = s.flag16;
    	flag17 = s.flag17;
    	flag18 = s.flag18;
    	flag19 = s.flag19;
    	flag20 = s.flag20;
    	selectedBlock = s.selectedBlock;
    	maxHealth = s.maxHealth;
    	maxEnergy = s.maxEnergy;
    	stageIndex = s.stageIndex;        
    	soundEnabled = s.soundEnabled;
    	elapsedTime = s.elapsedTime;
    	paused = s.paused;
    	scoreX = s.scoreX;
        visible = s.visible;
        volume = s.volume;
        seed = s.seed;
        finished = s.finished;
        flag15 = s.flag15;       
        score = s.score;
        lives = s.lives;
        active = s.active;
        hot = s.hot;
        fixed = s.fixed;
    }

    /**
     * Equality compares only lives and score, so states that differ in any flag or setting still
     * count as equal. An argument of any other type, or null, is not equal.
     */
    @Override
    public final boolean equals(final Object o) {
    	// lives is compared first. For example, lives 3 against 2 returns false without looking at
    	// score, while lives 3 and score 100 on both sides returns true.
    	if (!(o instanceof SaveState)) {
    		return false;
    	} else {
	    	if (this.lives != ((SaveState) o).lives) {
	    		return false;
	    	} else {
	    		if (this.score == ((SaveState) o).score) {
	    			return true;
	    		} else {
	    			return false;
	    		}
	    	}
    	}
    }
}
