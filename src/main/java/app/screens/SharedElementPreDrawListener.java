/*
 * One-shot pre-draw listener: on the first pre-draw it removes itself and drops sharedView as a
 * transition target. If callback then supplies a view, it renames that view's matching descendants
 * and rebuilds the transition's target list. It changes the namedViews map and the sharedViews
 * list it was given, so their owners see the changes.
 */
package app.screens;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

final class SharedElementPreDrawListener implements
		ViewTreeObserver.OnPreDrawListener {
	final View observedView;
	final Transition transition;
	final Map namedViews;
	final Map sharedNames;
	final View sharedView;
	final TransitionHelper.ViewProvider callback;
	final ArrayList sharedViews;

	SharedElementPreDrawListener(View view,
			Transition transition, View sharedView,
			TransitionHelper.ViewProvider callback, Map sharedNames, Map namedViews, ArrayList sharedViews) {
		this.observedView = view;
		this.transition = transition;
		this.sharedView = sharedView;
		this.callback = callback;
		this.sharedNames = sharedNames;
		this.namedViews = namedViews;
		this.sharedViews = sharedViews;
	}

	@Override
	public final boolean onPreDraw() {
		// Removal comes first so the work runs only once, even though true is returned and drawing
		// continues.
		this.observedView.getViewTreeObserver().removeOnPreDrawListener(this);
		if (this.transition != null) {
			this.transition.removeTarget(this.sharedView);
		}
		final View view = this.callback.getView();
		if (view != null) {
			if (!this.sharedNames.isEmpty()) {
				TransitionHelper.collectTransitionViews(
					this.namedViews, view);
				// Keeps only views whose names appear among the sharedNames values. For example,
				// sharedNames mapping hero to img1 leaves only img1, which the loop then renames
				// hero.
				this.namedViews.keySet().retainAll(this.sharedNames.values());
				for (Map.Entry entry : (Set<Map.Entry>) this.sharedNames.entrySet()) {
					final String value = (String)entry.getValue();
					final View namedView = (View)this.namedViews.get(value);
					if (namedView != null) {
						namedView.setTransitionName((String)entry.getKey());
					}
				}
			}
			if (this.transition != null) {
				TransitionHelper.addTargetTree(this.sharedViews,
						view);
				// Named views are taken out of the list and sharedView is added back before the
				// targets are applied.
				this.sharedViews.removeAll(this.namedViews.values());
				this.sharedViews.add(this.sharedView);
				TransitionHelper.addTargets(this.transition, this.sharedViews);
			}
		}
		return true;
	}

}
