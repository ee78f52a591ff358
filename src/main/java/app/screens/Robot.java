package app.screens;

// In-memory representation of a robot model
public abstract class Robot {

    /**
     * Built when the class initialises, so GameConfig.instance must exist before Robot is first
     * used.
     */
    public static final String IDLE_SUFFIX = "_idle" + GameConfig.instance.hdSuffix;

    protected AssetLoader assets;
    
    // Index of the textures in memory index list
    public short idleTexture = -1;
    public short idleAltTexture = -1;
    public short[] explosionTextures = new short[1];
    public short[] movementLeftTextures = new short[11];
    public short[] movementRightTextures = new short[11];
    public short[] splitTextures = new short[2];
    public short[] shatterTextures = new short[8];
    public short repairMovementLeft = -1;
    public short repairStationaryLeft = -1;
    public short repairMovementRight = -1;
    public short repairStationaryRight = -1;

    public short explosionExpulsion = -1;

    // Number of horizontal movement animation frames
    public int walkFrames = 4;

    // Number of idle animation frames
    public int idleFrames = 6;

    // Number of split animation frames
    public int splitFrames = 2;

    // Number of shatter animation frames
    public int shatterFrames = 2;

    // Interval between explosion animation keyframes
    private int explosionDelay = 500;

    public boolean canDig = false;

    public boolean canStrike = false;

    // Whether the repair textures are loaded
    public boolean hasRepair = false;

    public boolean canTransport = false;

    // Value in points for hitting this robot
    public int scoreValue = 100;

    // The walk rate of the robot
    public float speedFactor = 1.0f;

    // Amount the robot shakes when hit
    public float shakeAmount = 0.05f;

    // decay rate of hit.
    public float shakeDecay = 0.05f;

    // scale the mesh is rendered in relation to the container dimensions
    protected float scale = 1.0f;

    // Index of the explosion sfx in the sound bank
    public short explosionSound = -1;

    // Index of the hit sfx in the sound bank
    public short hitSound = -1;

    // Repeatable death sfx
    public short deathSound = -1;

    protected Robot()
    {

    }

    /**
     * Keys use the runtime subclass name, so each concrete robot needs its own registered assets.
     * hasRepair must be set before this call, or the repair indexes stay -1.
     */
    public void loadAssets(AssetLoader assetLoader)
    {
        assets = assetLoader;

        idleTexture = assets.assetIndex.get(getClass().getName().toString() + "_idle");
        idleAltTexture = assets.assetIndex.get(getClass().getName().toString() + IDLE_SUFFIX);
        explosionTextures[0] = assets.assetIndex.get(getClass().getName().toString() + "_explodingTexture1");

        // All 11 movement slots are looked up regardless of walkFrames.
        for (int i = 0; i < 11; i++)
        {
            movementLeftTextures[i] = assets.assetIndex.get(getClass().getName().toString() + "_movementLeft" + i);
            movementRightTextures[i] = assets.assetIndex.get(getClass().getName().toString() + "_movementRight" + i);
        }

        splitTextures[0] = assets.assetIndex.get(getClass().getName().toString() + "_split0");
        splitTextures[1] = assets.assetIndex.get(getClass().getName().toString() + "_split1");
        explosionExpulsion = assets.assetIndex.get(getClass().getName().toString() + "_s_explosionExpulsion");

        // Only shatter slots 0 to 3 are filled. Slots 4 to 7 keep the array default of 0, not -1.
        for (int i = 0; i < 4; i++)
        {
            shatterTextures[i] = assets.assetIndex.get(getClass().getName().toString() + "_shatter" + i);
        }

        if (hasRepair)
        {
            repairMovementLeft = assets.assetIndex.get(getClass().getName().toString() + "_repairMovementLeft");
            repairMovementRight = assets.assetIndex.get(getClass().getName().toString() + "_repairMovementRight");
            repairStationaryLeft = assets.assetIndex.get(getClass().getName().toString() + "_repairStationaryLeft");
            repairStationaryRight = assets.assetIndex.get(getClass().getName().toString() + "_repairStationaryRight");
        }
    }

}
