// Stand-in for DivKit's overlay clean-up listener (named so in the tree; DivKit is not built here): when the
// transition ends the snapshot leaves the overlay and the real view shows again.
package app.view2

import android.view.View
import android.view.ViewGroupOverlay
import androidx.transition.R
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class OverlayCleanup(val view: View, val overlay: ViewGroupOverlay, val copy: View) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        view.setTag(R.id.save_overlay_view, null)
        view.visibility = View.VISIBLE
        overlay.remove(copy)
        transition.removeListener(this)
    }
}
