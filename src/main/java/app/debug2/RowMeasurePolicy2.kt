package app.debug2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * 自定义度量策略，用于测量和布局子组件（按钮）。
 * 测量全部子组件后，交由 [RowPlacementBlock] 放置。
 *
 * 常量策略对象（单例）。
 */
object RowMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Every child is measured with the parent's full constraints, not the space left by
        // earlier children.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        // The layout size comes from maxWidth and maxHeight, and RowPlacementBlock uses
        // the same maxHeight as its starting y.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = RowPlacementBlock(constraints, placeables.toList())
        )
    }
}
