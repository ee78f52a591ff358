/*
 * Per-HQ state (animation frame, tier, bounds, scale and an activated flag) plus control of the
 * HQ's sound. Every sound method finds its sound through hqIndex: the launcher at that index gives
 * a powerLevel, which indexes assetCache.sprites. hqIndex must therefore name a valid launcher
 * before any of these methods run, since its default of -1 makes the array access throw.
 */
package app.screens;

public final class HqUnit {
	
	public int frameIndex = 0;
	
	public int animationFrame = 0;
	
	private int healthRegen;
	
	private int tickCount;
	
	private int lastTick;
	
	private int frameCount = 1;
	
	private float originX = 50.0F;
	
	private float originY = 50.0F;
	
	private float velocityX = 0.0F;
	
	private float velocityY = 0.0F;
	
	public int tier = 0;
	
	public Rectangle bounds = new Rectangle();
	
	public int hqIndex = -1;
	
	public boolean activated = false;
	
	public float scale = 1.0F;
	
	/**
	 * Package-private, so only code in this package creates fresh units.
	 */
	HqUnit() {
	}
	
	/**
	 * bounds becomes a new Rectangle built from the source's. If the source's bounds is null, the
	 * copy keeps its own default Rectangle rather than null.
	 */
	public HqUnit(final HqUnit copy) {
		this.frameIndex      = copy.frameIndex;
		this.animationFrame  = copy.animationFrame;
		this.healthRegen     = copy.healthRegen;
		this.tickCount       = copy.tickCount;
		this.lastTick        = copy.lastTick;
		this.frameCount      = copy.frameCount;
		this.originX         = copy.originX;
		this.originY         = copy.originY;
		this.velocityX       = copy.velocityX;
		this.velocityY       = copy.velocityY;
		this.tier            = copy.tier;
		if (copy.bounds != null) {
			this.bounds      = new Rectangle(copy.bounds);
		}
		this.hqIndex         = copy.hqIndex;
		this.activated       = copy.activated;
		this.scale           = copy.scale;
	}
	
	/**
	 * The sound plays only when playEffect is set, the screen is not SILENT, sound is enabled and
	 * a handle exists. The scale reset and activation happen in every case.
	 */
	public final void activate(final GameScreen s, final boolean playEffect) {
		if (playEffect) {
			if (s.state != GameScreen.ScreenState.SILENT) {
				final SoundAsset sa = GameApp.instance.assetCache.sprites[GameApp.instance.hqManager.launchers[this.hqIndex].powerLevel].sound;
				if (GameApp.instance.gameConfig.soundEnabled) {
					if (sa.handle != null) {
						Platform.ParcelHelper.play(sa.handle, 1.0F);		
					}
				}				
			}
		}
		scale     = 1.0F;
		activated = true;		
	}

	/**
	 * Lightning hitting the HQ sets off its force field as a launch does (WeatherUpdater).
	 */
	public final void strike(final GameScreen s, final boolean playEffect) {
		// Behaves exactly as activate with the same arguments.
		activate(s, playEffect);
	}
	
	public final void startEffect() {
		final SoundAsset sa = GameApp.instance.assetCache.sprites[GameApp.instance.hqManager.launchers[this.hqIndex].powerLevel].sound;
		if (GameApp.instance.gameConfig.soundEnabled) {
			if (sa.handle != null) {
				sa.handle.play();		
			}
		}				
	}
	
	public final void stopEffect() {
		final SoundAsset sa = GameApp.instance.assetCache.sprites[GameApp.instance.hqManager.launchers[this.hqIndex].powerLevel].sound;
		if (GameApp.instance.gameConfig.soundEnabled) {
			if (sa.handle != null) {
				sa.handle.stop();		
			}
		}	
	}
	
	/**
	 * Unlike startEffect and stopEffect, this does not check soundEnabled, so the handle is
	 * updated even with sound off.
	 */
	public final void updateEffect() {
		final SoundAsset sa = GameApp.instance.assetCache.sprites[GameApp.instance.hqManager.launchers[this.hqIndex].powerLevel].sound;
		if (sa.handle != null) {
			sa.handle.update();		
		}
	}
}
