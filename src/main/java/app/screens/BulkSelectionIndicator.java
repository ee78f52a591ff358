package app.screens;

import java.io.File;

/**
 * Indicator for the bulk selection modes
 */
public class BulkSelectionIndicator {

	/* ------- class members -------- */
	public static String bulkSelectionModeIndicatorKey = "_bulkSelectionModeIndicator";
	/**
	 * Asset keys are formed from the class name plus one of these suffixes.
	 */
	public static String bulkSelectionEraseModeIndicatorKey = "_bulkSelectionEraseModeIndicator";

    /* ----------- instance members ------------ */

    public short eraseIndicatorId;
    public short modeIndicatorId;
    /**
     * Size in base units.
     */
    public float width = 30;
    public float height = 30;
    public float rotation = 0;

    private Rectangle bounds = new Rectangle();

    private GameApp game;

    private float positionX;

    private float positionY;

    // builds the indicator texture path; the result is not used
    static {
        new StringBuilder("blocks").append(File.separatorChar).append("bulkSelectionModeIndicator.png");
    }

    /**
     * Constructor for the bulk selection object
     *
     * @param game     the Game instance
     * @param position the position of the indicator
     */
    public BulkSelectionIndicator(final GameApp game, final Vector2 position) {
		/* ---- instance ---- */
        this.game = game;

        // Keys use getClass(), so a subclass looks up its own name. Assigning to short unboxes, so
        // a missing key throws here.
        modeIndicatorId = GameApp.instance.assetCache.assetIndex.get(this.getClass().getName().toString() + bulkSelectionModeIndicatorKey);
        eraseIndicatorId = GameApp.instance.assetCache.assetIndex.get(this.getClass().getName().toString() + bulkSelectionEraseModeIndicatorKey);

        // Copies the coordinates, so later changes to the vector do not move the indicator.
        positionX = position.x;
        positionY = position.y;

        bounds.width = height;
        bounds.height = width;

        bounds.x = position.x;
        bounds.y = position.y;
    }


}
