package app.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Maps the current display rotation to a screen orientation.
 */
final class RotationHelper {

	/**
	 * Screen orientation for each display rotation. Row 0 is for devices whose natural
	 * orientation is portrait, row 1 for all others.
	 */
	private static int[][] rotationTable = new int[][]{
		{ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,     ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,          ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE}
		,
		{ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,   ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}

	};

	/**
	 * Finds the screen orientation that matches the current display rotation.
	 *
	 * @param context Activity context
	 * @return Screen orientation for the current rotation
	 */
	public static int getOrientationIndex(Context context) {
		// Get device's Display
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The display rotation is read from the default display, not from any particular window.
		Display display  = wm.getDefaultDisplay();

		int rotation = display.getRotation();

		// Find out whether the device's natural orientation is portrait
		int orientation = context.getResources().getConfiguration().orientation;
		// Starts on row 1, for devices that are not naturally portrait; only the checks below move
		// it to row 0.
		int table_index = 1;

		switch(orientation) {
			// Portrait configuration at rotation 0 or 180 means a natural portrait device
			case Configuration.ORIENTATION_PORTRAIT:
				if(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
					table_index = 0;
				}
				break;
			// Landscape configuration at rotation 90 or 270 means a natural portrait device
			case Configuration.ORIENTATION_LANDSCAPE:
				if(rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
					table_index = 0;
				}
				break;
			// Any other configuration orientation falls back to row 0, the naturally portrait row.
			default:
				table_index = 0;
				break;
		}

		// The rotation is used directly as the column, so it must be 0 to 3. Example: a naturally
		// portrait device at ROTATION_90 gives row 0, column 1, which is LANDSCAPE.
		return rotationTable[table_index][rotation];
	}
}
