/*
 * Holds the game's settings: static path, file-name and limit constants, plus one shared instance
 * whose fields carry layout sizes, physics, timing and scoring numbers. setResolution switches the
 * screen and sprite measurements between two layouts, rebuilds every image directory path under
 * the chosen resolution folder, and fills integer cos/sin lookup tables. Until setResolution runs,
 * imagesDir and the directories built from it are null, so it must be called before any of them
 * are read. getVersionString composes a display version from a properties file and falls back to
 * ":(" on any failure.
 */
package app.screens;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

public class GameConfig extends ScreenMetrics {

	/**
	 * intern() on a literal gives back the single canonical String object for that text, so every
	 * use of the same literal refers to this exact object; volatile makes a reassignment visible
	 * to other threads at once.
	 */
	public static volatile String physicsMutex = "physicsDataMutex".intern();
	public static volatile String renderMutex = "renderDataMutex".intern();

	public static String amazonUrl = "https://shop.example/dp/B000000000";

	public static String dataVersion = "1";

	/**
	 * Relative folder names end with File.separatorChar so callers can join them by plain
	 * concatenation, for example "autosave/" + name on Unix-like systems.
	 */
	public static String quariroDir = "quariro" + File.separatorChar;
	public static String rootPrefix = "";
	public static String packagedLevelsDir = "levels" + File.separatorChar
			+ "packaged" + File.separatorChar;

	public static String myLevelsDir = "mylevels" + File.separatorChar;

	public static String autosaveDir = "autosave" + File.separatorChar;

	public static String snapshotsDir = "snapshots" + File.separatorChar;
	public static String snapshotName = "snapshot";

	public static String levelManifestName = "level.manifest";
	public static String levelFileExtension = ".smak";
	public static String pngExtension = ".png";
	public static String pngSuffix = ".png";
	public static String pngSuffixB = ".png";
	public static String pngSuffixA = ".png";

	public static String particleEffectsDir = "particleEffects"
			+ File.separatorChar;
	public static String particleEffectImagesDir = "particleEffectImages"
			+ File.separatorChar;

	public static String defaultLevelName = "my level";

	public static String packagedStatsDir = "stats" + File.separatorChar
			+ "packaged" + File.separatorChar;
	public static String myLevelsStatsDir = "stats" + File.separatorChar
			+ "mylevels" + File.separatorChar;
	public static String statsExtension = ".stats";

	public static String configFileName = "quariro.config";

	public static String tempExtension = ".tmp";

	public static String earthquakeSoundPath = "sounds" + File.separatorChar
			+ "earthquake1.ogg";
	public static String spriteExtension = ".png";
	public static String gestureSpriteSheetPath = "managers"
			+ File.separatorChar + "gestureManagerHandsSpriteSheet.png";
	public static String blockSpriteSheetPath = "managers" + File.separatorChar
			+ "blockManagerSpriteSheet.png";

	public static String thunderSoundPath = "sounds" + File.separatorChar
			+ "thunder1.ogg";
	public static String lightningSpriteSheetPath = "managers"
			+ File.separatorChar + "lightningManagerLightningSpriteSheet.png";
	public static String robotSpriteSheetPath = "managers" + File.separatorChar
			+ "robotManagerElectrifiedSpriteSheet.png";
	public static String modelExtension = ".x";

