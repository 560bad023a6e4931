/*
 * Holds auto-sizing state for one TextView: the current size state, a pending-update flag, a
 * renderer reference and a pre-draw listener registered on the view's tree observer.
 */
package text.autosize

import android.widget.TextView
import android.view.ViewTreeObserver.OnPreDrawListener as CategoryContent

internal class TextAutoSizer(internal val textView: TextView) {
    internal var autoSizeState: AutoSizeState? = null
    internal var preDrawListener: CategoryContent? = null
    internal var needsUpdate: Boolean = false
    internal var renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2? = null

    /**
     * Unregisters the listener if one is set and then forgets it, so a second call does nothing.
     */
    internal fun clearPreDrawListener() {
        preDrawListener?.also {
            textView.viewTreeObserver.removeOnPreDrawListener(it)
        }
        preDrawListener = null
    }
}
