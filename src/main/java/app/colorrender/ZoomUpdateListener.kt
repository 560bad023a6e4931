/*
 * Rebuilds the zoom transform from the fixed start values on every frame, so no error builds up
 * between frames. setScale replaces the whole matrix and postTranslate then adds the offset.
 */
package app.colorrender

import android.animation.ValueAnimator
import com.melnelia.color.view.ZoomController

/**
 * Moves a zoom from its start values towards start minus delta, on each axis, as the animation runs
 * from 0 to 1.
 */
class ZoomUpdateListener(
    private val scaleX: Float, private val deltaScaleX: Float,
    private val scaleY: Float, private val deltaScaleY: Float,
    private val translateX: Float, private val deltaX: Float,
    private val translateY: Float, private val deltaY: Float,
    private val zoom: ZoomController,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Assumes a float animator. For example, scaleX 2 and deltaScaleX 1 at f 0.5 give scale
        // 1.5, and 1 at f 1.
        val f = animation.animatedValue as Float
        val transform = zoom.transform
        // Locked on the translation matrix, so code holding the same lock sees scale, offset and
        // derived matrices change together.
        synchronized(transform.translation) {
            transform.translation.setScale(scaleX - deltaScaleX * f, scaleY - deltaScaleY * f)
            transform.translation.postTranslate(translateX - deltaX * f, translateY - deltaY * f)
            transform.updateMatrices()
        }
        zoom.redraw()
    }
}
