/*
 * Base sprite for a missile. The constructor looks up per-class asset ids from the class name,
 * shows the no-thrust sprite and prepares an impact and a non-impact explosion effect.
 * update(GameScreen, int, long) then moves the missile up and down each step, and launch detonates
 * it and damages or destroys the screen's target. The other methods swap steering sprites and
 * start, stop or pause sounds through the asset cache. engineMode is shared with update:
 * setThrustSound sets it and stopEngineSound clears it, and update brakes the fall only while it
 * is IDLE.
 */
package app.screens;

import java.io.File;

public abstract class Missile extends AnimatedSprite {
	/**
	 * Built with File.separatorChar, so the path uses the separator of the platform it runs on.
	 */
	public static final String nonImpactExplosionSoundPath = "sounds" + File.separatorChar + "missileNonImpactExplosion.ogg";
	private int soundIdA = -1, soundIdB = -1, soundIdC = -1;
	/**
	 * Indices into GameApp.instance.assetCache.sounds, where -1 means not set. The three
	 * all-sounds methods skip -1, but resumeSounds, launch, setThrustSound and
	 * checkLateralThrustStart index these directly, so a subclass must set them before any of
	 * those run.
	 */
	protected int engineSound = -1, lateralThrustSound = -1;
	protected int thrustSound = -1;
	 /**
	  * Set in the constructor from the "_nonImpactExplosionSound" key, which is shared by every
	  * missile class.
	  */
	 private int nonImpactExplosionSound = -1;
	 private int soundIdD = -1;
	public static String ascentSoundSuffix = "_ascentSound", descentSoundSuffix = "_descentSound", explosionSoundSuffix = "_explosionSound";
	/**
	 * Sized by the grid's column count, yet the static block writes indices 0 to 469. The table
	 * therefore needs at least 470 entries, and any entry past 469 stays 0, which update treats as
	 * the top of the climb.
	 */
	public static float[] speedTable = new float[GameConfig.instance.gridColumns];
	
