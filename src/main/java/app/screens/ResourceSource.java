/*
 * Abstract source giving a count, a size, and Platform lookups by key or by key plus name.
 */
package app.screens;

public abstract class ResourceSource {

	public abstract int getCount();

	public abstract int getSize();

    public abstract Platform findByKey(ResourceKey sourceUid);

    public abstract Platform findByKeyAndName(ResourceGroupKey sourceUid, String url);
}
