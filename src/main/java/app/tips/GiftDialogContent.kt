/*
 * Composes a gift dialog inside a ConstraintLayout scope. An image and a gift button fade in when
 * showImage turns true. A gift frame animation sits above a mid-height guideline. A cancel label
 * fades in beneath the button once showButton is true. The animation's onPlay callback is what
 * sets showButton. The scope is reset and rebuilt on every pass, and a change in its helpers is
 * reported through onRecomposed after composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import anim.AdCtaComposables
import com.melnelia.housecolor.R

/**
 * showImage and showButton are read during composition, so writing them recomposes the pieces that
 * depend on them; showButton is also written from inside this content.
 */
class GiftDialogContent(
    val dismissTrigger: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onRecomposed: () -> Unit,
    val showImage: MutableState<Boolean>,
    val showButton: MutableState<Boolean>,
    val onGiftClick: () -> Unit,
    val onCloseClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Writes the shared trigger state at the start of every pass, before any references or
        // constraints are built.
        dismissTrigger.value = Unit
        // Captured before the reset so the end of the pass can tell whether this pass changed the
        // scope's helpers.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        // Clears earlier references and helpers so this pass rebuilds the layout description from
        // scratch.
        layoutScope.reset()
        val (imgRef, buttonRef, giftImgRef, cancelRef) = layoutScope.createRefs()
        val buttonTopMargin = dimensionResource(R.dimen.gift_dialog_button_top)
        val cancelTopMargin = dimensionResource(R.dimen.gift_dialog_cancel_top)
        val giftImgBottomMargin = dimensionResource(R.dimen.gift_dialog_img_bottom)
        // Guideline at half the parent's height; the gift animation is tied to it through
        // ConstrainToAnchor with the bottom margin.
        val horizontalAnchor = layoutScope.createGuidelineFromTop(0.5f)
        val imgVisible = showImage.value
        // The image waits 500 ms, then fades in over 500 ms.
        val enterExitSpec = fadeIn(
            tween(
                durationMillis = 500,
                delayMillis = 500
            )
        )
        val modifier = Modifier
        AnimatedVisibility(
            visible = imgVisible,
            modifier = with(layoutScope) { modifier.constrainAs(imgRef, ParentConstraintsLambda.instance) },
            enter = enterExitSpec,
            content = { GiftDialogContent2() }
        )
        // The button's visibility also follows showImage, so it appears with the image rather than
        // with showButton.
        val buttonVisible = showImage.value
        val buttonModifier = with(layoutScope) {
            modifier.constrainAs(buttonRef,
                remember(imgRef, buttonTopMargin) {
                    ReferenceConstraintsLambda(imgRef, buttonTopMargin)
                }
            )
        }
        // Fade and scale run together, each delayed 500 ms and lasting 500 ms.
        val buttonEnter = fadeIn(
            tween(
                durationMillis = 500,
                delayMillis = 500
            )
        ) + scaleIn(
            tween(
                durationMillis = 500,
                delayMillis = 500
            )
        )
        AnimatedVisibility(
            visible = buttonVisible,
            modifier = buttonModifier,
            enter = buttonEnter,
            content = GiftDialogButton(onGiftClick).content
        )
        // showButton is set by visibilityLambda, which is passed to FrameAnimation as onPlay.
        val cancelVisible = showButton.value
        val cancelModifier = with(layoutScope) {
            modifier.constrainAs(cancelRef,
                remember(buttonRef, cancelTopMargin) {
                    // Receives the margin as its raw float Dp value, while the button constraint
                    // receives the Dp itself.
                    OffsetConstraint(buttonRef, cancelTopMargin.value)
                }
            )
        }
        // No delay: the cancel label fades in over 500 ms as soon as showButton turns true.
        val cancelEnter = fadeIn(
            tween(
                durationMillis = 500,
                delayMillis = 0
            )
        )
        AnimatedVisibility(
            visible = cancelVisible,
            modifier = cancelModifier,
            enter = cancelEnter,
            content = CancelButtonLabel(onCloseClick).content
        )
        // Holds 35 drawable ids, for frames 00 to 34, remembered once so the same array reaches
        // FrameAnimation on every recomposition.
        val codeRef = remember {
            intArrayOf(
                R.drawable.gift_00,
                R.drawable.gift_01,
                R.drawable.gift_02,
                R.drawable.gift_03,
                R.drawable.gift_04,
                R.drawable.gift_05,
                R.drawable.gift_06,
                R.drawable.gift_07,
                R.drawable.gift_08,
                R.drawable.gift_09,
                R.drawable.gift_10,
                R.drawable.gift_11,
                R.drawable.gift_12,
                R.drawable.gift_13,
                R.drawable.gift_14,
                R.drawable.gift_15,
                R.drawable.gift_16,
                R.drawable.gift_17,
                R.drawable.gift_18,
                R.drawable.gift_19,
                R.drawable.gift_20,
                R.drawable.gift_21,
                R.drawable.gift_22,
                R.drawable.gift_23,
                R.drawable.gift_24,
                R.drawable.gift_25,
                R.drawable.gift_26,
                R.drawable.gift_27,
                R.drawable.gift_28,
                R.drawable.gift_29,
                R.drawable.gift_30,
                R.drawable.gift_31,
                R.drawable.gift_32,
                R.drawable.gift_33,
                R.drawable.gift_34
            )
        }
        val sizeModifier = modifier.size(dimensionResource(R.dimen.gift_dialog_img_size))
        val constraint = remember(horizontalAnchor, giftImgBottomMargin) {
            ConstrainToAnchor(
                horizontalAnchor,
                giftImgBottomMargin
            )
        }
        val imgModifier = with(layoutScope) { sizeModifier.constrainAs(giftImgRef, constraint) }
        // Remembered so FrameAnimation gets one stable callback; it only ever sets showButton to
        // true.
        val visibilityLambda = remember {
            { showButton.value = true }
        }
        // savedFrame 34 is the last index of the 35-entry codeRef array.
        AdCtaComposables.FrameAnimation(
            modifier = imgModifier,
            codes = codeRef,
            loopCount = 0,
            playbackSpeed = 0.30f,
            width = -1,
            height = 22,
            savedFrame = 34,
            onEnd = null,
            onPlay = visibilityLambda,
            forceSoftware = false,
            forceGif = false
        )
        // helpers changed during this pass: notify the layout after composition
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs onRecomposed only after this composition is applied, not for one
            // that is discarded.
            SideEffect(onRecomposed)
        }
    }
}
