// Stand-in for an SDK's view position holder (renamed in the tree): the view's x on screen and the window's
// visible frame.
package metrics

import android.graphics.Rect

class LayoutMetrics {
    var locationOnScreenX = 0
    val displayFrame = Rect()
}
