/*
 * Holds the mutable state of one robot: bounds and grid position, movement direction and timers,
 * health with a derived damage level and speed multiplier, animation frame counters, owner and
 * dependent links, and the particle effects and looping sound it owns. Most methods read the
 * robot's static tuning through Game.instance.robotManager.robotTypes[type], so type must hold a
 * valid index before they run. Health changes go through updateDamageLevel, whose damageLevel and
 * speedMultiplier then drive updateDamageEffect and slow the animation timers in update. The
 * movement methods pick a direction and a random duration, and update advances the matching frame
 * sequence each tick.
 */
package app.screens;

import java.util.HashSet;
import java.util.Iterator;

public final class RobotState {
    public static int defaultIdleTime = 30;

    /**
     * Stage numbers run from 1 to 6 as plain int constants; only FIRST, FOURTH and SIXTH are
     * readable outside RobotState.
     */
    public final static class Stage {
        public final static int FIRST = 1;
        private static int SECOND = 2;
        private static int THIRD = 3;
        public final static int FOURTH = 4;
        private static int FIFTH = 5;
        public final static int SIXTH = 6;

        private final static int[] VALUES = new int[] {
            FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH
        };

        protected Stage() {

        }
    }

    /**
     * Variant numbers 1 to 3 as int constants.
     */
    public final static class Variant {
        public final static int ONE = 1;
        public final static int TWO = 2;
        public final static int THREE = 3;

        private final static int[] VALUES = new int[] { ONE, TWO, THREE };

        /**
         * Returns a fresh clone on each call, so a caller that changes the result leaves the
         * shared VALUES array untouched.
         */
        public static int[] copyValues() {
            return VALUES.clone();
        }

        protected Variant() {

        }
    }
    /**
     * Every new state starts as variant THREE; the copy constructor overwrites it with the
     * source's variant.
     */
    public int variant = Variant.THREE;

    /**
     * A robot is active, repairing or disabled (EnumSwitchMaps numbers these for switches).
     */
    public final static class Status {
        public final static int ACTIVE = 1;
        public final static int REPAIRING = 2;
        public final static int DISABLED = 3;

        private final static int[] VALUES = new int[] { ACTIVE, REPAIRING, DISABLED };

        /**
         * Clones the array the same way Variant.copyValues does.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected Status() {

        }
    }

    /**
     * update reads only horizontalMovement, where MOVING_NONE selects the idle texture;
     * verticalMovement is only set by the vertical move methods.
     */
    public enum Movement {
        MOVING_NONE,
        MOVING_LEFT,
        MOVING_RIGHT,
        MOVING_UP,
        MOVING_DOWN
    };

    public Movement horizontalMovement = Movement.MOVING_NONE;
    public Movement verticalMovement = Movement.MOVING_NONE;
    public int initialStage = Stage.FIRST;

    /**
     * Used only while an axis of bounds is still -1, when updatePosition converts the grid cell
     * into screen units.
     */
    public int gridX = 0;
    public int gridY = 0;
    public float scaleX = 1.0f;
    public float frameDelay = 0.05f;
    private float speedFactor = 1.0f;
    /**
     * Field initializers run in order, so this copies frameDelay's 0.05 at construction and does
     * not follow later changes to frameDelay.
     */
    public float defaultFrameDelay = frameDelay;

    private float maxSpeed = 50.0f;
    /**
     * Starts equal to maxSpeed, 50.
     */
    public float speedLimit = maxSpeed;

    /**
     * Whole seconds since the epoch at creation; moveLeft, moveRight and stopHorizontal replace it
     * with the time they are given, so it marks the start of any horizontal move or stop.
     */
    public long leftMoveTime = System.currentTimeMillis()/1000L;
    /**
     * Redrawn at random by each horizontal move or stop.
     */
    public long leftMoveDuration = 2L;

