/*
 * Shows a third-party license notice in a full-size AlertDialog, chosen by the message's what
 * value of 0, 1 or 2. Each message gets a new WebView that loads either a bundled HTML asset or,
 * for 1, the Google Play Services license text wrapped in inline HTML. Any other value throws
 * RuntimeException before a dialog is built.
 */
package app.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.quariro.android.QuariRoAndroidActivity;

public final class LicenseDialogHandler extends Handler {
	
	private Activity activity = null;
	
	public LicenseDialogHandler(final QuariRoAndroidActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		LinearLayout dialogLayout = new LinearLayout(this.activity);
		ViewGroup.LayoutParams generalParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		dialogLayout.setLayoutParams(generalParams);
		dialogLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		WebView dialogView = new WebView(this.activity);
		
		switch (msg.what) {
		case 0:
			dialogView.loadUrl("file:///android_asset/licenses/amazonMobileAds/htmlVersion.html");
			break;
		case 1:
			final String loadData = OpenSourceLicenses.getOpenSourceSoftwareLicenseInfo(this.activity);
			// Null, empty or whitespace-only text falls back to the bundled apiBroken page.
			if ((loadData == null) || ("".equals(loadData.trim()))) {
				dialogView.loadUrl("file:///android_asset/licenses/googlePlayServices/apiBroken.html");
			} else {
				// The text is placed in the styled content div under a fixed heading and loaded as
				// utf-8 HTML with no base URL.
				dialogView.loadDataWithBaseURL(null, "<!DOCTYPE html><html><head><style>div.title{font-size: medium; "
						+ "font-family: \"Times New Roman\", Times, serif; font-weight: bold;}div.content"
						+ "{font-size: small; border-style: solid;border-width: 1px;border-color: black;"
						+ " font-family: \"Times New Roman\", Times, serif; padding: 2% 2% 2% 2%;}</"
						+ "style></head><body><div class=\"title\">From the Google Play Services SDK itself:"
						+ "</div><div class=\"content\">"
						+ loadData + "</div></body></html>", "text/html", "utf-8", null);
			}
			break;
		case 2:
			dialogView.loadUrl("file:///android_asset/licenses/libGdx/htmlVersion.html");
			break;
		default:
			throw new RuntimeException("Unknown third party library identifier: " + msg.what);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		
		// Get the title of the license based on which license we wish to show
		switch (msg.what) {
		// These ids match the first switch, whose default already threw for any other value, so
		// this default is not reached; keep both switches in step when adding a library.
		case 0: {
			builder.setTitle("Legal Notices & License Information for Amazon Mobile Ads API");
			break;
		}
		case 1: {
			builder.setTitle("Legal Notices & License Information for Google Play Services SDK");
			break;
		}
		case 2: {
			builder.setTitle("Legal Notices & License Information for libGDX");
			break;
		}
		default: {
			throw new RuntimeException("Unknown third party library identifier: " + msg.what);
		}
		}
		builder.setView(dialogView);
		// A null listener leaves OK to just dismiss the dialog.
		builder.setPositiveButton(android.R.string.ok, null);
		
		AlertDialog dialog = builder.create();
		
		dialogView.getSettings().setBuiltInZoomControls(true);
		dialogView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		dialogView.setScrollbarFadingEnabled(false);
		
		// show comes before setLayout because the window's layout is set up when the dialog is
		// shown, which could override a size set earlier.
		dialog.show();
		// Have the dialog use as much space as possible.
		dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
	}
	
}
