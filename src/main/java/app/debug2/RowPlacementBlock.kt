package app.debug2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * 自定义度量策略的布局放置块。
 * 从约束给出的位置起，沿纵向自底部向上依次放置各子组件。
 */
class RowPlacementBlock(
   private val constraints: Constraints,
   private val placeables: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
   override fun invoke(receiver: Placeable.PlacementScope) {
      // y starts at maxHeight and drops by each height before placing, so the first child is
      // lowest: 300 with heights 100 and 50 gives y 200, then 150.
      var y = constraints.maxHeight
      for (placeable in placeables) {
         y -= placeable.height
         with(receiver) { placeable.place(0, y) }
      }
   }
}