    public long verticalMoveTime = System.currentTimeMillis()/1000L;
    public long verticalMoveDuration = 2L;

    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public int maxHealth = 100;
    public int health = maxHealth;
    /**
     * An x or y of exactly -1 marks an unplaced robot; updatePosition then places that axis from
     * the grid cell.
     */
    public Rectangle bounds = new Rectangle(-1.0F, -1.0F, 0.0F, 0.0F);
    /**
     * Left at -1, every lookup through robotTypes[type] would throw
     * ArrayIndexOutOfBoundsException, so it must be assigned before use.
     */
    public int type = -1;

    /**
     * Texture id chosen by update or stopHorizontal; it stays -1 until one of them runs.
     */
    public int frame = -1;
    /**
     * Left and right sequences keep separate timers and frame indexes, so changing direction
     * resumes each where it stopped; rubble kicking shares the right-hand pair.
     */
    private float leftFrameTimer = 0.0f;
    public int leftFrame = 0;
    private float rightFrameTimer = 0.0f;
    public int rightFrame = 0;
    public float delay = 0.0f;
    public int scale = 0;

    public boolean digging = false;
    public boolean walking = false;
    public boolean rubbleKicking = false;
    public boolean shooting = false;
    public boolean stunned = false;
    public boolean reversed = false;

    /**
     * The link is kept on both sides: an owner holds its dependents in dependents, and detach
     * clears both. The copy constructor carries neither over.
     */
    public RobotState owner = null;
    /**
     * Raw set of RobotState entries that stays null by default; detach skips it while null.
     */
    public HashSet dependents = null;

    public boolean hidden = false;
    public long lastTouchTime = 0L;

    public boolean busy = false;
    public long busyStart = 0L;
    public long lastHitTime = 0L;

    /**
     * Scale handed to the damage effect when it is built.
     */
    float effectScale = 1.0f;
    public short damageLevel = 0; // 0 = undamaged, 6 = destroyed
    /**
     * Damage level that the current damage effect was built for; a different damageLevel makes
     * updateDamageEffect rebuild it.
     */
    private short previousDamageLevel = 0;
    /**
     * Owned here: created by updateLightEffect and disposed either there or in detach.
     */
    private ParticleEffect lightEffect = null;
    /**
     * The copy constructor resets this, so a copy builds its own damage effect instead of reusing
     * the source's.
     */
    private boolean effectCreated = false;

    /**
     * Scales animation timing in update; updateDamageLevel moves it from 1.0 down to 0.0 as damage
     * rises.
     */
    public float speedMultiplier = 1.0f;

    public boolean stopped = false;

    public long lastShotTime = -1;

    public boolean soundEnabled = true;

    public boolean repairing = false;
    public long attackTime = -1;
    public String identifier = null;

    /**
     * A number no other robot state of this run has; RobotSnapshot keeps it to name its robot.
     */
    private static long lastUniqueId = 0L;
    /**
     * Drawn from the static counter at construction, so the first state gets 1 and a state made by
     * the copy constructor gets a new number instead of its source's.
     */
    public long uniqueId = nextUniqueId();

    public String transportTarget = null;

    private long lastSoundTime = 0L;
    private long lastFrameTime = 0L;

    /**
     * Id from the last startLoopSound call, or -1 when none is held.
     */
    private long soundId = -1L;

    /**
     * Each state seeds its own generator from System.nanoTime; it is used only to draw move
     * durations.
     */
    private RandomSource random = new RandomSource(System.nanoTime());

    private int spriteX;
    private int spriteY;
    private int spriteZ;
    /**
     * Owned here and replaced, with the old one disposed, in updateDamageEffect.
     */
    private ParticleEffect damageEffect;

    /**
     * Package-private, so only this package creates blank states; every field keeps its
     * initializer value.
     */
    RobotState() {
    }

    /**
     * Synchronized on the class so concurrent constructions cannot read the same counter value;
     * the pre-increment makes the first id 1.
     */
    private static synchronized long nextUniqueId() {
        return ++lastUniqueId;
    }

