package app.view2

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import transition.TransitionHandler as LayoutUpdater

class TransitionEndListener(set: TransitionSet, @JvmField val owner: LayoutUpdater) : TransitionListenerAdapter() {
    @JvmField
    val set: Transition = set

    /**
     * owner.transitions is emptied before this listener is passed to set.x.
     */
    override fun onTransitionEnd(transition: Transition) {
        owner.transitions.clear()
        set.removeListener(this)
    }
}
