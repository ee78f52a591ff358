/*
 * Shows a full-screen logo image for at least three seconds while a SplashLoader thread, started
 * on each onShow, runs in the background. After three seconds it hands over to the splash screen
 * as soon as that screen exists and reports initialized. resize sets the shared
 * AbstractScreen.ppuX and ppuY scale factors and the camera, and render updates the asset cache
 * every frame. Input handlers only answer while this screen is current and set off no action.
 */
package app.screens;

import static app.screens.GameApp.instance;

public final class StudioLogoScreen implements BaseScreen, InputProcessor {
  
  private Texture splashTexture = null;
  private Sprite  logoSprite = null;
  private Pixmap  texture;
  private OrthographicCamera viewport;
  private int     screenWidth;
  private int     screenHeight;
  private long    startTime = 0L;
  
  public StudioLogoScreen() {
    Platform.ParcelHelper.input.a(true);
    Platform.ParcelHelper.input.b(true);
  }
  
  public void onShow()
  throws Throwable {
    // The image is loaded only once; later onShow calls reuse the texture but still start a new
    // loader thread.
    if (splashTexture == null) {
      FileHandle file = Platform.ParcelHelper.files.b(
        GameConfig.instance.screensDir +
        "RockssonGamingScreen" +
        GameConfig.pngSuffix +
        GameConfig.modelExtension
      );
      FileHandle wrappedFile;
      try {
        wrappedFile = (FileHandle) Reflection.Classes.forName("x.AW").getDeclaredConstructor(FileHandle.class).newInstance(file);
      } catch (Throwable e) {
        throw e.getCause() != null ? e.getCause() : e;
      }
      texture = new Pixmap(wrappedFile);
      
      splashTexture = new Texture(texture, true);
      splashTexture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear);
      
      // The sprite region covers GameConfig screenWidth by screenHeight pixels of the texture,
      // while render stretches it to the base size scaled by ppu.
      logoSprite = new Sprite(splashTexture, 0, 0, GameConfig.instance.screenWidth, GameConfig.instance.screenHeight);
      
      // The pixmap is disposed once the texture has been built from it; only splashTexture is kept
      // for dispose().
      texture.dispose();
    }
    
    Platform.ParcelHelper.input.a(this);
    
    // start loader
    Thread t1 = new SplashLoader();
    t1.start();
  }
  
  public boolean touchDown(int x, int y, int pointer, int button) {
    return (instance.currentScreen == this);
  }
  
  public void render(float deltaTime) {
    // update the asset cache
    instance.assetCache.updateSprites();
    instance.assetCache.updateMusic();
    
    long now = System.nanoTime();
    // startTime is taken from the first rendered frame, not from onShow, so the three seconds
    // count from the first draw.
    if (startTime == 0) {
      startTime = now;
    }
    long timeDiff = now - startTime;
    
    // minimum 3 second timer
    float seconds = (((float)timeDiff) / 1000000000);
    // For example, 3,500,000,000 ns elapsed gives 3.5 s, past the minimum; the switch still waits
    // for an initialized splashScreen, and the logo keeps drawing until then.
    if (seconds < 3.0f) {
      
    } else {
      if ((instance.splashScreen != null) &&
          (instance.splashScreen.initialized)) {
        try {
          // If the switch fails, it is reported and the frame ends without drawing.
          instance.setScreen(instance.splashScreen);
        } catch (Throwable e) {
          GameApp.reportError(e);
        }
        return;
      }
    }
    
    if (startTime == 0) {
      startTime = now;
    }
    
    /*
     * render
     */
    
    instance.spriteBatch.a();
    instance.spriteBatch.a(logoSprite, 0, 0, GameConfig.instance.baseWidth * AbstractScreen.ppuX, GameConfig.instance.baseHeight * AbstractScreen.ppuY);
    
    instance.spriteBatch.b();
  }
  
  public void resize(int width, int height) {
    screenWidth = width;
    screenHeight = height;
    
    // For example, a width of 960 with a baseWidth of 480 gives a ppuX of 2.0; these statics are
    // shared with every AbstractScreen.
    AbstractScreen.ppuX = (float)width / GameConfig.instance.baseWidth;
    AbstractScreen.ppuY = (float)height / GameConfig.instance.baseHeight;
    
    viewport = new OrthographicCamera(screenWidth, screenHeight);
    
    // Centring the camera on half the screen size puts the origin at the bottom-left corner, so
    // sprite coordinates match pixel coordinates.
    viewport.position.set ((screenWidth / 2), (screenHeight / 2), 0);
    viewport.update(true);
    instance.spriteBatch.a(viewport.combined);
  }
  
  public void dispose() {
    // Only the texture is released here; the pixmap was already disposed in onShow.
    if (splashTexture != null) {
      splashTexture.dispose();
      splashTexture = null;
    }
    
    System.gc();
  }
  
  public void pause() {}
  
  public void resume() {}
  
  public boolean keyDown (int keycode) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
  public boolean keyUp (int keycode) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
  public boolean keyTyped (char character) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
  public boolean touchUp (int x, int y, int pointer, int button) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
  public boolean touchDragged (int x, int y, int pointer) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
  public boolean mouseMoved (int x, int y) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
  public boolean scrolled (int amount) {
    if (instance.currentScreen != this) return false;
    
    return false;
  }
  
}
