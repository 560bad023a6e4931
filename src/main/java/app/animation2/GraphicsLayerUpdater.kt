/*
 * Acts as a graphics-layer block that, each time it runs, reads the three save states and copies
 * current animatable values into the layer's alpha or translation. The type picks the mapping:
 * types 0 and 1 run identical code, and every other type uses invoke2. Only the first matching
 * state, in the order first, second, third, is applied. When no state is saving or succeeded,
 * nothing is written to the scope. Because the states and animatables are read inside the layer
 * block, Compose reruns it whenever any of them changes.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.color.SaveStateSaving
import app.color.SaveStateSucceeded

class GraphicsLayerUpdater(
    private val type: Int,
    private val isSavingFirst: State<Any?>,
    private val isSavingSecond: State<Any?>,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>,
    private val isSavingThird: State<Any?>,
    private val scaleXAnimatable: Animatable<Float, AnimationVector1D>,
    private val scaleYAnimatable: Animatable<Float, AnimationVector1D>,
) : (GraphicsLayerScope) -> Unit {
    /**
     * Always builds type 2. Its parameter order differs from the primary constructor, so each
     * argument lands by name: the second argument becomes alphaAnimatable, which type 2 writes to
     * translationX.
     */
    constructor(
        isSavingFirst: State<Any?>,
        alphaAnimatable: Animatable<Float, AnimationVector1D>,
        scaleXAnimatable: Animatable<Float, AnimationVector1D>,
        isSavingSecond: State<Any?>,
        isSavingThird: State<Any?>,
        scaleYAnimatable: Animatable<Float, AnimationVector1D>,
    ) : this(2, isSavingFirst, isSavingSecond, alphaAnimatable, isSavingThird, scaleXAnimatable, scaleYAnimatable)

    /**
     * Any type other than 0 or 1, negatives included, falls through to invoke2.
     */
    override fun invoke(scope: GraphicsLayerScope) = when (type) {
        0 -> invoke0(scope)
        1 -> invoke1(scope)
        else -> invoke2(scope)
    }

    /**
     * Types 0 and 1 behave identically. The first and second buttons set alpha, and the third moves by
     * translationX and translationY (the offsets the share sheet's effect animates).
     */
    private fun invoke0(scope: GraphicsLayerScope) {
        when {
            isSavingFirst.value == SaveStateSaving || isSavingFirst.value == SaveStateSucceeded ->
                scope.alpha = alphaAnimatable.value

            isSavingSecond.value == SaveStateSaving || isSavingSecond.value == SaveStateSucceeded ->
                scope.alpha = alphaAnimatable.value

            // This branch runs only when neither the first nor the second state is saving or
            // succeeded. The values named scale are written as translations in pixels, not as
            // scale.
            isSavingThird.value == SaveStateSaving || isSavingThird.value == SaveStateSucceeded -> {
                scope.translationX = scaleXAnimatable.value
                scope.translationY = scaleYAnimatable.value
            }
        }
    }

    private fun invoke1(scope: GraphicsLayerScope) {
        when {
            isSavingFirst.value == SaveStateSaving || isSavingFirst.value == SaveStateSucceeded ->
                scope.alpha = alphaAnimatable.value

            isSavingSecond.value == SaveStateSaving || isSavingSecond.value == SaveStateSucceeded ->
                scope.alpha = alphaAnimatable.value

            isSavingThird.value == SaveStateSaving || isSavingThird.value == SaveStateSucceeded -> {
                scope.translationX = scaleXAnimatable.value
                scope.translationY = scaleYAnimatable.value
            }
        }
    }

    private fun invoke2(scope: GraphicsLayerScope) {
        when {
            // Type 2 maps values differently. alphaAnimatable sets translationX and scaleXAnimatable
            // sets translationY. For the second and third buttons, scaleYAnimatable sets alpha.
            isSavingFirst.value == SaveStateSaving || isSavingFirst.value == SaveStateSucceeded -> {
                // Alpha is not touched for the first button under type 2.
                scope.translationX = alphaAnimatable.value
                scope.translationY = scaleXAnimatable.value
            }

            // The first branch wins whenever the first state matches, so this alpha write happens
            // only while the first button is neither saving nor succeeded.
            isSavingSecond.value == SaveStateSaving || isSavingSecond.value == SaveStateSucceeded ||
                    isSavingThird.value == SaveStateSaving || isSavingThird.value == SaveStateSucceeded -> scope.alpha = scaleYAnimatable.value
        }
    }
}
