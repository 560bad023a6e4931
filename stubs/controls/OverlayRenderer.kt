// Stand-in for the IAB library's fading icon control (renamed in the tree).
package controls

import android.animation.Animator
import android.view.View

class OverlayRenderer(var view: View?, var content: Any?, val fadeListener: Animator.AnimatorListener?) {
    var visible = true
}
