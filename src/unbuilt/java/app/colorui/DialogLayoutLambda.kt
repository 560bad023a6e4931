/*
 * Renders a dialog's contents in a full-screen box: a backdrop whose colour is animated and that
 * can dismiss on tap, and the content shown and hidden by AnimatedVisibility with transitions
 * chosen by the ordinal of props.layoutDirection. Each change of the visible flag launches
 * ColorAnimationEffect with the shared visibility state and back callback. The host activity
 * window is found by unwrapping the context chain and the dialog window from the view parent;
 * system bars may be hidden there, and both windows go to DialogWindowEffect after every
 * successful composition. A system back press calls onDismiss when props allows it.
 */
package app.colorui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * visibleState is shared: it keys the colour effect, drives AnimatedVisibility, and is handed to
 * both effect helpers.
 */
class DialogLayoutLambda(
    private val props: DialogProperties2,
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val sizeState: MutableState<Boolean>,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The backdrop colour starts transparent and survives recomposition; the Spacer reads
        // animationStateValue.value, so it redraws as that value changes.
        val animationStateValue = remember { Animatable(Color.Transparent) }

        val visible by visibleState
        // Keyed on visible, so a flip while the effect is still running cancels the old coroutine
        // and starts a new one.
        LaunchedEffect(visible) {
            ColorAnimationEffect(
                props = props,
                animationState = animationStateValue,
                onBack = onBack,
                visibleState = visibleState
            )
        }

        // Walk up the context chain to find the hosting activity's window
        var context: Context = LocalView.current.context
        var activityWindow: Window? = null
        // Stops at the first Activity; if the chain reaches a context that is not a ContextWrapper
        // first, activityWindow stays null and is passed on as null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                activityWindow = context.window
                break
            }
            context = context.baseContext
        }

        // The safe cast yields a window only when the parent is a DialogWindowProvider; otherwise
        // dialogWindow is null and no bar is hidden.
        val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window?.also {
            // With captureKeyEvents the navigation bars are hidden and a swipe brings them back
            // temporarily.
            if (props.captureKeyEvents) {
                WindowInsetsControllerCompat(it, it.decorView).apply {
                    hide(WindowInsetsCompat.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

            // With keepScreenOn the status bars are hidden as well; both blocks run on every
            // recomposition, not once.
            if (props.keepScreenOn) {
                WindowInsetsControllerCompat(it, it.decorView).hide(WindowInsetsCompat.Type.statusBars())
            }
        }

        // A hard cast: composition throws ClassCastException if the parent is not a View.
        val dialogParentView = LocalView.current.parent as View
        // SideEffect runs after each successful composition, so DialogWindowEffect always receives
        // the current windows, props and states.
        SideEffect {
            DialogWindowEffect(
                dialogWindow = dialogWindow,
                activityWindow = activityWindow,
                props = props,
                dialogParentView = dialogParentView,
                sizeState = sizeState,
                visibleState = visibleState
            )
        }

        // Ordinals 0 and 1 centre the content, 2 pins it to the top, 3 to the start, 4 to the end
        // and any other to the bottom, so each pinned case slides along its own edge below.
        val contentAlignment = when (props.layoutDirection.ordinal) {
            0, 1 -> Alignment.Center
            2 -> Alignment.TopCenter
            3 -> Alignment.CenterStart
            4 -> Alignment.CenterEnd
            else -> Alignment.BottomCenter
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = contentAlignment
        ) {
            // The backdrop fills the box behind the content in the animated colour.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = animationStateValue.value, shape = RectangleShape)
                    .then(
                        if (props.dismissOnClickOutside) {
                            // Keyed on Unit, the tap detector is set up once and keeps the
                            // onDismiss it captured for the Spacer's lifetime.
                            Modifier.pointerInput(Unit) {
                                PressHandlerCoroutine(onDismiss)
                            }
                        } else {
                            Modifier
                        }
                    )
            )

            // When visibleState turns false the content plays its exit transition before leaving
            // composition.
            AnimatedVisibility(
                visible = visibleState.value,
                enter = when (props.layoutDirection.ordinal) {
                    // For ordinal 0 the content grows from 20% to full size over
                    // animationDurationMillis, and on exit it fades while shrinking.
                    0 -> scaleIn(tween(props.animationDurationMillis), initialScale = 0.2f)
                    1 -> fadeIn(tween(props.animationDurationMillis), initialAlpha = 0f)
                    // The offset lambdas receive the full size: negateFirst returns minus the
                    // height, so the content starts one full height above its slot, while the keep
                    // lambdas start it one size below or to the right.
                    2 -> slideInVertically(tween(props.animationDurationMillis), IntTransformLambda.negateFirst)
                    3 -> slideInHorizontally(tween(props.animationDurationMillis), IntTransformLambda.negateSecond)
                    4 -> slideInHorizontally(tween(props.animationDurationMillis), IntTransformLambda.keepFirst)
                    else -> slideInVertically(tween(props.animationDurationMillis), IntTransformLambda.keepSecond)
                },
                exit = when (props.layoutDirection.ordinal) {
                    // Each exit but the last fades; ordinal 1 only fades and the else case only
                    // slides down by its full height.
                    0 -> fadeOut(tween(props.animationDurationMillis)) + scaleOut(tween(props.animationDurationMillis))
                    1 -> fadeOut(tween(props.animationDurationMillis))
                    2 -> fadeOut(tween(props.animationDurationMillis)) + slideOutVertically(tween(props.animationDurationMillis), IntTransformLambda.negateThird)
                    3 -> fadeOut(tween(props.animationDurationMillis)) + slideOutHorizontally(tween(props.animationDurationMillis), IntTransformLambda.negateFourth)
                    4 -> fadeOut(tween(props.animationDurationMillis)) + slideOutHorizontally(tween(props.animationDurationMillis), IntTransformLambda.keepThird)
                    else -> slideOutVertically(tween(props.animationDurationMillis), IntTransformLambda.keepFourth)
                },
                modifier = Modifier
                    .pointerInput(Unit) {}
            ) {
                content()
            }
        }

        // Back press calls onDismiss only while dismissOnBackPress is true; the onBack parameter
        // goes to ColorAnimationEffect instead.
        BackHandler(enabled = props.dismissOnBackPress, onBack = onDismiss)
    }
}