    /**
     * Copies movement, animation, health and flag fields but not links, effects, sound id, unique
     * id, timing marks or the random generator. owner and dependents become null, the effects
     * start empty and effectCreated is false, so effects are rebuilt on first use. bounds gets its
     * own Rectangle when the source has one; otherwise the default with -1 x and y stays, and
     * updatePosition then places the copy from its grid cell.
     */
    public RobotState(RobotState savedState) {
        identifier = savedState.identifier;
        transportTarget = savedState.transportTarget;
        variant = savedState.variant;
        horizontalMovement = savedState.horizontalMovement;
        verticalMovement = savedState.verticalMovement;
        initialStage = savedState.initialStage;
        lastHitTime = savedState.lastHitTime;
        gridX = savedState.gridX;
        gridY = savedState.gridY;
        spriteX = savedState.spriteX;
        spriteY = savedState.spriteY;
        spriteZ = savedState.spriteZ;
        scaleX = savedState.scaleX;
        frameDelay = savedState.frameDelay;
        speedFactor = savedState.speedFactor;
        defaultFrameDelay = savedState.defaultFrameDelay;
        maxSpeed = savedState.maxSpeed;
        speedLimit = savedState.speedLimit;
        leftMoveTime = savedState.leftMoveTime;
        leftMoveDuration = savedState.leftMoveDuration;
        verticalMoveTime = savedState.verticalMoveTime;
        verticalMoveDuration = savedState.verticalMoveDuration;
        offsetX = savedState.offsetX;
        offsetY = savedState.offsetY;
        maxHealth = savedState.maxHealth;
        health = savedState.health;
        if (savedState.bounds != null)
            bounds = new Rectangle(savedState.bounds);
        type = savedState.type;
        frame = savedState.frame;
        leftFrameTimer = savedState.leftFrameTimer;
        leftFrame = savedState.leftFrame;
        rightFrameTimer = savedState.rightFrameTimer;
        rightFrame = savedState.rightFrame;
        delay = savedState.delay;
        scale = savedState.scale;

        busy = savedState.busy;
        busyStart = savedState.busyStart;

        digging = savedState.digging;
        walking = savedState.walking;
        rubbleKicking = savedState.rubbleKicking;
        shooting = savedState.shooting;
        stunned = savedState.stunned;
        stopped = savedState.stopped;

        reversed = savedState.reversed;
        owner = null;
        dependents = null;

        hidden = savedState.hidden;
        lastTouchTime = savedState.lastTouchTime;

        damageEffect = null;
        effectScale = savedState.effectScale;

        attackTime = savedState.attackTime;

        soundEnabled = savedState.soundEnabled;

        repairing = savedState.repairing;

        damageLevel = savedState.damageLevel;
        speedMultiplier = savedState.speedMultiplier;
        previousDamageLevel = savedState.previousDamageLevel;
        effectCreated = false;
    }

    /**
     * Returns splitFrames while digging, else idleFrames while walking, else walkFrames; digging
     * wins if both flags are set. updatePosition multiplies the result into the bounds width.
     */
    public final int getFrameIndex() {
        if (digging) {
            return Game.instance.robotManager.robotTypes[type].splitFrames;
        } else if (walking) {
            return Game.instance.robotManager.robotTypes[type].idleFrames;
        } else {
            return Game.instance.robotManager.robotTypes[type].walkFrames;
        }
    }

    /**
     * Heals only while health is above zero, so a destroyed robot stays destroyed and gets false.
     * Because health is an int, the compound += truncates: 50 plus 2.7 gives 52. The result is
     * capped at maxHealth, the level is recomputed, and true means the robot is back at level 0.
     */
    public final boolean addHealth(float health) {
        if (this.health <= 0) {
            return false;
        }
        this.health += health;
        if (this.health >= maxHealth)
            this.health = maxHealth;
        updateDamageLevel();
        return (damageLevel == 0);
    }

