/*
 * Puts an ImageView copy of a view into the scene root's overlay at the transition's end position
 * and hides the original view. The copy's picture comes from the view's bitmap or from a
 * SnapshotAction. That action runs at once or after the next layout through LayoutChangeListener
 * kind 0. A SnapshotAction is also set as the image change callback on every DivImageView under
 * the view, and it is cleared again when the copy is not attached.
 */
package app.view2

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.view.iterator
import androidx.transition.R
import androidx.transition.Transition

import com.yandex.div.core.view2.divs.widgets.DivImageView

object TransitionOverlays {
    @JvmStatic
    fun createOverlay(view: View, sceneRoot: ViewGroup, transition: Transition, endPosition: IntArray): View {
        (view.getTag(R.id.save_overlay_view) as? View)?.let { return it }

        val view2 = ImageView(view.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        copySnapshot(view, view2)

        view2.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY),
            )
            layout(0, 0, view.width, view.height)
        }

        val rootLocation = IntArray(2).also { sceneRoot.getLocationOnScreen(it) }
        view2.apply {
            // endPosition is in screen coordinates. Subtracting the root's screen location
            // converts it to overlay coordinates; for example, end 300 with the root at 100 gives
            // an offset of 200.
            offsetLeftAndRight(endPosition[0] - rootLocation[0])
            offsetTopAndBottom(endPosition[1] - rootLocation[1])
        }
        view.setTag(R.id.save_overlay_view, view2)

        val overlay = sceneRoot.overlay
        view.visibility = View.INVISIBLE
        overlay.add(view2)
        transition.addListener(OverlayCleanup(view, overlay, view2))

        val runnable2 = SnapshotAction(view2, view)
        applyImageChangeCallback(view, runnable2)
        if (!ViewCompat.isAttachedToWindow(view2)) {
            applyImageChangeCallback(view, null)
        } else {
            view2.addOnAttachStateChangeListener(OverlayAttachListener(0, view2, view))
        }
        return view2
    }

    @JvmStatic
    fun applyImageChangeCallback(view: View, callback: SnapshotAction?) {
        // Recurses through every ViewGroup so that nested DivImageView children get the same
        // callback. Passing null clears it.
        when (view) {
            is DivImageView -> view.setImageChangeCallback(callback)
            is ViewGroup -> view.iterator().forEach { applyImageChangeCallback(it, callback) }
        }
    }

    @JvmStatic
    fun copySnapshot(view: View, view1: ImageView) {
        val drawable = (view as? ImageView)?.drawable as? BitmapDrawable
        // An ImageView that shows a BitmapDrawable with a bitmap is copied directly, without
        // drawing.
        if (drawable != null) {
            val bitmap = drawable.bitmap
            if (bitmap != null) {
                view1.setImageBitmap(bitmap)
                return
            }
        }
        val runnable = SnapshotAction(view, view1)
        if (com.facebook.appevents.i.v(view)) {
            runnable.invoke()
        } else if (com.facebook.appevents.i.v(view) && !view.isLayoutRequested) {
            runnable.invoke()
        } else {
            // Kind 0 removes the listener before it invokes the action, so the snapshot runs once
            // after the next layout.
            view.addOnLayoutChangeListener(LayoutChangeListener(runnable, 0))
        }
    }
}
