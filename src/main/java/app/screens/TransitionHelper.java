/*
 * Static helpers over android.transition that take transitions as Object and cast them to
 * Transition, or in one place to TransitionSet. They gather views from a view tree, choose each
 * transition's targets, merge up to three transitions, and hand shared-element work to pre-draw
 * listeners on the root view. addTargets and removeTargets form a pair: views are added only to
 * leaf transitions with no targets or filters, and removed only where the targets match the list
 * exactly.
 */
package app.screens;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TransitionHelper {
	public static class ViewHolder {
		public View view;
	}
	
	public interface ViewProvider {
		View getView();
	}
	
	
	public static String getTransitionName(View view) {
		return view.getTransitionName();
	}
	
	/**
	 * Null passes through unchanged; otherwise the caller gets a clone it can change without
	 * touching the original.
	 */
	public static Object cloneTransition(Object transition) {
		if (transition != null) {
			Transition t = (Transition) transition;
			transition = t.clone();
		}
		return transition;
	}
	
	/**
	 * Appends the visible views under rootView to views and drops any in excludedViews. If none
	 * remain it returns null; otherwise extraView joins them and all become targets wherever
	 * addTargets allows. A null transition returns null and leaves views untouched.
	 */
	public static Object configureSharedElements(Object transition, View rootView, ArrayList<View> views, Map<String, View> excludedViews, View extraView) {
		if (transition != null) {
			collectVisibleViews(views, rootView);
			if (excludedViews != null) views.removeAll(excludedViews.values());
			
			if (views.isEmpty()) {
				transition = null;
			} else {
				views.add(extraView);
				addTargets(transition, views);
			}
		}
		return transition;
	}
	
	public static void excludeTarget2(Object transition, View view, boolean exclude) {
		((Transition) transition).excludeTarget(view, exclude);
	}
	
	public static void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
		TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
	}
	
	/**
	 * The epicenter is the view's screen rectangle at the time of this call.
	 */
	public static void setEpicenterToView(Object transition, View view) {
		Transition t = (Transition) transition;
		Rect epicenter = getViewRect(view);
		t.setEpicenterCallback(new RectEpicenterCallback(epicenter));
	}
	
	public static Object wrapInSet(Object transition) {
		if (transition == null) return null;
		Transition t = (Transition) transition;
		TransitionSet s = null;
		
		if (t != null) {
			s = new TransitionSet();
			s.addTransition(t);
		}
		
		return s;
	}
	
	/**
	 * Does nothing when both transitions are null. Otherwise extraView becomes an enter target,
	 * the shared transition, which must be a TransitionSet, takes targets from sharedViews, a
	 * pre-draw listener is added only if viewProvider is given, and the epicenter holder goes on
	 * the enter transition alone.
	 */
	public static void scheduleTransition(Object enterTransition, Object sharedTransition, View rootView, ViewProvider viewProvider, View extraView, ViewHolder epicenterHolder, Map<String, String> nameOverrides, ArrayList<View> enteringViews, Map<String, View> sharedViews, Map<String, View> renamedViews, ArrayList<View> sharedTargets) {
		if (enterTransition == null && sharedTransition == null) return;
		
		Transition t = (Transition) enterTransition;
		if (t != null) t.addTarget(extraView);
		if (sharedTransition != null) setSharedElementTargets(sharedTransition, extraView, sharedViews, sharedTargets);
		if (viewProvider != null) rootView.getViewTreeObserver().addOnPreDrawListener(new SharedElementPreDrawListener(rootView, t, extraView, viewProvider, nameOverrides, renamedViews, enteringViews));
		
		setEpicenterCallback(t, epicenterHolder);
	}
	
	/**
	 * Everything runs together unless t1 and t2 are both present and mergeTogether is false. In
	 * that case t2 plays before t1 in a sequential set, and t3 runs alongside that pair. With all
	 * three null the result is an empty TransitionSet, not null.
	 */
	public static Object mergeTransitions(Object first, Object second, Object third, boolean mergeTogether) {
		Transition t1 = (Transition) first;
		Transition t2 = (Transition) second;
		Transition t3 = (Transition) third;
		boolean canMergeWithDuration = true;
		
		if (t1 != null && t2 != null) canMergeWithDuration = mergeTogether;
		Transition ret = null;
		
		if (canMergeWithDuration) {
			TransitionSet set = new TransitionSet();
			if (t1 != null) set.addTransition(t1);
			if (t2 != null) set.addTransition(t2);
			if (t3 != null) set.addTransition(t3);
			ret = set;
		} else {
			Transition combined = null;
			
			if (t2 != null && t1 != null) {
				TransitionSet ordered = new TransitionSet();
				// Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so t2 finishes before t1
				// starts.
				ordered.addTransition(t2).addTransition(t1).setOrdering(1);
				combined = ordered;
			} else if (t2 != null) {
				combined = t2;
			} else if (t1 != null) {
				combined = t1;
			}
			
			if (t3 != null) {
				TransitionSet wrapper = new TransitionSet();
				if (combined != null) wrapper.addTransition(combined);
				wrapper.addTransition(t3);
				combined = wrapper;
			}
			
			ret = combined;
		}
		
		return ret;
	}
	
	/**
	 * Resets targetViews to the shared views and refills the set's getTargets list with each
	 * shared view and all its descendants. It then appends extraView and offers the whole list to
	 * the set's children through addTargets.
	 */
	public static void setSharedElementTargets(Object transitionSet, View extraView, Map<String, View> sharedViews, ArrayList<View> targetViews) {
		TransitionSet t = (TransitionSet) transitionSet;
		targetViews.clear();
		targetViews.addAll(sharedViews.values());
		List<View> slats = t.getTargets();
		slats.clear();
		for (int index = 0, count = targetViews.size(); index < count; index++) {
			View v = targetViews.get(index);
			addTargetTree(slats, v);
		}
		
		targetViews.add(extraView);
		addTargets(t, targetViews);
	}
	
	
	/**
	 * Appends view and then its descendants breadth first, scanning the list as it grows: with
	 * [A], adding B whose children are C and D gives [A, B, C, D], followed by their children.
	 * Views already in the list before the call are skipped, and if view itself is among them
	 * nothing is added.
	 */
	static void addTargetTree(List<View> targets, View view) {
		int size = targets.size();
		if (containsFrom(targets, view, size)) return;
		
		targets.add(view);
		
		for (int i = size; i < targets.size(); i++) {
			View v = targets.get(i);
			if (!(v instanceof ViewGroup)) continue;
			ViewGroup vg = (ViewGroup) v;
			int childCount = vg.getChildCount();
			
			for (int j = 0; j < childCount; j++) {
				View child = vg.getChildAt(j);
				if (containsFrom(targets, child, size)) continue;
				targets.add(child);
			}
		}
	}
	
	private static boolean containsFrom(List<View> list, View child, int startIndex) {
		//Identity check over the entries before startIndex only.
		for (int index = 0; index < startIndex; index++) {
			if (list.get(index) == child)return true;
		}
		
		return false;
	}
	
	private static void setEpicenterCallback(Transition transition, ViewHolder holder) {
		if (transition == null) return;
		transition.setEpicenterCallback( new EpicenterBridge(holder));
	}
	
	/**
	 * Uses screen coordinates: a view at (10, 20) sized 100 by 50 gives left 10, top 20, right
	 * 110, bottom 70.
	 */
	static Rect getViewRect(View view) {
		Rect rect = new Rect();
		int[] screenPosition = new int[2];
		
		view.getLocationOnScreen(screenPosition);
		rect.set(
			screenPosition[0], 
			screenPosition[1], 
			screenPosition[0] + view.getWidth(), 
			screenPosition[1] + view.getHeight()
		);
		
		return rect;
	}
	
	/**
	 * Subtrees whose root is not VISIBLE are skipped. A ViewGroup marked as a transition group is
	 * added as a single view; any other ViewGroup is not added itself, only its descendants by the
	 * same rule.
	 */
	private static void collectVisibleViews(ArrayList<View> views, View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		
		boolean viewGroupIsTransitionGroup = true;
		if (view instanceof ViewGroup) {
			ViewGroup viewAsViewGroup = (ViewGroup) view;
			if (viewAsViewGroup.isTransitionGroup() == false) viewGroupIsTransitionGroup = false;
			
			int childCount = viewAsViewGroup.getChildCount();
			if (viewGroupIsTransitionGroup == false) {
				for (int index = 0; index < childCount; index++) collectVisibleViews(views, viewAsViewGroup.getChildAt(index));
				
				return;
			}
			
			views.add(viewAsViewGroup);
		} else {
			views.add(view);
		}
	}
	
	/**
	 * Maps transition names to views depth first. A later view with the same name replaces an
	 * earlier one, and a view that is not VISIBLE hides its whole subtree.
	 */
	public static void collectTransitionViews(Map<String, View> namedViews, View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		
		String tn = ((View) view).getTransitionName();
		if (tn != null) namedViews.put(tn, view);
		if (!(view instanceof ViewGroup)) return;
		
		ViewGroup viewAsViewGroup = (ViewGroup) view;
		int childCount = viewAsViewGroup.getChildCount();
		
		for (int index = 0; index < childCount; index++) {
			collectTransitionViews(namedViews, viewAsViewGroup.getChildAt(index));
		}
	}
	
	/**
	 * Nothing is scheduled when the fourth transition is null, whatever the others hold.
	 */
	public static void scheduleSharedTransitions(View rootView, View extraView, Object first, ArrayList<View> firstViews, Object second, ArrayList<View> secondViews, Object third, ArrayList<View> thirdViews, Object fourth, ArrayList<View> fourthViews, Map<String, View> namedViews) {
		Transition firstTransition = (Transition) first;
		Transition secondTransition = (Transition) second;
		Transition thirdTransition = (Transition) third;
		Transition fourthTransition = (Transition) fourth;
		
		if (fourthTransition == null) return;
		
		rootView.getViewTreeObserver().addOnPreDrawListener(new SharedElementPreDraw(rootView, firstTransition, firstViews, secondTransition, secondViews, thirdTransition, thirdViews, namedViews, fourthViews, fourthTransition, extraView));
	}
	
	/**
	 * Undoes addTargets: it recurses into sets, skips transitions with id, name or type filters,
	 * and removes targets only when they are exactly the given views in any order. For example,
	 * targets {A, B} with views [B, A] are cleared, but {A, B, C} are kept.
	 */
	public static void removeTargets(Object obj, ArrayList<View> views) {
		Transition transition = (Transition) obj;
		
		if (transition instanceof TransitionSet) {
			TransitionSet charlie = (TransitionSet) transition;
			int count = charlie.getTransitionCount();
			for (int index = 0; index < count; index++) removeTargets(charlie.getTransitionAt(index), views);
			
			return;
		}
		
		if (hasTargetFilters(transition)) return;
		List<View> targets = transition.getTargets();
		
		if (targets != null && targets.size() == views.size() && targets.containsAll(views)) {
			for (int index = views.size() - 1; index >= 0; index--) {
				transition.removeTarget(views.get(index));
			}
		}
	}
	
	/**
	 * Recurses into sets and adds every view to each leaf transition that has neither targets nor
	 * filters, so transitions already narrowed elsewhere keep their own targets.
	 */
	public static void addTargets(Object obj, ArrayList<View> views) {
		Transition transition = (Transition) obj;
		
		if (transition instanceof TransitionSet) {
			TransitionSet charlie = ((TransitionSet) transition);
			int count = charlie.getTransitionCount();
			
			for (int index = 0; index < count; index++) {
				addTargets(charlie.getTransitionAt(index), views);
			}
			
			return;
		}
		
		if (hasTargetFilters(transition) == false && isNullOrEmpty(transition.getTargets())) {
			int count = views.size();
			for (int index = 0; index < count; index++) {
				transition.addTarget( views.get(index));
			}
		}
	}
	
	
	private static boolean hasTargetFilters(Transition transition) {
		return isNullOrEmpty(transition.getTargetIds()) == false || isNullOrEmpty(transition.getTargetNames()) == false || isNullOrEmpty(transition.getTargetTypes()) == false;
	}
	
	
	private static boolean isNullOrEmpty(List list) {
		return list == null || list.isEmpty();
	}
}
