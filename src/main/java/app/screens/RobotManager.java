/*
 * Owns six robot type definitions, built in a fixed order so each type's array slot is its index.
 * createRobotState turns an index into a fresh RobotState seeded from that type. attachAssets
 * hands an AssetLoader to every type and then resolves four electrified asset ids. Static helpers
 * reach the shared instance through GameApp.instance to spawn a copied particle effect for a
 * destroyed robot, and to stop, resume or dispose thirteen clips taken from the types' explosion
 * and hit sounds.
 */
package app.screens;

import java.util.HashMap;
import java.util.UUID;

public class RobotManager {

	/**
	 * Name looked up in assetIndex to find the particle effect template that
	 * createDestroyedRobotEffect copies. It is public, static and not final, so reassigning it
	 * changes every later lookup.
	 */
	public static String trailAssetName = "shatteredRobotTrail.p";

	/**
	 * Slot i holds type i; createRobotState and the static sound helpers index it directly with 0
	 * to 5.
	 */
	public Robot[] robotTypes = new Robot[6];

	/**
	 * Maps each robot class to its slot and is filled by the constructor. It is sized by
	 * robotTypes.length, which is already 6 here because field initializers run in declaration
	 * order.
	 */
	private HashMap robotIndexByClass = new HashMap(robotTypes.length);

	private AssetLoader assets;

	/**
	 * Sprite ids for the four electrified assets; they stay 0 until attachAssets fills them.
	 */
	public short[] electrifiedAssetIds = new short[4];

	/**
	 * Identity map from 0 through 5 to the same values, stored as boxed Integers.
	 */
	public HashMap indexMap = new HashMap();

	public RobotManager() {

		robotTypes[0] = new Robot1();
		robotTypes[1] = new Robot2();
		robotTypes[2] = new Robot3();
		robotTypes[3] = new Robot4();
		robotTypes[4] = new Robot5();
		robotTypes[5] = new Robot6();

		// The null check skips unset slots; with all six assigned, the map ends with six entries,
		// one per distinct class.
		for (int i = 0; i < robotTypes.length; i++) {
			if (robotTypes[i] != null) {
				robotIndexByClass.put(robotTypes[i].getClass(), i);
			}
		}

		indexMap.put(Integer.valueOf(0), Integer.valueOf(0));
		indexMap.put(Integer.valueOf(1), Integer.valueOf(1));
		indexMap.put(Integer.valueOf(2), Integer.valueOf(2));
		indexMap.put(Integer.valueOf(3), Integer.valueOf(3));
		indexMap.put(Integer.valueOf(4), Integer.valueOf(4));
		indexMap.put(Integer.valueOf(5), Integer.valueOf(5));

	}

	/**
	 * Stores the loader, calls loadAssets on every type in slot order, then fills
	 * electrifiedAssetIds. The outer loop has no condition, and its only exit is the return in the
	 * inner loop once all four ids are read.
	 */
	public final void attachAssets(AssetLoader loader) {
		this.assets = loader;
		for (int i = 0;; i++) {
			if (i >= this.robotTypes.length) {
				for (int j = 0;; j++) {
					if (j >= this.electrifiedAssetIds.length) {
						return;
					}
					// Keys run from app.screens.RobotManager_electrified0 through _electrified3. A
					// missing key gives null, and unboxing it throws NullPointerException, which
					// leaves the later ids at 0.
					this.electrifiedAssetIds[j] = ((Short) this.assets.assetIndex.get(
							RobotManager.class.getName() + "_electrified" + j)).shortValue();
				}
			}
			this.robotTypes[i].loadAssets(this.assets);
		}
	}

