package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.delay

/**
 * Shows [content] inside a dialog while [dismissState] is false; once the content sets it true the
 * dialog animates out and then calls [onDismiss] (callers show it inside their own `if (show)`).
 */
@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    dismissState: Boolean,
    properties: DialogProperties2,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Visibility goes to the window wrapper. Properties and modifier go to the inner content.
    DialogWindow(dismissState, onDismiss, properties) {
        DialogContent(properties, modifier, content)
    }
}

@Composable
fun DialogWindow(
    dismissState: Boolean,
    onDismiss: () -> Unit,
    properties: DialogProperties2,
    content: @Composable () -> Unit,
) {
    // Both flags start false. The effect below updates them, so nothing shows before it first
    // runs.
    val shouldDisplay = remember { mutableStateOf(false) }
    val alpha = remember { mutableStateOf(false) }

    // This reruns on each change of visible, so showing and hiding both pass through dialogEffect.
    LaunchedEffect(dismissState) {
        dialogEffect(dismissState, alpha, shouldDisplay, onDismiss)
    }

    // remember keeps a single dispose callback across recompositions.
    val onDispose: () -> Unit = remember { { alpha.value = false; shouldDisplay.value = false } }

    // Back press and outside taps never dismiss here. Dismissal has to come through
    // OverlayRenderer, which also receives onDismiss.
    if (shouldDisplay.value) Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = properties.securePolicy,
            usePlatformDefaultWidth = properties.usePlatformDefaultWidth,
            decorFitsSystemWindows = false
        )
    ) {

        OverlayRenderer(properties, onDispose, shouldDisplay, onDismiss, alpha, content)
    }
}

/**
 * Showing puts the window up, then animates the content in; hiding animates it out, then takes the
 * window down once the animation has had its time.
 */
suspend fun dialogEffect(dismissState: Boolean, alpha: MutableState<Boolean>, shouldDisplay: MutableState<Boolean>, onDismiss: () -> Unit) {
    if (!dismissState) {
        shouldDisplay.value = true
        alpha.value = true
    } else if (shouldDisplay.value) {
        alpha.value = false
        delay(500L)
        shouldDisplay.value = false
        onDismiss()
    }
}

/** The scrim and the animated content of a CustomDialog; outside taps and back dismiss as the properties say. */
@Composable
fun OverlayRenderer(
    properties: DialogProperties2,
    onDispose: () -> Unit,
    shouldDisplay: MutableState<Boolean>,
    onDismiss: () -> Unit,
    alpha: MutableState<Boolean>,
    content: @Composable () -> Unit,
) {
    BackHandler(shouldDisplay.value) {
        if (properties.dismissOnBackPress) onDismiss()
    }
    val duration = properties.animationDurationMillis
    Box(
        Modifier.fillMaxSize().background(properties.scrimColor).clickable(remember { MutableInteractionSource() }, null) {
            if (properties.dismissOnClickOutside) onDismiss()
        },
        contentAlignment = if (properties.direction == DialogAlignment.BOTTOM) Alignment.BottomCenter else Alignment.Center,
    ) {
        val bottom = properties.direction == DialogAlignment.BOTTOM
        AnimatedVisibility(
            alpha.value,
            enter = if (bottom) slideInVertically(tween(duration)) { it } else fadeIn(tween(duration)),
            exit = if (bottom) slideOutVertically(tween(duration)) { it } else fadeOut(tween(duration)),
        ) {
            content()
        }
    }
    DisposableEffect(Unit) { onDispose { onDispose() } }
}

/**
 * The dialog's content box: as wide as the screen unless the platform width is used. Content that emits several
 * siblings (the share sheet's header and buttons) has them stacked from the top, each measured in the height that
 * the later ones leave, so one that fills the height doesn't cover the others.
 */
@Composable
fun DialogContent(properties: DialogProperties2, modifier: Modifier, content: @Composable () -> Unit) {
    Layout(
        content,
        (if (properties.usePlatformDefaultWidth) modifier else modifier.fillMaxWidth())
            .clickable(remember { MutableInteractionSource() }, null) {},
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        var left = loose.maxHeight
        val placeables = measurables.asReversed().map { child ->
            child.measure(loose.copy(maxHeight = left)).also { if (left != Constraints.Infinity) left = (left - it.height).coerceAtLeast(0) }
        }.asReversed()
        layout(
            maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0),
            maxOf(constraints.minHeight, placeables.sumOf { it.height }),
        ) {
            var y = 0
            placeables.forEach { it.place(0, y); y += it.height }
        }
    }
}
