// Stand-in for DivKit's rounded-corner clip target (renamed in the tree): the clipped view.
package clipping

import android.view.View

class ClipTarget(val view: View)
