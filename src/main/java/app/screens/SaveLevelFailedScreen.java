/*
 * Shows a warning screen with a single OK button. A touch that lands on that button while this
 * screen is current triggers okButtonCallback, which returns to the editor options screen.
 */
package app.screens;

import static app.screens.GameApp.instance;

import java.io.File;

public final class SaveLevelFailedScreen extends WarningScreen {
  private static final String screenImagePath =
    "screens" + File.separatorChar + "saveLevelFailedScreen.png";
  
  private long timestamp = 0L;
  private DialogButton okButton;
  
  public SaveLevelFailedScreen() {
    super(true, 0);
    
    // The button rectangle is given in base units and is scaled by ppuX and ppuY at touch time;
    // the third argument names the callback method below as a string.
    okButton = new DialogButton (new Rectangle( 219, 191, 47, 47),     this, "okButtonCallback");
  }
  
  public void initGame() {
    Platform.ParcelHelper.display.a(true);
  }
  
  protected void initNative() {
    GameApp.nativeMethods.setKeepScreenOn(false);
  }
  
  public boolean touchDown(int x, int y, int pointer, int button) {
    // Touches that arrive while another screen is current return false, so they are not consumed
    // here.
    if (instance.currentScreen != this) return false;
    
    Vector3 touched = new Vector3 (x, y, 0);
    // The touch point is turned into a 1x1 rectangle so the overlap test against the scaled button
    // bounds works as a point hit test.
    Rectangle touchRectangle = new Rectangle();
    touchRectangle.x = touched.x;
    touchRectangle.y = touched.y;
    touchRectangle.width = 1;
    touchRectangle.height = 1;
    
    if (Intersector.overlaps(touchRectangle, okButton.getScaledBounds (ppuX, ppuY) )) {
      okButton.isPressed();
    }
    
    return true;
  }
  
  public boolean okButtonCallback() {
    // back to editor options screen
    instance.showEditorOptions();
    
    return true;
  }
  
  protected String getScreenName() {
    return "SaveLevelFailedScreen";
  }
  
}
