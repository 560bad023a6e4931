// Stand-in for Material's circular reveal widget (renamed in the tree; Material Components is not in the build).
package reveal

import android.graphics.Canvas

interface RevealDelegate {
    fun drawActual(canvas: Canvas)

    fun isActuallyOpaque(): Boolean
}