	static {
		// Index 0 is never read during the ascent, because update clamps the height climbed to at
		// least 1.
		speedTable[0] = 0;
		// Speeds fall in runs of five equal entries, from 240 at indices 1 to 5 down to 47 at 466
		// to 469. update reads the entry at the height climbed, so the missile slows as it rises.
		speedTable[1] = 240;
		speedTable[2] = 240;
		speedTable[3] = 240;
		speedTable[4] = 240;
		speedTable[5] = 240;
		speedTable[6] = 239;
		speedTable[7] = 239;
		speedTable[8] = 239;
		speedTable[9] = 239;
		speedTable[10] = 239;
		speedTable[11] = 238;
		speedTable[12] = 238;
		speedTable[13] = 238;
		speedTable[14] = 238;
		speedTable[15] = 238;
		speedTable[16] = 237;
		speedTable[17] = 237;
		speedTable[18] = 237;
		speedTable[19] = 237;
		speedTable[20] = 237;
		speedTable[21] = 235;
		speedTable[22] = 235;
		speedTable[23] = 235;
		speedTable[24] = 235;
		speedTable[25] = 235;
		speedTable[26] = 234;
		speedTable[27] = 234;
		speedTable[28] = 234;
		speedTable[29] = 234;
		speedTable[30] = 234;
		speedTable[31] = 233;
		speedTable[32] = 233;
		speedTable[33] = 233;
		speedTable[34] = 233;
		speedTable[35] = 233;
		speedTable[36] = 232;
		speedTable[37] = 232;
		speedTable[38] = 232;
		speedTable[39] = 232;
		speedTable[40] = 232;
		speedTable[41] = 230;
		speedTable[42] = 230;
		speedTable[43] = 230;
		speedTable[44] = 230;
		speedTable[45] = 230;
		speedTable[46] = 229;
		speedTable[47] = 229;
		speedTable[48] = 229;
		speedTable[49] = 229;
		speedTable[50] = 229;
		speedTable[51] = 228;
		speedTable[52] = 228;
		speedTable[53] = 228;
		speedTable[54] = 228;
		speedTable[55] = 228;
		speedTable[56] = 227;
		speedTable[57] = 227;
		speedTable[58] = 227;
		speedTable[59] = 227;
		speedTable[60] = 227;
		speedTable[61] = 225;
		speedTable[62] = 225;
		speedTable[63] = 225;
		speedTable[64] = 225;
		speedTable[65] = 225;
		speedTable[66] = 224;
		speedTable[67] = 224;
		speedTable[68] = 224;
		speedTable[69] = 224;
		speedTable[70] = 224;
		speedTable[71] = 222;
		speedTable[72] = 222;
		speedTable[73] = 222;
		speedTable[74] = 222;
		speedTable[75] = 222;
		speedTable[76] = 221;
		speedTable[77] = 221;
		speedTable[78] = 221;
		speedTable[79] = 221;
		speedTable[80] = 221;
		speedTable[81] = 219;
		speedTable[82] = 219;
		speedTable[83] = 219;
		speedTable[84] = 219;
		speedTable[85] = 219;
		speedTable[86] = 218;
		speedTable[87] = 218;
		speedTable[88] = 218;
		speedTable[89] = 218;
		speedTable[90] = 218;
		speedTable[91] = 217;
		speedTable[92] = 217;
		speedTable[93] = 217;
		speedTable[94] = 217;
		speedTable[95] = 217;
		speedTable[96] = 216;
		speedTable[97] = 216;
		speedTable[98] = 216;
		speedTable[99] = 216;
		speedTable[100] = 216;
		speedTable[101] = 214;
		speedTable[102] = 214;
		speedTable[103] = 214;
		speedTable[104] = 214;
		speedTable[105] = 214;
		speedTable[106] = 213;
		speedTable[107] = 213;
		speedTable[108] = 213;
		speedTable[109] = 213;
		speedTable[110] = 213;
		speedTable[111] = 211;
		speedTable[112] = 211;
		speedTable[113] = 211;
		speedTable[114] = 211;
		speedTable[115] = 211;
		speedTable[116] = 210;
		speedTable[117] = 210;
		speedTable[118] = 210;
		speedTable[119] = 210;
		speedTable[120] = 210;
		speedTable[121] = 208;
		speedTable[122] = 208;
		speedTable[123] = 208;
		speedTable[124] = 208;
		speedTable[125] = 208;
		speedTable[126] = 207;
		speedTable[127] = 207;
		speedTable[128] = 207;
		speedTable[129] = 207;
		speedTable[130] = 207;
		speedTable[131] = 205;
		speedTable[132] = 205;
		speedTable[133] = 205;
		speedTable[134] = 205;
		speedTable[135] = 205;
		speedTable[136] = 204;
		speedTable[137] = 204;
		speedTable[138] = 204;
		speedTable[139] = 204;
		speedTable[140] = 204;
		speedTable[141] = 202;
		speedTable[142] = 202;
		speedTable[143] = 202;
		speedTable[144] = 202;
		speedTable[145] = 202;
		speedTable[146] = 201;
		speedTable[147] = 201;
		speedTable[148] = 201;
		speedTable[149] = 201;
		speedTable[150] = 201;
		speedTable[151] = 199;
		speedTable[152] = 199;
		speedTable[153] = 199;
		speedTable[154] = 199;
		speedTable[155] = 199;
		speedTable[156] = 198;
		speedTable[157] = 198;
		speedTable[158] = 198;
		speedTable[159] = 198;
		speedTable[160] = 198;
		speedTable[161] = 196;
		speedTable[162] = 196;
		speedTable[163] = 196;
		speedTable[164] = 196;
		speedTable[165] = 196;
		speedTable[166] = 195;
		speedTable[167] = 195;
		speedTable[168] = 195;
		speedTable[169] = 195;
		speedTable[170] = 195;
		speedTable[171] = 193;
		speedTable[172] = 193;
		speedTable[173] = 193;
		speedTable[174] = 193;
		speedTable[175] = 193;
		speedTable[176] = 192;
		speedTable[177] = 192;
		speedTable[178] = 192;
		speedTable[179] = 192;
		speedTable[180] = 192;
		speedTable[181] = 190;
		speedTable[182] = 190;
		speedTable[183] = 190;
		speedTable[184] = 190;
		speedTable[185] = 190;
		speedTable[186] = 189;
		speedTable[187] = 189;
		speedTable[188] = 189;
		speedTable[189] = 189;
		speedTable[190] = 189;
		speedTable[191] = 187;
		speedTable[192] = 187;
		speedTable[193] = 187;
		speedTable[194] = 187;
		speedTable[195] = 187;
		speedTable[196] = 186;
		speedTable[197] = 186;
		speedTable[198] = 186;
		speedTable[199] = 186;
		speedTable[200] = 186;
		speedTable[201] = 183;
		speedTable[202] = 183;
		speedTable[203] = 183;
		speedTable[204] = 183;
		speedTable[205] = 183;
		speedTable[206] = 182;
		speedTable[207] = 182;
		speedTable[208] = 182;
		speedTable[209] = 182;
		speedTable[210] = 182;
		speedTable[211] = 180;
		speedTable[212] = 180;
		speedTable[213] = 180;
		speedTable[214] = 180;
		speedTable[215] = 180;
		speedTable[216] = 179;
		speedTable[217] = 179;
		speedTable[218] = 179;
		speedTable[219] = 179;
		speedTable[220] = 179;
		speedTable[221] = 177;
		speedTable[222] = 177;
		speedTable[223] = 177;
		speedTable[224] = 177;
		speedTable[225] = 177;
		speedTable[226] = 176;
		speedTable[227] = 176;
		speedTable[228] = 176;
		speedTable[229] = 176;
		speedTable[230] = 176;
		speedTable[231] = 173;
		speedTable[232] = 173;
		speedTable[233] = 173;
		speedTable[234] = 173;
		speedTable[235] = 173;
		speedTable[236] = 172;
		speedTable[237] = 172;
		speedTable[238] = 172;
		speedTable[239] = 172;
		speedTable[240] = 172;
		speedTable[241] = 170;
		speedTable[242] = 170;
		speedTable[243] = 170;
		speedTable[244] = 170;
		speedTable[245] = 170;
		speedTable[246] = 169;
		speedTable[247] = 169;
		speedTable[248] = 169;
		speedTable[249] = 169;
		speedTable[250] = 169;
		speedTable[251] = 166;
		speedTable[252] = 166;
		speedTable[253] = 166;
		speedTable[254] = 166;
		speedTable[255] = 166;
		speedTable[256] = 165;
		speedTable[257] = 165;
		speedTable[258] = 165;
		speedTable[259] = 165;
		speedTable[260] = 165;
		speedTable[261] = 162;
		speedTable[262] = 162;
		speedTable[263] = 162;
		speedTable[264] = 162;
		speedTable[265] = 162;
		speedTable[266] = 161;
		speedTable[267] = 161;
		speedTable[268] = 161;
		speedTable[269] = 161;
		speedTable[270] = 161;
		speedTable[271] = 159;
		speedTable[272] = 159;
		speedTable[273] = 159;
		speedTable[274] = 159;
		speedTable[275] = 159;
		speedTable[276] = 158;
		speedTable[277] = 158;
		speedTable[278] = 158;
		speedTable[279] = 158;
		speedTable[280] = 158;
		speedTable[281] = 155;
		speedTable[282] = 155;
		speedTable[283] = 155;
		speedTable[284] = 155;
		speedTable[285] = 155;
		speedTable[286] = 154;
		speedTable[287] = 154;
		speedTable[288] = 154;
		speedTable[289] = 154;
		speedTable[290] = 154;
		speedTable[291] = 151;
		speedTable[292] = 151;
		speedTable[293] = 151;
		speedTable[294] = 151;
		speedTable[295] = 151;
		speedTable[296] = 150;
		speedTable[297] = 150;
		speedTable[298] = 150;
		speedTable[299] = 150;
		speedTable[300] = 150;
		speedTable[301] = 147;
		speedTable[302] = 147;
		speedTable[303] = 147;
		speedTable[304] = 147;
		speedTable[305] = 147;
		speedTable[306] = 146;
		speedTable[307] = 146;
		speedTable[308] = 146;
		speedTable[309] = 146;
		speedTable[310] = 146;
		speedTable[311] = 143;
		speedTable[312] = 143;
		speedTable[313] = 143;
		speedTable[314] = 143;
		speedTable[315] = 143;
		speedTable[316] = 142;
		speedTable[317] = 142;
		speedTable[318] = 142;
		speedTable[319] = 142;
		speedTable[320] = 142;
		speedTable[321] = 139;
		speedTable[322] = 139;
		speedTable[323] = 139;
		speedTable[324] = 139;
		speedTable[325] = 139;
		speedTable[326] = 138;
		speedTable[327] = 138;
		speedTable[328] = 138;
		speedTable[329] = 138;
		speedTable[330] = 138;
		speedTable[331] = 134;
		speedTable[332] = 134;
		speedTable[333] = 134;
		speedTable[334] = 134;
		speedTable[335] = 134;
		speedTable[336] = 133;
		speedTable[337] = 133;
		speedTable[338] = 133;
		speedTable[339] = 133;
		speedTable[340] = 133;
		speedTable[341] = 130;
		speedTable[342] = 130;
		speedTable[343] = 130;
		speedTable[344] = 130;
		speedTable[345] = 130;
		speedTable[346] = 129;
		speedTable[347] = 129;
		speedTable[348] = 129;
		speedTable[349] = 129;
		speedTable[350] = 129;
		speedTable[351] = 125;
		speedTable[352] = 125;
		speedTable[353] = 125;
		speedTable[354] = 125;
		speedTable[355] = 125;
		speedTable[356] = 124;
		speedTable[357] = 124;
		speedTable[358] = 124;
		speedTable[359] = 124;
		speedTable[360] = 124;
		speedTable[361] = 120;
		speedTable[362] = 120;
		speedTable[363] = 120;
		speedTable[364] = 120;
		speedTable[365] = 120;
		speedTable[366] = 119;
		speedTable[367] = 119;
		speedTable[368] = 119;
		speedTable[369] = 119;
		speedTable[370] = 119;
		speedTable[371] = 115;
		speedTable[372] = 115;
		speedTable[373] = 115;
		speedTable[374] = 115;
		speedTable[375] = 115;
		speedTable[376] = 114;
		speedTable[377] = 114;
		speedTable[378] = 114;
		speedTable[379] = 114;
		speedTable[380] = 114;
		speedTable[381] = 109;
		speedTable[382] = 109;
		speedTable[383] = 109;
		speedTable[384] = 109;
		speedTable[385] = 109;
		speedTable[386] = 108;
		speedTable[387] = 108;
		speedTable[388] = 108;
		speedTable[389] = 108;
		speedTable[390] = 108;
		speedTable[391] = 104;
		speedTable[392] = 104;
		speedTable[393] = 104;
		speedTable[394] = 104;
		speedTable[395] = 104;
		speedTable[396] = 103;
		speedTable[397] = 103;
		speedTable[398] = 103;
		speedTable[399] = 103;
		speedTable[400] = 103;
		speedTable[401] = 98;
		speedTable[402] = 98;
		speedTable[403] = 98;
		speedTable[404] = 98;
		speedTable[405] = 98;
		speedTable[406] = 97;
		speedTable[407] = 97;
		speedTable[408] = 97;
		speedTable[409] = 97;
		speedTable[410] = 97;
		speedTable[411] = 91;
		speedTable[412] = 91;
		speedTable[413] = 91;
		speedTable[414] = 91;
		speedTable[415] = 91;
		speedTable[416] = 90;
		speedTable[417] = 90;
		speedTable[418] = 90;
		speedTable[419] = 90;
		speedTable[420] = 90;
		speedTable[421] = 84;
		speedTable[422] = 84;
		speedTable[423] = 84;
		speedTable[424] = 84;
		speedTable[425] = 84;
		speedTable[426] = 83;
		speedTable[427] = 83;
		speedTable[428] = 83;
		speedTable[429] = 83;
		speedTable[430] = 83;
		speedTable[431] = 77;
		speedTable[432] = 77;
		speedTable[433] = 77;
		speedTable[434] = 77;
		speedTable[435] = 77;
		speedTable[436] = 76;
		speedTable[437] = 76;
		speedTable[438] = 76;
		speedTable[439] = 76;
		speedTable[440] = 76;
		speedTable[441] = 69;
		speedTable[442] = 69;
		speedTable[443] = 69;
		speedTable[444] = 69;
		speedTable[445] = 69;
		speedTable[446] = 68;
		speedTable[447] = 68;
		speedTable[448] = 68;
		speedTable[449] = 68;
		speedTable[450] = 68;
		speedTable[451] = 59;
		speedTable[452] = 59;
		speedTable[453] = 59;
		speedTable[454] = 59;
		speedTable[455] = 59;
		speedTable[456] = 58;
		speedTable[457] = 58;
		speedTable[458] = 58;
		speedTable[459] = 58;
		speedTable[460] = 58;
		speedTable[461] = 48;
		speedTable[462] = 48;
		speedTable[463] = 48;
		speedTable[464] = 48;
		speedTable[465] = 48;
		speedTable[466] = 47;
		speedTable[467] = 47;
		speedTable[468] = 47;
		speedTable[469] = 47;
	}
	