	/**
	 * Returns a new RobotState on each call, so callers never share one. The index must be 0 to 5,
	 * matching the six slots; otherwise a RuntimeException names the bad index.
	 */
	public final RobotState createRobotState(int index) {
		if ((index < 0) || (index >= 6)) {
			throw new RuntimeException("Invalid robot data index: " + index);
		}

		Robot robot = this.robotTypes[index];
		RobotState state = new RobotState();
		// Per-type fields are copied one to one, for example canTransport into reversed and
		// scoreValue into maxHealth.
		state.rubbleKicking = robot.canDig;
		state.shooting = robot.canStrike;
		state.stunned = robot.hasRepair;
		state.reversed = robot.canTransport;
		state.maxHealth = robot.scoreValue;
		// Health starts full: a scoreValue of 100 gives maxHealth 100 and health 100.
		state.health = state.maxHealth;
		state.scaleX = robot.speedFactor;
		state.frameDelay = robot.shakeAmount;
		state.defaultFrameDelay = robot.shakeDecay;
		state.type = index;
		state.frame = robot.idleTexture;
		state.effectScale = robot.scale;

		// Only states whose reversed flag is set get a random UUID identifier and Variant.ONE; the
		// others keep RobotState's defaults for both.
		if (state.reversed) {
			state.identifier = UUID.randomUUID().toString();
			state.variant = RobotState.Variant.ONE;
		}

		return state;
	}

	/**
	 * Works on a copy of the cached template, so the returned effect can be positioned and started
	 * without moving the shared one. reset runs before setPosition and start. Any failure,
	 * including a missing asset name, becomes a RuntimeException with a fixed message.
	 */
	public static ParticleEffect createDestroyedRobotEffect(float x, float y, float z) {
		try {
			ParticleEffect p1 = GameApp.instance.assetCache.effects[((Short)GameApp.instance.assetCache.assetIndex.get(RobotManager.trailAssetName)).shortValue()].payload;
			ParticleEffect p2 = new ParticleEffect(p1);
			Audio.SoundPlayer.scaleEffect(GameApp.instance.assetCache.effects[((Short)GameApp.instance.assetCache.assetIndex.get(RobotManager.trailAssetName)).shortValue()].payload, p2, 1.0f);

			p2.reset();

			p2.setPosition(x, y);
			p2.start();
			return p2;
		} catch (Throwable e) {
			throw new RuntimeException("Unable to instantiate a destroyedRobotTrail.p particle effect.");
		}
	}

