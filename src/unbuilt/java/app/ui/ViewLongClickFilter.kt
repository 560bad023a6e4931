/*
 * Provides a Boolean predicate whose test is picked by kind. Kind 0 offers a view's long click to
 * its ancestors. Kinds 1 and 3 accept any node that is not a DivSeparator. Kind 2, and any other
 * kind, accept an entry whose triggers include STATE_CHANGE or are null. The companion holds one
 * shared instance for each kind from 0 to 4.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.div.DivNode
import app.div.DivSeparator
import app.div.TransitionTrigger
import app.divitems.DivEntry

class ViewLongClickFilter(arity: Int, val kind: Int) : (Any) -> Boolean {
  override fun invoke(input: Any): Boolean {
    return when (kind) {
      0 -> {
            // Offers the long click to each ancestor that has a parent, stopping at the first that takes it.
            val view = input as View
            var parent = view.parent as? ViewGroup ?: return false
            // The loop stops at the first ancestor whose own parent is null, so the topmost
            // ViewGroup is never asked.
            while (parent.parent != null) {

              if (parent.performLongClick()) return true

              parent = parent.parent as? ViewGroup ?: return false
            }
            return false
          }
      1 -> {
            (input as DivNode) !is DivSeparator
          }
      2 -> {
            val actions = (input as DivEntry).div.value().triggers()
            // Null triggers count as a match, so such an entry passes.
            actions?.contains(TransitionTrigger.STATE_CHANGE) ?: true
          }
      3 -> {
            (input as DivNode) !is DivSeparator
          }
      else -> {
            val actions = (input as DivEntry).div.value().triggers()
            actions?.contains(TransitionTrigger.STATE_CHANGE) ?: true
          }
    }
  }

  companion object {
    /**
     * Kind 4 has no branch of its own and falls into else, which repeats the kind 2 test.
     */
    @JvmField
    val LONG_CLICK_ANCESTOR = ViewLongClickFilter(1, 0)
    @JvmField
    val NOT_SEPARATOR = ViewLongClickFilter(1, 1)
    @JvmField
    val STATE_CHANGE = ViewLongClickFilter(1, 2)
    @JvmField
    val NOT_SEPARATOR_VARIANT = ViewLongClickFilter(1, 3)
    @JvmField
    val STATE_CHANGE_VARIANT = ViewLongClickFilter(1, 4)
  }
}
