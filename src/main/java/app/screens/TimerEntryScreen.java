/*
 * Screen that shows a number taken from the current ContentPack's level field as a row of LED
 * digit sprites, with a number pad, back, help and accept buttons. The constructor reads the value
 * and picks green LEDs when it is at most GameConfig.maxBlink, red otherwise, and that flag also
 * decides whether accept can fire. render pads the number to blinkCount characters and draws one
 * sprite per character, then draws the accept button. onTouchDown hit-tests the buttons in a fixed
 * order and presses the first one hit. acceptButtonCallback writes the value back into the pack,
 * hands the pack to AO.b and returns to the editor options.
 */
package app.screens;

public final class TimerEntryScreen extends AbstractScreen
{
   private Vector3Buffer touchPoint = new Vector3Buffer();
   private long lastTick = 0;

   /**
    * Set once in the constructor; render copies it into acceptButton.enabled each frame, and
    * onTouchDown uses it to choose between pressing accept and playing the error sound.
    */
   public boolean useGreenLeds = false;
   /**
    * Starts as the current ContentPack's level and is written back into that pack by
    * acceptButtonCallback.
    */
   public int timerValue = 0;

   /**
    * Lowers the accept button from the 320 top edge: its y is 320 - 58 - 50 = 212 in base layout
    * units.
    */
   private short buttonOffset = 58;

   private ProgressButton acceptButton = new ProgressButton(new Rectangle(418, 320 - buttonOffset - 50, 50, 50), this, "acceptButtonCallback");

   /**
    * Keypad in base units, scaled by ppuX/ppuY only at hit-test time: three 38x33 columns at x
    * 345, 388 and 431, rows at y 61, 97, 134 and 170, with 0 and delete sharing the y 170 row in
    * the middle and right columns.
    */
   private NumberPadKey digit0Button = new NumberPadKey(new Rectangle(388, 170, 38, 33), "0", this);
   private NumberPadKey deleteButton = new NumberPadKey(new Rectangle(431, 170, 38, 33), "delete", this);

   private NumberPadKey digit1Button = new NumberPadKey(new Rectangle(345, 134, 38, 33), "1", this);
   private NumberPadKey digit2Button = new NumberPadKey(new Rectangle(388, 134, 38, 33), "2", this);
   private NumberPadKey digit3Button = new NumberPadKey(new Rectangle(431, 134, 38, 33), "3", this);

   private NumberPadKey digit4Button = new NumberPadKey(new Rectangle(345, 97, 38, 33), "4", this);
   private NumberPadKey digit5Button = new NumberPadKey(new Rectangle(388, 97, 38, 33), "5", this);
   private NumberPadKey digit6Button = new NumberPadKey(new Rectangle(431, 97, 38, 33), "6", this);

   private NumberPadKey digit7Button = new NumberPadKey(new Rectangle(345, 61, 38, 33), "7", this);
   private NumberPadKey digit8Button = new NumberPadKey(new Rectangle(388, 61, 38, 33), "8", this);
   private NumberPadKey digit9Button = new NumberPadKey(new Rectangle(431, 61, 38, 33), "9", this);

   private DialogButton backButton = new DialogButton(new Rectangle(5, 5, 50, 50), this, "backButtonCallback");
   private DialogButton helpButton = new DialogButton(new Rectangle(69, 4, 100, 44), this, "helpButtonCallback");

   
   public TimerEntryScreen()
   {
      super(true, 0);

      // The cast requires GameApp.currentInfo to hold a ContentPack; any other type throws
      // ClassCastException here.
      timerValue = ((ContentPack) (GameApp.instance.currentInfo)).level;

      // Example: with maxBlink 99, a value of 100 gives red LEDs and a disabled accept button,
      // while 99 gives green.
      if(timerValue > GameConfig.instance.maxBlink)
      {
         this.useGreenLeds = false;
      }
      else
      {
         this.useGreenLeds = true;
      }
   }

   protected String getScreenName()
   {
      return "TimerEntryScreen";
   }

   public void onStop()
   {
   }

   public int getRobotCount()
   {
      return 2;
   }

   public void render() throws Throwable
   {
      super.render();

      GameApp.instance.spriteBatch.begin();

      // Origin of the digit row: base position (25, 255) scaled by ppuX/ppuY, then passed through
      // viewport.project before drawing.
      TouchPoint currentTouchPoint = new TouchPoint(25 * ppuX, 255 * ppuY, 0);
      viewport.project(currentTouchPoint);
      
      String timeString = String.valueOf(timerValue);

      // Left-pads with spaces so the digits stay right-aligned; with blinkCount 4 the value 37
      // becomes two spaces then "37". A value that is already blinkCount characters or longer is
      // drawn unpadded.
      while (timeString.length() < GameConfig.instance.blinkCount)
      {
         timeString = " " + timeString;
      }

      // Each cell is 39x41 base units and cell i starts at i*39 + (i+1)*4, a 4-unit gap before
      // each cell: i = 0 at 4, i = 1 at 47, i = 2 at 90. Padding spaces are looked up with
      // getRegion like the digits.
      for (short i = 0; i < timeString.length(); ++i)
      {
         if (useGreenLeds)
         {
            GameApp.instance.spriteBatch.draw((GameApp.instance.greenLedTextData.getRegion(Character.valueOf(timeString.charAt(i)))), currentTouchPoint.x + (i * 39 + (i + 1) * 4) * ppuX, currentTouchPoint.y, 39 * ppuX, 41 * ppuY);
         }
         else
         {
            GameApp.instance.spriteBatch.draw((GameApp.instance.redLedTextData.getRegion(Character.valueOf(timeString.charAt(i)))), currentTouchPoint.x + (i * 39 + (i + 1) * 4) * ppuX, currentTouchPoint.y, 39 * ppuX, 41 * ppuY);
         }
      }

      // Re-applied every frame, so the accept button is only enabled while the value is within
      // maxBlink.
      acceptButton.enabled = useGreenLeds;
      acceptButton.draw();

      GameApp.instance.spriteBatch.end();
   }

