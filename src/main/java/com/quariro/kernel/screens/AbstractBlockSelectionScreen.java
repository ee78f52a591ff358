/*
 * Base for the paged block selection screens: it owns back, help and two slide buttons plus a 4 by
 * 7 grid of block buttons that each subclass fills in its constructor, leaving unused cells null.
 * touchDown only records where a press began, and touchUp compares that with the release x,
 * treating a short move as a tap hit-tested against the buttons and a longer one as a swipe.
 * Paging goes through GameApp.switchBlockSelection and wraps at both ends. dragStartX is the state
 * shared by the two touch handlers, and load resets it to -1000 to mean no press has been seen.
 */
package com.quariro.kernel.screens;

import app.screens.AbstractButton;
import app.screens.AbstractScreen;
import app.screens.DialogButton;
import app.screens.GameApp;
import app.screens.GameConfig;
import app.screens.Intersector;
import app.screens.Platform;
import app.screens.Rectangle;
import app.screens.TransitionScreen;
import app.screens.TransitionTarget;

public abstract class AbstractBlockSelectionScreen
extends AbstractScreen
implements TransitionTarget
{
   /**
    * Returned by getName2 as the name key shared by every page.
    */
   public static final String RESOURCE_IDENTIFIER_KEY = "AbstractBlockSelectionScreen";
   
   private DialogButton backButton;
   private DialogButton helpButton;
   private DialogButton slideLeftButton;
   private DialogButton slideRightButton;
   /**
    * Indexed [row][column]; touchUp walks all 4 rows and 7 columns and skips null cells, so a
    * subclass may leave any cell empty.
    */
   protected AbstractButton blockButtons[][];
   /**
    * X of the last press, or -1000 when none has been recorded since load; a release does not
    * clear it.
    */
   private int dragStartX;
   
   protected AbstractBlockSelectionScreen()
   {
      super(true, 0);
      
      //Initialize buttons.
      backButton = new DialogButton(new Rectangle(5.0f, 5.0f, 50.0f, 50.0f), this, "backButtonCallback");
      // Each button gets this screen and a callback method name as a string; the two slide
      // callbacks are defined at the end of this class.
      helpButton = new DialogButton(new Rectangle(69.0f, 4.0f, 100.0f, 44.0f), this, "helpButtonCallback");
      slideLeftButton = new DialogButton(new Rectangle(5.0f, 275.0f, 127.0f, 40.0f), this, "slideLeftButtonCallback");
      slideRightButton = new DialogButton(new Rectangle(344.0f, 275.0f, 127.0f, 40.0f), this, "slideRightButtonCallback");
      
      // These sizes must match the 4 and 7 loop bounds in touchUp; subclass constructors run after
      // this and fill the cells.
      blockButtons = new AbstractButton[4][7];
   }
   
   @Override
   public final void load()
   throws Throwable
   {
      super.load();
      // A release that arrives before any press on this screen is then consumed without acting.
      dragStartX = -1000;
   }
   
   @Override
   public int getRobotCount()
   {
      return 14;
   }
   
   @Override
   public final String getName2()
   {
      return RESOURCE_IDENTIFIER_KEY;
   }
   
   @Override
   public void initGame()
   {
      Platform.ParcelHelper.controller.setEnabled(true);
   }
   
   @Override
   public boolean touchDown(int x, int y, int pointer, int button)
   {
      try
      {
         if(GameApp.instance.currentScreen != this)
            return false;
         
         if(inputBlocked == true)
            return false;
         
         // Only the start x is kept; returning false leaves the press unconsumed.
         dragStartX = x;

         return false;
      }
      catch(Throwable e)
      {
         return false;
      }
   }
   
   @Override
   public boolean touchUp(int x, int y, int pointer, int button)
   {
      try
      {
         if(GameApp.instance.currentScreen != this)
            return false;
         
         if(inputBlocked == true)
            return false;
         
         // No press recorded since load, so consume the release and do nothing.
         if(dragStartX == -1000)
            return true;
         
         // Tap test: with ppuX of 2 the threshold is 50, so a release 40 pixels from the press
         // counts as a tap and one 60 away as a swipe.
         if(Math.abs(dragStartX - x) < AbstractScreen.ppuX * 25.0f)
         {
            // A 1 by 1 rectangle at the release point is tested against scaled bounds in fixed
            // order (back, help, slide left, slide right, then the grid row by row), and the first
            // hit wins.
            Rectangle touchArea = new Rectangle(x, y, 1.0f, 1.0f);
            Rectangle buttonBounds;
            
            //Check back button.
            buttonBounds = backButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY);
            if(Intersector.overlaps(touchArea, buttonBounds) == true)
            {
               backButton.isPressed();
               return true;
            }
            
            //Check help button.
            buttonBounds = helpButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY);
            if(Intersector.overlaps(touchArea, buttonBounds) == true)
            {
               helpButton.isPressed();
               return true;
            }
            
            //Check slide left button.
            buttonBounds = slideLeftButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY);
            if(Intersector.overlaps(touchArea, buttonBounds) == true)
            {
               goToPreviousScreen();
               return true;
            }
            
            //Check slide right button.
            buttonBounds = slideRightButton.getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY);
            if(Intersector.overlaps(touchArea, buttonBounds) == true)
            {
               goToNextScreen();
               return true;
            }
            
            //Check block buttons.
            for(int i = 0; i < 4; ++i)
            {
               for(int j = 0; j < 7; ++j)
               {
                  if(blockButtons[i][j] != null)
                  {
                     buttonBounds = blockButtons[i][j].getScaledBounds(AbstractScreen.ppuX, AbstractScreen.ppuY);
                     if(Intersector.overlaps(touchArea, buttonBounds) == true)
                     {
                        blockButtons[i][j].isPressed();
                        return true;
                     }
                  }
               }
            }
         }
         
         //Else slide screen.
         if(dragStartX > x) //Touch moved left, go to next screen.
         {
            // A tap that hits no button still slides if x moved at all: with ppuX 1, a press at
            // 100 and release at 95 passes the tap test, misses every button, then 100 > 95 goes
            // to the next screen; only an unchanged x does nothing.
            goToNextScreen();
         }
         else if(dragStartX < x) //Touch moved right, go to previous screen.
         {
            goToPreviousScreen();
         }
         
         return true;
      }
      catch(Throwable e)
      {
         return true;
      }
   }
   
   @Override
   public void render()
   {
      try
      {
         super.render();
         
         // The pulses are drawn after super.render inside their own begin and end pair; any
         // exception during rendering is swallowed.
         GameApp.instance.spriteBatch.begin();
         
         //Draw left and right pulses.
         drawRightPulse(originX, originY, false);
         drawLeftPulse(originX, originY, false);
         
         GameApp.instance.spriteBatch.end();
      }
      catch(Throwable e)
      {
      }
   }
   
   /**
    * Flags the swipe on the gesture manager, then wraps from the last index of
    * blockSelectionScreens to 0 with a fade, so with 11 entries index 10 goes to 0.
    */
   private void goToNextScreen()
   {
      GameApp.instance.gestureManager.nextScreenSwiped = true;
      
      //If currently on last block selection screen...
      if(GameApp.instance.currentBlockSelectionScreenIndex == GameApp.instance.blockSelectionScreens.length - 1)
         GameApp.instance.switchBlockSelection(this, 0, TransitionScreen.TransitionType.FADE);
      else //Else go to next block selection screen.
         GameApp.instance.switchBlockSelection(this, GameApp.instance.currentBlockSelectionScreenIndex + 1, TransitionScreen.TransitionType.FADE);
   }
   
   /**
    * Wraps from index 0 to GameConfig's blockSelectionScreenCount minus one, a different count
    * source than goToNextScreen uses, with a hold transition.
    */
   private void goToPreviousScreen()
   {
      GameApp.instance.gestureManager.previousScreenSwiped = true;
      
      //If currently on first block selection screen...
      if(GameApp.instance.currentBlockSelectionScreenIndex == 0)
         GameApp.instance.switchBlockSelection(this, GameConfig.instance.blockSelectionScreenCount - 1, TransitionScreen.TransitionType.HOLD);
      else //Else go to previous block selection screen.
         GameApp.instance.switchBlockSelection(this, GameApp.instance.currentBlockSelectionScreenIndex - 1, TransitionScreen.TransitionType.HOLD);
   }
   
   //Functions for callback methods.
   public boolean slideLeftButtonCallback()
   {
      goToPreviousScreen();
      return true;
   }
   
   public boolean slideRightButtonCallback()
   {
      goToNextScreen();
      return true;
   }
   //End functions for callback methods.
}
