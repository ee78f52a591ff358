/*
 * A timed effect that shows a logo image 480 by 150 units at x 0 and the given y; when it
 * finishes, it shows the credits screen.
 */
package app.screens;

import static app.screens.GameApp.instance;

public final class StudioLogoButton extends TimedEffect {
  
  public StudioLogoButton(float x, float y, float scale, float rotation, String DEBUG_identifier, float duration, int alpha) {
    super(GameConfig.instance.creditsDir + "rockssonGamingLogo.png", 0.0f, y, 480.0f, 150.0f, null, duration, 30);
  }
  
  public void onFinished() {
    instance.showOtherScreen(instance.creditsScreen);
  }
  
}