	public static int maxCount = 100000;
	public static short shortA = 3;
	public static short shortB = 3;
	public static short shortLimitA = 3000;
	public static short shortC = 3;
	public static short shortLimitB = 2000;
	public static short shortD = 3;
	public static short shortE = 3;
	public static String storeUrl = "https://store.example/apps/details?id=com.example.game";
	/**
	 * Created before any static field below it that reads instance fields; slotColumns would get a
	 * null instance and fail during class initialization if this declaration came after it.
	 */
	public static GameConfig instance = new GameConfig();
	/**
	 * The same object as instance under the names its callers use.
	 */
	public static final GameConfig profile = instance;
	public static final GameConfig current = instance;
	public static final GameConfig P = instance;
	public static final GameConfig Constants = instance;
	public static final GameConfig paths = instance;
	/**
	 * Pool sizes: frames in flight (one built, one pending, one drawn, one spare), a slot row per
	 * pooled frame, and a slot per tile of the rows a frame scans (320 / 10 visible rows, two
	 * partial ones and one more at each edge, 48 tiles each).
	 */
	public static int poolSize = 4;
	public static int slotRows = poolSize;
	/**
	 * With the defaults, 320 / 10 = 32, plus 4, gives 36 rows, times 48 tiles gives 1728 slots;
	 * the cast of physicsScale to int truncates, so a scale such as 10.5 would still divide by 10.
	 */
	public static int slotColumns = (instance.baseHeight / (int) instance.physicsScale + 4) * instance.gridRows;
	/**
	 * First index is the whole degree 0..359, second the radius 0..30; both tables stay zero until
	 * setResolution fills them.
	 */
	public int[][] cosRadius30 = new int[360][31];
	public int[][] sinRadius30 = new int[360][31];
	/**
	 * Same layout as the radius-30 tables, but with radii 0..5 only.
	 */
	public int[][] cosRadius5 = new int[360][6];
	public int[][] sinRadius5 = new int[360][6];
	public short frameRate = 30;
	/**
	 * Private, and setResolution reads it through instance rather than this, so the tables always
	 * use the shared object's factor.
	 */
	private double degreesToRadians = Math.PI / 180.0;
	public float largeFloat = 1000000000.0f;
	public float mediumFloat = 1000000.0f;
	public String imagesDir;
	public String screensDir;
	public String creditsDir;
	public String creditsImagesDir;
	public String creditsFontsDir;
	public String creditsToolsDir;
	public String creditsSoundsDir;

	private String creditsMusicDir;
	public String cutscenesDir;
	public String backgroundSegmentsDir;
	private String eulaDir;
	private String fileEncoding = "UTF-8";
	public int screenWidth = 960;
	public int screenHeight = 720;

	public float scaleX = 1.0f;
	public float scaleY = 1.0f;
	/**
	 * Folder that getVersionString reads version.properties from, giving
	 * "properties/version.properties" on Unix-like systems.
	 */
	private String propertiesDir = "properties" + File.separatorChar;

	public enum Resolution {
		w480h320, w960h720
	}

	public short robotCount = 6;
	public int panelWidth = 113;
	public int panelHeight = 108;
	public int bannerWidth = 262;
	public int bannerHeight = 262;
	public int iconWidth = 25;
	public int iconHeight = 25;
	public int boxWidth = 100;
	public int boxHeight = 100;
	public int markerWidth = 40;
	public int markerHeight = 68;
	public int leftPanelX = 320;
	public int leftPanelY = 440;
	private int toolbarHeight = 140;
	public int slotWidth = 158;
	public int slotHeight = 108;
	public int slotStride = 158;
	public int midPanelX = 417;
	public int midPanelY = 465;
	public int knobWidth = 120;
	public int tileStrideHeight = 158;
	public int rightPanelX = 401;
	public int rightPanelY = 448;
	public int robot4FrameWidth = 100;
	public int robot4FrameHeight = 180;
	public int bottomPanelX = 300;
	public int bottomPanelY = 490;
	public int tileWidth = 209;
	public int tileHeight = 299;
	public int tileStride = 338;
	public int cornerX = 303;
	public int cornerY = 481;
	public int dialogWidth = 160;
	public int dialogHeight = 178;
	public int dialogX = 450;
	public int dialogY = 500;
	/**
	 * The arrays copy the panel coordinates when the object is built; later assignments to
	 * leftPanelX and the others do not change these entries.
	 */
	private int[] panelXs = new int[] { leftPanelX, midPanelX, rightPanelX,
			bottomPanelX, cornerX };
	private int[] panelYs = new int[] { leftPanelY, midPanelY, rightPanelY,
			bottomPanelY, cornerY };
	public int marginX = 30;
	public int marginY = 79;
	public int paddingX = 40;
	public int paddingY = 158;
	public int gapX = 50;
	public int gapY = 225;
	public int cellSize = 70;
	public int cellGap = 225;
	public int borderX = 40;
	public int borderY = 135;
	public int offsetX = 80;
	public int offsetY = 248;

