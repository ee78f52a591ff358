/*
 * Screen that animates a switch between two TransitionTarget screens by rendering both each frame
 * at a shared horizontal offset. The constructor puts fromScreen at x 0 and toScreen one scaled
 * base width to its right. start() calls onStart on both, saves their cameras, points both at this
 * screen's viewport and takes over input. Before start, render draws only fromScreen. While
 * running, FADE moves the offset left and HOLD moves it right by 30 base units per frame; once it
 * passes a full width, finish() restores the saved cameras, makes toScreen current and hides both
 * screens.
 */
package app.screens;

public final class TransitionScreen extends AbstractScreen
{
   /**
    * Cameras the two screens had right after onStart; finish() puts them back.
    */
   private Camera savedFromState;
   private Camera savedToState;

   private int transitionType = TransitionType.SLIDE_LEFT;

   private boolean running = false;
   /**
    * Horizontal shift in scaled pixels applied to fromScreen; toScreen is drawn one scaled base
    * width away from it.
    */
   private int offset = 0;

   private TransitionTarget fromScreen;
   private TransitionTarget toScreen;

   public TransitionScreen(TransitionTarget fromScreen, AbstractScreen toScreen, int type)
   {
      super(false, 0);

      this.fromScreen = fromScreen;
      this.toScreen = toScreen;

      this.fromScreen.setX(0);
      this.fromScreen.setY(0);

      // toScreen starts one full scaled width to the right; for example, baseWidth 480 and ppuX 2
      // give x = 960.
      this.toScreen.setX((int) (GameConfig.instance.baseWidth * ppuX));
      this.toScreen.setY(0);
      
      this.transitionType = type;
   }

   protected String getScreenName()
   {
      return "TransitionScreen";
   }

   public void initGame()
   {
      // Turns on continuous rendering so render is called every frame for the animation, not only
      // on input events.
      Audio.SoundPlayer.graphics.setContinuousRendering(true);
   }

   public void load()
   {
   }

   public void resize(int width2, int height2)
   {
      // store old state in logical size
      this.offset /= this.prevPpuX;

      // offset is divided by the old scale prevPpuX before super.resize and multiplied by the new
      // ppuX after it, so the integer truncates twice. For example, -90 at prevPpuX 1.5 becomes
      // -60 logical units, then -120 at ppuX 2.
      super.resize(width2, height2);

      // restore state in scaled size
      this.offset *= this.ppuX;

      // Both screens are resized as well, because this screen renders them during the animation.
      if(fromScreen != null)
      {
         this.fromScreen.resize(width2, height2);
      }

      if(toScreen != null)
      {
         this.toScreen.resize(width2, height2);
      }
   }

   public void release()
   {
   }

   public synchronized void start()
   {
      // onStart runs before the snapshots, so the cameras saved and later restored are the ones in
      // place after onStart.
      this.fromScreen.onStart();
      this.toScreen.onStart();

      this.running = true;

      this.savedFromState = this.fromScreen.takeSnapshot();
      this.savedToState = this.toScreen.takeSnapshot();

      this.fromScreen.setSnapshot(this.viewport);
      this.toScreen.setSnapshot(this.viewport);

      // Input now goes only to this screen, whose handlers just report events as consumed while it
      // is current.
      Audio.SoundPlayer.input.setInputProcessor(this);

      this.fromScreen.setVisible(true);
      this.toScreen.setVisible(true);
   }

   private synchronized void finish()
   {
      // fromScreen is stopped and both saved cameras are restored before toScreen becomes current;
      // onRelease on toScreen runs after setScreen.
      this.fromScreen.onStop();
      this.running = false;
      this.offset = 0;

      this.fromScreen.setSnapshot(this.savedFromState);
      this.toScreen.setSnapshot(this.savedToState);

      GameApp.instance.setScreen(this.toScreen);
      this.toScreen.onRelease();

      this.fromScreen.setVisible(false);
      this.toScreen.setVisible(false);
   }

   public void pause()
   {
   }

   public void resume()
   {
   }

