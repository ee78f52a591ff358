/*
 * Drives a level-selection screen that shows one entry of levelInfos at a time, either a
 * ContentPack level or a cut scene, and turns taps and horizontal swipes into navigation, editing
 * and launching. render draws the background, then the entry's name, status and counters as glyph
 * text, then any timed unlock overlays on top, keeping blink, scroll and overlay timers in fields
 * from frame to frame. touchDown records where a touch began, and touchUp compares that with where
 * it ended to choose between a button tap and a swipe. moveNext and movePrevious pass the
 * neighbouring index to GameApp to switch screens, while the launch and edit callbacks check
 * GameApp state before moving to the game, editor or a cut scene.
 */
package app.screens;

import com.quariro.kernel.CutSceneInfo;

public abstract class RobotPlacementScreen extends AbstractScreen implements TransitionTarget
{
	private long lastUpdateTime = 0;
	/**
	 * Entries the player can page through; currentLevelIndex indexes into it and currentLevel
	 * holds the entry being shown, which render treats as a cut scene whenever it is not a
	 * ContentPack.
	 */
	AssetEntry[] levelInfos;
	
	public int currentLevelIndex = 0;
	AssetEntry currentLevel = null;
	/**
	 * Read reflectively in render for the saved-robot count and the author text, and passed to a
	 * reflective call when a cut scene is launched; while it is null, render shows 0 saved and the
	 * author "none".
	 */
	Object cutSceneObject = null;
	
	private float elapsedTime = 0;
	private long blinkStartTime = 0;
	/**
	 * Toggled roughly once a second by render to alternate between two texts; onRelease clears it
	 * and restarts the timer.
	 */
	private boolean blinkOn = true;
	private Animation launchAnimation; 
	/**
	 * Set outside the methods shown; once true, render runs the one-shot unlock sequence timed by
	 * launchStartMillis, and launchFinished records that its overlay period has ended.
	 */
	protected boolean launchAnimating = false;
	private long launchStartMillis = 0;
	private boolean launchFinished = false;
	/**
	 * Queues the new-robot overlay, which waits for the launch overlay to clear and is reset to
	 * false by render once it has been shown.
	 */
	protected boolean nextAnimating = false;
	private long nextStartMillis = 0;
	/**
	 * scrollText holds what is left of a long cut-scene name as leading characters are dropped; a
	 * zero scrollPauseStart or scrollStartTime means that timer has not started yet.
	 */
	private long scrollStartTime = 0;
	private long scrollPauseStart = 0;
	private String scrollText = "";
	private boolean scrolling = false;
	
	/**
	 * Rectangles are in base-screen units and are scaled by getBounds(ppuX, ppuY) before
	 * hit-testing; each string matches the name of a callback method in this class.
	 */
	private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
	private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");
	private EditSoundButton editLevelButton = new EditSoundButton(new Rectangle(295, 124, 45, 40), this, "editLevelButtonCallback");
	private DialogButton launchButton = new DialogButton(new Rectangle(344, 126, 131, 116), this, "launchButtonCallback");
		
	private DialogButton slideLeftButton = new DialogButton(new Rectangle(5, 275, 127, 40), this, "slideLeftButtonCallback");
	private DialogButton slideRightButton = new DialogButton(new Rectangle(344, 275, 127, 40), this, "slideRightButtonCallback");

	public RobotPlacementScreen(boolean useScreenTransition)
	{
		super(true, 0);

		// look up every launch button frame so that a missing asset fails early
		AssetManager assetManager = GameApp.instance.assetCache;
		// Thirty frames, with suffixes 0 to 29, are checked here, the same count that load builds
		// the animation from.
		for (int i = 0, n = 30; i < n; i++)
			((Short) assetManager.assetIndex.get(getClass().getName().toString() + "_animatedLaunchButton" + i)).shortValue();
	}
	
	@Override
	public void initGame()
	{
		Platform.ParcelHelper.graphics.setContinuousRendering(true);
	}