	public int baseWidth = 480;
	public int baseHeight = 320;
	/**
	 * Derived fields are computed once, in declaration order, from the defaults above them: 480 /
	 * 2 = 240 and 320 / 2 = 160. Changing baseWidth or baseHeight afterwards does not update them.
	 */
	public int halfBaseWidth = baseWidth / 2;
	public int halfBaseHeight = baseHeight / 2;
	public int thirdBaseHeight = baseHeight / 3;
	public int quarterBaseHeight = halfBaseHeight / 2;
	/**
	 * 160 + 80 = 240, three quarters of baseHeight.
	 */
	private int centerOffset = halfBaseHeight + quarterBaseHeight;
	public int viewWidth = baseWidth;
	public int worldHeight = 5100;
	/**
	 * 5100 - 80 = 5020.
	 */
	public int worldOffset = worldHeight - quarterBaseHeight;
	public long idleTimeout = 1230L;
	public long pollInterval = 20L;
	private int divisor = 10;
	/**
	 * Integer division: 5100 / 10 = 510.
	 */
	public int bandHeight = worldHeight / divisor;
	public float physicsScale = 10f;
	public float renderScale = 10f;
	/**
	 * 480 + 2 = 482 columns, so the highest column index is 481 and the highest row index 47.
	 */
	public int gridColumns = viewWidth + 2;
	public int gridRows = 48;
	public int maxColumnIndex = gridColumns - 1;
	public int maxRowIndex = gridRows - 1;
	/**
	 * 482 * 10.0 = 4820.0, floored and cast to 4820.
	 */
	public int gridTopScaled = (int) Math.floor(gridColumns * physicsScale);
	/**
	 * 482 * 48 = 23136 cells.
	 */
	public int gridCellCount = gridColumns * gridRows;
	public int maxHealth = 100;
	/**
	 * 482 - 16 = 466.
	 */
	public int gridLimit = gridColumns - 16;
	private int sampleCount = 6;
	public int maxRetries = 10;
	public int minHits = 5;
	public String componentsDir = "Components";
	private int bigCap = 23500;
	private int noneIndex = -1;
	private int zeroIndex = 0;
	private int oneIndex = 1;
	private int twoIndex = 2;
	private int threeIndex = 3;
	private int fourIndex = 4;
	private int maxAudio = 220;
	private int maxPixels = 820;
	public String hdSuffix = "(hd)";
	public float fadeInRate = 0.1f;
	public float mediumScale = 0.7f;
	public float unitScale = 1;
	public float smallStep = 0.01f;
	public float tinyStep = 0.01f;
	public float frictionCoeff = 0.085f;
	public int blockSelectionScreenCount = 34;
	public int thumbInset = 5;
	public float minSensitivity = 0.1f;
	public float defaultSensitivity = 1.0f;
	public float maxSensitivity = 9.9f;
	public float sensitivityStep = 0.1f;
	public float gestureSensitivity = 1.5f;
	public float gestureDeadzone = 0.5f;
	public float dragThreshold = 0.1f;
	public float dragScale = 0.5f;
	public float frameBudget = 60.0f;
	public int beamWidth = 500;
	/**
	 * Each half uses integer division, so an odd width would lose its remainder; 500 / 2 = 250 and
	 * 150 / 2 = 75.
	 */
	public int halfBeamWidth = beamWidth / 2;
	public int beamHeight = 150;
	public int halfBeamHeight = beamHeight / 2;
	public int spriteInset = 15;
	public int halfSpriteInset = spriteInset / 2;
	public float shakeAmplitude = 25.0f;
	public int lightningWidth = 500;
	public int halfLightningWidth = lightningWidth / 2;
	public int lightningHeight = 150;
	public int halfLightningHeight = lightningHeight / 2;
	public int flashWidth = 50;
	public int halfFlashWidth = flashWidth / 2;
	public float gravity = 0.0005f;
	public float bounciness = 0.5f;
	public float maxVelocity = 4f;
	public float jumpVelocity = 2f;
	public float accelX = 0.05f;
	public float accelY = 0.05f;
	public float accelZ = 0.05f;
	public float drag = 0.25f;
	public float turnSpeed = 8.0f;
	public float walkSpeed = 4f;
	public float turnStep = 0.025f;
	public float walkStep = 0.025f;
	public float sightRange = 0.5f;
	public float alertDecay = 0.05f;
	public float chargeRange = 12.0f;
	public float chargeSpeed = 6f;
	public float shieldRate = 0.01f;
	public float shieldDecay = 0.01f;
	public float shieldMax = 1.0f;
	public int fpsMin = 15;
	public int fpsTarget = 30;
	public int fpsMax = 60;
	public int maxSpriteWidth = baseWidth;
	private int mapCenterY = baseHeight / 2;
	public int mapCenterX = baseWidth / 2;
	public int mapQuarterY = baseHeight / 4;
	public int lodLevels = 5;
	public float dampenFactor = 0.15f;
	public int cameraWidth = 500;
	public int halfCameraWidth = cameraWidth / 2;
	public int hudHeight = 100;
	public int halfHudHeight = hudHeight / 2;
	public int hudPadding = 25;
	public int halfHudPadding = hudPadding / 2;
	/**
	 * Integer division truncates: 480 / 7 = 68, 480 / 10 = 48 and 320 / 3 = 106.
	 */
	public int hudSpacingX = baseWidth / 7;
	public int hudSpacingY = baseHeight;
	public int hudRowHeight = baseWidth / 10;
	public int hudScale = baseHeight / 3;
	private int hudLimit = 267;
	public float hudScale25pct = 0.25f;
	public int maxHudValue = 99;
	public int hudStackCount = 2;
	public String robot1AboveSuffix = "_robot1IndicatorAbove";
	public String robot1BelowSuffix = "_robot1IndicatorBelow";
	public String robot2AboveSuffix = "_robot2IndicatorAbove";
	public String robot2BelowSuffix = "_robot2IndicatorBelow";
	public String robot3AboveSuffix = "_robot3IndicatorAbove";
	public String robot3BelowSuffix = "_robot3IndicatorBelow";
	public String robot4AboveSuffix = "_robot4IndicatorAbove";
	public String robot4BelowSuffix = "_robot4IndicatorBelow";
	public String robot5AboveSuffix = "_robot5IndicatorAbove";
	public String robot5BelowSuffix = "_robot5IndicatorBelow";
	public String robot6AboveSuffix = "_robot6IndicatorAbove";
	public String robot6BelowSuffix = "_robot6IndicatorBelow";
	public int spriteWidth = 48;
	public int spriteHeight = 29;
	public int spriteDepth = 38;
	public int capsuleWidth = 19;
	public int capsuleHeight = 10;
	public short capsuleCount = 4;
	public int segmentCount = 48;
	private String thumbSuffixValue = "_thumb";
	public int labelSlotWidth = 51;
	public int labelSlotHeight = 40;
	public int stripWidth = 27;
	public int stripHeight = 18;
	public int stripInset = 11;
	public int stripGap = 15;
	public float blinkRate = 0.025f;
	public float blinkMin = 2f;
	public float blinkMax = 2f;
	public int maxBlink = 999;
	public short blinkCount = 3;
	public short blinkFrames = 13;
	public int pulseFrames = 20;
	public int pulseCount = 8;
	public int timeoutDelay = 4500;
	public int minDelay = 20;
	public int shortDelay = 2000;
	public int longDelay = 20000;
	public int veryLongDelay = 40000;
	public int maxDelay = 60000;
	public int tickInterval = 600;
	public float zoomRate = 10f;
	public short scoreA = 5000;
	public short scoreB = 6000;
	public short scoreC = 6000;
	public short scoreD = 9000;
	public short levelA = 5;
	public short levelB = 5;
	public short levelC = 4;
	public short levelD = 6;
	public short levelE = 2;
	public short levelF = 9;
	public short levelG = 6;

