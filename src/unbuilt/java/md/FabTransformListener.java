/*
 * Animator listener with two modes, set by which constructor is used. The view-pair mode swaps
 * which of two views is shown: with flag true it shows the first and hides the second at the
 * start, and with flag false it hides the first and shows the second at the end. The controller
 * mode records the animator and state 2 on the controller at the start. At the end it resets them
 * to state 0 and no animator, then, if a ColorMesh was given, invokes e0 on the mesh's callback.
 */
package md;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import zc.AnimatedVisibilityController;

public final class FabTransformListener extends AnimatorListenerAdapter {
    // 0: cross-fades two views, 1: tracks the running animation of a controller
    public final int kind;
    /**
     * Meaning depends on kind: the first View for kind 0, a possibly null ColorMesh for kind 1.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public FabTransformListener(boolean flag, View firstView, View secondView) {
        this.kind = 0;
        this.flag = flag;
        this.first = firstView;
        this.second = secondView;
    }

    public FabTransformListener(AnimatedVisibilityController controller, boolean flag, ok.ColorMesh colorMesh) {
        this.kind = 1;
        // second holds the controller here and first holds the mesh, the reverse of the parameter
        // order.
        this.second = controller;
        this.flag = flag;
        this.first = colorMesh;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                if (!this.flag) {
                    ((View) this.first).setVisibility(4);
                    View view = (View) this.second;
                    view.setAlpha(1.0f);
                    view.setVisibility(0);
                    break;
                }
                break;
            default:
                AnimatedVisibilityController controller = (AnimatedVisibilityController) this.second;
                controller.animState = 0;
                controller.currentAnimator = null;
                ok.ColorMesh colorMesh = (ok.ColorMesh) this.first;
                if (colorMesh != null) {
                    ((com.facebook.applinks.b_2) colorMesh.callback).e0();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                if (this.flag) {
                    ((View) this.first).setVisibility(0);
                    View view = (View) this.second;
                    view.setAlpha(0.0f);
                    view.setVisibility(4);
                    break;
                }
                break;
            default:
                AnimatedVisibilityController controller = (AnimatedVisibilityController) this.second;
                controller.view.applyVisibility(0, this.flag);
                controller.animState = 2;
                controller.currentAnimator = animator;
                return;
        }
    }
}
