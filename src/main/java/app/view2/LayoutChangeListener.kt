/*
 * Runs one of five actions on the view's layout pass, chosen by kind, and casts target to the type
 * that action needs. Kinds 0 and 1 and the fallback remove the listener before they act, so each
 * runs once. Kinds 2 and 3 stay registered and run again on every layout.
 */
package app.view2

import android.graphics.Rect
import android.view.View

import com.google.android.material.navigation.NavigationBarItemView

import app.view.ViewStyler
import keyboard.KeyboardController
import metrics.LayoutMetrics
import styling.StyleTrigger

class LayoutChangeListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnLayoutChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldleft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (kind) {
            0 -> {
                v.removeOnLayoutChangeListener(this)
                (target as () -> Unit).invoke()
            }
            1 -> {
                v.removeOnLayoutChangeListener(this)
                (target as KeyboardController).hideKeyboard()
            }
            // Keeps a navigation item's badge on its icon. While the icon is visible, the badge
            // bounds are reset to the icon's drawing rect and the badge is anchored to the icon
            // again.
            2 -> {
                val itemView = target as NavigationBarItemView
                if (itemView.i.visibility == View.VISIBLE) {
                    val icon = itemView.i
                    val badge = itemView.r
                    if (badge != null) {
                        val rect = Rect()
                        icon.getDrawingRect(rect)
                        badge.setBounds(rect)
                        badge.updateAnchor(icon, null)
                    }
                }
            }
            // On each layout, stores the view's screen x and its visible window frame into the
            // shared metrics. The y value from getLocationOnScreen is not kept.
            3 -> {
                val metrics = target as LayoutMetrics
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                metrics.locationOnScreenX = location[0]
                v.getWindowVisibleDisplayFrame(metrics.displayFrame)
            }
            else -> {
                v.removeOnLayoutChangeListener(this)
                (target as ViewStyler).runGuarded(StyleTrigger.LAYOUT_CHANGED)
            }
        }
    }
}
