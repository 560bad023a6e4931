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
        // The layout size comes from Constraints.h and Constraints.g, and RowPlacementBlock uses
        // the same g value as its starting y.
        return layout(
            Constraints.h(constraints),
            Constraints.g(constraints),
            placementBlock = RowPlacementBlock(constraints, jn.i0_2.b0(placeables))
        )
    }
}