    /**
     * There is no lower bound, so health can go below zero; any value at or below zero becomes
     * level 6, and true is returned exactly then. Truncation applies here too: 10 minus 2.5 leaves
     * 7.
     */
    public final boolean removeHealth(float health) {
        this.health -= health;
        updateDamageLevel();
        return (damageLevel == 6);
    }

    /**
     * Maps health to a level and speed multiplier: 6 and 0.0 at or below zero, 0 and 1.0 at or
     * above the type's scoreValue, otherwise bands of health divided by scoreValue. With
     * scoreValue 200 and health 130 the ratio is 0.65, giving level 2 and 0.6; health 30 gives
     * 0.15, level 5 and 0.1.
     */
    public void updateDamageLevel() {
        if (health <= 0) {
            damageLevel = 6;
            speedMultiplier = 0.0f;
        } else if (health >= Game.instance.robotManager.robotTypes[type].scoreValue) {
            damageLevel = 0;
            speedMultiplier = 1.0f;
        } else {
            // The cast makes the division fractional; integer division would give 0 for every
            // health below scoreValue.
            float percentHealth = health / (float) Game.instance.robotManager.robotTypes[type].scoreValue;

            // Each band includes its lower bound, so health 160 of 200, a ratio of 0.8, is still
            // level 1.
            if (percentHealth >= 0.8) {
                damageLevel = 1;
                speedMultiplier = 0.8f;
            } else if (percentHealth >= 0.6) {
                damageLevel = 2;
                speedMultiplier = 0.6f;
            } else if (percentHealth >= 0.4) {
                damageLevel = 3;
                speedMultiplier = 0.4f;
            } else if (percentHealth >= 0.2) {
                damageLevel = 4;
                speedMultiplier = 0.2f;
            } else {
                damageLevel = 5;
                speedMultiplier = 0.1f;
            }

            if (damageLevel < 0) {
                damageLevel = 0;
                speedMultiplier = 1.0f;
            }
            if (damageLevel > 6) {
                damageLevel = 6;
                speedMultiplier = 0.0f;
            }
        }
    }

