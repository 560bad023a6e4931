/*
 * Placement lambda that puts the wrapped placeable at the origin using place, without
 * right-to-left mirroring.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

internal class PlacementBlock(private val placeable: Placeable):Function1<Placeable.PlacementScope,Unit> {
    override fun invoke(scope: Placeable.PlacementScope) { with(scope) { placeable.place(0, 0) } }
}
