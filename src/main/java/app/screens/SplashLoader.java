/*
 * Builds the splash screen on its own thread, storing it on GameApp and discarding any failure.
 */
package app.screens;

	public final class SplashLoader extends Thread {
		SplashLoader() {
		}

		@Override
    	public final void run() {
    		try {
    			GameApp.instance.splashScreen = new SplashScreen();
    		} catch (Throwable t) {
    		}
         }
		}