    /**
     * True for every level from 1 through 6, so a destroyed robot also counts as damaged.
     */
    public final boolean isDamaged() {
        if (damageLevel == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears stopped, sets leftward movement, records the given time as the horizontal start and
     * draws a duration of random.nextInt(5) plus one.
     */
    public final void moveLeft(long leftMoveTime) {
        stopped = false;
        this.horizontalMovement = Movement.MOVING_LEFT;
        this.leftMoveTime = leftMoveTime;
        this.leftMoveDuration = random.nextInt(5) + 1;
    }

    /**
     * Same as moveLeft but rightward; both directions share leftMoveTime and leftMoveDuration.
     */
    public final void moveRight(long leftMoveTime) {
        stopped = false;
        this.horizontalMovement = Movement.MOVING_RIGHT;
        this.leftMoveTime = leftMoveTime;
        this.leftMoveDuration = random.nextInt(5) + 1;
    }

    /**
     * Unlike stopVertical, this also sets frame straight to the type's idle texture, so the idle
     * image shows before the next update; a new duration is drawn as for a move.
     */
    public final void stopHorizontal(long leftMoveTime) {
        stopped = false;
        this.horizontalMovement = Movement.MOVING_NONE;
        this.leftMoveTime = leftMoveTime;
        this.frame = Game.instance.robotManager.robotTypes[type].idleTexture;
        this.leftMoveDuration = random.nextInt(5) + 1;
    }

    /**
     * Vertical moves keep their own start time and draw their duration from random.nextInt(10)
     * plus one, not the nextInt(5) the horizontal ones use.
     */
    public final void moveUp(long verticalMoveTime) {
        stopped = false;
        this.verticalMovement = Movement.MOVING_UP;
        this.verticalMoveTime = verticalMoveTime;
        this.verticalMoveDuration = random.nextInt(10) + 1;
    }

    public final void moveDown(long verticalMoveTime) {
        stopped = false;
        this.verticalMovement = Movement.MOVING_DOWN;
        this.verticalMoveTime = verticalMoveTime;
        this.verticalMoveDuration = random.nextInt(10) + 1;
    }

    public final void stopVertical(long verticalMoveTime) {
        stopped = false;
        this.verticalMovement = Movement.MOVING_NONE;
        this.verticalMoveTime = verticalMoveTime;
        this.verticalMoveDuration = random.nextInt(10) + 1;
    }

    /**
     * Returns the effect for the current damage level, or null when undamaged. While the level
     * matches the one the effect was built for, the same effect restarts when complete and follows
     * bounds; a level change disposes it and builds a new one from the asset robotDamage_level
     * plus the level, such as robotDamage_level3. The effect stays owned by this state, and any
     * Throwable gives null.
     */
    public final ParticleEffect updateDamageEffect() {
        try {
            // This parses as: level 0 gives false, and any other level gives true, since the inner
            // true | ... is always true; so every non-zero level, 6 included, shows an effect.
            if (damageLevel == 0 ? false : true | damageLevel == 6 ? true : false) {
                if (effectCreated && damageLevel == previousDamageLevel) {
                    if (damageEffect.isComplete()) {
                        damageEffect.reset();
                    }
                    // Type 5 anchors at the top of bounds, the others two thirds up: bounds 100
                    // high at y 40 gives y 140 for type 5 and about 106.7 otherwise.
                    if (type != 5) {
                        damageEffect.setPosition(bounds.x + bounds.width / 2.0F, bounds.y + (bounds.height / 3.0F) * 2.0F);
                    } else {
                        damageEffect.setPosition(bounds.x + bounds.width / 2.0F, bounds.y + bounds.height);
                    }
                } else {
                    // Recorded before building, so the next call at the same level takes the reuse
                    // branch.
                    effectCreated = true;
                    previousDamageLevel = damageLevel;

                    // Disposing before replacement releases the old effect instead of dropping its
                    // only reference.
                    if (damageEffect != null) {
                        damageEffect.dispose();
                        damageEffect = null;
                    }

                    damageEffect =
                            new ParticleEffect(Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("robotDamage_level" + (int) damageLevel)].payload);
                    Platform.ParcelHelper.scaleEffect(
                            Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("robotDamage_level" + (int) damageLevel)].payload,
                            damageEffect,
                            effectScale);

                    if (type != 5) {
                        damageEffect.setPosition(bounds.x + bounds.width / 2.0F, bounds.y + (bounds.height / 3.0F) * 2.0F);
                    } else {
                        damageEffect.setPosition(bounds.x + bounds.width / 2.0F, bounds.y + bounds.height);
                    }
                    damageEffect.start();
                }
                return damageEffect;
            } else {
                return null;
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Builds a fresh cannon effect for type 2 only, returning null for other types or a destroyed
     * robot. With originFront the normal asset starts at the left edge of bounds, otherwise the
     * reversed asset starts at the right edge, both two thirds up. The effect isn't kept here, so
     * each call makes a new one whose lifetime rests with the caller; any build failure becomes a
     * RuntimeException.
     */
    public final ParticleEffect createShootEffect(boolean originFront) {
        try {
            if (type != 2)
                return null;

            ParticleEffect fireEffect = null;
            if (damageLevel == 6 ? true : false) {
                return null;
            }

            if (originFront) {
                fireEffect = new ParticleEffect(Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("tankklopsCannon")].payload);
                Platform.ParcelHelper.scaleEffect(
                        Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("tankklopsCannon")].payload,
                        fireEffect,
                        1.0f);
                fireEffect.setPosition(bounds.x, bounds.y + (bounds.height / 3.0F) * 2.0F);

            } else {
                fireEffect = new ParticleEffect(Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("tankklopsCannonReversed")].payload);
                Platform.ParcelHelper.scaleEffect(
                        Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("tankklopsCannonReversed")].payload,
                        fireEffect,
                        1.0f);
                fireEffect.setPosition(bounds.x + bounds.width, bounds.y + (bounds.height / 3.0F) * 2.0F);
            }
            fireEffect.start();
            return fireEffect;
        } catch (Throwable t) {
            throw new RuntimeException("Unable to instantiate a shooting particle effect.");
        }
    }

