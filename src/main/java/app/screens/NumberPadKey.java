/*
 * Number pad key: isPressed plays a shared key click and a sound named after the key, then applies
 * its digit or DELETE to the target screen. A target of the reflectively loaded class x.FL
 * receives the digit through its method a. Each of the three entry screens instead has its value
 * edited as a digit string, capped in length by a GameConfig field, and then has a validity flag
 * recomputed.
 */
package app.screens;

public final class NumberPadKey extends AbstractButton {
	/**
	 * Key text, either a digit or DELETE; DELETE is matched ignoring case.
	 */
	private String digit;
	private BaseScreen target;
	
	public NumberPadKey(Rectangle inObscured, String inNumber, AbstractScreen inParent) {
		super(inObscured);
		
		digit = inNumber;
		target = inParent;
	}
	
	@Override
	public final boolean isPressed() {
		try {
			SoundAsset clickSound;
			// Sounds are found by asset name through assetIndex, which gives the sprites slot
			// holding the SoundAsset.
			clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()].sound;
			
			if (GameApp.instance.gameConfig.soundEnabled && clickSound.handle != null) {
				Platform.ParcelHelper.playSound(clickSound.handle, 1.0F);
			}
			
			clickSound = GameApp.instance.assetCache.sprites[((Short) GameApp.instance.assetCache.assetIndex.get("xrb1_" + digit)).shortValue()].sound;
			if (GameApp.instance.gameConfig.soundEnabled && clickSound.handle != null) {
				Platform.ParcelHelper.playSound(clickSound.handle, 1.0F);
			}
			
			// Tested first, so a target of that class never reaches the instanceof branches below.
			if (ReflectLoader.loadClass("x.FL").isInstance(target) == true) {
				try {
					//Invokes FL.a(String) reflectively on the target.
					ReflectLoader.loadClass("x.FL").getMethod("a", String.class).invoke(target, digit);
				} catch (Throwable invokeError) {
					// The reflective call wraps the method's exception, so its cause is rethrown
					// and callers see the original.
					throw invokeError.getCause() != null ? invokeError.getCause() : invokeError;
				}
			} else if (target instanceof BlocksToWinEntryScreen) {
				BlocksToWinEntryScreen screen = (BlocksToWinEntryScreen) target;
				String param2 = digit;
				// With minHits 3, key 3 turns 12 into 123, and a key beyond the cap is ignored;
				// DELETE turns 12 into 1; deleting the only digit falls back to 0, and 0 then 5
				// parses to 5.
				StringBuilder builder = new StringBuilder(String.valueOf(screen.blocksToWin));
				if ("DELETE".equalsIgnoreCase(param2) == false) {
					if (builder.length() < GameConfig.instance.minHits) builder.append(param2);
				} else {
					if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
				}
				
				if (builder.length() == 0) builder = new StringBuilder("0");
				screen.blocksToWin = Integer.valueOf(builder.toString()).intValue();
				
				// Valid while blocksToWin is at most placedBlocks.
				if (screen.blocksToWin > screen.placedBlocks) {
					screen.placementValid = false;
				} else {
					screen.placementValid = true;
				}
			} else if (target instanceof MaximumMissilesEntryScreen) {
				MaximumMissilesEntryScreen screen = ((MaximumMissilesEntryScreen) target);
				String param2 = digit;
				StringBuilder builder = new StringBuilder(String.valueOf(screen.currentValue));
				
				if ("DELETE".equalsIgnoreCase(param2) == false) {
					if (builder.length() < GameConfig.instance.hudStackCount) builder.append(param2);
				} else {
					if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);
				}
				
				if (builder.length() == 0) builder = new StringBuilder("0");
				screen.currentValue = Integer.valueOf(builder.toString()).intValue();
				
				// A value equal to maxHudValue is still valid.
				if (screen.currentValue > GameConfig.instance.maxHudValue) {
					screen.validEntry = false;
				} else {
					screen.validEntry = true;
				}
			} else if (target instanceof TimerEntryScreen) {
				TimerEntryScreen screen = ((TimerEntryScreen) target);
				String param2 = digit;
				
				StringBuilder builder = new StringBuilder(String.valueOf(screen.timerValue));
				if ("DELETE".equalsIgnoreCase(param2) == false ) {
					if (builder.length() < GameConfig.instance.blinkCount) builder.append(param2);
				} else {
					if (builder.length() > 0) builder.deleteCharAt(builder.length()- 1);
				}
				
				if (builder.length() == 0) builder = new StringBuilder("0");
				screen.timerValue = Integer.valueOf(builder.toString()).intValue();
				
				// useGreenLeds is true only while timerValue is at most maxBlink.
				if (screen.timerValue > GameConfig.instance.maxBlink) {
					screen.useGreenLeds = false;
				} else {
					screen.useGreenLeds = true;
				}
			}
			
			// Targets of no matching type are left unchanged but still get both sounds and a true
			// result.
			return true;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	//Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast does nothing at run time and the original throwable propagates
		// unchanged.
		throw (T) thrown;
	}
}
