// Stand-in for DivKit's DivBase (renamed in the tree): the properties every div has.
package divmodel

import nk.Expression

interface DivBase {
    fun getAccessibility(): Accessibility?

    fun getAlignmentHorizontal(): Expression?

    fun getAlignmentVertical(): Expression?

    fun getAlpha(): Expression

    fun getBackground(): List<Background>?

    fun getBorder(): Border?

    fun getFocus(): Focus?

    fun getHeight(): Size

    fun getId(): String?

    fun getMargins(): Any?

    fun getPaddings(): Any?

    fun getTooltips(): List<*>?

    fun getTransform(): Transform?

    fun getTransitionIn(): Any?

    fun getTransitionOut(): Any?

    fun getTransitionTriggers(): List<TransitionTrigger>?

    fun getVisibility(): Expression

    fun getWidth(): Size

    class Accessibility(
        val type: AccessibilityType?,
        val description: Expression?,
        val hint: Expression?,
        val mode: Expression?,
        val stateDescription: Expression?,
    )

    class Focus(
        val backgrounds: List<Background>?,
        val border: Border?,
        val nextFocusIds: NextFocusIds?,
        val onFocus: List<*>?,
        val onBlur: List<*>?,
    )

    class NextFocusIds(
        val forward: Expression?,
        val left: Expression?,
        val right: Expression?,
        val up: Expression?,
        val down: Expression?,
    )

    class Transform(val rotation: Expression?, val pivotX: Any?, val pivotY: Any?)
}
