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
}
