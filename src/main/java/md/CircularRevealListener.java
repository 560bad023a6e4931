/*
 * Animator listener whose kind selects what it does to a reveal target. Kind 0 acts only at the
 * end, pushing the target's reveal radius to Float.MAX_VALUE. Kind 1 calls prepareReveal at the
 * start and finishReveal at the end. Any other kind only calls finishReveal at the end.
 */
package md;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import uc.RevealState;
import uc.RevealTarget;

public final class CircularRevealListener extends AnimatorListenerAdapter {
    public final int kind;
    public final RevealTarget revealTarget;

    public CircularRevealListener(RevealTarget revealTarget, int kind) {
        this.kind = kind;
        this.revealTarget = revealTarget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                RevealTarget target = this.revealTarget;
                RevealState revealInfo = target.getRevealInfo();
                // The modified state is written back through setRevealInfo rather than only
                // changed in place.
                revealInfo.radius = Float.MAX_VALUE;
                target.setRevealInfo(revealInfo);
                break;
            default:
                this.revealTarget.finishReveal();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                this.revealTarget.prepareReveal();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
