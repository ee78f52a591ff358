package app.screens;

import org.json.JSONObject;

/**
 * Boolean and dimension properties for Resize
 */
final class ResizeProperties {

    /**
     * The width of the resized ad
     */
    int width = -1;


    /**
     * The height of the resized ad
     */
    int height = -1;

    /**
     * Should it use a custom close event
     */
    boolean useCustomClose = false;

    /**
     * Should the ad be modal
     */
    private final boolean modal = true;

    private final PropertyBag settings;

    private ResizeProperties(final PropertyBag settings) {
        this.settings = settings;
    }


    /**
     * Default constructor
     */
    public ResizeProperties() {
        this(new PropertyBag());
    }

    /**
     * Only width, height and useCustomClose are carried over. The copy gets its own new
     * PropertyBag, and modal is true in every instance.
     */
    public final ResizeProperties copy() {
        final ResizeProperties copy = new ResizeProperties();

        copy.width = width;
        copy.height = height;
        copy.useCustomClose = useCustomClose;
        return copy;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * Convert this object to a JSONObject.
     *
     * @return the JSONObject
     */
    public final JSONObject toJson() {
        final JSONObject json = new JSONObject();

        JsonUtils.Accessor.put(json, "width", width);
        JsonUtils.Accessor.put(json, "height", height);
        JsonUtils.Accessor.put(json, "useCustomClose", useCustomClose);
        // isModal is always written as true: modal is final, and fromJson never reads it back.
        JsonUtils.Accessor.put(json, "isModal", modal);
        return json;
    }

    /**
     * Updates this instance fields with information from the supplied JSONObject.
     *
     * @param json JSONObject with fields to populate this instance from
     */
    public final void fromJson(final JSONObject json) {
        // Each field's current value is passed as the fallback for its key.
        width = JsonUtils.Accessor.get(json, "width", width);
        height = JsonUtils.Accessor.get(json, "height", height);
        useCustomClose = JsonUtils.Accessor.get(json, "useCustomClose", useCustomClose);
    }
}