	/**
	 * In degrees, as update passes it to Math.toRadians. update(float, float) latches it from the
	 * first frame only.
	 */
	public float heading;	
	/**
	 * Starts at LAUNCH. Flight update moves the missile only in ASCENT or DESCENT, so another
	 * caller must set ASCENT to start the climb. update itself only ever switches ASCENT to
	 * DESCENT.
	 */
	public int state = StateFlags.LAUNCH;	
	/**
	 * Base of the dt that flight update computes. It starts at 0, and launch and resumeSounds
	 * reset it to their own time.
	 */
	public long lastUpdateTime = 0;
	public short soundIdE = -1;		
	public boolean armed = true;
	public int mode = Mode.STANDBY;
	/**
	 * setThrustSound sets engineMode to IDLE and stopEngineSound sets it to THRUST. The descent in
	 * update brakes only on IDLE.
	 */
	public int engineMode = Mode.THRUST, lateralMode = Mode.COAST, rotateMode = Mode.DESCEND;
	/**
	 * Multiplier on gravity for engine braking. At 2 the engine cancels gravity twice over, so a
	 * falling missile slows, and the clamp in update stops it at zero.
	 */
	public float thrustAccel = 2;
	public int altitudeLimit = 300;
	public int highAltitude = 400;
	public int lowAltitude = 200;
	public float elapsedTime = 0;
	/**
	 * Seconds for gravity to reach speedTable[1]. With 240 and 2, gravity is 120 units per second
	 * squared.
	 */
	public float maxAccel = 2;
	public int steps = 3;
	/**
	 * Read from the game screen's grid when the missile is built, so gameScreen and grid[0][0]
	 * must already exist.
	 */
	public float startX = GameApp.instance.gameScreen.grid[0][0].width;
	public float startY = GameApp.instance.gameScreen.grid[0][0].height;
	public int soundDelay = 250;
	public int stepLimit = 5;
	/**
	 * Base of the ascent lookup. At position.y 291 the height climbed is 50, which reads
	 * speedTable[50], a speed of 229.
	 */
	public float startHeight = 241;
	public float maxSpeed = 0;
	public float accel1 = 0, accel2 = 0, accel3 = 0;
	/**
	 * Guard flags. Stop and restart calls act only when the matching sound is marked as playing.
	 * Nothing in this class clears lateralActive once it is set.
	 */
	private boolean engineSoundActive = false, lateralActive = false;
	/**
	 * Written by flight update and then copied into the sprite with setPosition.
	 */
	public Vector2 position = new Vector2();
	private boolean landed = false, fired = false;
	/**
	 * Sprite ids for the steering frames, looked up per subclass in the constructor.
	 */
	private short lateralThrustNoneId = 0, lateralThrustLeftId = 0, lateralThrustRightId = 0, rotateClockwiseId = 0, rotateCounterClockwiseId = 0;;
	/**
	 * Filled in the constructor from keys "<class name>_exhaust0" to "_exhaust10", one per slot.
	 */
	public short[] exhaustSounds = new short[11];
	public short exhaustSoundIndex = 0;
	private float fadeInRate = .03f, fadeOutRate = .03f;
	private short[] loopIds = new short[2];
	private short loopId = 0;
	private float lateralFadeRate = .05f;
	private short lateralSoundId = 0;
	private long lastThrustTime = 0;
	protected int impactParticleId = -1;
	private int nonImpactParticleId = -1;
	public float engineVolume = 1;
	private float impactVolume = 1, nonImpactVolume = 1;
	private long lastParticleTime = 0;
	public float verticalVolume = .5f;
	public boolean landing = false;
	public boolean soundsEnabled = true;
	public boolean descending = false, exploding = false, ascending = false;
	public long launchTime = 0;
	private long lastLateralStep = 0;
	private boolean firstFrame = true;
	public boolean lateralCheck = false;
	public boolean rotating = false;
	/**
	 * Each is built once per missile and reused by every launch, which restarts and re-adds the
	 * same object.
	 */
	private EntityBehavior explosionAsset = null, nonImpactExplosionAsset = null;
	private short lateralThrustId = -1;
	public boolean sparking = false;
	public boolean smoking = false;
	public short exhaustIndex = 0;
	private boolean visible = false;
	/**
	 * -1 when no abort warning is playing. Otherwise it holds the value returned by play, which
	 * stopAbortWarning passes to stop.
	 */
	private long abortWarningStartTime = -1;
	/**
	 * Time of the last warning start. After GameConfig.instance.idleTimeout has passed since then,
	 * playAbortWarning starts the sound again.
	 */
	private long abortWarningActionTime = 0;
	private short abortKlaxonId, abortExplosionId;
	/**
	 * Vertical speed in base units per second, up positive; grounded is true while the missile
	 * rests on something rather than flying.
	 */
	public float verticalSpeed = 0;
	public boolean grounded = false;
	/**
	 * The type's figures, in the two naming schemes of the subclasses: Missile1 and Missile2 set
	 * the first group, Missile3 to Missile6 the second. All set turnRate and the blast's growth
	 * maxWidth/maxHeight.
	 */
	public int missileType = -1;
	public float mass = 1;
	public float thrustPower = 0, fuelCapacity = 0, blastRadius = 0;
	public int maxAltitude = 0, minAltitude = 0;
	public float turnRate = 0, lateralSpeed = 0, rotateSpeed = 0;
	public float damageMultiplier = 1;
	public float ascentHeight = 0;
	public boolean homing = false;
	public int missileLevel = -1;
	public int missileDamage = 0, missileFlightTime = 0, missileDelay = 0, frameCount = 0;
	public int smokeDuration = 0, effectDuration = 0, explosionDelayMilli = 0;
	public float missileXDiff = 0, missileYDiff = 0;
	public float speedOffset = 1;
	public float maxWidth = 0, maxHeight = 0;
	public boolean guided = false, targetRobot = false, split = false, autoDetonate = false;
	public boolean sirenStarted = false;
	