	public long scoreLimit = 3250L;
	public short speedA = 3;
	public short speedB = 2;
	public short speedC = 4;
	public short speedD = 2;
	public short speedE = 4;
	public short speedF = 1;
	public short speedG = 1;
	public short speedH = 2;
	public short speedI = 1;
	public short speedJ = 2;
	public int maxTimeA = 6000;
	/**
	 * maxTimeB copies 6000 and maxTimeC becomes 7000; both are fixed when the object is built.
	 */
	public int maxTimeB = maxTimeA;
	public int maxTimeC = maxTimeA + 1000;
	private float fadeStrength = 0.6f;
	private float aspectRatio = 6.955f;
	public long pauseMs = 1000L;
	public int bitDepth = 16;
	private short minStep = 5;
	private short maxStep = 1;
	public short stepSize = 1;
	private float minAngle = -30f;
	private float maxAngle = 30f;

	/**
	 * The int 1 widens to 1.0f.
	 */
	public float defaultScale = oneIndex;
	public short bulletCount = 10;
	/**
	 * 10 / 2 = 5, narrowed back to short because int arithmetic yields an int.
	 */
	public short halfBulletCount = (short) (bulletCount / twoIndex);
	public float bulletSpread = 0.1f;
	public float bulletSpeed = 4.0f;
	private int bulletLimit = 5;

