/*
 * Mutable holder of corner and transition values that snapshot() copies into a ShapeModel,
 * together with static helpers for view transitions. The no-argument constructor gives every field
 * a default, and setCornerRadius overwrites all four radii together. createTransitionSet builds
 * one TransitionSet from the enter animation of one TransitionSpec and the exit animation of
 * another, each evaluated with its own ExpressionResolver. bindChildren recurses through a view
 * tree and binds the views for which the Div2View yields a DivItem.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import app.ads.network.NetworkMonitor;
import app.utils.CommonUtils;

import bindingcontext.BindingContext;

import collections.EmptyList;
import collections.Lists;

import com.yandex.div.core.view2.Div2View;

import common.utils.CornerSize;
import common.utils.CutCorner;
import common.utils.FixedCornerSize;
import common.utils.RoundedCorner;
import common.utils.ShapeModel;
import common.utils.SharedHelpers;

import expression.ExpressionResolver;

import java.util.Iterator;
import java.util.List;

import model.AnimationConfig;
import model.DivItem;
import model.InterpolatorType;
import model.TransitionSpec;
import model.ValueType;

import views.ViewBinder;

public final class TransitionHolder {
	/**
	 * The fields are typed Object and cast only in snapshot(), so assigning an incompatible value
	 * fails there rather than at assignment.
	 */
	public Object bottomLeftRadius;
	public Object bottomRightRadius;
	public Object topLeftRadius;
	public Object topRightRadius;
	public Object boundsTransition;
	public Object fadeTransition;
	public Object moveTransition;
	public Object scaleTransition;
	public Object bottomLeftCorner;
	public Object bottomRightCorner;
	public Object topLeftCorner;
	public Object topRightCorner;

	/**
	 * Each field gets its own new instance, so two holders never share a default corner object.
	 */
	public TransitionHolder() {
		this.boundsTransition = new RoundedCorner();
		this.moveTransition = new RoundedCorner();
		this.fadeTransition = new RoundedCorner();
		this.scaleTransition = new RoundedCorner();
		this.topLeftRadius = new FixedCornerSize(0.0f);
		this.topRightRadius = new FixedCornerSize(0.0f);
		this.bottomLeftRadius = new FixedCornerSize(0.0f);
		this.bottomRightRadius = new FixedCornerSize(0.0f);
		this.topLeftCorner = new SharedHelpers(0);
		this.topRightCorner = new SharedHelpers(0);
		this.bottomLeftCorner = new SharedHelpers(0);
		this.bottomRightCorner = new SharedHelpers(0);
	}

	public static void ensureTransition(com.facebook.appevents.i corner) {
		if (corner instanceof RoundedCorner) {
			return;
		}
		if (corner instanceof CutCorner) {
			return;
		}
	}

	// Builds the enter transitions for inView and the exit transitions for outView.
	public static TransitionSet createTransitionSet(BindingContext context, TransitionSpec inSpec, TransitionSpec outSpec, View inView, View outView) {
		// Expressions of the enter half use the context's resolver, while the exit half uses a
		// resolver taken from outView's BindingContext.
		ExpressionResolver resolver = context.expressionResolver;
		AnimationConfig inAnimation = inSpec.inAnimation;
		ExpressionResolver outResolver = null;
		AnimationConfig outAnimation = outSpec.outAnimation;
		// Returns null, not an empty set, when neither spec has an animation, so callers must
		// check for null.
		if (inAnimation == null && outAnimation == null) {
			return null;
		}
		TransitionSet transitionSet = new TransitionSet();
		ValueType setType = ValueType.SET;
		// The enter half needs both an enter animation and a non-null inView; if either is
		// missing, that half is skipped.
		if (inAnimation != null && inView != null) {
			List list;
			// A kind other than SET becomes a single-item list; a SET contributes its items, and
			// null items are treated as an empty list that adds nothing.
			if (inAnimation.kind.evaluate(resolver) != setType) {
				list = Lists.listOf(inAnimation);
			} else {
				list = inAnimation.items;
				if (list == null) {
					list = EmptyList.INSTANCE;
				}
			}
			for (AnimationConfig animation : (List<AnimationConfig>) list) {
				// The flag passed to createAnimator is true here and false in the exit half; a
				// null result is skipped without error.
				Transition transition = CommonUtils.createAnimator(animation, true, resolver);
				if (transition != null) {
					transition.h.add(inView);
					// Duration and start delay are evaluated as Numbers and narrowed to long, for
					// example a duration that resolves to 300 stores 300L, and the interpolator
					// type is mapped through NetworkMonitor.toInterpolator.
					transition.d = ((Number) animation.duration.evaluate(resolver)).longValue();
					transition.c = ((Number) animation.startDelay.evaluate(resolver)).longValue();
					transition.f = NetworkMonitor.toInterpolator((InterpolatorType) animation.interpolator.evaluate(resolver));
					transitionSet.J(transition);
				}
			}
		}
		if (outView != null) {
			// If outView is null or gives no BindingContext, outResolver stays null and the exit
			// half is skipped even when outAnimation is set.
			BindingContext outContext = com.facebook.applinks.b_2.P(outView);
			if (outContext != null) {
				outResolver = outContext.expressionResolver;
			}
		}
		if (outAnimation != null && outResolver != null) {
			List list;
			if (outAnimation.kind.evaluate(outResolver) != setType) {
				list = Lists.listOf(outAnimation);
			} else {
				list = outAnimation.items;
				if (list == null) {
					list = EmptyList.INSTANCE;
				}
			}
			for (AnimationConfig animation : (List<AnimationConfig>) list) {
				// These are the same steps as the enter half, but they use outView and outResolver
				// for every expression.
				Transition transition = CommonUtils.createAnimator(animation, false, outResolver);
				if (transition != null) {
					transition.h.add(outView);
					transition.d = ((Number) animation.duration.evaluate(outResolver)).longValue();
					transition.c = ((Number) animation.startDelay.evaluate(outResolver)).longValue();
					transition.f = NetworkMonitor.toInterpolator((InterpolatorType) animation.interpolator.evaluate(outResolver));
					transitionSet.J(transition);
				}
			}
		}
		// clearAnimation runs whenever outView is non-null, even if no exit transition was built.
		if (outView != null) {
			outView.clearAnimation();
		}
		// The set can be empty when every list was empty or every createAnimator call returned
		// null.
		return transitionSet;
	}

	/**
	 * Copies the current field references, not copies of the objects, into a fresh ShapeModel(0),
	 * so later changes to those objects show through. A field holding an incompatible type throws
	 * ClassCastException here, and fields left null by the int constructor are copied as null.
	 */
	public final ShapeModel snapshot() {
		ShapeModel shape = new ShapeModel(0);
		shape.boundsTransition = (com.facebook.appevents.i) this.boundsTransition;
		shape.moveTransition = (com.facebook.appevents.i) this.moveTransition;
		shape.fadeTransition = (com.facebook.appevents.i) this.fadeTransition;
		shape.scaleTransition = (com.facebook.appevents.i) this.scaleTransition;
		shape.topLeftRadius = (CornerSize) this.topLeftRadius;
		shape.topRightRadius = (CornerSize) this.topRightRadius;
		shape.bottomLeftRadius = (CornerSize) this.bottomLeftRadius;
		shape.bottomRightRadius = (CornerSize) this.bottomRightRadius;
		shape.topLeftCorner = (SharedHelpers) this.topLeftCorner;
		shape.topRightCorner = (SharedHelpers) this.topRightCorner;
		shape.bottomLeftCorner = (SharedHelpers) this.bottomLeftCorner;
		shape.bottomRightCorner = (SharedHelpers) this.bottomRightCorner;
		return shape;
	}

	/**
	 * Replaces all four radii with separate FixedCornerSize instances of the same value (for
	 * example, 8f gives every corner 8f) and leaves the transition and corner fields unchanged.
	 */
	public final void setCornerRadius(float radius_multiplier) {
		this.topLeftRadius = new FixedCornerSize(radius_multiplier);
		this.topRightRadius = new FixedCornerSize(radius_multiplier);
		this.bottomLeftRadius = new FixedCornerSize(radius_multiplier);
		this.bottomRightRadius = new FixedCornerSize(radius_multiplier);
	}

	// Walks the view tree and binds every child that has a div item attached.
	public final void bindChildren(View oldView, Div2View divView, ExpressionResolver resolver) {
		// A view that is not a ViewGroup ends the recursion, so recursion depth equals the depth
		// of the view tree.
		if (oldView instanceof ViewGroup) {
			Iterator iterator = androidx.compose.ui.input.pointer.a_2.r((ViewGroup) oldView);
			while (iterator.hasNext()) {
				View oldView2 = (View) iterator.next();
				DivItem item = divView.I(oldView2);
				// A view with no DivItem is not bound but is still descended into, so bound views
				// under an unbound parent are still reached.
				if (item != null) {
					ViewBinder.bindView((ViewBinder) this.topRightCorner, divView, resolver, null, item);
				}
				bindChildren(oldView2, divView, resolver);
			}
		}
	}

	/**
	 * Leaves all twelve fields null, so snapshot() then produces a ShapeModel with null members.
	 */
	public TransitionHolder(int unused) {
	}
}
