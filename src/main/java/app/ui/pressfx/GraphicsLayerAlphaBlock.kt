/*
 * Applies an animated float to a graphics layer: effects 0, 1, 2, 3 and 5 use it as scale on both
 * axes, and any other effect uses it as alpha.
 */
package app.ui.pressfx

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(
  private val state: State<Float>,
  private val effect: Int
): Function1<GraphicsLayerScope, Unit> {
  override fun invoke(scope: GraphicsLayerScope){
    when(effect){
      0, 1, 2, 3, 5 -> {
        scope.scaleX = state.value
        scope.scaleY = state.value
      }
      else -> {
        scope.alpha = state.value
      }
    }
  }
}
