package app.screens;

import android.view.View;

/**
 * A view that can be shown and hidden.
 */
public interface Overlay {
	/**
	 * Returns the view that show() and hide() act on.
	 */
	public abstract View getView();

	public abstract void show();
	public abstract void hide();
}