	/**
	 * Values for the state field. launch chooses the non-impact explosion for SHUTDOWN, LANDED and
	 * NON_IMPACT, and the impact explosion for every other value.
	 */
	public static final class StateFlags {
		private static int NONE = 1, TIMEOUT = 8;
		public static final int LAUNCH = 2, ASCENT = 3, DESCENT = 4, IMPACT = 5, LANDED = 6, ABORTED = 7, NON_IMPACT = 9, SHUTDOWN = 10;
		/** Lightning hit the missile in flight (WeatherUpdater). */
		public static final int STRIKE = 11;
		private static final int[] VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		
		protected StateFlags() {
		}
	}
	
	public static final class Mode {
		public static final int IDLE = 1, THRUST = 2, CLIMB = 3, DESCEND = 4, LAND = 5, SPIN = 6, COAST = 7, HOLD = 8, STANDBY = 9, ENGINE_OFF = 10, LATERAL = 11, RELEASE = 13, LAUNCH = 14;
		private static int SPARE = 12;
		/**
		 * The same modes under the names the frame code reads: STATIONARY is the missile waiting
		 * on the HQ, LAUNCHING its engine burning (setThrustSound), EXPLODED detonated (launch)
		 * and DESTROYED self-destructed after an abort (resumeSounds).
		 */
		public static final int STATIONARY = STANDBY, LAUNCHING = IDLE, EXPLODED = LAUNCH, DESTROYED = RELEASE;
		/** Blend factors a frame draws with: source alpha and one minus source alpha (GL). */
		public static final int srcFactor = 0x0302, dstFactor = 0x0303;
		private static final int[] VALUES = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
		
