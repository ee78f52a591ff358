/*
 * Defers transition cleanup to the first pre-draw pass of rootView, then unregisters itself so the
 * work runs only once. On that pass it removes the stored target lists from each non-null
 * transition, sets the transition names from nameMap back onto their views, and clears the
 * exclusion of excludedViews and excludedView on excludeTransition.
 */
package app.screens;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class SharedElementPreDraw implements ViewTreeObserver.OnPreDrawListener {
    final ArrayList enterTargets;
    final Transition enterTransition;
    final View excludedView;
    final ArrayList excludedViews;
    final Transition excludeTransition;
    final ArrayList exitTargets;
    final Transition exitTransition;
    final Map nameMap;
    final View rootView;
    final ArrayList sharedTargets;
    final Transition sharedTransition;

    SharedElementPreDraw(View rootView,
            Transition enterTransition, ArrayList enterTargets,
            Transition exitTransition, ArrayList exitTargets,
            Transition sharedTransition, ArrayList sharedTargets,
            Map nameMap, ArrayList excludedViews,
            Transition excludeTransition, View excludedView) {
        this.rootView = rootView;
        this.enterTransition = enterTransition;
        this.enterTargets = enterTargets;
        this.exitTransition = exitTransition;
        this.exitTargets = exitTargets;
        this.sharedTransition = sharedTransition;
        this.sharedTargets = sharedTargets;
        this.nameMap = nameMap;
        this.excludedViews = excludedViews;
        this.excludeTransition = excludeTransition;
        this.excludedView = excludedView;
    }

    @Override public final boolean onPreDraw() {
        // Removing the listener first keeps later frames from repeating the cleanup.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (enterTransition != null) {
            TransitionHelper.removeTargets(enterTransition, enterTargets);
        }
        if (exitTransition != null) {
            TransitionHelper.removeTargets(exitTransition, exitTargets);
        }
        if (sharedTransition != null) {
            TransitionHelper.removeTargets(sharedTransition, sharedTargets);
        }
        // Each key is a transition name and each value is the View that receives it.
        for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>) nameMap.entrySet()) {
            ((View) entry.getValue()).setTransitionName((String) entry.getKey());
        }
        // excludeTransition and excludedViews are used without null checks, so both must be
        // non-null.
        int size = this.excludedViews.size();
        for (int i = 0; i < size; i++) {
            excludeTransition.excludeTarget((View) this.excludedViews.get(i), false);
        }
        // Passing false to excludeTarget takes the view off the exclusion list.
        excludeTransition.excludeTarget(excludedView, false);
        // Returning true lets the current frame go on to draw.
        return true;
    }
}
