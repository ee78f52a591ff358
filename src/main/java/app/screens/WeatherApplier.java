package app.screens;

/*
 * Worker thread that applies the chunk's weather to a pending frame.
 */

public final class WeatherApplier  extends Thread {
	
	private GameScreen environment = null;
	volatile boolean stopRequested = false;
	volatile boolean workPending = false;
	volatile boolean failed = false;
	PooledEntity pendingFrame;

	// Constructor.
	WeatherApplier(GameScreen environment) {
		this.environment = environment;
	}
	
	// Populates the current frame.
	@Override
	public final void run() {
		// Same handshake as WeatherUpdater: pendingFrame must be set before workPending is raised.
		try {
			// Loop infinitely.
			do {
				// If work is available.
				if(workPending) {
					// Populate pending frame.
					environment.chunk.populate(
							pendingFrame,
							environment
					);
					// Cleared before workPending drops. An exception from populate ends the thread
					// through the outer catch.
					pendingFrame = null;
					workPending = false;
				}
				// Else wait briefly.
				else {
					try {
						Thread.sleep(0L, 250);
					}
					catch(Throwable e) {
					}
				}
			} while(!stopRequested);
		}
		catch(Throwable e) {
			// Error.
			pendingFrame = null;
			workPending = false;
			failed = true;
		}
	}
	
}
