/*
 * A plain state holder with no methods. It holds the texture keys and indices for eight hand
 * images, a long run of animation fields for each gesture (positions, speeds, angles, frame
 * counters, distances and active flags), and the flags, colours, counters and timers for gesture
 * input and swipe hints. Everything is read and written from other classes, so every default below
 * is the state a new instance starts in.
 */
package app.screens;

public class HandState {
	/**
	 * These keys are static and not final. Reassigning one changes it for every reader at once,
	 * not per instance.
	 */
	public static String handsTextureKey    = "_handsTexture";
	public static String handTexture1Key    = "_handTexture1";
	public static String handTexture2Key    = "_handTexture2";
	public static String handTexture3Key    = "_handTexture3";
	public static String handTexture4Key    = "_handTexture4";
	public static String handTexture5Key    = "_handTexture5";
	public static String handTexture6Key    = "_handTexture6";
	public static String handTexture7Key    = "_handTexture7";
	public static String handTexture8Key    = "_handTexture8";
	
	/**
	 * The eight indices start at -1, which no array index can take. They must be assigned before
	 * they are used to index anything.
	 */
	public int handTextureIndex1 = -1;

	public int handTextureIndex2 = -1;

	public int handTextureIndex3 = -1;

	public int handTextureIndex4 = -1;

	public int handTextureIndex5 = -1;

	public int handTextureIndex6 = -1;

	public int handTextureIndex7 = -1;

	public int handTextureIndex8 = -1;

