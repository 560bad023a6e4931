// Stand-in for DivKit's view-snapshot callback (named so in the tree; DivKit is not built here): draws the
// original view into its image copy (the original carries the copy under save_overlay_view).
package app.view2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import androidx.transition.R

class SnapshotAction(val first: View, val second: View) : () -> Unit {
    override fun invoke() {
        val (source, copy) = if (second.getTag(R.id.save_overlay_view) === first) second to first else first to second
        if (copy !is ImageView || source.width <= 0 || source.height <= 0) return
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        source.draw(Canvas(bitmap))
        copy.setImageBitmap(bitmap)
    }
}