	@Override
	public final void load() throws Throwable
	{
		super.load();
		// The -1000 sentinel tells touchUp that no touchDown has happened since loading, so a
		// release carried over from the previous screen is swallowed.
		this.lastTouchX = -1000;
		
		// soundEnabled gates every sound on this screen. Music is reloaded only when it is not
		// already playing.
		if (GameApp.instance.gameConfig.soundEnabled && !GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.isPlaying ())
			GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.load();
		
		// 0x1e is 30 frames; at 0.06 per frame the loop lasts 1.8 in the units of the elapsedTime
		// passed to getKeyFrame, which drawRobotAnimation accumulates from getDeltaTime.
		Sprite[] frames = new Sprite[0x1e];
		for (int i = 0, n = 0x1e; i < n; i++)
		{
			SpriteAsset[] assets = GameApp.instance.assetCache.assets;
			AssetManager assetManager = GameApp.instance.assetCache;
			frames[i] = assets[assetManager.assetIndex.get(getClass().getName().toString() + "_animatedLaunchButton" + i)].frame;
		}
		
		launchAnimation = new Animation(0.06f, frames);
	}

	@Override
	public void onRelease()
	{
		// Input is handed to a ScreenChange with its transition, and the blink is restarted off so
		// the text state is consistent when leaving.
		Platform.ParcelHelper.input.setInputProcessor(new ScreenChange(this, new ScreenTransition_RA (this)));
		blinkOn = false;
		blinkStartTime = nowSeconds;
	}

