/*
 * Gives an Android transition its epicenter from the owner view's rectangle.
 */
package app.screens;

import android.graphics.Rect;
import android.transition.Transition;

// Supplies the transition epicenter, computed once from the owner's view.
final class EpicenterBridge extends Transition.EpicenterCallback {
    private Rect epicenter;

    final TransitionHelper.ViewHolder owner;
    EpicenterBridge(TransitionHelper.ViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // While owner.view is null this returns null and tries again on the next call. Once the
        // rectangle is computed it is reused.
        if (epicenter == null && owner.view != null) {
            epicenter = TransitionHelper.getViewRect(owner.view);
        }
        return epicenter;
    }
}
