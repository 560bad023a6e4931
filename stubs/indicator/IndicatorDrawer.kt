// Stand-in for DivKit's pager indicator drawer (renamed in the tree).
package indicator

import android.graphics.Canvas
import android.graphics.RectF
import indicatorsize.ItemSize

interface IndicatorDrawer {
    fun drawItem(canvas: Canvas, x: Float, y: Float, itemSize: ItemSize, color: Int, borderWidth: Float, borderColor: Int)

    fun drawIndicator(canvas: Canvas, rect: RectF)
}