	/**
	 * The idle group is the only one that starts at nonzero positions. X1/Y1 and X2/Y2 share 117
	 * and 77, and the four scale values repeat 81 and 123. Only the scales are public.
	 */
	private float idlePartX1    = 117.0F;
	private float idlePartY1    = 77.0F;
	private float idlePartX2    = 117.0F;
	private float idlePartY2    = 77.0F;
	public float idlePartScale1 = 81.0F;
	private float idlePartX3    = 123.0F;
	private float idlePartY3    = 81.0F;
	public float idlePartScale2 = 123.0F;
	public float idlePartScale3 = 81.0F;
	public float idlePartScale4 = 123.0F;
	/**
	 * The swipe group starts at zero, except swipePartDistance1 at 350. swipePartDistance2 starts
	 * at 0, so the two swipe distances begin unequal.
	 */
	private float swipePartX1          = 89.0F;
	private float swipePartY1          = 135.0F;
	private float swipePartX2          = 89.0F;
	private float swipePartY2          = 135.0F;
	private float swipePartX3          = 81.0F;
	private float swipePartY3          = 123.0F;
	private float swipePartAngle1      = 0.0F;
	private float swipePartAngle2      = 0.0F;
	private float swipePartAngle3      = 0.0F;
	private int swipePartFrame1        = 0;
	public boolean swipePartActive1    = false;
	private float swipePartSpeedX1     = 0.0F;
	private float swipePartSpeedY1     = 0.0F;
	private float swipePartDistance1   = 350.0F;
	private int swipePartFrame2        = 0;
	private float swipePartAngle4      = 0.0F;
	public boolean swipePartActive2    = false;
	private float swipePartSpeedX2     = 0.0F;
	private float swipePartSpeedY2     = 0.0F;
	private float swipePartDistance2   = 0.0F;
	private int swipePartFrame3        = 0;
	public boolean swipePartActive3    = false;
	/**
	 * The punch group has x, y and z speeds, and both of its distances start at 350.
	 */
	private float punchPartX1        = 0.0F;
	private float punchPartY1        = 0.0F;
	private float punchPartDistance1 = 350.0F;
	private int punchPartFrame1      = 0;
	private float punchPartAngle1    = 0.0F;
	public boolean punchPartActive1  = false;
	private float punchPartSpeedX1   = 0.0F;
	private float punchPartSpeedY1   = 0.0F;
	private float punchPartSpeedZ1   = 0.0F;
	private int punchPartFrame2      = 0;
	public boolean punchPartActive2  = false;
	private float punchPartX2        = 0.0F;
	private float punchPartY2        = 0.0F;
	private float punchPartDistance2 = 350.0F;
	private int punchPartFrame3      = 0;
	private float punchPartAngle2    = 0.0F;
	public boolean punchPartActive3  = false;
	/**
	 * In the grab group only grabPartDistance1 starts at 350; everything else is zero or false.
	 */
	private float grabPartX1       = 0.0F;
	private float grabPartY1       = 0.0F;
	private float grabPartSpeedX1  = 0.0F;	
	private int grabPartFrame1     = 0;
	public boolean grabPartActive1 = false;
	private float grabPartX2       = 0.0F;
	private float grabPartY2       = 0.0F;
	private float grabPartDistance1 = 350.0F;
	private int grabPartFrame2      = 0;
	private float grabPartAngle1    = 0.0F;				
	public boolean grabPartActive2  = false;
	private float grabPartX3       = 0.0F;
	private float grabPartY3       = 0.0F;
	private float grabPartSpeedX2   = 0.0F;
	private int grabPartFrame3      = 0;
	public boolean grabPartActive3  = false;
	/**
	 * Both lift distances start at 350, like the punch pair.
	 */
	private float liftPartX1        = 0.0F;
	private float liftPartY1        = 0.0F;
	private float liftPartDistance1 = 350.0F;
	private int liftPartFrame1      = 0;
	private float liftPartAngle1    = 0.0F;				
	public boolean liftPartActive1  = false;
	private float liftPartX2        = 0.0F;
	private float liftPartY2        = 0.0F;
	private float liftPartSpeedX1   = 0.0F;
	private int liftPartFrame2      = 0;
	public boolean liftPartActive2  = false;
	private float liftPartX3        = 0.0F;
	private float liftPartY3        = 0.0F;
	private float liftPartDistance2 = 350.0F;
	private int liftPartFrame3      = 0;
	private float liftPartAngle2    = 0.0F;
	public boolean liftPartActive3  = false;
	/**
	 * The push group has one distance, also starting at 350.
	 */
	private float pushPartX1       = 0.0F;
	private float pushPartY1       = 0.0F;
	private float pushPartSpeedX1  = 0.0F;	
	private int pushPartFrame1     = 0;
	public boolean pushPartActive1 = false;
	private float pushPartX2       = 0.0F;
	private float pushPartY2       = 0.0F;
	private float pushPartDistance1 = 350.0F;
	private int pushPartFrame2      = 0;
	private float pushPartAngle1    = 0.0F;				
	public boolean pushPartActive2  = false;
	/**
	 * The flick distances start much smaller, at 40 each.
	 */
	private float flickPartX1       = 0.0F;
	private float flickPartY1       = 0.0F;
	private float flickPartDistance1 = 40.0F;
	private int flickPartFrame1      = 0;
	public boolean flickPartActive1  = false;
	private float flickPartX2       = 0.0F;
	private float flickPartY2       = 0.0F;
	private float flickPartSpeedX1  = 0.0F;	
	private int flickPartFrame2     = 0;
	private float flickPartAngle1   = 0.0F;				
	public boolean flickPartActive2  = false;
	private float flickPartX3        = 0.0F;
	private float flickPartY3        = 0.0F;
	private float flickPartDistance2 = 40.0F;
	private int flickPartFrame3      = 0;
	private boolean flickPartActive3 = false;
	/**
	 * The hold group's only distance, holdPartDistance1, also starts at 40. Its second and third
	 * active flags are public, while the first is private.
	 */
	private float holdPartX1        = 0.0F;
	private float holdPartY1        = 0.0F;
	private float holdPartSpeedX1   = 0.0F;
	private int holdPartFrame1      = 0;
	private float holdPartAngle1    = 0.0F;				
	private boolean holdPartActive1 = false;
	private float holdPartX2        = 0.0F;
	private float holdPartY2        = 0.0F;
	private float holdPartDistance1 = 40.0F;
	private int holdPartFrame2      = 0;
	private float holdPartX3       = 0.0F;
	private float holdPartY3       = 0.0F;
	private float holdPartSpeedX2   = 0.0F;
	private int holdPartFrame3      = 0;
	private float holdPartAngle2    = 0.0F;
	public boolean holdPartActive2  = false;
	public boolean holdPartActive3  = false;
	/**
	 * In the release group the first distance starts at 0 and the second at 390. From
	 * releasePartX2 on, every release field is public.
	 */
	private float releasePartX1        = 0.0F;
	private float releasePartY1        = 0.0F;
	private float releasePartDistance1 = 0.0F;
	private int releasePartFrame1      = 0;
	private float releasePartAngle1    = 0.0F;				
	private boolean releasePartActive1 = false;
	public float releasePartX2        = 0.0F;
	public float releasePartY2        = 0.0F;
	public float releasePartSpeedX1   = 0.0F;
	public int releasePartFrame2      = 0;
	public boolean releasePartActive2 = false;
	public float releasePartSpeedY1   = 0.0F;
	public float releasePartSpeedZ1   = 0.0F;
	public float releasePartDistance2 = 390.0F;
	public int releasePartFrame3      = 0;
	public float releasePartAngle2    = 0.0F;
	public boolean releasePartActive3 = false;
	/**
	 * The shake group mirrors release: shakePartDistance1 is 0 and shakePartDistance2 is 390.
	 */
	public float shakePartX1       = 0.0F;
	public float shakePartY1       = 0.0F;
	public float shakePartSpeedX1   = 0.0F;
	public int shakePartFrame1      = 0;
	public boolean shakePartActive1 = false;
	public float shakePartAngle1    = 0.0F;
	public float shakePartDistance1 = 0.0F;
	public float shakePartDistance2 = 390.0F;
	public int shakePartFrame2      = 0;
	public float shakePartAngle2    = 0.0F;
	public boolean shakePartActive2 = false;
	private float shakePartX2       = 0.0F;
	private float shakePartY2       = 0.0F;
	private float shakePartSpeedY1   = 0.0F;
	public boolean shakePartActive3 = false;
	/**
	 * The wave, spin, tap and drag groups have no frame counters. Only tap has distances, and both
	 * of those start at 0.
	 */
	private float wavePartX1       = 0.0F;
	private float wavePartY1       = 0.0F;
	public boolean wavePartActive1 = false;
	private float wavePartX2       = 0.0F;
	private float wavePartY2       = 0.0F;
	private float wavePartSpeedX1   = 0.0F;
	private float wavePartSpeedY1   = 0.0F;
	public boolean wavePartActive2  = false;
	private float wavePartX3       = 0.0F;
	private float wavePartY3       = 0.0F;
	private float wavePartAngle1    = 0.0F;				
	public boolean wavePartActive3  = false;
	private float spinPartX1       = 0.0F;
	private float spinPartY1       = 0.0F;
	private float spinPartAngle1   = 0.0F;
	public boolean spinPartActive1 = false;
	private float spinPartX2       = 0.0F;
	private float spinPartY2       = 0.0F;
	private float spinPartAngle2   = 0.0F;
	public boolean spinPartActive2 = false;
	private float tapPartX1       = 0.0F;
	private float tapPartY1       = 0.0F;
	private float tapPartDistance1 = 0.0F;
	public boolean tapPartActive1  = false;
	private float tapPartX2        = 0.0F;
	private float tapPartY2        = 0.0F;
	private float tapPartDistance2 = 0.0F;
	public boolean tapPartActive2  = false;
	private float tapPartX3       = 0.0F;
	private float tapPartY3       = 0.0F;
	private float tapPartAngle1   = 0.0F;				
	public boolean tapPartActive3  = false;
	private float dragPartX1       = 0.0F;
	private float dragPartY1       = 0.0F;
	private float dragPartAngle1   = 0.0F;				
	private boolean dragPartActive1 = false;
	private float dragPartX2       = 0.0F;
	private float dragPartY2       = 0.0F;
	private float dragPartAngle2   = 0.0F;				
	public boolean dragPartActive2  = false;
	private float dragPartX3       = 0.0F;
	private float dragPartY3       = 0.0F;
	private float dragPartAngle3   = 0.0F;				
	public boolean dragPartActive3  = false;
	private float releaseBlendX      = 0.0F;
	private float releaseBlendY      = 0.0F;
	public boolean releaseBlendActive = false;
	private float settleX      = 0.0F;
	private float settleY      = 0.0F;
	private float settleAngle  = 0.0F;
	public boolean settleActive = false;
	/**
	 * reboundFrame is a float, while every other frame counter in this class is an int.
	 */
	private float rebound1      = 0.0F;
	private float rebound2      = 0.0F;
	private boolean reboundActive = false;
	private float reboundAngle    = 0.0F;
	private float reboundDistance = 0.0F;
	private float reboundFrame    = 0.0F;
	private boolean reboundDone   = false;
	private float finalX           = 0.0F;
	private float finalY           = 0.0F;
	public boolean finalActive = false;
	private float finalAngle       = 0.0F;
	private float finalDistance    = 0.0F;
	public boolean finalDone  = false;
	