	/**
	 * Stops thirteen clips: explosionExpulsion of all six types, explosionSound of type 4 only,
	 * and hitSound of all six. Each clip is skipped when music is disabled or the clip is not
	 * loaded. Sprite ids come from GameApp.instance.robotManager, since the method is static.
	 */
	public static void stopRobotTrails() {
		SoundAsset sound0 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x0].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound0.clip != null) {
			sound0.clip.stop();
		}
		SoundAsset sound1 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x1].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound1.clip != null) {
			sound1.clip.stop();
		}
		SoundAsset sound2 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x2].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound2.clip != null) {
			sound2.clip.stop();
		}
		SoundAsset sound3 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x3].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound3.clip != null) {
			sound3.clip.stop();
		}
		SoundAsset sound4 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound4.clip != null) {
			sound4.clip.stop();
		}
		SoundAsset sound5 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x5].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound5.clip != null) {
			sound5.clip.stop();
		}
		SoundAsset sound6 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].explosionSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound6.clip != null) {
			sound6.clip.stop();
		}
		SoundAsset sound7 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x0].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound7.clip != null) {
			sound7.clip.stop();
		}
		SoundAsset sound8 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x1].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound8.clip != null) {
			sound8.clip.stop();
		}
		SoundAsset sound9 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x2].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound9.clip != null) {
			sound9.clip.stop();
		}
		SoundAsset sound10 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x3].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound10.clip != null) {
			sound10.clip.stop();
		}
		SoundAsset sound11 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound11.clip != null) {
			sound11.clip.stop();
		}
		SoundAsset sound12 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x5].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound12.clip != null) {
			sound12.clip.stop();
		}
	}

	/**
	 * Resumes the same 13 clips as stopRobotTrails, under the same musicEnabled and loaded-clip
	 * conditions.
	 */
	public static void startRobotTrails() {
		SoundAsset sound0 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x0].explosionExpulsion].sound;
		// musicEnabled is read again here, so if music was turned off after stopRobotTrails, every
		// guard fails and no clip resumes.
		if (GameApp.instance.gameConfig.musicEnabled && sound0.clip != null) {
			sound0.clip.resume();
		}
		SoundAsset sound1 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x1].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound1.clip != null) {
			sound1.clip.resume();
		}
		SoundAsset sound2 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x2].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound2.clip != null) {
			sound2.clip.resume();
		}
		SoundAsset sound3 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x3].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound3.clip != null) {
			sound3.clip.resume();
		}
		SoundAsset sound4 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound4.clip != null) {
			sound4.clip.resume();
		}
		SoundAsset sound5 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x5].explosionExpulsion].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound5.clip != null) {
			sound5.clip.resume();
		}
		SoundAsset sound6 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].explosionSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound6.clip != null) {
			sound6.clip.resume();
		}
		SoundAsset sound7 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x0].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound7.clip != null) {
			sound7.clip.resume();
		}
		SoundAsset sound8 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x1].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound8.clip != null) {
			sound8.clip.resume();
		}
		SoundAsset sound9 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x2].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound9.clip != null) {
			sound9.clip.resume();
		}
		SoundAsset sound10 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x3].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound10.clip != null) {
			sound10.clip.resume();
		}
		SoundAsset sound11 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound11.clip != null) {
			sound11.clip.resume();
		}
		SoundAsset sound12 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x5].hitSound].sound;
		if (GameApp.instance.gameConfig.musicEnabled && sound12.clip != null) {
			sound12.clip.resume();
		}
	}

	/**
	 * Disposes the same thirteen clips as stopRobotTrails. It checks only that each clip is
	 * non-null, so it runs even with music disabled.
	 */
	public static void updateRobotTrails() {
		SoundAsset sound0 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x0].explosionExpulsion].sound;
		if (sound0.clip != null) {
			sound0.clip.dispose();
		}
		SoundAsset sound1 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x1].explosionExpulsion].sound;
		if (sound1.clip != null) {
			sound1.clip.dispose();
		}
		SoundAsset sound2 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x2].explosionExpulsion].sound;
		if (sound2.clip != null) {
			sound2.clip.dispose();
		}
		SoundAsset sound3 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x3].explosionExpulsion].sound;
		if (sound3.clip != null) {
			sound3.clip.dispose();
		}
		SoundAsset sound4 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].explosionExpulsion].sound;
		if (sound4.clip != null) {
			sound4.clip.dispose();
		}
		SoundAsset sound5 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x5].explosionExpulsion].sound;
		if (sound5.clip != null) {
			sound5.clip.dispose();
		}
		SoundAsset sound6 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].explosionSound].sound;
		if (sound6.clip != null) {
			sound6.clip.dispose();
		}
		SoundAsset sound7 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x0].hitSound].sound;
		if (sound7.clip != null) {
			sound7.clip.dispose();
		}
		SoundAsset sound8 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x1].hitSound].sound;
		if (sound8.clip != null) {
			sound8.clip.dispose();
		}
		SoundAsset sound9 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x2].hitSound].sound;
		if (sound9.clip != null) {
			sound9.clip.dispose();
		}
		SoundAsset sound10 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x3].hitSound].sound;
		if (sound10.clip != null) {
			sound10.clip.dispose();
		}
		SoundAsset sound11 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x4].hitSound].sound;
		if (sound11.clip != null) {
			sound11.clip.dispose();
		}
		SoundAsset sound12 = GameApp.instance.assetCache.sprites[GameApp.instance.robotManager.robotTypes[0x5].hitSound].sound;
		if (sound12.clip != null) {
			sound12.clip.dispose();
		}
	}

}
