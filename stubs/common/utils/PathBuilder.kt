// Stand-in for Material Components' ShapePath (renamed in the tree; Material Components are not in the build).
package common.utils

import android.graphics.Path

class PathBuilder {
    val path = Path()

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
    }
}
