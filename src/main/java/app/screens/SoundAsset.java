/*
 * Wraps one sound file: load() gets a platform handle for the path, and play, loop and stop
 * forward to it. While the sound is unloaded or muted they return -1 or do nothing. playIfReady
 * adds a cooldown per file name, skipping a replay that comes too soon after the last recorded
 * play.
 */
package app.screens;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SoundAsset {
	/**
	 * Keyed by file name, not path, so SoundAssets that share a file name share one cooldown
	 * clock.
	 */
	private static Map<String, Long> lastPlayTimes;
	/**
	 * Maps a file name to its cooldown, in whatever unit the callers' currentTime uses.
	 */
	private static HashMap cooldowns;
	static {
		lastPlayTimes = Collections.synchronizedMap(new HashMap<String, Long>()); //For playIfReady(), to keep the same sound from replaying before its cooldown has passed.
		
		cooldowns = new HashMap();
		
		cooldowns.put("steam.ogg", new Short((short)150));
		cooldowns.put("flame.ogg", new Short((short)250));
		
		cooldowns.put("blockDrop.ogg", new Short((short)100));
		cooldowns.put("explosiveBlock.ogg", new Short((short)310));
		
		cooldowns.put("konstruktron_digging.ogg", new Short((short)1000));
		cooldowns.put("konstruktron_rubbleKick.ogg", new Short((short)750));
		
		cooldowns.put("xrb1_walking.ogg", new Short((short)23));
		
		cooldowns.put("roboh2o_walking.ogg", new Short((short)450));
		cooldowns.put("strikebyte_walking.ogg", new Short((short)2200));
		cooldowns.put("tankklops_walking.ogg", new Short((short)400));
		cooldowns.put("transportalbot_walking.ogg", new Short((short)450));
		cooldowns.put("konstruktron_walking.ogg", new Short((short)1500));
		
		cooldowns.put("konstruktron_ah.ogg", new Short((short)600));
		cooldowns.put("strikebyte_ah.ogg", new Short((short)300));
		cooldowns.put("roboh2o_ah.ogg", new Short((short)300));
		cooldowns.put("tankklops_ah.ogg", new Short((short)485));
		cooldowns.put("xrb1_ah.ogg", new Short((short)400));
		
		cooldowns.put("glassImpact.ogg", new Short((short)75));
		
		cooldowns.put("transportalbot_teleport.ogg", new Short((short)50));
	}
	
	private String fileName = null;
	private String path = null;
	
	private SoundAsset() { }
	
	public SoundAsset(String inPath) {
		path = inPath;
		// Keeps everything after the last separator: sounds/steam.ogg gives steam.ogg with a slash
		// separator, and a path with no separator is kept whole.
		fileName = path.substring(path.lastIndexOf(File.separatorChar) + 1);
	}
	
	public static long playIfReady(SoundAsset asset, long currentTime) {
		return playIfReadyWithVolume(asset, currentTime, 1.0f);
	}
	
	
	public static long playIfReadyWithVolume(SoundAsset asset, long currentTime, float volume) {
		// A muted call returns at once, neither reading nor recording a play time.
		if (GameApp.instance.gameConfig.soundEnabled == false) return -1L;
		
		Long previousPlayedTime = lastPlayTimes.get(asset.fileName);
		// The first play for a file name is never blocked.
		if (previousPlayedTime == null) {
			lastPlayTimes.put(asset.fileName, currentTime);
			if (GameApp.instance.gameConfig.soundEnabled == false || asset.handle == null) return -1L;
			return Platform.ParcelHelper.playSound(asset.handle, volume);
		}
		
		// A replay at exactly the cooldown is still skipped: steam.ogg played at 1000 with
		// cooldown 150 is refused at 1150 and allowed at 1151. A refused call leaves the clock
		// unmoved.
		if (currentTime - previousPlayedTime.longValue() <= ((Short)cooldowns.get(asset.fileName)).shortValue()) return -1L;
		
		// The time is recorded even when the sound is unloaded, so a missing handle still starts a
		// cooldown.
		lastPlayTimes.put(asset.fileName, currentTime);
		if (GameApp.instance.gameConfig.soundEnabled == false || asset.handle == null) return -1L;
		return Platform.ParcelHelper.playSound(asset.handle, volume);
	}
	
	
	public SoundHandle handle = null;
	/** The handle under the names its readers use; load() sets them together. */
	public SoundHandle clip, audio, sound;
	
	final void load() {
		// Reloading releases the previous handle first.
		if (handle != null) handle.dispose();
		
		handle = Platform.ParcelHelper.soundLoader.load(Platform.ParcelHelper.fileResolver.resolve(path));
		clip = audio = sound = handle;
	}

	final void a() {
		load();
	}
	
	/**
	 * No cooldown applies here, unlike playIfReady; returns -1 when muted or unloaded.
	 */
	public final long play(float volume) {
		if (GameApp.instance.gameConfig.soundEnabled == false || handle == null) return -1L;
		return Platform.ParcelHelper.playSound(handle, volume);
	}
	
	
	public final long loop(float volume) {
		if (GameApp.instance.gameConfig.soundEnabled == false || handle == null) return -1L;
		return Platform.ParcelHelper.loopSound(handle, volume);
	}
	
	
	public final void stop() {
		if (handle == null) return;
		handle.stop();
	}
	
	public final void stop(long soundID) {
		if (handle == null) return;
		handle.stop(soundID);
	}
	
	public final void setPosition(long soundID) {
		if (handle == null) return;
		handle.setPosition(soundID);
	}
}