		/**
		 * Returns a copy, so callers cannot alter the shared array.
		 */
		public static int[] values() {
			return (int[]) VALUES.clone();
		}
		
		protected Mode() {
		}
	}
	
	/**
	 * Each lookup joins the runtime class's full name to a suffix, so each subclass needs its own
	 * set of keys in the asset cache. The no-thrust sprite is shown at once.
	 */
	public Missile() {
		lateralThrustNoneId = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_lateralThrustNone");
		lateralThrustLeftId = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_lateralThrustLeft");
		lateralThrustRightId = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_lateralThrustRight");
		rotateClockwiseId = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_rotateClockwise");
		rotateCounterClockwiseId = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_rotateCounterClockwise");
		this.lateralThrustId = (short)GameApp.instance.assetCache.ids.get("missileLateralThrust");
		Sprite sprite = GameApp.instance.assetCache.assets[lateralThrustNoneId].sprite;
		texture = sprite.texture;
		setRegion(sprite.regionX, sprite.regionY, sprite.regionWidth, sprite.regionHeight);
		// The loop bound matches the 11 slots of exhaustSounds.
		for (int i = 0; i < 11; i++) {
			exhaustSounds[i] = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_exhaust" + i);
		}
		this.abortKlaxonId = (short)GameApp.instance.assetCache.ids.get("abortMissileKlaxon");
		this.abortExplosionId = (short)GameApp.instance.assetCache.ids.get("abortMissileExplosion");
		this.nonImpactExplosionSound = (short)GameApp.instance.assetCache.ids.get("_nonImpactExplosionSound");
		
		// Must be assigned before createExplosionEffect runs, because the default version reads
		// it.
		impactParticleId = (short)GameApp.instance.assetCache.ids.get(this.getClass().getName().toString() + "_missileImpactExplosionParticleEffect");
		nonImpactParticleId = (short)GameApp.instance.assetCache.ids.get("_missileNonImpactExplosionParticleEffect");
		// createExplosionEffect can be overridden and is called from this constructor, so an
		// override runs before the subclass's own field initializers.
		explosionAsset = createExplosionEffect();
		Audio.SoundPlayer.prepareEffect(GameApp.instance.assetCache.effects[impactParticleId].effect, explosionAsset, impactVolume);
		
		nonImpactExplosionAsset = new EntityBehavior(this, nonImpactParticleId, GameApp.instance.assetCache.effects[nonImpactParticleId].effect);
		Audio.SoundPlayer.prepareEffect(GameApp.instance.assetCache.effects[nonImpactParticleId].effect, nonImpactExplosionAsset, nonImpactVolume);
	}
	
