/*
 * Callback pair for a page's resume and pause events.
 */
package app.screens;

public interface PageLifecycleListener {

	void onResume();
	void onPause();
}
