package app.screens;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.quariro.android.QuariRoAndroidActivity;

/**
 * This class handles operations for showing the game's EULA to the user
 */
public final class EulaHandler extends Handler {
	
	/**
	 * The activity, so we can get a reference to the layout.
	 */
	private QuariRoAndroidActivity activity = null;
	
	/**
	 * Our web view for the EULA terms.
	 */
	private WebView eulaView = null;
	
	/**
	 * Initializes a handler for displaying the EULA.
	 */
	public EulaHandler(final QuariRoAndroidActivity activity) {
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Message 0 adds the EULA view and message 1 removes it. Other values do nothing.
		switch (msg.what) {
		case 0:
			
			// The view is kept in eulaView so message 1 removes the same instance that was added.
			eulaView = new WebView(this.activity);
			WebView eulaDialogView = eulaView;
			eulaDialogView.loadUrl("file:///android_asset/licenses/examplegame/eula.html");
			
			RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			// Put the view at the top right.
			dialogParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			dialogParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			DisplayMetrics metrics = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// The height is 80% of the screen, rounded down: 1920 px gives 1536 px. The width
			// still wraps the content.
			dialogParams.height = (int) Math.floor(metrics.heightPixels * 0.8f);
			
			eulaDialogView.getSettings().setBuiltInZoomControls(true);
			eulaDialogView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			eulaDialogView.setScrollbarFadingEnabled(false);
			
			this.activity.gameLayout.addView(eulaDialogView, dialogParams);
			break;	
		case 1:
			this.activity.gameLayout.removeView(this.eulaView);
			break;
		}
	}
	
}