	public float recoil = 0.2f;
	public float recoilMax = 0.5f;
	public float soundVolume = 0.25f;
	public float musicVolume = 1f;
	public float masterVolume = 1f;
	public float cameraFar = 1500f;
	public float cameraNear = 0.01f;
	public int defaultFrames = 20;

	public float cameraMaxZ = 3050.0f;

	/**
	 * Play-screen figures: block sprites come in six palette layers (60 columns, ten per layer),
	 * the off-screen robot indicators are 20 x 20 units and spin for one second, teleport link
	 * ends are one grid cell, and falling debris takes 50 health from the robot it hits.
	 */
	public int layerCount = 6;
	public int cellWidth = 20;
	public int cellHeight = 20;
	public long spinDuration = 1000L;
	public int markerSize = 10;
	public int shieldHeight = 20;
	public int debrisDamage = 50;
	/**
	 * Sprite sheet cells in pixels, set per resolution: the launch button and splash robot sheets
	 * (5 x 6 frames of the 131 x 116 and 55 x 55 unit drawings), Robot5's stomp frames and split
	 * sheet, and the Missile4 and Missile6 frames.
	 */
	public int launchButtonWidth = 262;
	public int launchButtonHeight = 262;
	public int barX = 110;
	public int barY = 110;
	public int stompFrameWidth = 338;
	public int robot5SheetWidth = 303;
	public int missile4Width = 70;
	public int missile4Height = 225;
	public int boxLength = 100;

	/**
	 * Package-private, so only code in app.screens can build another GameConfig; the rest of the
	 * program reaches the shared instance through the static fields.
	 */
	GameConfig() {
	}