	/**
	 * Abort path. It stamps the time, sets mode to RELEASE (the DESTROYED alias), stops the
	 * engine, which may spawn the flameout pop, stops the lateral sound if it was started, and
	 * then plays the klaxon and the abort explosion at full volume.
	 */
	public final void resumeSounds() {
		lastUpdateTime = System.currentTimeMillis();
		mode = Mode.RELEASE;
		stopEngineSound();		
		if (this.lateralActive) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[lateralThrustSound].asset;
			if (sa.handle != null) sa.handle.stop();
		}
		// Each sound plays only when sound is enabled in the config and its handle has loaded.
		SoundAsset sa = GameApp.instance.assetCache.sounds[this.abortKlaxonId].asset;
		if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) {	
			Audio.SoundPlayer.play(sa.handle, 1);
		}
		sa = GameApp.instance.assetCache.sounds[this.abortExplosionId].asset;
		if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) {	
			Audio.SoundPlayer.play(sa.handle, 1);
		}
	}
	
	@Override
	public final void update(float stateTime, float heading) {
		super.update (stateTime, heading);
		if(firstFrame) {
			firstFrame = false;
			this.heading = heading;
		}
	}
	
	/**
	 * One step of flight, in base units, at time (ms, the flight's own clock). The ascent climbs
	 * at speedTable's speed for the height climbed above startHeight until apex units; then the
	 * descent falls faster each second, up to speedTable[1], and the engine (engineMode IDLE, see
	 * setThrustSound) brakes it down to hovering. The missile drifts sideways by the sine of
	 * heading, so leaning steers it. Only a missile in ASCENT or DESCENT moves.
	 */
	public void update(GameScreen world, int apex, long time) {
		// Times are in milliseconds, so 1000 to 1016 gives dt 0.016 s. The time is stored even
		// when the state does not move, so a later step does not pick up the idle gap.
		float dt = (time - lastUpdateTime) / 1000f;
		lastUpdateTime = time;
		if (state != StateFlags.ASCENT && state != StateFlags.DESCENT) return;
		elapsedTime += dt;
		if (state == StateFlags.ASCENT) {
			// Truncated height above startHeight, at least 1. A missile below startHeight
			// therefore climbs at speedTable[1], which is 240.
			int climbed = Math.max(1, (int) (position.y - startHeight));
			// The climb ends at the apex, at the end of the table, or at a zero entry.
			// verticalSpeed is reset to 0 so the fall starts from rest.
			if (climbed >= apex || climbed >= speedTable.length || speedTable[climbed] == 0) {
				state = StateFlags.DESCENT;
				mode = Mode.DESCEND;
				ascending = false;
				descending = true;
				verticalSpeed = 0;
			} else {
				// The speed is set directly from the table, not accumulated, so the climb speed
				// depends only on the current height.
				verticalSpeed = speedTable[climbed];
			}
		} else {
			// gravity takes maxAccel seconds to reach the top speed; the engine brakes thrustAccel
			// times as hard
			float gravity = speedTable[1] / maxAccel;
			// With gravity 120 and dt 0.5, the speed drops by 60. With the engine IDLE it also
			// gains 120 × 2 × 0.5 = 120, for a net +60, which the clamp below cuts to 0.
			verticalSpeed -= gravity * dt;
			if (engineMode == Mode.IDLE) verticalSpeed += gravity * thrustAccel * dt;
			// Held between -speedTable[1] and 0. The missile never moves up during the descent and
			// never falls faster than 240.
			verticalSpeed = Math.max(-speedTable[1], Math.min(0, verticalSpeed));
		}
		// Sideways speed is at least the table's middle entry; with 470 columns that is
		// speedTable[235], 173. At a heading of 30°, sin gives 0.5, so 229 units/s vertical drifts
		// 114.5 units/s sideways.
		float drift = Math.max(Math.abs(verticalSpeed), speedTable[speedTable.length / 2]);
		position.x += (float) Math.sin(Math.toRadians(heading)) * drift * dt;
		position.y += verticalSpeed * dt;
		setPosition(position.x, position.y);
	}

	/**
	 * All five apply methods work the same way: they swap the texture and region for a cached
	 * sprite and differ only in the id used.
	 */
	public final void applyLateralThrustNone() {
		Sprite sprite = GameApp.instance.assetCache.assets[this.lateralThrustNoneId].sprite;
		texture = sprite.texture;
		setRegion(sprite.regionX, sprite.regionY, sprite.regionWidth, sprite.regionHeight);
	}
	
	public final void applyLateralThrustLeft() {
		Sprite sprite = GameApp.instance.assetCache.assets[this.lateralThrustLeftId].sprite;
		texture = sprite.texture;
		setRegion(sprite.regionX, sprite.regionY, sprite.regionWidth, sprite.regionHeight);
	}
	
	public final void applyLateralThrustRight() {
		Sprite sprite = GameApp.instance.assetCache.assets[this.lateralThrustRightId].sprite;
		texture = sprite.texture;
		setRegion(sprite.regionX, sprite.regionY, sprite.regionWidth, sprite.regionHeight);
	}
	
	public final void applyRotateClockwise() {
		Sprite sprite = GameApp.instance.assetCache.assets[this.rotateClockwiseId].sprite;
		texture = sprite.texture;
		setRegion(sprite.regionX, sprite.regionY, sprite.regionWidth, sprite.regionHeight);
	}
	
	public final void applyRotateCounterClockwise() {
		Sprite sprite = GameApp.instance.assetCache.assets[this.rotateCounterClockwiseId].sprite;
		texture = sprite.texture;
		setRegion(sprite.regionX, sprite.regionY, sprite.regionWidth, sprite.regionHeight);
	}
	
	/**
	 * Plays the "missileLateralThrust" sound as the warning. It starts only if none is recorded or
	 * the idle timeout has passed since the last start. If the handle is null, -1 is stored, so
	 * the next call tries again.
	 */
	public final void playAbortWarning(long currentTime) {
		if(GameApp.instance.gameConfig.soundEnabled) {
			if(this.abortWarningStartTime == -1 || (currentTime - this.abortWarningActionTime >= GameConfig.instance.idleTimeout)) {
				SoundAsset sa = GameApp.instance.assetCache.sounds[this.lateralThrustId].asset;
				this.abortWarningStartTime = GameApp.instance.gameConfig.soundEnabled && sa.handle != null ? Audio.SoundPlayer.play(sa.handle, 1) : -1;
				this.abortWarningActionTime = currentTime;
			}
		}
	}
	
	/**
	 * Stops only the recorded instance. It then resets both fields, so the next playAbortWarning
	 * starts at once.
	 */
	public final void stopAbortWarning() {
		if(this.abortWarningStartTime == -1) return;
		SoundAsset sa = GameApp.instance.assetCache.sounds[this.lateralThrustId].asset;
		if(sa.handle != null) sa.handle.stop(this.abortWarningStartTime);
		this.abortWarningStartTime = -1;
		abortWarningActionTime = 0;
	}
	
	/**
	 * Something befell the missile in flight without ending it (the flight state is kept): a
	 * STRIKE, lightning hitting it (WeatherUpdater), sets it sparking. The damage itself is the
	 * screen's (GameScreen.applyDamage).
	 */
	public final void triggerState(GameScreen gs, int state, long time) {
		// The state parameter shadows the field. Any value other than STRIKE does nothing.
		if (state == StateFlags.STRIKE) {
			sparking = true;
		}
	}

	/** Detonates the missile, shows the matching explosion and applies its effect to the screen. */
	public void launch(GameScreen gs, int state, long startTime) {
		// The engine is stopped before state changes. Unless landing, stopEngineSound plays the
		// flameout and a pop effect under the current sprite.
		GameApp.nativeMethods.setActive(false);
		this.lastUpdateTime = startTime;
		stopEngineSound();
		if (lateralActive) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.lateralThrustSound].asset;
			if(sa.handle != null) sa.handle.stop();
		}
		// The incoming state picks the explosion below. mode LAUNCH is the EXPLODED alias that
		// frame code reads.
		this.state = state;
		Audio.SoundPlayer.device.vibrate(soundDelay);
		mode = Mode.LAUNCH;
		maxSpeed = 0;		
		// Non-impact endings explode at the sprite's centre and always damage the target by
		// GameConfig.instance.soundVolume, whether or not targetHit is set.
		if(this.state == StateFlags.SHUTDOWN || this.state == StateFlags.LANDED || this.state == StateFlags.NON_IMPACT) { 
			EntityBehavior explosion = this.nonImpactExplosionAsset;
			Point pnt = getExhaustPosition();
			explosion.setPosition(pnt.x, pnt.y);
			explosion.start();
			GameApp.instance.gameScreen.explosions.add(explosion);
			gs.damageTarget(GameConfig.instance.soundVolume);
		}
		else {
			EntityBehavior explosion = this.explosionAsset;
			Point pnt = getExhaustPosition();
			explosion.setPosition(pnt.x, pnt.y);
			explosion.start();			
			// Damage follows only a hit. Landing or descending destroys the target, and ascending
			// damages it by soundVolume. When none of these flags is set the damage is 0.005.
			if(gs.targetHit) {
				if(landing) gs.destroyTarget();
				else {
					if(ascending) gs.damageTarget(GameConfig.instance.soundVolume);
					else if(descending) gs.destroyTarget();
					else gs.damageTarget(.005f);
				}
			}
			// Receives targetHit. A hit plays the thrust sound at half volume and a miss at full
			// volume.
			setEngineSound(gs.targetHit);
			GameApp.instance.gameScreen.explosions.add(explosion);
		}
	}
	
	/**
	 * The flag chooses the volume only: true plays at 0.5 and false at 1.
	 */
	protected void setEngineSound(boolean sfxMuted) {
		if(sfxMuted) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.thrustSound].asset;
			if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) Audio.SoundPlayer.play(sa.handle, .5f);
		}
		else {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.thrustSound].asset;
			if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) Audio.SoundPlayer.play(sa.handle, 1);
		}
	}
	
	/** Explosion Effect */
	protected EntityBehavior createExplosionEffect() {
		return new EntityBehavior(this, this.impactParticleId, GameApp.instance.assetCache.effects[this.impactParticleId].effect);
	}

	/** Starts the engine and plays its sound once. */
	public final void setThrustSound(boolean sfxMuted) {
		// IDLE makes flight update brake the fall. The flame effect starts unless the missile is
		// landing.
		this.engineMode = Mode.IDLE;
		if(!this.landing) GameApp.instance.gameScreen.engineFlame.start();
		// When sfxMuted is true, engineSoundActive is left false. A later unmuted call can still
		// start the sound, and stopEngineSound will skip the flameout.
		if (!sfxMuted) {
			if (!engineSoundActive) {
				engineSoundActive = true;
				SoundAsset sa = GameApp.instance.assetCache.sounds[this.engineSound].asset;
				if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) Audio.SoundPlayer.play(sa.handle, 1);
			}
		}
	}

	/** Shuts off the rocket engine. */
	public final void stopEngineSound() {
		// THRUST stops the braking in update. The flame is stopped whether or not a sound was
		// playing.
		this.engineMode = Mode.THRUST;
		GameApp.instance.gameScreen.engineFlame.stop();
		if (engineSoundActive) {
			// Clears engineSoundActive and stops the engine sound. The outer check has already
			// read the flag, so the flameout below still runs.
			stopRotateSound();
			
			if(!this.landing) {
				SoundAsset sa = GameApp.instance.assetCache.sounds[(short)GameApp.instance.assetCache.ids.get("missileEngineFlameout")].asset;
				if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) Audio.SoundPlayer.play(sa.handle, 1);
				// A new effect is made on each flameout and handed to the screen's particle list.
				ParticleEffect effect = new ParticleEffect(GameApp.instance.assetCache.effects[(short)GameApp.instance.assetCache.ids.get("_missileEnginePopParticleEffect")].effect);
				Audio.SoundPlayer.prepareEffect(GameApp.instance.assetCache.effects[(short)GameApp.instance.assetCache.ids.get("_missileEnginePopParticleEffect")].effect, effect, this.engineVolume);
				Rectangle r = getRectangle();
				// Horizontal centre of the sprite, 15 units above its bottom edge, scaled from
				// units to pixels by ppuX and ppuY.
				effect.setPosition((r.x + r.width/2) * AbstractScreen.ppuX, (r.y + 15) * AbstractScreen.ppuY);
				effect.start();
				GameApp.instance.gameScreen.particleEffects.add(effect);
			}
		}
	}
	
	/**
	 * Stops the looping engine sound and clears its flag. A second call does nothing.
	 */
	public final void stopRotateSound() {
		if (engineSoundActive) {
			engineSoundActive = false;
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.engineSound].asset;
			if (sa.handle != null) sa.handle.stop();
		}
	}

	/** Turns lateral thrust sound on once: launchTime must be 0, lateralActive must be
	 * false and the vertical speed must exceed 15. */
	public final void checkLateralThrustStart() {
		// mode becomes LATERAL even when the sound does not start. Because lateralActive is never
		// cleared, the sound can start at most once per missile.
		mode = Mode.LATERAL;
		if (launchTime == 0 && !lateralActive) {
			if (Math.abs(verticalSpeed) > 15) {
				lateralActive = true;
				SoundAsset sa = GameApp.instance.assetCache.sounds[lateralThrustSound].asset;
				if(GameApp.instance.gameConfig.soundEnabled && sa.handle != null) Audio.SoundPlayer.play(sa.handle, 1);
			}
		}
	}
	
	/** Turns lateral thrust sound off. */
	public final void stopLateralThrustSound() {
		// Stops the sound but leaves lateralActive set, so checkLateralThrustStart will not start
		// it again.
		if (lateralActive) {
			SoundAsset st = GameApp.instance.assetCache.sounds[lateralThrustSound].asset;
			if (st.handle != null) st.handle.stop();
		}
	}
	
	/**
	 * Pauses rather than stops each set sound, and only while sound is enabled. The flameout key
	 * is looked up again on each call.
	 */
	public void stopAllSounds() {
		if(this.lateralThrustSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.lateralThrustSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		if(this.engineSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.engineSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		if(this.thrustSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.thrustSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		if(this.nonImpactExplosionSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.nonImpactExplosionSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		SoundAsset sa = GameApp.instance.assetCache.sounds[(short)GameApp.instance.assetCache.ids.get("missileEngineFlameout")].asset;
		if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
	}
	
	/**
	 * Plays on what pauseAllSounds paused and the game's resume does not restart by itself; the
	 * base missile has nothing of that kind.
	 */
	public void resumePausedSounds() {
	}

	/**
	 * Does the same as stopAllSounds: it pauses each set sound while sound is enabled, including
	 * the flameout.
	 */
	public void pauseAllSounds() {
		if(this.lateralThrustSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.lateralThrustSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		if(this.engineSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.engineSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		if(this.thrustSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.thrustSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		if(this.nonImpactExplosionSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.nonImpactExplosionSound].asset;
			if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
		}
		SoundAsset sa = GameApp.instance.assetCache.sounds[(short)GameApp.instance.assetCache.ids.get("missileEngineFlameout")].asset;
		if (GameApp.instance.gameConfig.soundEnabled && sa.handle != null) sa.handle.pause();			
	}
	
	/**
	 * Calls stop on each set sound and on the flameout, whether or not sound is enabled.
	 */
	public void resumeAllSounds() {
		if(this.lateralThrustSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.lateralThrustSound].asset;
			if (sa.handle != null) sa.handle.stop();			
		}
		if(this.engineSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.engineSound].asset;
			if (sa.handle != null) sa.handle.stop();			
		}
		if(this.thrustSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.thrustSound].asset;
			if (sa.handle != null) sa.handle.stop();			
		}
		if(this.nonImpactExplosionSound != -1) {
			SoundAsset sa = GameApp.instance.assetCache.sounds[this.nonImpactExplosionSound].asset;
			if (sa.handle != null) sa.handle.stop();			
		}
		SoundAsset sa = GameApp.instance.assetCache.sounds[(short)GameApp.instance.assetCache.ids.get("missileEngineFlameout")].asset;
		if (sa.handle != null) sa.handle.stop();			
	}
	
	/**
	 * Centre of the sprite's rectangle, in screen pixels, truncated to int. Example: x 10, width
	 * 20 and ppuX 2 give 40.
	 */
	public final Point getExhaustPosition() {
		Rectangle r = getRectangle();
		r.x += r.width/2;
		r.y += r.height/2;
		r.x *= AbstractScreen.ppuX;
		r.y *= AbstractScreen.ppuY;
		return new Point((int)r.x, (int)r.y);
	}
}
