package app.screens;

import java.io.InputStream;

/**
 * Setters for the shown title, pack and state, plus start, stop and reset hooks.
 */
public abstract interface ConfigSink 
{
	void setTitle(String title);
	void setPack(ContentPack pack);
	void setActive(boolean flag);
	void setSubtitle(String title);
	void setVisible(boolean flag);
	void setDescription(String description);
	void setLocked(boolean flag);
	InputStream openStream();
	void onStart2();
	void onStop();
	void onReset();

	// The forms the game calls, joined to the declared ones: the banner switch, the EULA view,
	// links, sharing and the three licence dialogs.
	default void setNativeEnabled(boolean flag) { setActive(flag); }
	default void setEnabled(boolean flag) { setActive(flag); }
	default void setKeepScreenOn(boolean flag) { setActive(flag); }
	default void a(boolean flag) { setActive(flag); }
	default void c(boolean flag) { setVisible(flag); }
	default void openUrl(String url) { setTitle(url); }
	default void invoke(String url) { setTitle(url); }
	default void shareLevel(ContentPack pack) { setPack(pack); }
	default void shareSnapshot(String name) { setSubtitle(name); }
	default void openAmazonMobileAds() { onStart2(); }
	default void openGooglePlayServices() { onStop(); }
	default void openLibgdxLicense() { onReset(); }
}