    /**
     * Keeps one light effect for type 5 while transportTarget is set: built and started on first
     * need, then only moved to follow bounds. With no target a held effect is disposed and null
     * returned; other types and a destroyed robot get null without touching it. Failures print
     * their stack trace and become a RuntimeException.
     */
    public final ParticleEffect updateLightEffect() {
        try {
            if (type != 5)
                return null;
            if (damageLevel == 6 ? true : false) {
                return null;
            }
            if (transportTarget == null) {
                if (lightEffect != null) {
                    lightEffect.dispose();
                    lightEffect = null;
                }
                return null;
            }
            if (lightEffect == null) {
                lightEffect = new ParticleEffect(Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("transportalbotLight")].payload);
                Platform.ParcelHelper.scaleEffect(
                        Game.instance.assetCache.effects[Game.instance.assetCache.assetIndex.get("transportalbotLight")].payload,
                        lightEffect,
                        1.0f);
                // Centred on bounds, then shifted by minus five ppuY units on y.
                lightEffect.setPosition(bounds.x + bounds.width / 2.0F, bounds.y + bounds.height / 2.0F - AbstractScreen.ppuY * 5.0f);
                lightEffect.start();
            } else {
                lightEffect.setPosition(bounds.x + bounds.width / 2.0F, bounds.y + bounds.height / 2.0F - AbstractScreen.ppuY * 5.0f);
            }
            return lightEffect;
        } catch (Throwable t) {
            t.printStackTrace();
            throw new RuntimeException("Unable to instantiate a general animation particle effect.");
        }
    }

    /**
     * An axis still at exactly -1 is set from the grid cell times the config scale and pixels per
     * unit; a placed axis is divided by the tile physics size and multiplied by pixels per unit.
     * With gridX 3, renderScale 2 and ppuX 10, x becomes 60. Width comes from getFrameIndex and
     * height from the type's shatterFrames, scaled the same way.
     */
    public final void updatePosition(float tilePhysicsWidth, float tilePhysicsHeight) {
        if (bounds.x == -1.0f) {
            bounds.x = (float) gridX * GameConfig.instance.renderScale * AbstractScreen.ppuX;
        } else {
            bounds.x = (bounds.x / tilePhysicsWidth) * AbstractScreen.ppuX;
        }
        if (bounds.y == -1.0f) {
            bounds.y = (float) gridY * GameConfig.instance.physicsScale * AbstractScreen.ppuY;
        } else {
            bounds.y = (bounds.y / tilePhysicsHeight) * AbstractScreen.ppuY;
        }

        bounds.width = getFrameIndex() * GameConfig.instance.renderScale * AbstractScreen.ppuX; // image width
        bounds.height = Game.instance.robotManager.robotTypes[type].shatterFrames * GameConfig.instance.physicsScale * AbstractScreen.ppuY; // image height
    }

    /**
     * The first call records the time and returns true; later calls return true, and record the
     * new time, only once 0.07 s or more has passed. A refused call keeps the old mark, so time
     * adds up: 50,000,000 ns after the mark is refused, 80,000,000 ns passes.
     */
    public final boolean shouldAnimate(long time) {
        if (lastFrameTime == 0L) {
            lastFrameTime = time;
            return true;
        }

        // elapsed nanoseconds converted to seconds
        float timeDiff = ((float) (time - lastFrameTime)) / 1E09F;
        if (timeDiff < 0.07F) {
            return false;
        }

        lastFrameTime = time;
        return true;
    }

    public final void clearBusy() {
        busy = false;
        busyStart = 0L;
    }

    /**
     * Plays the type's explosionSound at half volume and keeps the id for stopLoopSound; Robot5
     * sets that sound to its digging sound. A second call before stopLoopSound overwrites the id,
     * so only the latest play can be stopped through this state.
     */
    public final void startLoopSound(GameScreen screen) {
        if (!soundEnabled) {
            return;
        }
        soundId = SoundAsset.playIfReadyWithVolume(Game.instance.assetCache.sprites[Game.instance.robotManager.robotTypes[type].explosionSound].soundAsset, screen.soundOptions, 0.5F);
    }

    /**
     * Stops the playback only if the sound is loaded, but clears the id either way, so a repeat
     * call does nothing.
     */
    public final void stopLoopSound() {
        if (soundId == -1L)
            return;
        SoundAsset soundAsset = Game.instance.assetCache.sprites[Game.instance.robotManager.robotTypes[type].explosionSound].soundAsset;
        long id = soundId;
        if (soundAsset.sound != null) {
            soundAsset.sound.stop(id);
        }
        soundId = -1L;
    }

    /**
     * Plays the type's hitSound, which each RobotN.loadAssets sets to its walking sound; update
     * calls this on chosen frames.
     */
    private void playStepSound(GameScreen screen) {
        if (!soundEnabled) {
            return;
        }

        SoundAsset.playIfReadyWithVolume(Game.instance.assetCache.sprites[Game.instance.robotManager.robotTypes[type].hitSound].soundAsset, screen.soundOptions, 0.5F);
    }

    /**
     * Plays the type's deathSound at half volume; Robot5 sets it to its rubble-kick sound.
     */
    public final void playConstructionSound(GameScreen screen) {
        if (!soundEnabled) {
            return;
        }
        SoundAsset.playIfReadyWithVolume(Game.instance.assetCache.sprites[Game.instance.robotManager.robotTypes[type].deathSound].soundAsset, screen.soundOptions, 0.5F);
    }

    /**
     * Plays explosionExpulsion at 0.75, louder than the 0.5 the other robot sounds here use.
     */
    public final void playDeathSound(GameScreen screen) {
        if (!soundEnabled) {
            return;
        }
        SoundAsset.playIfReadyWithVolume(Game.instance.assetCache.sprites[Game.instance.robotManager.robotTypes[type].explosionExpulsion].soundAsset, screen.soundOptions, 0.75F);
    }

    /**
     * Breaks every link in both directions: each dependent loses its owner and walking flag before
     * the set is emptied, and this state leaves its owner's dependents. It also drops
     * transportTarget and disposes the light effect, as updateLightEffect does once the target is
     * gone. The owner branch needs that owner's dependents set to be non-null.
     */
    public final void detach() {
        if (dependents != null) {
            Iterator d = dependents.iterator();
            RobotState dependent = null;
            while (d.hasNext()) {
                dependent = (RobotState) d.next();
                dependent.walking = false;
                dependent.owner = null;
            }
            // Cleared only after the loop, because removing from a HashSet outside its iterator
            // during iteration throws ConcurrentModificationException.
            dependents.clear();
        }

        if (owner != null) {
            walking = false;
            owner.dependents.remove(this);
            owner = null;
        }
        transportTarget = null;
        if (lightEffect != null) {
            lightEffect.dispose();
            lightEffect = null;
        }
    }

    /**
     * Advances one sequence per call: rubble kicking comes first and uses the right-facing
     * textures, then left or right movement; with no horizontal movement the frame becomes the
     * idle texture. Timers grow by dt times speedMultiplier, so damage slows the animation and a
     * destroyed robot, at multiplier 0, holds its frame.
     */
    public final void update(GameScreen screen, float dt) {
        if (rubbleKicking) {
            rightFrameTimer = rightFrameTimer + (dt * speedMultiplier);
            // The frame steps once the scaled timer passes frameDelay, and the timer returns to
            // zero, dropping any overshoot. With dt 0.016, multiplier 1 and frameDelay 0.05 the
            // step comes on the fourth tick at 0.064; at multiplier 0.4 it takes eight ticks.
            if (rightFrameTimer > frameDelay) {
                rightFrameTimer = 0.0f;
                // Sequences run over frames 0 to 10, so each type's texture arrays need at least
                // 11 entries.
                rightFrame = rightFrame + 1;
                // wrap frame
                rightFrame = rightFrame % 11;
                // The step sound plays each time the rubble-kick sequence wraps back to frame 0.
                if (rightFrame == 0) {
                    playStepSound(screen);
                }
            }

            // set current frame texture
            frame = Game.instance.robotManager.robotTypes[type].movementRightTextures[rightFrame];
        }
        else if (horizontalMovement == Movement.MOVING_LEFT) {
            leftFrameTimer = leftFrameTimer + (dt * speedMultiplier);
            if (leftFrameTimer > frameDelay) {
                leftFrameTimer = 0.0f;

                leftFrame = leftFrame + 1;
                // wrap frame
                leftFrame = leftFrame % 11;

                // Step sounds fire on frames chosen per type: types 0 to 2 on 0 and 6, type 3 on
                // 0, 4 and 8, type 4 on 0 and 4, type 5 on 0; any other type plays none.
                switch (type) {
                    case 0:
                        if (leftFrame == 0 || leftFrame == 6) {
                            playStepSound(screen);
                        }
                        break;
                    case 1:
                        if (leftFrame == 0 || leftFrame == 6) {
                            playStepSound(screen);
                        }
                        break;
                    case 2:
                        if (leftFrame == 0 || leftFrame == 6) {
                            playStepSound(screen);
                        }
                        break;
                    case 3:
                        if (leftFrame == 0 || leftFrame == 4 || leftFrame == 8) {
                            playStepSound(screen);
                        }
                        break;
                    case 4:
                        if (leftFrame == 0 || leftFrame == 4) {
                            playStepSound(screen);
                        }
                        break;
                    case 5:
                        if (leftFrame == 0) {
                            playStepSound(screen);
                        }
                        break;

                }
            }

            // set current frame texture
            frame = Game.instance.robotManager.robotTypes[type].movementLeftTextures[leftFrame];
        }
        else if (horizontalMovement == Movement.MOVING_RIGHT) {
            rightFrameTimer = rightFrameTimer + (dt * speedMultiplier);
            if (rightFrameTimer > frameDelay) {
                rightFrameTimer = 0.0f;

                rightFrame = rightFrame + 1;
                // wrap frame
                rightFrame = rightFrame % 11;

                // Step frames here match the left-hand ones for each type that has a case.
                switch (type) {
                    case 0:
                        if (rightFrame == 0 || rightFrame == 6) {
                            playStepSound(screen);
                        }
                        break;
                    case 1:
                        if (rightFrame == 0 || rightFrame == 6) {
                            playStepSound(screen);
                        }
                        break;
                    case 2:
                        if (rightFrame == 0 || rightFrame == 6) {
                            playStepSound(screen);
                        }
                        break;
                    case 4:
                        if (rightFrame == 0 || rightFrame == 4) {
                            playStepSound(screen);
                        }
                        break;
                    case 5:
                        if (rightFrame == 0) {
                            playStepSound(screen);
                        }
                        break;

                }
            }

            // set current frame texture
            frame = Game.instance.robotManager.robotTypes[type].movementRightTextures[rightFrame];
        }
        else if (horizontalMovement == Movement.MOVING_NONE) {
            // Set on every tick without horizontal movement, while the frame indexes keep their
            // positions for the next move.
            frame = Game.instance.robotManager.robotTypes[type].idleTexture;
        }
    }
}
