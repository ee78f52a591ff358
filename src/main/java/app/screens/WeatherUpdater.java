/*
 * Fills a pooled frame with the current GameScreen's weather, debris, sound and effect state, on
 * its own polling thread. The caller sets frame and then workPending. Each pass reads frame and
 * writes into it, then clears frame and workPending, and the thread sleeps briefly while idle.
 * When frame.looping is set, clouds and lightning are only copied into the frame. Otherwise
 * clouds, precipitation, lightning, floods and earthquakes advance by frame.velocityY, and
 * finished effects are swept into frame.auxGroups. Cloud list copies and edits take
 * GameScreen.cloudLock, and a throwable escaping a pass sets failed and ends the thread.
 */
package app.screens;

import java.util.ArrayList;

/*
 * Worker thread that prepares weather, debris and effect data for a frame.
 */

public final class WeatherUpdater extends Thread {
	
	/**
	 * Screen whose chunk, live lists, view tests and status fields are read and changed on this
	 * thread.
	 */
	private GameScreen environment = null;
	/**
	 * Read once per loop, after the pass or the idle sleep, so a stop request lets a running pass
	 * finish first.
	 */
	volatile boolean stopRequested = false;
	/**
	 * Hand-off flag: the caller sets it once frame is in place, and it is cleared here only after
	 * frame has been released.
	 */
	volatile boolean workPending = false;
	/**
	 * Set when a throwable ends run, after which the thread does no further passes.
	 */
	volatile boolean failed = false;
	/**
	 * Seeded from System.nanoTime() in the constructor; it picks the precipitation cell and rolls
	 * the random lightning, flood and earthquake starts.
	 */
	private RandomSource random;
	private CloudInstance[] precipitationDrops;
	private Debris[] activeDrops;
	/**
	 * One counter shared by every array loop in a pass; each loop resets it, so no loop that uses
	 * it may run inside another that uses it.
	 */
	private int index = 0;
	/**
	 * Grows by frame.velocityY on each non-looping pass with clouds on; once it passes shieldMax a
	 * cloud is added and it restarts at 0.
	 */
	private float rainTimer = 0;
	/**
	 * Precipitation step timer, compared with the threshold for the chunk's intensity and reset to
	 * 0 when a drop is due.
	 */
	private float hailTimer = 0;
	/**
	 * Second index of the cell in the last column, gridColumns - 1, that the current pass rains or
	 * hails on, drawn from 0 to gridRows - 1.
	 */
	private int randomSlot = 0;
	/**
	 * Set by a random roll and consumed by a later pass, which adds one strike and clears it, so a
	 * strike never comes on the pass that rolled it.
	 */
	private boolean lightningActive = false;
	/**
	 * -1 while no flood runs; a successful roll sets it to 0, and the flood lasts until it reaches
	 * frameBudget.
	 */
	private float floodTimer = -1;
	/**
	 * Time since the last flood step; a step happens once it reaches dragScale.
	 */
	private float floodElapsed = 0;
	/**
	 * Whether the current flood step has already filled a cell in row 0; the right-hand flag does
	 * the same for row gridRows - 1.
	 */
	private boolean leftFlooded = false;
	private boolean rightFlooded = false;
	/**
	 * -1 while no earthquake runs; a roll sets it to 0, and shaking lasts while it stays below
	 * shakeAmplitude.
	 */
	private float quakeTimer = -1;
	/**
	 * Toggled by the two wave timers and handed to the screen; it does not gate the offsets
	 * computed here.
	 */
	private boolean quakeShaking = false;
	/**
	 * Per-axis step timers; each axis advances its shake cycle once its timer passes quakeLimitX
	 * or quakeLimitY.
	 */
	private float quakeTimerX = 0;
	private float quakeTimerY = 0;
	/**
	 * Wave timers: quakeWaveX ends a shaking spell after quakeWaveLimitX, and quakeWaveY starts
	 * one after quakeWaveLimitY.
	 */
	private float quakeWaveX = 0;
	private float quakeWaveY = 0;
	@SuppressWarnings("unused")
	private boolean quakeEnabled = true;
	@SuppressWarnings("unused")
	private boolean soundEnabled = true;
	/**
	 * Shake phase per axis: -1 or 1 means the next step swings that way, and 0 means the next step
	 * rests; shakeDirY is declared further down.
	 */
	private short shakeDirX = 0;
	/**
	 * Direction of the last swing; starting at -1 makes the first swing after a rest go to +1.
	 */
	private short lastShakeDirX = -1;
	private short lastShakeDirY = -1;
	/**
	 * Start with the values the LOW intensity branch assigns; every shaking pass reassigns all six
	 * from the chunk's current intensity.
	 */
	private float quakeLimitX = GameConfig.instance.accelX;
	private float quakeLimitY = GameConfig.instance.accelY;
	private float quakeStepX = GameConfig.instance.maxVelocity;
	private float quakeStepY = GameConfig.instance.jumpVelocity;
	private float quakeWaveLimitX = GameConfig.instance.gravity;
	private float quakeWaveLimitY = GameConfig.instance.bounciness;
	/**
	 * Whether the earthquake sound was started and not yet stopped; it is copied to the screen at
	 * each quake step.
	 */
	private boolean quakeSoundPlaying = false;
	/**
	 * Shake offsets in pixels after scaling by ppuX or ppuY; both drop to 0 whenever no earthquake
	 * is shaking.
	 */
	private float offsetX = 0;
	private float offsetY = 0;
	private short shakeDirY = 0;
	/**
	 * Every finished effect removed from a live list lands here, and the list goes to the next
	 * frame as auxGroups, then is cleared.
	 */
	private ArrayList<ParticleEffect> recycled = new ArrayList<ParticleEffect>();
	/**
	 * Target frame for the current pass, set by the caller before workPending and nulled here at
	 * the end of the pass.
	 */
	PooledEntity frame = null;
	/**
	 * Wall-clock milliseconds taken at the start of each pass and passed to
	 * SoundAsset.playIfReady.
	 */
	private long lastTime = 0;