	/**
	 * Each branch overwrites only the fields it names; any other field keeps whatever value it
	 * held before the call. After the switch, every derived image path and the trig tables are
	 * rebuilt, so the method can be called again to change resolution.
	 */
	public final void setResolution(final GameConfig.Resolution selResolution) {

		// A null argument throws NullPointerException here, before any field changes.
		switch (selResolution) {

		case w480h320:

			imagesDir = "images" + File.separatorChar
					+ GameConfig.Resolution.w480h320.name()
					+ File.separatorChar;

			screenWidth = 480;
			screenHeight = 320;

			iconWidth = 10;
			iconHeight = 10;

			scaleX = 0.5f;
			// 32 / 72 ≈ 0.444, the ratio of the 320 and 720 screen heights, while the widths give
			// 480 / 960 = 0.5.
			scaleY = (float) 32 / 72f;

			panelWidth = 75;
			panelHeight = 75;
			bannerWidth = 131;
			bannerHeight = 116;
			markerWidth = 20;
			markerHeight = 30;
			toolbarHeight = 62;
			slotWidth = 70;
			slotHeight = 48;
			slotStride = 70;
			knobWidth = 60;
			tileStrideHeight = 70;
			robot4FrameWidth = 48;
			robot4FrameHeight = 80;
			tileWidth = 90;
			tileHeight = 80;
			tileStride = 150;
			dialogWidth = 125;
			dialogHeight = 139;
			marginX = 15;
			marginY = 35;
			paddingX = 20;
			paddingY = 70;
			gapX = 25;
			gapY = 100;
			cellSize = 35;
			cellGap = 100;
			borderX = 20;
			borderY = 60;
			offsetX = 40;
			offsetY = 110;
			labelSlotWidth = 27;
			labelSlotHeight = 17;
			launchButtonWidth = 131;
			launchButtonHeight = 116;
			barX = 55;
			barY = 55;
			stompFrameWidth = 150;
			missile4Width = 35;
			missile4Height = 100;
			break;
		case w960h720:

			imagesDir = "images" + File.separatorChar
					+ GameConfig.Resolution.w960h720.name()
					+ File.separatorChar;

			screenWidth = 960;
			screenHeight = 720;

			iconWidth = 25;
			iconHeight = 25;

			scaleX = 1.0f;
			scaleY = 1.0f;

			panelWidth = 150;
			panelHeight = 168;
			bannerWidth = 262;
			bannerHeight = 262;
			markerWidth = 40;
			markerHeight = 68;
			toolbarHeight = 140;
			slotWidth = 158;
			slotHeight = 108;
			slotStride = 158;
			knobWidth = 120;
			tileStrideHeight = 158;
			robot4FrameWidth = 100;
			robot4FrameHeight = 180;
			tileWidth = 209;
			tileHeight = 160;
			tileStride = 338;
			dialogWidth = 160;
			dialogHeight = 178;

			marginX = 30;
			marginY = 79;
			paddingX = 40;
			paddingY = 158;
			gapX = 50;
			gapY = 225;
			cellSize = 70;
			cellGap = 225;
			borderX = 40;
			borderY = 135;
			offsetX = 80;
			offsetY = 248;
			labelSlotWidth = 51;
			labelSlotHeight = 40;
			launchButtonWidth = 262;
			launchButtonHeight = 262;
			barX = 110;
			barY = 110;
			stompFrameWidth = 338;
			missile4Width = 70;
			missile4Height = 225;
			break;
		// Both enum constants are handled above, so this branch is not reached for them; it would
		// leave imagesDir at its previous value.
		default:
			break;
		}

		// Built after the switch because each path starts from the imagesDir just chosen; for
		// w480h320 on Unix this gives "images/w480h320/screens/", and creditsDir then adds
		// "creditsScreenElements/".
		screensDir = imagesDir + "screens" + File.separatorChar;

		creditsDir = screensDir + "creditsScreenElements" + File.separatorChar;

		creditsImagesDir = creditsDir + "images" + File.separatorChar;

		creditsFontsDir = creditsDir + "fonts" + File.separatorChar;

		creditsToolsDir = creditsDir + "tools" + File.separatorChar;

		creditsMusicDir = creditsDir + "music" + File.separatorChar;

		creditsSoundsDir = creditsDir + "sounds" + File.separatorChar;

		cutscenesDir = imagesDir + "cutscenes" + File.separatorChar;

		backgroundSegmentsDir = imagesDir + "backgroundSegments"
				+ File.separatorChar;

		eulaDir = imagesDir + "eula" + File.separatorChar;

		// integer cos/sin lookup tables, indexed by degree and radius
		for (int rowIndex = 0; rowIndex < 360; rowIndex++) {
			for (int colIndex = 0; colIndex < 6; colIndex++) {
				// The (int) cast truncates toward zero, not to the nearest integer. At radius 5
				// and 60 degrees, cos gives 2.5 and is stored as 2; at 120 degrees, -2.5 is stored
				// as -2; at 90 degrees the tiny residue of cos becomes 0.
				cosRadius5[rowIndex][colIndex] = (int) (colIndex * Math
						.cos(rowIndex * instance.degreesToRadians));
				sinRadius5[rowIndex][colIndex] = (int) (colIndex * Math
						.sin(rowIndex * instance.degreesToRadians));
			}
		}
		// The bound 30 + 1 covers radius 30 itself, matching the 31-column arrays.
		for (int rowIndex = 0; rowIndex < 360; rowIndex++) {
			for (int colIndex = 0; colIndex < 30 + 1; colIndex++) {
				cosRadius30[rowIndex][colIndex] = (int) (colIndex * Math
						.cos(rowIndex * instance.degreesToRadians));
				sinRadius30[rowIndex][colIndex] = (int) (colIndex * Math
						.sin(rowIndex * instance.degreesToRadians));
			}
		}
	}

	/**
	 * Saves the user settings; the same as GameConfig2.save.
	 */
	public static void save(GameConfig2 config) {
		GameConfig2.save(config);
	}

	/**
	 * Returns "v", then versionName, ".", versionCode, then "sd" when heightInPixels is below 960
	 * and "hd" from 960 up, then "a" when audio is true. For example, name 2.1, code 14, height
	 * 720 and audio true give "v2.1.14sda".
	 */
	public static String getVersionString(int heightInPixels, boolean audio) {
		// read version data from properties, compose version string
		// with an "sd"/"hd" suffix and an optional "a" suffix
		String str = ":(";
		// Any Throwable, including a missing file or a failing stream, is swallowed, and the
		// method returns the ":(" set just above.
		try {
			final Properties props = new Properties();
			// try-with-resources closes the stream even when load throws.
			try (InputStream in = d.a.n.b(GameConfig.instance.propertiesDir
					+ "version.properties").o()) {
				props.load(in);
			}
			// A key absent from the file yields null from getProperty, which concatenation turns
			// into the text "null" instead of failing.
			str = "v" + props.getProperty("versionName") + "."
					+ props.getProperty("versionCode")
					+ ((heightInPixels < 960) ? "sd" : "hd")
					+ ((audio == true) ? "a" : "");
		} catch (Throwable ex) {
		}
		// Either the composed version or the ":(" fallback; this method never returns null.
		return (str);

	}
}