   public boolean onTouchDown(int x, int y, int pointer, int button)
   {
      // Returns false so the event is left unconsumed while another screen is current.
      if (GameApp.instance.currentScreen != this)
      {
         return false;
      }

      // A 1x1 rectangle at the raw touch coordinates is tested against each button's bounds scaled
      // by ppuX/ppuY; the touch y is used as given.
      TouchPoint part1 = new TouchPoint(x, y, 0);
      Rectangle boundingBoxRectangle = new Rectangle();
      boundingBoxRectangle.x = part1.x;
      boundingBoxRectangle.y = part1.y;
      boundingBoxRectangle.width = 1;
      boundingBoxRectangle.height = 1;

      // Back, delete and accept are tested before the length gate below, so they still respond
      // when the number is at full length.
      if (Intersector.overlaps(boundingBoxRectangle, this.backButton.getScaledBounds(ppuX, ppuY)))
      {
         this.backButton.isPressed();
         return true;
      }

      if (Intersector.overlaps(boundingBoxRectangle, this.deleteButton.getScaledBounds(ppuX, ppuY)))
      {
         this.deleteButton.isPressed();
         return true;
      }

      if (Intersector.overlaps(boundingBoxRectangle, this.acceptButton.getScaledBounds(ppuX, ppuY)))
      {
         // With a red value, touching accept plays the invalidRobotPlacement sound instead of
         // pressing the button.
         if(useGreenLeds)
         {
            this.acceptButton.isPressed();
         }
         else
         {
            SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
            SoundAsset auSound = asset.sound;

            if (GameApp.instance.gameConfig.soundEnabled)
            {
               if (auSound.handle != null)
               {
                  Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
               }
            }
         }

         return true;
      }

      // Length gate: once the decimal text of timerValue reaches blinkCount characters, every
      // remaining touch, digit keys and help included, only plays the error sound. Example:
      // blinkCount 3 and value 120 block all further digit presses.
      if(String.valueOf(timerValue).length() >= GameConfig.instance.blinkCount)
      {
         SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
         SoundAsset auSound = asset.sound;

         if (GameApp.instance.gameConfig.soundEnabled)
         {
            if (auSound.handle != null)
            {
               Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
            }
         }

         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit0Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit0Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit1Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit1Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit2Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit2Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit3Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit3Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit4Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit4Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit5Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit5Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit6Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit6Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit7Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit7Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit8Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit8Button.isPressed();
         return true;
      }

      if(Intersector.overlaps(boundingBoxRectangle, this.digit9Button.getScaledBounds(ppuX, ppuY)))
      {
         this.digit9Button.isPressed();
         return true;
      }

      if (Intersector.overlaps(boundingBoxRectangle, this.helpButton.getScaledBounds(ppuX, ppuY)))
      {
         this.helpButton.isPressed();
         return true;
      }

      // A touch that misses every button is still reported as handled.
      return true;
   }

   /**
    * Plays the key click sound, found under AbstractButton's class name plus keyboardKeyPrefix,
    * then returns to the editor options without writing timerValue anywhere.
    */
   public boolean backButtonCallback()
   {
      SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()];
      SoundAsset auSound = asset.sound;

      if (GameApp.instance.gameConfig.soundEnabled)
      {
         if (auSound.handle != null)
         {
            Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
         }
      }

      GameApp.instance.showEditorOptions();
      return true;
   }

   public boolean acceptButtonCallback() throws Throwable
   {
      SoundResource asset1 = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get(AbstractButton.class.getName().toString() + AbstractButton.keyboardKeyPrefix)).shortValue()];
      SoundAsset auSound1 = asset1.sound;

      if (GameApp.instance.gameConfig.soundEnabled)
      {
         if (auSound1.handle != null)
         {
            Audio.SoundPlayer.playSound(auSound1.handle, 1.0f);
         }
      }

      // External storage is checked on every device except KINDLE_FIRE_G1; if it is missing,
      // nothing is saved, the error sound plays and the storage-required screen is shown with this
      // screen passed to it.
      if (GameApp.instance.deviceType != GameApp.DeviceType.KINDLE_FIRE_G1)
      {
         if (!Audio.SoundPlayer.files.isExternalStorageAvailable())
         {
            SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("invalidRobotPlacement")).shortValue()];
            SoundAsset auSound = asset.sound;
            
            if (GameApp.instance.gameConfig.soundEnabled)
            {
               if (auSound.handle != null)
               {
                  Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
               }
            }
            
            GameApp.instance.showExternalStorageRequiredScreen(this);
            return true;
         }
      }

      // s_menu_ok plays after the click sound at the top, so an accepted value gives two sounds.
      SoundResource asset = GameApp.instance.assetCache.sprites[(GameApp.instance.assetCache.assetIndex.get("s_menu_ok")).shortValue()];
      SoundAsset auSound = asset.sound;

      if (GameApp.instance.gameConfig.soundEnabled)
      {
         if (auSound.handle != null)
         {
            Audio.SoundPlayer.playSound(auSound.handle, 1.0f);
         }
      }

      ((ContentPack) (GameApp.instance.currentInfo)).level = timerValue;
      // The value is stored into the current pack on the line above first, so the pack passed to
      // AO.b together with GameApp.level already carries it.
      app.screens.AO.b(((ContentPack) (GameApp.instance.currentInfo)), GameApp.instance.level);
      
      GameApp.instance.showEditorOptions();

      return true;
   }
}
