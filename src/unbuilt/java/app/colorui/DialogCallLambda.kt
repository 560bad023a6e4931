package app.colorui

import androidx.compose.runtime.Composable

/**
 * Holds the dialog arguments so they can be called as a composable and passed unchanged to
 * DialogWindow.
 */
class DialogCallLambda(
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val props: DialogProperties2,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        DialogWindow(
            dismissState = visible,
            onDismiss = onDismiss,
            properties = props,
            content = content
        )
    }
}
