/*
 * For kind 0 it refreshes the ColorView; for any other kind it calls onCompleted on the view's
 * listener, if one is set.
 */
package app.dispatch

import com.melnelia.color.view.ColorView

class ColorViewRunnable(val view: ColorView, val kind: Int) : Runnable {
    override fun run() {
        val colorView = view
        when (kind) {
            0 -> colorView.refresh()
            else -> colorView.listener?.onCompleted()
        }
    }
}
