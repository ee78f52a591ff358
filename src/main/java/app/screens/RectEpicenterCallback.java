package app.screens;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * A {@link Transition.EpicenterCallback} whose {@link #onGetEpicenter(Transition)}
 * implementation ignores the provided {@link Transition} object and returns a
 * pre-defined {@link Rect} instance.
 */
final class RectEpicenterCallback extends Transition.EpicenterCallback
{
    /**
     * The epicenter returned for every transition.
     */
    final Rect epicenter;

    /**
     * Constructor.
     * 
     * @param epicenter
     *        Epicenter to supply to {@link Transition.EpicenterCallback}.
     */
    RectEpicenterCallback(Rect epicenter)
    {
        super();

        // The Rect is stored by reference, not copied.
        this.epicenter = epicenter;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition)
    {
        // Every call returns that same instance, so changing it moves the epicenter for all later
        // transitions.
        return epicenter;
    }
}
