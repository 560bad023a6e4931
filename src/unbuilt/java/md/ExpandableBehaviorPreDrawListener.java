/*
 * One-shot pre-draw hook that, before the next frame, passes an expandable component and a view to
 * the behavior, but only when the behavior's field a still equals the expected id.
 */
package md;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import yc.ExpandableComponent;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedComponentId;
    public final View view;
    public final ExpandableComponent expandedComponent;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior behavior, View view, int expandedComponentId, ExpandableComponent expandedComponent) {
        this.behavior = behavior;
        this.view = view;
        this.expandedComponentId = expandedComponentId;
        this.expandedComponent = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so the hook fires once, even when the id no longer matches.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.expandedComponentId) {
            ExpandableComponent component = this.expandedComponent;
            // The component must be both a View and a FloatingActionButton, or these casts throw
            // ClassCastException.
            this.behavior.s((View) component, this.view, ((FloatingActionButton) component).q.expanded, false);
        }
        // Returning false cancels this drawing pass.
        return false;
    }
}
