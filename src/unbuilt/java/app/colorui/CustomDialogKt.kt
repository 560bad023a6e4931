package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.debug2.DebugActionLambda

/**
 * Shows [content] inside a dialog whose display follows [visible].
 */
@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    properties: DialogProperties2,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Visibility goes to the window wrapper. Properties and modifier go to the inner content.
    DialogWindow(visible, onDismiss, properties) {
        DialogContent(properties, modifier, content)
    }
}

@Composable
fun DialogWindow(
    visible: Boolean,
    onDismiss: () -> Unit,
    properties: DialogProperties2,
    content: @Composable () -> Unit,
) {
    // Both flags start false. The effect below updates them, so nothing shows before it first
    // runs.
    val shouldDisplay = remember { mutableStateOf(false) }
    val alpha = remember { mutableStateOf(false) }

    // This reruns on each change of visible, so showing and hiding both pass through dialogEffect.
    LaunchedEffect(visible) {
        dialogEffect(visible, alpha, shouldDisplay)
    }

    // remember keeps a single dispose callback across recompositions.
    val onDispose: () -> Unit = remember { DebugActionLambda(alpha, shouldDisplay, 2) }

    // Back press and outside taps never dismiss here. Dismissal has to come through
    // OverlayRenderer, which also receives onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = properties.secureFlagPolicy,
            usePlatformDefaultWidth = true,
            decorFitsSystemWindows = false
        )
    ) {

        OverlayRenderer(properties, onDispose, shouldDisplay, onDismiss, alpha, content)
    }
}
