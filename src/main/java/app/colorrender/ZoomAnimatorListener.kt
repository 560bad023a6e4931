/*
 * Listens for an animator's end through AnimatorListenerAdapter and overrides only onAnimationEnd.
 */
package app.colorrender

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melnelia.color.view.ZoomController

/** Ends a zoom animation: kind 0 clears the zooming flag (also on cancel) and redraws. */
class ZoomAnimatorListener(private val zoom: ZoomController, private val kind: Int) : AnimatorListenerAdapter() {
    /**
     * Every kind redraws; any kind other than 0 leaves isZooming as it was.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) zoom.isZooming = false
        zoom.redraw()
    }
}
