/*
 * Processes one platform pixmap per run. A worker built while the static running flag is set gets
 * no pixmap and does nothing, and the flag clears only after processing plus a 500 ms sleep.
 */
package app.screens;

public final class SoundWorker extends Thread {
	private Pixmap engine;
	public static volatile boolean running = false;
	
	public SoundWorker() {
		engine = null;
		if (running == true) return;
		running = true;
		engine = Platform.ParcelHelper.obtainPixmap();
	}
	
	@Override
	public final void run() {
		if (engine == null) return;
		
		try {
			Platform.ParcelHelper.processPixmap(engine);
		} catch (Throwable tx) {
			final ConfigSink nativeMethods = GameApp.nativeMethods;
		}
		
		try {
			Thread.sleep(500L);
		} catch (Throwable tx) {
		
		}
		
		running = false;
	}
}
