/*
 * Makes a view VISIBLE when a show animation starts, or INVISIBLE, keeping its layout space, when
 * a hide animation ends; the other event is ignored.
 */
package md;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewVisibilityListener extends AnimatorListenerAdapter {
    public final View view;
    public final boolean show;

    public ViewVisibilityListener(View view, boolean show) {
        this.show = show;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.show) {
            // 4 is View.INVISIBLE, not GONE.
            this.view.setVisibility(4);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.show) {
            this.view.setVisibility(0);
        }
    }
}