   public void render() throws Throwable
   {
      if (this.fromScreen == null || this.toScreen == null)
      {
         return;
      }

      if (!this.running)
      {
         this.fromScreen.setX(0);
         this.fromScreen.setY(0);
         this.fromScreen.render();
      }
      else
      {
         // only FADE and HOLD move the screens
         switch (transitionType)
         {
         case TransitionType.SLIDE_LEFT:
         {
            break;
         }
         
         case TransitionType.SLIDE_RIGHT:
         {
            break;
         }

         case TransitionType.FADE:
         {
            this.offset -= 30 * ppuX;

            // FADE ends only when offset drops below minus one scaled width. With baseWidth 480
            // and ppuX 1 that takes 17 frames, since -480 is not below -480 but -510 is. On that
            // last frame, only toScreen is drawn, at 0.
            if (this.offset < -GameConfig.instance.baseWidth * ppuX)
            {
               finish();

               this.toScreen.setX(0);
               this.toScreen.setY(0);
               this.toScreen.render();
            }
            else
            {
               // color and depth buffer bits
               Audio.SoundPlayer.gl.glClear(16640);

               this.fromScreen.setX(this.offset);
               this.fromScreen.setY(0);
               this.fromScreen.render();
   
               // toScreen trails one width to the right, so it slides in as fromScreen leaves to
               // the left.
               this.toScreen.setX(this.offset + (int) (GameConfig.instance.baseWidth * ppuX));
               this.toScreen.setY(0);
               this.toScreen.render();
            }

            break;
         }

         case TransitionType.HOLD:
         {
            // HOLD mirrors FADE: offset grows and toScreen sits one width to the left, and it
            // finishes after the same 17 frames at baseWidth 480 and ppuX 1.
            this.offset += 30 * ppuX;
            
            if (this.offset > GameConfig.instance.baseWidth * ppuX)
            {
               finish();
               
               this.toScreen.setX(0);
               this.toScreen.setY(0);
               this.toScreen.render();
            }
            else
            {
               // color and depth buffer bits
               Audio.SoundPlayer.gl.glClear(16640);

               this.fromScreen.setX(this.offset);
               this.fromScreen.setY(0);
               this.fromScreen.render();
   
               this.toScreen.setX(this.offset - (int) (GameConfig.instance.baseWidth * ppuX));
               this.toScreen.setY(0);
               this.toScreen.render();
            }

            break;
         }
         }
      }
   }

   public void onUpdateFrame()
   {
   }

   /**
    * Every input handler here consumes the event only while this transition is the current screen.
    */
   public boolean keyDown(int arg0)
   {
      return GameApp.instance.currentScreen == this;
   }

   public boolean keyTyped(char arg0)
   {
      return GameApp.instance.currentScreen == this;
   }

   public boolean onTouchDown(int arg0, int arg1, int arg2, int arg3)
   {
      return GameApp.instance.currentScreen == this;
   }

   public boolean touchUp(int arg0, int arg1, int arg2, int arg3)
   {
      return GameApp.instance.currentScreen == this;
   }

   public boolean touchDragged(int arg0, int arg1, int arg2)
   {
      return GameApp.instance.currentScreen == this;
   }

   public boolean mouseMoved(int arg0, int arg1)
   {
      return GameApp.instance.currentScreen == this;
   }

   public boolean keyUp(int keycode)
   {
      return GameApp.instance.currentScreen == this;
   }

   public static final class TransitionType
   {
      public static final int SLIDE_LEFT = 1;
      public static final int SLIDE_RIGHT = 2;
      public static final int FADE = 3;
      public static final int HOLD = 4;
      
      /**
       * values() hands out a clone, so callers cannot change this shared array.
       */
      private static final int[] VALUES;
      
      static
      {
         VALUES = new int[] {
            SLIDE_LEFT,
            SLIDE_RIGHT,
            FADE,
            HOLD
         };
      }

      public static int[] values()
      {
         return (int[]) VALUES.clone();
      }

      protected TransitionType()
      {
      }
   }
}