	/**
	 * handEffect stays null until something assigns it, and handScale starts at 1 rather than 0.
	 */
	public ParticleEffect handEffect = null;
	public float handScale = 1.0F;

	/**
	 * What the screens record of the player's gestures (taps, slides, swipes), and the swipe hints
	 * of the help and snapshot screens: a hand fades in and slides across until the player has
	 * swiped. The hint images are the hand textures, set with them in GameApp.create; the sizes
	 * are those hands' at the base resolution.
	 */
	public boolean consumed, consumedNav, gestureActive, gesturePlacing, touchStarted, touchEnded;
	/**
	 * Like every boolean field with no initialiser, these request flags start false.
	 */
	public boolean nextRequested, previousRequested, nextSlideRequested, previousSlideRequested, nextScreenSwiped, previousScreenSwiped;
	public boolean robotTapped, robotSlidNext, robotSlidPrevious, hqTapped, hqSlidNext, hqSlidPrevious;
	public boolean tappedBackgroundSelection, slidBackgroundLeft, slidBackgroundRight;
	public boolean tappedMusicSelection, slidMusicLeft, slidMusicRight;
	/**
	 * Both colours start null, so they must be set before any code reads their components.
	 */
	public Color batchColor, hintColor;
	public float savedAlpha;
	public boolean swipeRightPerformed, swipeLeftPerformed, leftArrowDismissed;
	/**
	 * These image and asset indices default to 0, which is a valid array index. An unset one
	 * therefore silently selects entry 0, unlike the hand indices that start at -1.
	 */
	public int swipeRightHintImage, swipeLeftHintImage, leftArrowAssetIndex, rightArrowAssetIndex;
	/**
	 * The hint and arrow counters start at 0.
	 */
	public int swipeRightHintCount, swipeLeftHintCount, leftArrowCycles, rightArrowCycles;
	/**
	 * With no initialiser, all hint and arrow alphas, timers, x positions, offsets and delays
	 * start at 0.
	 */
	public float swipeRightHintAlpha, swipeRightHintTime, swipeRightHintX;
	public float swipeLeftHintAlpha, swipeLeftHintTime, swipeLeftHintX, swipeLeftHintDelay;
	public float leftArrowAlpha, leftArrowTimer, leftArrowOffsetX;
	public float rightArrowAlpha, rightArrowTimer, rightArrowOffsetX, rightArrowDelay;
	/**
	 * All four hint sizes start equal at 98.5 by 64, so the left and right hints draw the same
	 * size until one is changed.
	 */
	public float swipeRightHintWidth = 98.5F, swipeRightHintHeight = 64.0F, swipeLeftHintWidth = 98.5F, swipeLeftHintHeight = 64.0F;
	/**
	 * The arrows start at the same 98.5 by 64 as the hints.
	 */
	public float leftArrowWidth = 98.5F, leftArrowHeight = 64.0F, rightArrowWidth = 98.5F, rightArrowHeight = 64.0F;
}