	@Override
	public void render() throws Throwable
	{	
		// Every draw below must sit between begin and end; the unlock overlays are drawn last so
		// they cover the level text and buttons.
		GameApp.instance.spriteBatch.begin();
				
		// render background
		GameApp.instance.spriteBatch.draw(backgroundRegion, originX, originY, GameConfig.Constants.baseWidth * ppuX, GameConfig.Constants.baseHeight * ppuY);
		GameApp.instance.spriteBatch.draw(backgroundSprite, originX, originY, GameConfig.Constants.baseWidth * ppuX, GameConfig.Constants.baseHeight * ppuY);

		// Text anchor at base (45, 200), scaled and offset like every other position here; the
		// glyph loops below advance from it by 43 base units per character.
		TouchPoint textStart = new TouchPoint((45 * ppuX) + originX, (200 * ppuY) + originY, 0f);
		
		if (levelInfos.length > 0)
		{
			// The boolean is true only at the last index (or, for the left arrow, the first),
			// where no level exists in that direction.
			if (currentLevelIndex < levelInfos.length - 1)
				drawRightPulse(originX, originY, false);
			else
				drawRightPulse(originX, originY, true);
			
			if (currentLevelIndex > 0)
				drawLeftPulse(originX, originY, false);
			else
				drawLeftPulse(originX, originY, true);

			
			// While input is blocked the blink is held on and its timer keeps restarting, so
			// blinking resumes a full second after input is unblocked.
			if (!inputBlocked)
				editLevelButton.enabled = false;
			
			if (inputBlocked)
			{
				blinkOn = true;
				blinkStartTime = nowSeconds;
			}
			else if (nowSeconds - blinkStartTime > 1)
			{
				blinkStartTime = nowSeconds;
				blinkOn = !blinkOn;
			}

			if (currentLevel instanceof ContentPack)
			{
				ContentPack levelInfo = ((ContentPack) currentLevel);
				if (levelInfo.corrupt)
				{
					// draw a message that the level file is corrupt
					// blink "CORRUPT" on the display
					if (!blinkOn) 
						for (short i = 0, n = 7; i < n; i++)								
							GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph("corrupt".charAt(i)), textStart.x +  (((39 * i) + (4 * (i + 1))) * ppuX),
									textStart.y, 39 * ppuX, 41 * ppuY);								
					else
						for (short i = 0; i < levelInfos[currentLevelIndex].name.length(); i++)								
							GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph(currentLevel.name.charAt(i)), textStart.x + (((39 * i) + (4 * (i + 1))) * ppuX), 
									textStart.y, 39 * ppuX, 41 * ppuY);
										
					
					editLevelButton.enabled = false;
				}
				else if (levelInfo.seen.size() == 0)
				{
					// draw the level name in green text
					for (short i = 0; i < levelInfos[currentLevelIndex].name.length(); i++)								
						GameApp.instance.spriteBatch.draw(GameApp.instance.greenLedTextData.getGlyph(currentLevel.name.charAt(i)), textStart.x + (((39 * i) + (4 * (i + 1))) * ppuX), 
								textStart.y, 39 * ppuX, 41 * ppuY);

					// change edit button
					if (!levelInfo.loaded && levelInfo.loaded2)
						editLevelButton.enabled = true;
					else
						editLevelButton.enabled = false;
				}
				else
				{
					// A level with seen entries alternates between its description and its name in
					// yellow on every blink; one with none shows only its name in green.
					if (!blinkOn)
						// display the level description
						for (short i = 0; i < levelInfo.description.length(); i++)								
							GameApp.instance.spriteBatch.draw(GameApp.instance.yellowLedTextData.getGlyph(levelInfo.description.charAt(i)), textStart.x + (((39 * i) + (4 * (i + 1))) * ppuX),
									textStart.y, 39 * ppuX, 41 * ppuY);
					else
						for (short i = 0; i < levelInfo.name.length(); i++)								
							GameApp.instance.spriteBatch.draw(GameApp.instance.yellowLedTextData.getGlyph(currentLevel.name.charAt(i)), textStart.x + (((39 * i) + (4 * (i + 1))) * ppuX),
									textStart.y, 39 * ppuX, 41 * ppuY);
										
					// change edit button
					if (!levelInfo.loaded && levelInfo.loaded2)
						editLevelButton.enabled = true;
					else
						editLevelButton.enabled = false;
				}
				
				editLevelButton.render(originX, originY);									
	
				int robots_prescribed = levelInfo.requiredRobots;
				int robots_saved = 0;
				String author = "none";
							
				if (cutSceneObject != null)
				{
					// The count is an int field "c" of the reflectively loaded x.AY class, read
					// from cutSceneObject.
					robots_saved = ReflectLoader.loadClass("x.AY").getField("c").getInt(cutSceneObject);
					
					try 
					{
						Object obj = cutSceneObject;
						author = (String) ReflectLoader.loadClass("x.AY").getMethod("b").invoke(obj);
					} 
					catch (Throwable error) 
					{
						// Method.invoke wraps exceptions thrown inside the target in
						// InvocationTargetException; rethrowing the cause passes the underlying
						// exception to render's caller rather than the wrapper.
						throw error.getCause() != null ? error.getCause() : error;
					}
				}
				
				// draw robots_prescribed in green text
				if (levelInfo != null)
				{
					// Small digits start at textStart.x + 5 and advance 19 base units each (17
					// wide plus a 2 gap): "12" puts '1' at 7 and '2' at 26; each is 19.5 units
					// tall (32.5 * 0.6).
					String s = String.valueOf(robots_prescribed);
					for (short i = 0; i < s.length(); i++)				
						GameApp.instance.spriteBatch.draw(GameApp.instance.greenLedTextData.getGlyph(s.charAt(i)), textStart.x + (.5f  * 10 * ppuX) + ((((17 * i) + (2 * (i + 1))) * ppuX)), 
								textStart.y - (45 * ppuY), 17 * ppuX, 32.5f * .6f * ppuY);
				}
				
				// draw robots_saved in green, or in red while fewer than prescribed
				if (currentLevel != null)
				{
					String s = String.valueOf(robots_saved);
					for (short i = 0; i < s.length(); i++)
					{
						// The colour is chosen per character, so the whole number is red while
						// fewer robots are saved than required, for example 2 saved against 3
						// prescribed.
						if (robots_saved >= robots_prescribed)
							GameApp.instance.spriteBatch.draw(GameApp.instance.greenLedTextData.getGlyph(s.charAt(i)), textStart.x + (.5f  * 10 * ppuX) + ((((17 * i) + (2 * (i + 1))) * ppuX)),
									textStart.y - (88 * ppuY), 17 * ppuX, 32.5f * .6f * ppuY);
						else
							GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph(s.charAt(i)), textStart.x + (.5f  * 10 * ppuX) + ((((17 * i) + (2 * (i + 1))) * ppuX)),
									textStart.y - (88 * ppuY), 17 * ppuX, 32.5f * .6f * ppuY);
					}
				}
				// draw the author in green text
				if (currentLevel != null)
				{
					String s = author;
					for (short i = 0; i < s.length(); i++)
					{
						GameApp.instance.spriteBatch.draw(GameApp.instance.greenLedTextData.getGlyph(s.charAt(i)), textStart.x + (.5f  * 10 * ppuX) + ((((17 * i) + (2 * (i + 1))) * ppuX)), 
								textStart.y - (130 * ppuY), 17 * ppuX, 32.5f * .6f * ppuY);
					}
				}
				// The animated launch icon or lock overlay is drawn only for levels with no seen
				// entries and only while input is unblocked.
				if (!inputBlocked && levelInfo.seen.size() == 0)
					// handle the animation for the new play icon
				    drawRobotAnimation();
			}
			else
			{
				// show the cut scene overlay
				GameApp.instance.spriteBatch.draw(((PackagedLevelSelectionScreen) this).cutSceneOverlay, originX, originY, sizeX, sizeY);
				// Scroll cycle: an empty scrollText is refilled from the name with the timers
				// reset; a name longer than GameConfig.Constants.maxRetries waits 2 seconds, then
				// loses one leading character every 0.5 seconds until it is empty and the cycle
				// restarts.
				if (scrollText.length() == 0)
				{
					scrollText = currentLevel.name;
					scrolling = false;
					scrollPauseStart = 0;
				}
				else if (scrolling)
				{
					// A zero scrollStartTime drops the first character on the first scrolling
					// frame instead of waiting half a second.
					if (scrollStartTime == 0 || nowSeconds - scrollStartTime > 0.5f)
					{
						scrollStartTime = nowSeconds;
						scrollText = scrollText.substring(1, scrollText.length());
					}
				}
				else if (scrollText.length() > GameConfig.Constants.maxRetries)
				{
					if (scrollPauseStart == 0)
						scrollPauseStart = nowSeconds;
					else if (nowSeconds - scrollPauseStart > 2.0f)
					{
						scrollPauseStart = nowSeconds;
						scrolling = true;
					}
				}
				
				// draw the scrolling text	                
                for (short i = 0; i < scrollText.length(); i++) 
                	GameApp.instance.spriteBatch.draw(GameApp.instance.blueLedTextData.getGlyph(scrollText.charAt(i)), textStart.x + (((39 * i) + (4 * (i + 1))) * ppuX), 
                			textStart.y, 39 * ppuX, 41 * ppuY);
				
				if (!inputBlocked)
					// handle the animation for the new play icon
					drawRobotAnimation();
			}

			// Wall-clock milliseconds time the overlays here, unlike the nowSeconds timers used
			// for blink and scroll.
			long time = System.currentTimeMillis();
			
			// draw the unlocked next level overlay
			if (launchAnimating)
			{
				// The first frame only records the start time, stops the menu music and plays the
				// unlock sound, so the overlay first appears on the next frame.
				if (launchStartMillis == 0)
				{
					// let's start the launch sequence					
					launchStartMillis = time;

					// let's stop the background music
					GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.stop ();

    				// get the sound manager for the next unlocked audio
    				SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("nextLevelUnlocked")].sound;
					if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
					{
						// play at full volume
						Platform.ParcelHelper.playSound(sound.audio, 1f);
					}
				}
				else if (time - launchStartMillis < GameConfig.Constants.maxTimeA)
					// show the next level unlocked overlay
					GameApp.instance.spriteBatch.draw(((PackagedLevelSelectionScreen) this).nextLevelUnlockedOverlay, originX, originY, sizeX, sizeY);
				else if (!launchFinished)
				{
					// after Constants.maxTimeA ms, launch is done
					launchFinished = true;

					// start the background music
					if (!nextAnimating && GameApp.instance.gameConfig.soundEnabled)
						GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.load();
				}
			}

			// draw the newRobotUnlocked overlay
			if (nextAnimating)
			{
				// proceed when there is no launch overlay, when it has finished
				// or when it has been shown for Constants.maxTimeC ms
				if (!launchAnimating || launchFinished || time - launchStartMillis >= GameConfig.Constants.maxTimeC)
				{
					if (nextStartMillis == 0)
					{
						nextStartMillis = time;

						// turn off music
						if (GameApp.instance.gameConfig.soundEnabled)
						{
							GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.stop ();

			    				// get the sound manager for the new robot unlocked audio
			    				SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("newRobotUnlocked")].sound;
							if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
							{
								// play at full volume
								Platform.ParcelHelper.playSound(sound.audio, 1f);
							}
						}							
					}
					else if (time - nextStartMillis < GameConfig.Constants.maxTimeB)
						// show the new robot unlocked overlay
						GameApp.instance.spriteBatch.draw(((PackagedLevelSelectionScreen) this).newRobotUnlockedOverlay, originX, originY, sizeX, sizeY);
					else
					{
						// restore the music
						if (GameApp.instance.gameConfig.soundEnabled)
							GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.load();
						// Resetting both fields ends this overlay and lets a later nextAnimating
						// run the full sequence again from its first frame.
						nextAnimating = false;
						nextStartMillis = 0;
					}
				}
			}
				
		}
		else
		{
			// An empty levelInfos shows a red "no levels" message, and the level-dependent drawing
			// above is skipped entirely.
			for (short i = 0; i < "no levels".length(); i++)
				GameApp.instance.spriteBatch.draw(GameApp.instance.redLedTextData.getGlyph("no levels".charAt(i)), textStart.x + (((39 * i) + (4 * (i + 1))) * ppuX), 
						textStart.y, 39 * ppuX, 41 * ppuY);
			
			editLevelButton.enabled = false;
		}
		
		GameApp.instance.spriteBatch.end();
	}

	/**
	 * Draws the animated launch button at base (344, 77), 131 by 116, while the level is not
	 * loaded; otherwise only a PackagedLevelSelectionScreen draws its full-screen lock overlay.
	 * Any Throwable thrown while drawing is discarded, so render still reaches spriteBatch.end.
	 */
	private void drawRobotAnimation() {
		try
		{
			if (!currentLevel.loaded)
			{
				elapsedTime += Platform.ParcelHelper.graphics.getDeltaTime();
				if (launchAnimation != null)
					GameApp.instance.spriteBatch.draw((Sprite) launchAnimation.getKeyFrame(elapsedTime, true), 
							(344 * ppuX) + originX, (77 * ppuY) + originY, 131 * ppuX, 116 * ppuY);
			}
			else if ((this instanceof PackagedLevelSelectionScreen))
			{
				GameApp.instance.spriteBatch.draw(((PackagedLevelSelectionScreen) this).lockSymbolOverlay, originX, originY, GameConfig.Constants.baseWidth * ppuX, GameConfig.Constants.baseHeight * ppuY);				
			}
		}
		catch (Throwable ignored)
		{
		}	    
	}
	
	/**
	 * X position of the last touchDown on this screen, or -1000 until the first one after load;
	 * touchUp uses it to measure horizontal travel.
	 */
	int lastTouchX;
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// ignore input when this is not the current screen
		if (GameApp.instance.currentScreen != this) return false;
		
		// Returning false leaves the touch unconsumed; only touchUp acts on it.
		lastTouchX = x;
		
		return false;
	}	
	
	@Override
	public boolean touchUp (int x, int y, int pointer, int button) 
	{
		// ignore input when this is not the current screen
		if (GameApp.instance.currentScreen != this) return false;
		
		/* the following performs different actions based on what kind of slide is detected*/
		
		// if last touch is -1000, then touchDown was not called since the screen was loaded
		if (lastTouchX == -1000) return true;
		
		// if the difference between the tap locations is less than the sensitivity variable then assume we are trying to 
		// select the current level
		if (Math.abs(lastTouchX - x) < GameConfig.Constants.frameRate)
		{
			// check the back button
	        Rectangle touchArea = new Rectangle(x, y, 1, 1);
	        if (Intersector.overlaps(touchArea, backButton.getBounds(ppuX, ppuY)))
	        		return backButton.click();
	        
	        // check the help button
	        else if (Intersector.overlaps(touchArea, helpButton.getBounds(ppuX, ppuY)))
	        	return helpButton.click();
	        
			// if there are no levels then just bail
	        if (levelInfos.length <= 0)
	        {
	        	// play the invalid placement sound
	        	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
				if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
				{
					// play at full volume
					Platform.ParcelHelper.playSound(sound.audio, 1f);
				}
	        	return true;
			}
	        // check for launch animating state and whether launch is finished
	        else if (launchAnimating && !launchFinished)
	        {
	        	// While the launch overlay is still running, any tap that reaches this point
	        	// advances to the next level, whatever it touches.
	        	return moveNext();
	        }
	        else if (currentLevel instanceof ContentPack)
			{
				ContentPack levelInfo = (ContentPack) currentLevel;
				if (levelInfo.corrupt)
				{
		        	// play the invalid placement sound
		        	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
					if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
					{
						// play at full volume
						Platform.ParcelHelper.playSound(sound.audio, 1f);
					}
					
					// don't allow editing or launching for corrupted levels
					return true;
				}
				else
	            {
					if (Intersector.overlaps(touchArea, editLevelButton.getBounds(ppuX, ppuY)))
						return editLevelButton.click();
				}
			}
	        // check for touching the slide left button
	        if (Intersector.overlaps(touchArea, slideLeftButton.getBounds(ppuX, ppuY)))
	        {
	        	return movePrevious();
	        }
	        // - check for touching the slide right button
			else if (Intersector.overlaps(touchArea, slideRightButton.getBounds(ppuX, ppuY)))
	        {
				return moveNext();
	        }
	        else if (Intersector.overlaps(touchArea, launchButton.getBounds(ppuX, ppuY)))
	        {
	        	return launchButton.click();
	        }
			
			// A tap that hits no button returns false, leaving the event unconsumed.
			return false;
		}
		else
		{
			// there are no levels to slide to
			if (levelInfos.length == 0)
				return true;
				
			if (lastTouchX == -1)
				return true;
			
			// The finger moving left means lastTouchX > x, which shows the next level: a press at
			// 300 and release at 100 calls moveNext.
			if (lastTouchX > x)
			{
				// slide to the left
				return moveNext();
			}
			else if (lastTouchX < x)
			{
				// slide to the right
				return movePrevious();
			}
			
			return true;
		}
	
	}

	private boolean moveNext()
	{
		// At the last index, or with no levels, only the invalid-placement sound plays; true is
		// still returned, so the event counts as handled.
		if (levelInfos.length == 0 || currentLevelIndex == levelInfos.length - 1)
		{
        	// play the invalid placement sound
        	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
			{
				// play at full volume
				Platform.ParcelHelper.playSound(sound.audio, 1f);
			}

			return true;
        }
		else
        {
        	// The flag is set and GameApp.currentInfo is updated before the switch; currentInfo
        	// becomes null when the neighbour is a cut scene, which the launch and edit paths
        	// later reject.
        	GameApp.instance.gestureManager.nextSlideRequested = true;
            // slide to the left to show next level 
            if (levelInfos[currentLevelIndex + 1] instanceof ContentPack)
            	GameApp.instance.currentInfo = (ContentPack) levelInfos[currentLevelIndex + 1];
            else
            	GameApp.instance.currentInfo = null;
            // Packaged and user levels go through different GameApp switch methods; moving forward
            // uses a FADE transition, while movePrevious uses HOLD.
            if (this instanceof PackagedLevelSelectionScreen)
            	GameApp.instance.switchPackagedLevel(this, currentLevelIndex + 1, TransitionScreen.TransitionType.FADE);
            else
            	GameApp.instance.switchUserLevel(this, currentLevelIndex + 1, TransitionScreen.TransitionType.FADE);
            
            return true;
		}
	}

	private boolean movePrevious()
	{
        // Only index 0 is checked here; touchUp rejects an empty levelInfos before it calls this
        // method.
        if (currentLevelIndex == 0)
        {
        	// play the invalid placement sound
        	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
			{
				// play at full volume
				Platform.ParcelHelper.playSound(sound.audio, 1f);
			}
			return true;
        }
        else
        {
        	GameApp.instance.gestureManager.previousSlideRequested = true;
            // slide to the right to show previous level
        	if (levelInfos[currentLevelIndex - 1] instanceof ContentPack)
            	GameApp.instance.currentInfo = (ContentPack) levelInfos[currentLevelIndex - 1];
            else
            	GameApp.instance.currentInfo = null;
            if (this instanceof PackagedLevelSelectionScreen)
            	GameApp.instance.switchPackagedLevel(this, currentLevelIndex - 1, TransitionScreen.TransitionType.HOLD);
            else
            	GameApp.instance.switchUserLevel(this, currentLevelIndex - 1, TransitionScreen.TransitionType.HOLD);

            return true;
        }
	}
	
	@Override 
	public boolean backButtonCallback() 
	{
    	// play the sound for the back button
    	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
		if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
		{
			// play at full volume
			Platform.ParcelHelper.playSound(sound.audio, 1f);
		}

    	// play the sound for leaving the robot placement screen
    	sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_previous")].sound;
		if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
		{
			// play at full volume
			Platform.ParcelHelper.playSound(sound.audio, 1f);
		}

		// Clearing both fields means the next screen starts with no selected level and no loaded
		// Level.
		GameApp.instance.currentInfo = null;
		GameApp.instance.level = null;
        // Errors from showPlayMenu go to GameApp.handleError, so the callback always returns true.
        try {GameApp.instance.showPlayMenu();} catch (Throwable error) {GameApp.handleError(error);}
		return true;
	}
	
	public boolean editLevelButtonCallback() 
	{
	    	// play the button sound
	    	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
			if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
			{
				// play at full volume
				Platform.ParcelHelper.playSound(sound.audio, 1f);
			}

			// play the sound for leaving the menu for the editor screen
	    	sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("s_menu_edit")].sound;
	    	if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
			{
				// play at full volume
				Platform.ParcelHelper.playSound(sound.audio, 1f);
			}
	    	
			// The button and edit sounds have already played when this check runs; a loaded level,
			// or one whose loaded2 is false, gets the invalid sound and nothing else happens.
			if (currentLevel.loaded || !((ContentPack) currentLevel).loaded2)
			{
	        	// play the invalid placement sound
	        	sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
				if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
				{
					// play at full volume
					Platform.ParcelHelper.playSound(sound.audio, 1f);
				}

				return true;
			}
						
			if (currentLevel instanceof ContentPack)
			{
				// Editing needs external storage except on one specific device type; without
				// storage the player is sent to the external-storage-required screen.
				if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1 && !Platform.ParcelHelper.files.isExternalStorageAvailable())
				{				
		        	// play the invalid placement sound
		        	sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
					if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
					{
						// play at full volume
						Platform.ParcelHelper.playSound(sound.audio, 1f);
					}

					GameApp.instance.showExternalStorageRequiredScreen(this);
					return true;
				}
			    	// play the edit button sound
				sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(EditSoundButton.class.getName().toString())].sound;
				if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
				{
					// play at full volume
					Platform.ParcelHelper.playSound(sound.audio, 1f);
				}

		        try 
		        {
		        		// Every check below throws into the surrounding catch, so a null
		        		// currentInfo, a non-ContentPack one or a non-null Level ends in
		        		// GameApp.handleError rather than opening the editor.
		        		GameApp.instance.tutorialHelpCardsShownForEditorScreen = true;
		                if (GameApp.instance.currentInfo != null)
		                {
		                	if (!(GameApp.instance.currentInfo instanceof ContentPack))
		                		throw new RuntimeException("Attempt to edit a non-LevelInfo instance.");
		                	else if (GameApp.instance.level == null)
		                	{
		                		// An existing editor screen is passed to method "o" of x.ED and
		                		// then dropped, so showEditorScreen starts from a null
		                		// editorScreen.
		                		if (GameApp.instance.editorScreen != null)
		                		{
		                			try 
		                			{
		                				Object obj = GameApp.instance.editorScreen;
		                				ReflectLoader.loadClass("x.ED").getMethod("o").invoke(obj);
		                			} 
		                			catch (Throwable error) 
		                			{
		                				throw error.getCause() != null ? error.getCause() : error;
		                			}
		                			
		                			GameApp.instance.editorScreen = null;
		                		}
		                		try 
	                			{
		                			Object obj = (ContentPack)GameApp.instance.currentInfo;
	                				// Static method "b" of x.AO is called reflectively with the
	                				// current ContentPack and false; the invocation wrapper is
	                				// removed before the error reaches handleError.
	                				ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class, boolean.class).invoke(null, obj, false);
	                			} 
	                			catch (Throwable error) 
	                			{
	                				throw error.getCause() != null ? error.getCause() : error;
	                			}
		                		
		                		GameApp.instance.showEditorScreen();
		                	}
		                	else
		                		throw new RuntimeException("Attempt to switch to the EditorScreen from the a LevelSelectionScreen with a Level instance.");
		                }
		                else
		                	throw new RuntimeException("Attempt to switch to the EditorScreen from a LevelSelectionScreen with a null LevelInfo.");
		        } 
		        catch (Throwable error) {GameApp.handleError(error);}
		}
		else // it's a CutSceneScreen
		{
			// This exception is thrown outside the try, so it reaches the button's caller instead
			// of handleError.
			throw new RuntimeException("Attempt to edit a CutScene");
		}
		
		return true;
	}

	public boolean launchButtonCallback() throws Throwable
	{
		// Launching is refused with the invalid sound for a loaded entry and for a ContentPack
		// with any seen entries, matching the cases in which render draws the lock overlay instead
		// of the launch animation.
		if (currentLevel.loaded)
		{
	        // play the invalid placement sound
        	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
			if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
			{
				// play at full volume
				Platform.ParcelHelper.playSound(sound.audio, 1f);
			}

			return true;
		}
		
		if (currentLevel instanceof ContentPack)
		{
			if  (((ContentPack) currentLevel).seen.size() != 0)
			{
		        // play the invalid placement sound
	        	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")].sound;
				if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
				{
					// play at full volume
					Platform.ParcelHelper.playSound(sound.audio, 1f);
				}

				return true;
			}
			else
			{	
		    	// play the button sound
		    	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
				if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
				{
					// play at full volume
					Platform.ParcelHelper.playSound(sound.audio, 1f);
				}

		        try 
				{
					// The same three state checks as the edit path, in a different order; any
					// failure is passed to GameApp.handleError.
					if (GameApp.instance.currentInfo == null)
						throw new RuntimeException("Attempt to switch to the GameScreen with a null LevelInfo instance");
					else if (!(GameApp.instance.currentInfo instanceof ContentPack))
						throw new RuntimeException("Attempt to switch to the gameScreen with a non-LevelInfo instance.");
					else if (GameApp.instance.level != null)
						throw new RuntimeException("Attempt to swicth to the GameScreen wih a non-null Level instance.");
								
					// turn off the background music
					GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.stop ();
					// The menu music is stopped and disposed rather than paused; when this screen
					// loads again, load calls load on it if it is not playing.
					GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.dispose();
						
    				// get the screen transition sound
    				sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get("screenTransition")].sound;
					if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
					{
						// play at a quarter of the volume
						Platform.ParcelHelper.playSound(sound.audio, 0.25f);
					}
						
					// Any previous game screen is unloaded before the reflective call and the gc
					// request, before showGameScreen builds the next one.
					if (GameApp.instance.gameScreen != null)
						GameApp.instance.gameScreen.unload();
					
                		try 
            			{
                			Object obj = (ContentPack)GameApp.instance.currentInfo;
            				ReflectLoader.loadClass("x.AO").getMethod("b", ContentPack.class, boolean.class).invoke(null, obj, false);
            			} 
            			catch (Throwable error) 
            			{
            				throw error.getCause() != null ? error.getCause() : error;
            			}
						
					System.gc();
					GameApp.instance.showGameScreen();
				}
				catch (Throwable error) {GameApp.handleError(error);}
			}
		}
		else
		{
	    	// play the button sound
	    	SoundAsset sound = GameApp.instance.assetCache.sprites[GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)].sound;
			if (GameApp.instance.gameConfig.soundEnabled && sound.audio != null)
			{
				// play at full volume
				Platform.ParcelHelper.playSound(sound.audio, 1f);
			}

			// it's a CutSceneScreen
			try 
			{
				Object arg = cutSceneObject;
				// Static method "a" of x.AO, looked up with the x.AY parameter type, is called
				// reflectively with cutSceneObject; this call sits outside a handleError try, so
				// its unwrapped exception propagates to the caller.
				ReflectLoader.loadClass("x.AO").getMethod("a", ReflectLoader.loadClass("x.AY")).invoke(null, arg);
			} 
			catch (Throwable error) 
			{
				throw error.getCause() != null ? error.getCause() : error;
			}

			CutSceneInfo cutSceneInfo = (CutSceneInfo) currentLevel;
	        try 
			{
	        		// turn off the background music
				GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.stop ();
				GameApp.instance.assetCache.musicSlots[GameApp.instance.assetCache.assetIndex.get("mainMenuMusic")].sound.dispose();
					
				Class [] cutSceneClass = new Class [1]; 
				// The entry's text is matched without regard to case against five fixed names,
				// each choosing a cut-scene screen class; any other text throws, which the catch
				// passes to handleError.
				if (cutSceneInfo.text.equalsIgnoreCase("CutSceneScreen_1"))
					cutSceneClass[0] = CutSceneScreen2.class; 
				else if (cutSceneInfo.text.equalsIgnoreCase("CutSceneScreen_2"))
					cutSceneClass[0] = CutSceneScreen22.class; 
				else if (cutSceneInfo.text.equalsIgnoreCase("CutSceneScreen_3"))
					cutSceneClass[0] = CutSceneScreen3.class; 
				else if (cutSceneInfo.text.equalsIgnoreCase("CutSceneScreen_4"))
					cutSceneClass[0] = CutSceneScreen4.class; 
				else if (cutSceneInfo.text.equalsIgnoreCase("CutSceneScreen_5"))
					cutSceneClass[0] = CutSceneScreen5.class;
				else
					throw new RuntimeException("Unknown CutSceneScreen class name: " + cutSceneInfo.text);
				
				Object [] arg = new Object [1];
				arg[0] = cutSceneInfo;
		                // The chosen class must have a public constructor taking a CutSceneInfo;
		                // getConstructor fails otherwise, and that failure also goes to
		                // handleError.
		                GameApp.instance.setScreen((BaseScreen) cutSceneClass[0].getConstructor(CutSceneInfo.class).newInstance(arg));
			        }
				catch (Throwable error) {GameApp.handleError(error);}
		}		
		
		return true;
	}
	
	public boolean slideLeftButtonCallback()
	{
		// The left slide button shows the previous level, matching a swipe to the right.
		return movePrevious();
	}
	
	public boolean slideRightButtonCallback()
	{
		return moveNext();
	}

}