	// Constructor.
	WeatherUpdater(GameScreen environment) {
		this.environment = environment;
		random = new RandomSource(System.nanoTime());
	}
	
	@Override
	public final void run() {
		// Whether the debris item being checked overlaps its robot; it is reset for each item.
		boolean bounce = false;
		try {
			// Loop infinitely.
			do {

				// If work is available.
				if(workPending) {

					// Update elapsed.
					lastTime = System.currentTimeMillis();
					
					// Add precipitation to active objects.
					if(frame.looping) {
						// A looping frame only gets copies of the current cloud layers and
						// lightning: no timer advances, nothing moves and nothing is removed.
						if(environment.chunk.renderLayers != null) {
							// The lock is held only while the list is copied to an array, not
							// while the layers are walked.
							synchronized(GameScreen.cloudLock) {
								precipitationDrops = environment.chunk.renderLayers.toArray(
										new CloudInstance[environment.chunk.renderLayers.size()]
								);
							}			
							// Each layer goes into the frame as a new CloudInstance built from it,
							// not as the live object.
							for(index = 0; index < precipitationDrops.length; index++) {
								// Add cloud layer to visible objects.
								frame.touchTargets.add(new CloudInstance(precipitationDrops[index]));
							}
						}
						if(environment.chunk.spawns != null) {
							// Lightning is handed over as an array snapshot of chunk.spawns, here
							// without ageing or hit checks.
							frame.lightningBolts = environment.chunk.spawns.toArray(
									new Lightning[environment.chunk.spawns.size()]
							);
						}
					}
					else {
						// Remove expired precipitation cloud layers.
						// Update rain timer.
						if(environment.chunk.cloudsEnabled) {
							// Example: with velocityY 0.016 each pass and shieldMax 1, the total
							// first passes 1 on the 63rd pass (1.008), so a cloud is added and the
							// timer restarts.
							rainTimer += frame.velocityY;
							if(rainTimer > GameConfig.instance.shieldMax) {

								// Add a new cloud layer.
								Game.instance.cloudManager.addCloud(
										environment.chunk
								);
								rainTimer = 0;
							}
							// Skipped when there are no layers; otherwise each layer is either
							// dropped or moved and shown.
							if(environment.chunk.renderLayers != null && environment.chunk.renderLayers.size() > 0) {
								synchronized(GameScreen.cloudLock) {
									precipitationDrops = environment.chunk.renderLayers.toArray(
											new CloudInstance[environment.chunk.renderLayers.size()]
									);
								}
								for(index = 0; index < precipitationDrops.length; index++) {
									// A layer outside the view is removed from the live list and
									// left out of this frame. Any other layer moves along x by its
									// speed and then goes into the frame.
									if(environment.isOutsideView(
											precipitationDrops[index].bounds.x,
											precipitationDrops[index].bounds.y,
											precipitationDrops[index].bounds.width,
											precipitationDrops[index].bounds.height
									)) {
										synchronized(GameScreen.cloudLock) {
											environment.chunk.renderLayers.remove(
													precipitationDrops[index]
											);
										}
									}
									// Else cloud layer is still visible.
									else {
										// Update position.
										precipitationDrops[index].bounds.x += 
											precipitationDrops[index].speed;
										// Add cloud layer to visible objects.
										frame.touchTargets.add(new CloudInstance(
												precipitationDrops[index]
										));
									}
								}
							}
						}
						// Labelled so that an intensity step not yet due can break out and skip
						// only the drop; lightning, floods, earthquakes and the rest of the pass
						// still run.
						precipitation:
						if(environment.chunk.precipitationEnabled) {
							// Creating the list here lets later passes read it without a null
							// check. Layers are shown here only when the cloud step above did not
							// already add them, so none appears twice.
							synchronized(GameScreen.cloudLock) {
								if(environment.chunk.renderLayers == null) {
									environment.chunk.renderLayers = new ArrayList<CloudInstance>();
								}
								if(!environment.chunk.cloudsEnabled) {
									for(CloudInstance layer : environment.chunk.renderLayers) {
										frame.touchTargets.add(new CloudInstance(layer));
									}
								}
							}
							
							// Start dripping.
							if(!environment.chunk.cloudsInitialized) {
								// This is called on every update while precipitation is on and the
								// chunk has no initial clouds yet.
								Game.instance.cloudManager.addInitialClouds(environment.chunk);
							}
							
							// Update precipitation timer.
							hailTimer += frame.velocityY;
							
							// If low precipitation intensity.
							if(environment.chunk.precipitationIntensity == ChunkData.Intensity.LOW) {
								// If step time has expired.
								if(hailTimer >= GameConfig.instance.gestureSensitivity) {
									// Example: with gestureSensitivity 0.5 and velocityY 0.1, a
									// drop is due every fifth pass; MEDIUM and HIGH work the same
									// way with gestureDeadzone and dragThreshold.
									hailTimer = 0;
								}
								// Else skip precipitation this cycle.
								else {
									break precipitation;
								}
							}
							// Else if medium precipitation intensity.
							else if(environment.chunk.precipitationIntensity == ChunkData.Intensity.MEDIUM) {
								// If step time has expired.
								if(hailTimer >= GameConfig.instance.gestureDeadzone) {
									hailTimer = 0;
								}
								// Else skip precipitation this cycle.
								else {
									break precipitation;
								}
							}
							// Else if high precipitation intensity.
							else if(environment.chunk.precipitationIntensity == ChunkData.Intensity.HIGH) {
								// If step time has expired.
								if(hailTimer >= GameConfig.instance.dragThreshold) {
									hailTimer = 0;
								}
								// Else skip precipitation this cycle.
								else {
									break precipitation;
								}
							}
							// Else, unrecognized type, fail.
							else {
								// This and the other unknown-value throws leave the pass through
								// the outer catch, so the thread sets failed and stops.
								throw new RuntimeException(
										"Unknown precipitation intensity level."
								);
							}
							
							// Get random block to drop hail or rain on.
							randomSlot = random.nextInt(
									GameConfig.instance.gridRows
							);
							// If the tile is currently empty.
							if(environment.chunk.tiles[GameConfig.instance.gridColumns - 1][randomSlot] == null) {
								// If this chunk has rain.
								if(environment.chunk.precipitation == ChunkData.Precipitation.RAIN) {
									// Populate tile cell with water.
									environment.chunk.tiles[GameConfig.instance.gridColumns - 1][randomSlot] = 
											Game.instance.blockManager.getBlockState(10);
								}
								// Else if this chunk has hail.
								else if(environment.chunk.precipitation == ChunkData.Precipitation.HAIL) {
									// Populate tile cell with hail.
									environment.chunk.tiles[GameConfig.instance.gridColumns - 1][randomSlot] = 
											Game.instance.blockManager.getBlockState(1);
									// Track number of hail tiles.
									environment.chunk.precipitationCount++;
								}
								// Else, unrecognized precipitation type, fail.
								else {
									// On an empty cell, rain places block state 10 and hail places
									// 1, and only hail raises precipitationCount.
									throw new RuntimeException(
											"Unknown precipitation type: "+
											environment.chunk.precipitation
									);
								}
							}
							// Else if the tile is hot.
							else if(environment.chunk.tiles[GameConfig.instance.gridColumns - 1][randomSlot].hot) {
								// If this chunk has rain.
								if(environment.chunk.precipitation == ChunkData.Precipitation.RAIN) {
									// Populate tile cell with steam.
									environment.chunk.tiles[GameConfig.instance.gridColumns - 1][randomSlot] = 
											Game.instance.blockManager.getBlockState(50);
									// Count the added tile.
									environment.chunk.precipitationCount++;
									// Add steam effect.
									environment.tertiaryGroups.add(BlockRegistry.createSteamEffect(
											environment.cellPositions[GameConfig.instance.gridColumns - 1][randomSlot].x,
											environment.cellPositions[GameConfig.instance.gridColumns - 1][randomSlot].y
									));
									// Play sound.
									SoundAsset.playIfReady(Game.instance.assetCache.soundEntries[Game.instance.blockManager.steamSoundId].sound, lastTime);
								}
								// Else if this chunk has hail.
								else if(environment.chunk.precipitation == ChunkData.Precipitation.HAIL) {
									// Add steam effect.
									environment.tertiaryGroups.add(BlockRegistry.createSteamEffect(
											environment.cellPositions[GameConfig.instance.gridColumns - 1][randomSlot].x,
											environment.cellPositions[GameConfig.instance.gridColumns - 1][randomSlot].y
									));
									// Play sound.
									SoundAsset.playIfReady(Game.instance.assetCache.soundEntries[Game.instance.blockManager.steamSoundId].sound, lastTime);
								}
								// Else, unrecognized precipitation type, fail.
								else {
									// On a hot cell, rain replaces it with block state 50, counts
									// it and adds steam and sound, while hail only adds steam and
									// sound and leaves the cell as it is. A cell that is neither
									// empty nor hot is left unchanged.
									throw new RuntimeException(
											"Unknown precipitation type: "+
											environment.chunk.precipitation
									);
								}
							}
						}
						// Remove expired lightning strikes.
						// Update lightning timer.
						if(environment.chunk.lightningEnabled) {
							// If a lightning strike should be added this
							// update cycle.
							if(lightningActive) {
								// Add a new lightning strike.
								Game.instance.lightningManager.addLightning(
										environment,
										environment.chunk,
										(environment.anchor.bounds.y / AbstractScreen.ppuY) + GameConfig.instance.halfBaseHeight
								);
								// The strike's y is the anchor's pixel y divided by ppuY plus
								// halfBaseHeight; clearing the flag makes one roll give one
								// strike.
								lightningActive = false;
							}
							else {
								// Each frequency rolls nextInt(n) against a fixed value. If that
								// value lies in 0 to n - 1, a strike is armed with chance 1/n per
								// pass; for example, cameraWidth 200 gives about one RARE strike
								// per 200 passes.
								if(environment.chunk.lightningFrequency == ChunkData.Frequency.RARE){
									// Randomly activate lightning.
									if(random.nextInt(GameConfig.instance.cameraWidth) == GameConfig.instance.halfCameraWidth) {
										lightningActive = true;
									}
								}
								else if(environment.chunk.lightningFrequency == ChunkData.Frequency.NORMAL) {
									// Randomly activate lightning.
									if(random.nextInt(GameConfig.instance.hudHeight) == GameConfig.instance.halfHudHeight) {
										lightningActive = true;
									}
								}
								else if(environment.chunk.lightningFrequency == ChunkData.Frequency.OFTEN) {
									// Randomly activate lightning.
									if(random.nextInt(GameConfig.instance.hudPadding) == GameConfig.instance.halfHudPadding) {
										lightningActive = true;
									}
								}
								else {
									throw new RuntimeException(
											"Unknown value for lightning frequency: "+
											environment.chunk.lightningFrequency
									);
								}
							}
							// Unlike in the looping case, bolts here are aged and tested for hits.
							// A bolt older than dampenFactor is removed from chunk.spawns but
							// still stays in this frame's array for this pass.
							if(environment.chunk.spawns != null) {
								frame.lightningBolts = environment.chunk.spawns.toArray(
										new Lightning[environment.chunk.spawns.size()]
								);
								if(frame.lightningBolts != null) {
									for(index = 0; index < frame.lightningBolts.length; index++) {
										if(frame.lightningBolts[index] != null) {
											if(frame.lightningBolts[index].age > GameConfig.instance.dampenFactor) {
												environment.chunk.spawns.remove(frame.lightningBolts[index]);
											}
											else {
												// The hq test scales the bolt from world units to
												// pixels with ppuX and ppuY, while the missile test
												// passes the bolt's raw values to the other overlaps
												// overload.
												frame.lightningBolts[index].age += frame.velocityY;
												if(AudioHelper.overlaps(
														environment.chunk.hq.bounds,
														new Rectangle(
																frame.lightningBolts[index].x *
																AbstractScreen.ppuX,
																frame.lightningBolts[index].y *
																AbstractScreen.ppuY,
																frame.lightningBolts[index].width *
																AbstractScreen.ppuX,
																frame.lightningBolts[index].height *
																AbstractScreen.ppuY
														)
												)) {
													// Called on every pass while the bolt still overlaps
													// the hq, since nothing here marks the bolt after a
													// hit.
													environment.chunk.hq.strike(
															environment,
															true
													);
												}
												// The missile can only be hit while it is airborne
												// and neither EXPLODED nor DESTROYED.
												if(
														environment.missile != null &&
														!environment.missile.grounded &&
														environment.missile.mode !=
														Missile.Mode.EXPLODED &&
														environment.missile.mode !=
														Missile.Mode.DESTROYED
												) {
													if(AudioHelper.overlaps(
															environment.missile.getBounds(),
															frame.lightningBolts[index].x,
															frame.lightningBolts[index].y,
															frame.lightningBolts[index].width,
															frame.lightningBolts[index].height
													)) {
														// A hit applies soundVolume as damage, puts the
														// missile into STRIKE at frame.endTime and then
														// calls finishMissileHit.
														environment.applyDamage(GameConfig.instance.soundVolume);
														environment.missile.triggerState(
																environment,
																Missile.StateFlags.STRIKE,
																frame.endTime
														);
														environment.finishMissileHit();
													}
												}
											}
										}
									}
								}
							}
						}
						// Update flood timer.
						if(environment.chunk.floodEnabled) {
							// If a flood is in progress.
							if(
									floodTimer != -1 &&
									floodTimer < GameConfig.instance.frameBudget
							) {
								// A flood runs until floodTimer reaches frameBudget. Every
								// dragScale of elapsed time, each side gets at most one new cell:
								// the first empty one found scanning x upward, in row 0 on one
								// side and row gridRows - 1 on the other.
								floodTimer += frame.velocityY;
								floodElapsed += frame.velocityY;
								if(floodElapsed >= GameConfig.instance.dragScale) {
									floodElapsed = 0;
									rightFlooded = false;
									leftFlooded = false;
									// x starts at 1, so column 0 is never filled. Block state 10
									// is water and 30 is lava. A surface other than WATER or LAVA
									// fills nothing, and the scan then runs through every column.
									for(int x = 1; x < GameConfig.instance.gridColumns; x++) {
										// Flood the left.
										if(!leftFlooded) {
											// If the floor tile is currently empty.
											if(environment.chunk.tiles[x][0] == null) {
												// If this chunk has water.
												if(environment.chunk.surface == ChunkData.Surface.WATER) {
													// Populate tile cell with water.
													environment.chunk.tiles[x][0] = 
															Game.instance.blockManager.getBlockState(10);
													leftFlooded = true;
												}
												// Else if this chunk has lava.
												else if(
														environment.chunk.surface == 
														ChunkData.Surface.LAVA
												) {
													// Populate tile cell with lava.
													environment.chunk.tiles[x][0] = 
															Game.instance.blockManager.getBlockState(30);
													leftFlooded = true;
												}
											}
										}
										// Flood the right.
										if(!rightFlooded) {
											if(
													environment.chunk.tiles[x][
													                           GameConfig.instance.gridRows - 1
													                           ] == null
											) {
												if(environment.chunk.surface == ChunkData.Surface.WATER) {
													// Populate tile cell with water.
													environment.chunk.tiles[x][
													                           GameConfig.instance.gridRows - 1
													                           ] = Game.instance.blockManager.getBlockState(10);
													rightFlooded = true;
												}
												// Else if this chunk has lava.
												else if(
														environment.chunk.surface == 
														ChunkData.Surface.LAVA
												) {
													// Populate tile cell with lava.
													environment.chunk.tiles[x][
													                           GameConfig.instance.gridRows - 1
													                           ] = Game.instance.blockManager.getBlockState(30);
													rightFlooded = true;
												}
											}
										}
										// Once both sides have a new cell the scan stops, so one
										// flood step adds at most two cells.
										if(
												!leftFlooded ||
												!rightFlooded
										) {
											continue;
										}
										// Else both sides have flooded, break.
										else {
											break;
										}
									}
								}
							}
							else {
								// Reaching frameBudget also lands here. The timer drops to -1, and
								// the same update may roll a new flood. floodElapsed is not reset,
								// so any leftover carries into the next flood.
								floodTimer = -1;
								// Uses the same 1/n roll as lightning; with beamWidth 100, for
								// example, a RARE flood starts on about one idle pass in 100.
								if(environment.chunk.floodFrequency == ChunkData.Frequency.RARE){
									// Randomly activate a flood.
									if(random.nextInt(GameConfig.instance.beamWidth) == GameConfig.instance.halfBeamWidth) {
										floodTimer = 0;
									}
								}
								else if(environment.chunk.floodFrequency == ChunkData.Frequency.NORMAL) {
									// Randomly activate a flood.
									if(random.nextInt(GameConfig.instance.beamHeight) == GameConfig.instance.halfBeamHeight) {
										floodTimer = 0;
									}
								}
								else if(environment.chunk.floodFrequency == ChunkData.Frequency.OFTEN) {
									// Randomly activate a flood.
									if(random.nextInt(GameConfig.instance.spriteInset) == GameConfig.instance.halfSpriteInset) {
										floodTimer = 0;
									}
								}
								else {
									throw new RuntimeException(
											"Unknown value for flood frequency: "+
											environment.chunk.floodFrequency
									);
								}
							}
						}
						// Update earthquake timer.
						if(environment.chunk.earthquakeEnabled) {
							// If an earthquake is currently shaking.
							if(
									quakeTimer != -1 &&
									quakeTimer < GameConfig.instance.shakeAmplitude
							) {
								// All five timers grow by the same velocityY, so the axis and wave
								// cycles differ only through their separate limits and resets.
								quakeTimer += frame.velocityY;
								quakeTimerX += frame.velocityY;
								quakeTimerY += frame.velocityY;
								quakeWaveX += frame.velocityY;
								quakeWaveY += frame.velocityY;
								// If low earthquake intensity.
								if(environment.chunk.earthquakeIntensity == ChunkData.Intensity.LOW) {
									// The six quake parameters are reloaded on every shaking pass,
									// so a change to the chunk's intensity takes effect on the
									// next step.
									quakeLimitX = GameConfig.instance.accelX;
									quakeLimitY = GameConfig.instance.accelY;
									quakeStepX = GameConfig.instance.maxVelocity;
									quakeStepY = GameConfig.instance.jumpVelocity;
									quakeWaveLimitX = GameConfig.instance.gravity;
									quakeWaveLimitY = GameConfig.instance.bounciness;
								}
								// Else if medium earthquake intensity.
								else if(
										environment.chunk.earthquakeIntensity == 
										ChunkData.Intensity.MEDIUM
								) {
									quakeLimitX = GameConfig.instance.turnStep;
									quakeLimitY = GameConfig.instance.walkStep;
									quakeStepX = GameConfig.instance.turnSpeed;
									quakeStepY = GameConfig.instance.walkSpeed;
									quakeWaveLimitX = GameConfig.instance.accelZ;
									quakeWaveLimitY = GameConfig.instance.drag;
								}
								// Else if high earthquake intensity.
								else if(
										environment.chunk.earthquakeIntensity == 
										ChunkData.Intensity.HIGH
								) {
									quakeLimitX = GameConfig.instance.shieldRate;
									quakeLimitY = GameConfig.instance.shieldDecay;
									quakeStepX = GameConfig.instance.chargeRange;
									quakeStepY = GameConfig.instance.chargeSpeed;
									quakeWaveLimitX = GameConfig.instance.sightRange;
									quakeWaveLimitY = GameConfig.instance.alertDecay;
								}
								// Else, unrecognized type, fail.
								else {
									throw new RuntimeException(
											"Unknown earthquake intensity level: "+
											environment.chunk.earthquakeIntensity
									);
								}
								// On each limit expiry an axis moves one step through the cycle
								// rest, swing, rest, opposite swing. From the start this gives 0,
								// +step, 0, -step, 0, +step. The result is multiplied by
								// AbstractScreen.ppuX.
								if(quakeTimerX > quakeLimitX) {
									// Shake left.
									if(shakeDirX == -1) {
										lastShakeDirX = shakeDirX;
										offsetX = -quakeStepX;
										shakeDirX = 0;
									}
									// Else if shaking right.
									else if(shakeDirX == 1) {
										lastShakeDirX = shakeDirX;
										offsetX = quakeStepX;
										shakeDirX = 0;
									}
									// Else, not shaking.
									else {
										offsetX = 0;
										if(lastShakeDirX == -1) {
											shakeDirX = 1;
										}
										else {
											shakeDirX = -1;
										}
									}
									quakeTimerX = 0;
									offsetX *= AbstractScreen.ppuX;
								}
								// Y follows the same rest, swing, rest, opposite-swing cycle as X,
								// with its own timer, limit and step, and is scaled by ppuY.
								if(quakeTimerY > quakeLimitY) {
									// Shake down.
									if(shakeDirY == -1) {
										lastShakeDirY = shakeDirY;
										offsetY = -quakeStepY;
										shakeDirY = 0;
									}
									// Else if shaking up.
									else if(shakeDirY == 1) {
										lastShakeDirY = shakeDirY;
										offsetY = quakeStepY;
										shakeDirY = 0;
									}
									// Else, not shaking.
									else {
										offsetY = 0;
										if(lastShakeDirY == -1) {
											shakeDirY = 1;
										}
										else {
											shakeDirY = -1;
										}
									}
									quakeTimerY = 0;
									offsetY *= AbstractScreen.ppuY;
								}
								// While shaking, quakeWaveX past its limit ends the spell and
								// restarts quakeWaveY. While still, quakeWaveY past its limit
								// starts a spell and restarts quakeWaveX. Both timers keep
								// counting in between.
								if(quakeShaking) {
									if(quakeWaveX > quakeWaveLimitX) {
										quakeWaveY = 0;
										quakeShaking = false;
									}
								}
								else {
									if(quakeWaveY > quakeWaveLimitY) {
										quakeWaveX = 0;
										quakeShaking = true;
									}
								}
							}
							else {
								// Reached when no quake runs or when quakeTimer has reached
								// shakeAmplitude. The offsets drop to 0, a running quake ends and
								// its sound stops, and a new quake may be rolled in the same pass.
								quakeShaking = false;
								offsetY = 0;
								offsetX = 0;
								if(quakeTimer != -1) {
									Game.instance.assetCache.effectSounds[
									                                          Game.instance.assetCache.assetIndexByName.get(
									                                        		  "earthquake1"
									                                        		  ).shortValue()].sound.stop();
									quakeSoundPlaying = false;
									quakeTimer = -1;
								}
								if(environment.chunk.earthquakeFrequency == ChunkData.Frequency.RARE){
									// Randomly activate an earthquake.
									if(random.nextInt(GameConfig.instance.lightningWidth) == GameConfig.instance.halfLightningWidth) {
										quakeTimer = 0;
										// The sound starts only when it is enabled in the config,
										// and its volume grows with frequency: 0.5 for RARE, 0.75
										// for NORMAL and 1 for OFTEN.
										if(Game.instance.gameConfig.soundEnabled) {
											Game.instance.assetCache.effectSounds[
											                                          Game.instance.assetCache.assetIndexByName.get(
											                                        		  "earthquake1"
											                                        		  ).shortValue()].sound.play(0.5f);
											Game.instance.assetCache.effectSounds[
											                                          Game.instance.assetCache.assetIndexByName.get(
											                                        		  "earthquake1"
											                                        		  ).shortValue()].sound.load();
											quakeSoundPlaying = true;
										}
									}
								}
								else if(environment.chunk.earthquakeFrequency == ChunkData.Frequency.NORMAL) {
									// Randomly activate an earthquake.
									if(random.nextInt(GameConfig.instance.lightningHeight) == GameConfig.instance.halfLightningHeight) {
										quakeTimer = 0;
										if(Game.instance.gameConfig.soundEnabled) {
											Game.instance.assetCache.effectSounds[
											                                          Game.instance.assetCache.assetIndexByName.get(
											                                        		  "earthquake1"
											                                        		  ).shortValue()].sound.play(0.75f);
											Game.instance.assetCache.effectSounds[
											                                          Game.instance.assetCache.assetIndexByName.get(
											                                        		  "earthquake1"
											                                        		  ).shortValue()].sound.load();
											quakeSoundPlaying = true;
										}
									}
								}
								else if(environment.chunk.earthquakeFrequency == ChunkData.Frequency.OFTEN) {
									// Randomly activate an earthquake.
									if(random.nextInt(GameConfig.instance.flashWidth) == GameConfig.instance.halfFlashWidth) {
										quakeTimer = 0;
										if(Game.instance.gameConfig.soundEnabled) {
											Game.instance.assetCache.effectSounds[
											                                          Game.instance.assetCache.assetIndexByName.get(
											                                        		  "earthquake1"
											                                        		  ).shortValue()].sound.play(1f);
											Game.instance.assetCache.effectSounds[
											                                          Game.instance.assetCache.assetIndexByName.get(
											                                        		  "earthquake1"
											                                        		  ).shortValue()].sound.load();
											quakeSoundPlaying = true;
										}
									}
								}
								else {
									throw new RuntimeException(
											"Unknown value for earthquake frequency: "+
											environment.chunk.earthquakeFrequency
									);
								}
							}
							// The quake and flood state is handed to the screen at the end of
							// every non-looping pass where earthquakes are enabled.
							environment.quakeSoundPlaying = quakeSoundPlaying;
							environment.offsetX = offsetX;
							environment.quakeTimer = quakeTimer;
							environment.floodTimer = floodTimer;
							environment.quakeShaking = quakeShaking;
						}
					}

					// Remove off-screen debris.
					// Apply alternating spin.
					activeDrops = environment.debris.toArray(
							new Debris[environment.debris.size()]
					);
					// Debris is handled in looping and non-looping passes alike. Each item is
					// checked against the world bounds and then against its robot, and only items
					// that miss both are moved and shown.
					for(index = 0; index < activeDrops.length; index++) {
						if(environment.isOutsideWorld(
								activeDrops[index].currentBounds.x,
								activeDrops[index].currentBounds.y,
								activeDrops[index].currentBounds.width,
								activeDrops[index].currentBounds.height
						)) {
							environment.debris.remove(
									activeDrops[index]
							);
						}
						else {
							// A hit costs the robot debrisDamage health, removes the item and adds
							// a steam effect and sound at its position; the item is not added to
							// the frame.
							bounce = AudioHelper.hitsRobot(
									activeDrops[index].currentBounds,
									activeDrops[index].robot.bounds
							);
							// If the debris has collided with the player.
							if(bounce) {

								// Inflict collision damage.
								activeDrops[index].robot.removeHealth(
										(float) GameConfig.instance.debrisDamage
								);
								environment.debris.remove(
										activeDrops[index]
								);

								// Add steam effect.
								environment.tertiaryGroups.add(BlockRegistry.createSteamEffect(
										activeDrops[index].currentBounds.x,
										activeDrops[index].currentBounds.y
								));

								// Play sound.
								SoundAsset.playIfReady(Game.instance.assetCache.soundEntries[Game.instance.blockManager.steamSoundId].sound, lastTime);

							}
							else {
								// Drop.
								activeDrops[index].rotation -=
										environment.gravityScale * 
										0.15f;
								// rotation serves as vertical speed: it drops by gravityScale *
								// 0.15 each pass and moves y by rotation times timeStep. For
								// example, from 0 with gravityScale 1 it goes to -0.15 and then
								// -0.30, so the fall speeds up.
								activeDrops[index].currentBounds.y += 
										activeDrops[index].rotation * 
										environment.timeStep;
								// If spinning one way, slow it down.
								if(activeDrops[index].scale > 0) {
									// scale is pulled toward 0 by gravityScale * 0.03 and can
									// overshoot, which makes the drift alternate. From 0.05 with
									// gravityScale 1 it goes 0.02, -0.01, 0.02, -0.01.
									activeDrops[index].scale -= 
											(environment.gravityScale * 
											0.03f);
								}
								// Else if spinning the other way.
								else if(activeDrops[index].scale < 0) {
									activeDrops[index].scale += 
											(environment.gravityScale * 
											0.03f);
								}
								// Spin.
								activeDrops[index].currentBounds.x += 
										activeDrops[index].scale * 
										environment.spinScale;

								// Add debris to visible objects.
								frame.debris.add(
										new Debris(activeDrops[index])
								);

							}
						}
					}

					// A throwable in this step is swallowed, and the pass goes on with the effect
					// lists.
					try {
						// In a non-looping pass, an entry first seen with duration 0 is stamped
						// with frame.endTime and removed once endTime minus that stamp exceeds
						// recoilMax. For example, with stamp 1000 and recoilMax 500, it is removed
						// once endTime passes 1500.
						frame.sounds = environment.bounds.toArray(
								new Bounds[environment.bounds.size()]
						);
						if(frame.sounds != null) {
							for(index = 0; index < frame.sounds.length; index++) {
								if(frame.sounds[index] != null) {
									// If the runtime entry has expired.
									if(!frame.looping) {
										if(frame.sounds[index].duration == 0) {
											frame.sounds[index].duration = frame.endTime;
										}
										else if(
												frame.endTime - frame.sounds[index].duration >
												GameConfig.instance.recoilMax
										) {
											environment.bounds.remove(
													frame.sounds[index]
											);
											// Removed entries stay as nulls in frame.sounds; the
											// rest are replaced by new Bounds built from them.
											frame.sounds[index] = null;
											continue;
										}
									}
									// Add entry.
									frame.sounds[index] = 
											new Bounds(
													frame.sounds[index]
											);
								}
							}
						}
					}
					catch(Throwable e) {
					}
					// Add groups to visible objects.
					// Remove groups marked for deletion.
					try {
						// In a non-looping pass, finished effects leave the live list, go to
						// recycled and are nulled in the frame's array, so that array can hold
						// nulls. Each list has its own try, so a throw in one leaves the other
						// lists running.
						frame.primaryGroups = environment.primaryGroups.toArray(
								new ParticleEffect[environment.primaryGroups.size()]
						);
						if(frame.primaryGroups != null && !frame.looping) {
							for(index = 0; index < frame.primaryGroups.length; index++) {
								if(
										frame.primaryGroups[index] != null &&
										frame.primaryGroups[index].isFinished()
								) {
									environment.primaryGroups.remove(
											frame.primaryGroups[index]
									);
									recycled.add(frame.primaryGroups[index]);
									frame.primaryGroups[index] = null;
								}
							}
						}
					}
					catch(Throwable e) {
					}
					try {
						frame.secondaryGroups = environment.secondaryGroups.toArray(
								new ParticleEffect[environment.secondaryGroups.size()]
						);
						if(frame.secondaryGroups != null && !frame.looping) {
							for(index = 0; index < frame.secondaryGroups.length; index++) {
								if(
										frame.secondaryGroups[index] != null &&
										frame.secondaryGroups[index].isFinished()
								) {
									environment.secondaryGroups.remove(
											frame.secondaryGroups[index]
									);
									recycled.add(frame.secondaryGroups[index]);
									frame.secondaryGroups[index] = null;
								}
							}
						}
					}
					catch(Throwable e) {
					}
					try {
						frame.tertiaryGroups = environment.tertiaryGroups.toArray(
								new ParticleEffect[environment.tertiaryGroups.size()]
						);
						if(frame.tertiaryGroups != null && !frame.looping) {
							for(index = 0; index < frame.tertiaryGroups.length; index++) {
								if(
										frame.tertiaryGroups[index] != null &&
										frame.tertiaryGroups[index].isFinished()
								) {
									environment.tertiaryGroups.remove(
											frame.tertiaryGroups[index]
									);
									recycled.add(frame.tertiaryGroups[index]);
									frame.tertiaryGroups[index] = null;
								}
							}
						}
					}
					catch(Throwable e) {
					}
					try {
						frame.quaternaryGroups = environment.quaternaryGroups.toArray(
								new ParticleEffect[environment.quaternaryGroups.size()]
						);
						if(frame.quaternaryGroups != null && !frame.looping) {
							for(index = 0; index < frame.quaternaryGroups.length; index++) {
								if(
										frame.quaternaryGroups[index] != null &&
										frame.quaternaryGroups[index].isFinished()
								) {
									environment.quaternaryGroups.remove(
											frame.quaternaryGroups[index]
									);
									recycled.add(frame.quaternaryGroups[index]);
									frame.quaternaryGroups[index] = null;
								}
							}
						}
					}
					catch(Throwable e) {
					}
					try {
						frame.quinaryGroups = environment.quinaryGroups.toArray(
								new ParticleEffect[environment.quinaryGroups.size()]
						);
						if(frame.quinaryGroups != null && !frame.looping) {
							for(index = 0; index < frame.quinaryGroups.length; index++) {
								if(
										frame.quinaryGroups[index] != null &&
										frame.quinaryGroups[index].isFinished()
								) {
									environment.quinaryGroups.remove(
											frame.quinaryGroups[index]
									);
									recycled.add(frame.quinaryGroups[index]);
									frame.quinaryGroups[index] = null;
								}
							}
						}
					}
					catch(Throwable e) {
					}
					try {
						// Step handlers get the same sweep, and unfinished ones are also advanced
						// with update() on this thread, once per non-looping pass.
						frame.stepHandlers = environment.stepHandlers.toArray(
								new EntityBehavior[environment.stepHandlers.size()]
						);
						if(frame.stepHandlers != null && !frame.looping) {
							for(index = 0; index < frame.stepHandlers.length; index++) {
								if(frame.stepHandlers[index] != null) {
									if(frame.stepHandlers[index].isFinished()) {
										environment.stepHandlers.remove(frame.stepHandlers[index]);
										recycled.add(frame.stepHandlers[index]);
										frame.stepHandlers[index] = null;
									}
									else {
										frame.stepHandlers[index].update();
									}
								}
							}
						}
					}
					catch(Throwable e) {
					}
					try {
						frame.extraGroups = environment.extraGroups.toArray(
								new ParticleEffect[environment.extraGroups.size()]
						);
						if(frame.extraGroups != null && !frame.looping) {
							for(index = 0; index < frame.extraGroups.length; index++) {
								if(
										frame.extraGroups[index] != null &&
										frame.extraGroups[index].isFinished()
								) {
									environment.extraGroups.remove(
											frame.extraGroups[index]
									);
									recycled.add(frame.extraGroups[index]);
									frame.extraGroups[index] = null;
								}
							}
						}
					}
					catch(Throwable e) {
					}
					// auxGroup is passed through as it is, with no sweep. recycled is cleared
					// after each hand-off, so auxGroups carries only effects collected since then.
					frame.auxGroup = environment.auxGroup;

					// Hand finished effects to the frame.
					frame.auxGroups = recycled.toArray(
							new ParticleEffect[recycled.size()]
					);
					recycled.clear();

					// Release the updater.
					frame = null;
					// frame is nulled before workPending clears, so a caller that supplies a new
					// frame as soon as the flag drops cannot have it wiped by this pass.
					workPending = false;

				}
				// Else wait briefly.
				else {
					try {
						// Requests a 250-nanosecond pause between polls; the real delay depends on
						// the platform timer.
						Thread.sleep(0L, 250);
					}
					catch(Throwable e) {
					}
				}

			} while(!stopRequested);
		}
		catch(Throwable e) {
			// Error.
			frame = null;
			// Any throwable outside the per-step catches, including the unknown-value exceptions,
			// lands here: frame is dropped and the thread ends with failed set.
			workPending = false;
			failed = true;
		}
	}
	
}
